/*
 * Keeps a running price for a product from the options chosen for each parameter. setOptions finds
 * a pricing strategy from the parameter's price mode and either stores a price for that parameter
 * or, for combination mode, keeps the chosen options. getTotalPrice adds up the stored parameter
 * prices plus the price of the combination whose sorted option codes match every code kept for
 * combination parameters. Each call to setOptions replaces the earlier entry for the same
 * parameter. The listener is told when combination options exist but no combination matches them.
 */
package eu.pelravex.vas.product.options.params.price;

import eu.pelravex.vas.product.options.model.params.Combination;
import eu.pelravex.vas.product.options.model.params.Option;
import eu.pelravex.vas.product.options.model.params.Param;
import eu.pelravex.vas.utils.EnumValueLookup;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalPriceCalculator {

	private PriceChangeListener listener;

	/**
	 * One price per parameter; a later setOptions for the same parameter overwrites it rather than
	 * adding to it.
	 */
	private Map<Param, Price> paramPrices = new HashMap<Param, Price>();
	/**
	 * Keys are sorted lists of option codes, so a lookup finds a combination whatever order its
	 * options were chosen in.
	 */
	private Map<List<String>, Combination> combinationsByOptions;
	/**
	 * Options chosen for combination-mode parameters, held until getTotalPrice looks up the
	 * matching combination.
	 */
	private Map<Param, Set<Option>> combinationOptions;

	/**
	 * One strategy per PriceMode; EnumValueLookup maps a parameter's mode to the constant whose
	 * getValue returns it.
	 */
	private enum PriceCalculationMode implements EnumValueLookup.ValueProvider<PriceMode> {
		NONE(PriceMode.NONE) {
			@Override
			void add(Collection<Option> s, Param p, LocalPriceCalculator lpc) {
				lpc.paramPrices.put(p, Price.ZERO);
			}
		},
		ADD_OR_SUBTRACT(PriceMode.ADD_OR_SUBTRACT) {
			@Override
			void add(Collection<Option> s, Param p, LocalPriceCalculator lpc) {
				Price price = Price.ZERO;
				for (Option o : s) {
					price = LocalPriceCalculator.addOptionPrice(price, o);
				}
				lpc.paramPrices.put(p, price);
			}
		},
		ADD_ONLY(PriceMode.ADD_ONLY) {
			@Override
			void add(Collection<Option> s, Param p, LocalPriceCalculator lpc) {
				Price price = Price.ZERO;
				for (Option o : s) {
					// Subtracting options are skipped, so with one adding and one subtracting
					// option only the adding option's price is counted.
					price = o.isSubtracting() ? price : LocalPriceCalculator.addOptionPrice(price, o);
				}
				lpc.paramPrices.put(p, price);
			}
		},
		COMBINATION(PriceMode.COMBINATION) {
			@Override
			void add(Collection<Option> s, Param p, LocalPriceCalculator lpc) {
				// Copied into a HashSet, so equal options collapse into one entry.
				lpc.combinationOptions.put(p, new HashSet<Option>(s));
			}
		};

		private PriceMode priceMode;

		private PriceCalculationMode(PriceMode priceMode) {
			this.priceMode = priceMode;
		}

		abstract void add(Collection<Option> s, Param p, LocalPriceCalculator lpc);

		@Override
		public PriceMode getValue() {
			return priceMode;
		}
	}

	public LocalPriceCalculator(List<Combination> combinations) {
		combinationsByOptions = new HashMap<List<String>, Combination>();
		for (Combination c : combinations) {
			List<String> options = c.getOptionCodes();
			// Sorts the code list in place so it equals the sorted list from
			// collectCombinationOptionCodes; codes ["B","A"] are stored under ["A","B"].
			Collections.sort(options);
			combinationsByOptions.put(options, c);
		}
		combinationOptions = new HashMap<Param, Set<Option>>();
	}

	public Price getTotalPrice() {
		Price total = Price.ZERO;
		for (Price p : paramPrices.values()) {
			total = total.add(p);
		}
		// The combination price comes on top of the per-parameter sums, or zero when nothing
		// matches.
		total = total.add(findCombinationPrice());
		return total;
	}

	public void setOptions(Param p, Collection<Option> collection) {
		// An unmatched mode falls back to NONE, which stores a zero price for the parameter.
		PriceCalculationMode mode = EnumValueLookup.findEnumByValue(p.getPriceMode(), PriceCalculationMode.values(), PriceCalculationMode.NONE);
		mode.add(collection, p, this);
	}

	public void setListener(PriceChangeListener listener) {
		this.listener = listener;
	}

	private static Price addOptionPrice(Price currentPrice, Option o) {
		// Gross price becomes the main amount and net price the second amount.
		return currentPrice.add(new Price(o.getPriceGross(), o.getPriceNet()));
	}

	private List<String> collectCombinationOptionCodes() {
		List<String> result = new LinkedList<String>();
		for (Map.Entry<Param, Set<Option>> paramWithOptions : combinationOptions.entrySet()) {
			// Entries count only while their parameter still reports COMBINATION mode; null
			// options are skipped.
			if (paramWithOptions.getKey().getPriceMode() == PriceMode.COMBINATION) {
				for (Option o : paramWithOptions.getValue())
					if (o != null)
						result.add(o.getCode());
			}
		}
		Collections.sort(result);
		return result;
	}

	private Price findCombinationPrice() {
		Price price;
		// With no combination options the list is empty and matches only a combination that has no
		// option codes.
		Combination c = combinationsByOptions.get(collectCombinationOptionCodes());
		if (c != null) {
			price = new Price(c.getPriceGross(), c.getPriceNet());
		} else if (listener != null && !combinationOptions.isEmpty()) {
			listener.onNoCombinationFound();
			price = Price.ZERO;
		} else
			price = Price.ZERO;

		return price;
	}
}
