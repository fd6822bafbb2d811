/*
 * Recomputes the product price when a parameter's selection changes and reports it to a
 * PriceListener; LocalPriceCalculator, built from the product's combinations, keeps the selected
 * options for each parameter.
 */
package eu.pelravex.vas.product.options.params;

import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.logic.money.Money.Currency;
import eu.pelravex.vas.product.options.model.params.Option;
import eu.pelravex.vas.product.options.model.params.Param;
import eu.pelravex.vas.product.options.model.params.ProductParams;
import eu.pelravex.vas.product.options.params.price.LocalPriceCalculator;
import eu.pelravex.vas.product.options.params.price.Price;
import eu.pelravex.vas.product.options.params.price.PriceChangeListener;

import java.util.Set;

class ParamPriceUpdater
{
	private Price priceInfo;
	private Currency currency;
	private LocalPriceCalculator calculator;
	private PriceListener listener;

	ParamPriceUpdater(ProductParams productParams, Currency currency, Price priceInfo, PriceChangeListener priceChangeListener,
			PriceListener listener)
	{
		this.currency = currency;
		this.priceInfo = priceInfo;
		this.listener = listener;
		this.calculator = new LocalPriceCalculator(productParams.getCombinations());
		calculator.setListener(priceChangeListener);
	}

	public void updatePrice(Param param, Set<Option> options)
	{
		// Records this param's selection, then adds the calculator's total to the base price, for
		// example a base of 10.00 plus 2.50 gives 12.50 in the given currency, and passes that
		// per-unit result to the listener.
		calculator.setOptions(param, options);
		Money price = DecimalMoney.of(priceInfo.add(calculator.getTotalPrice()).getAmount(), this.currency);
		listener.onPriceChanged(price);
	}
}
