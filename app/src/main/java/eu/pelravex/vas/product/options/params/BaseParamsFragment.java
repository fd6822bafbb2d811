/*
 * Shows a product's parameter form with a live price and a quantity picker, and hands the chosen
 * values back to the host. onCreate reads the product and starting quantity and builds the
 * requester. onActivityCreated then requests the product's parameters with this fragment as
 * consumer. accept passes the result to handleResult, which builds the price updater, binds the
 * quantity widget and loads the form. Selection changes reach onPriceChanged through
 * ParamPriceUpdater and quantity changes arrive through onQuantityChanged; both show currentMoney
 * times quantity, and submitting passes the form values, variant id and quantity to the activity's
 * ParamsCallback.
 */
package eu.pelravex.vas.product.options.params;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.cart.ui.controls.QuantityExceededListener;
import eu.pelravex.vas.cart.ui.controls.QuantityViewFactory;
import eu.pelravex.vas.form.ConfirmFormFragment;
import eu.pelravex.vas.form.FormController;
import eu.pelravex.vas.form.ItemControllerFactory;
import eu.pelravex.vas.form.ParamsSource;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.logic.money.Money.Currency;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.model.ProductParamsResult;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.ProductVariantsParams;
import eu.pelravex.vas.product.options.model.params.Info;
import eu.pelravex.vas.product.options.model.params.Option;
import eu.pelravex.vas.product.options.model.params.Param;
import eu.pelravex.vas.product.options.model.params.ProductParams;
import eu.pelravex.vas.product.options.params.price.Price;
import eu.pelravex.vas.product.options.params.price.PriceChangeListener;
import eu.pelravex.vas.product.options.resolver.ProductParamsOperation;
import eu.pelravex.vas.quantity.OnQuantityChangeListener;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityWidget;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseParamsFragment extends ConfirmFormFragment<Param, Option, ItemsGroup<Param>> implements Consumer,
        PriceListener, PriceChangeListener, OnQuantityChangeListener
{
	private ParcelableProductWithOptionsAndQuantity product;
	private Requester<ProductParamsResult, ProductVariantsParams> requester;
	/**
	 * Package-private so ParamSelectionListener can reach it through the controller; it stays null
	 * until the first parameters result has been handled.
	 */
	ParamPriceUpdater priceUpdater;
	private TextView priceLabel;
	private TextView price;
	private QuantityWidget quantityWidget;
	/**
	 * Count chosen by the user; it is saved in onSaveInstanceState under the key that initState
	 * reads back, and every displayed price is multiplied by it.
	 */
	private Quantity quantity;
	/**
	 * Last per-unit price reported, kept non-negative by onPriceChanged; it is null until
	 * handleResult runs, which is why onQuantityChanged checks it.
	 */
	private Money currentMoney;
	private QuantityExceededListener quantityExceededListener;

	private Currency getCurrency()
	{
		return getAppContext().getSettings().getCurrency();
	}

	private QuantityWidget createQuantityWidget()
	{
		StyleNode styleNode = getStyleSheet().child("ProductParams");
		QuantityViewFactory viewFactory = new QuantityViewFactory(getSecondaryStyleSheet(), getAppContext());
		return viewFactory.createView(getContext(), styleNode);
	}

	private void updateQuantityWidget()
	{
		quantityWidget.setCurrentValue(quantity);
	}

	private ParamPriceUpdater createPriceUpdater(ProductParams productParams)
	{
		// Shows the base price from the params info at once, before any option is selected, and
		// makes it the per-unit price that quantity changes scale; the fragment serves as both
		// listeners of the new updater.
		Price price = toPrice(productParams.getInfo());
		currentMoney = DecimalMoney.of(price.getAmount(), getCurrency());
		showPrice(currentMoney);
		return new ParamPriceUpdater(productParams, getCurrency(), price, this, this);
	}

	private Price toPrice(Info info)
	{
		return new Price(info.getBasePriceGross(), info.getBasePriceNet());
	}

	private QuantityWidget addQuantityWidget(ViewGroup container)
	{
		quantityWidget = createQuantityWidget();
		// fixed id so that the widget is found again in bindParams
		quantityWidget.asView().setId(1000);
		// The range runs from a single unit of the quantity's unit up to the maximum product count
		// from the settings.
		quantityWidget.setRange(new Quantity(quantity.getUnit().getValue()), getAppContext().getSettings().getMaxProductsCount());

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		container.addView(quantityWidget.asView(), layoutParams);

		// Pushes the current quantity, taken from the arguments or from saved state, into the
		// newly built widget.
		updateQuantityWidget();
		return quantityWidget;
	}

	/**
	 * Maps the selected option values to the param's Option objects; a null collection gives an
	 * empty set, and repeated values collapse into one entry.
	 */
	Set<Option> toOptions(Collection<String> values, Param param)
	{
		final Set<Option> options;
		if (values != null)
		{
			options = new HashSet<Option>(values.size());
			for (String value : values)
			{
				options.add(param.findOption(value));
			}
		}
		else
		{
			options = Collections.emptySet();
		}

		return options;
	}

	/**
	 * Writes both the product and its attributes to the arguments; ProductParamsFragment sizes its
	 * bundle for these two entries.
	 */
	protected static void putProductArguments(ParcelableProductWithOptionsAndQuantity product, Bundle arguments)
	{
		putProduct(product, arguments);
		putParameters(product.getAttributes(), arguments);
	}

	private void findViews(View view)
	{
		priceLabel = (TextView) view.findViewById(AppResourceIds.IdRes.price_label);
		priceLabel.setText(getResourceText(AppResourceIds.StringIds.price) + " : ");
		price = (TextView) view.findViewById(AppResourceIds.IdRes.price);
	}

	private void showPrice(Money price)
	{
		this.price.setText(price.toString());
	}

	protected abstract ProductVariants.Variant getVariant();

	protected static void putProduct(ParcelableProductWithOptionsAndQuantity product, Bundle arguments)
	{
		arguments.putParcelable("BaseParamsFragment.PRODUCT", product);
	}

	private void bindParams(ProductParams params)
	{
		ViewGroup cartManipulatorContainer = (ViewGroup) getView().findViewById(AppResourceIds.IdRes.cart_manipulator_container);
		// Looks up an earlier widget first, so a repeated parameters result reuses it instead of
		// adding a second widget to the container.
		quantityWidget = (QuantityWidget) cartManipulatorContainer.findViewById(1000);
		if (quantityWidget == null)
		{
			quantityWidget = addQuantityWidget(cartManipulatorContainer);
		}

		if (params.getInfo().isShowQuantity())
		{
			quantityWidget.asView().setVisibility(View.VISIBLE);
			quantityWidget.setOnChangeListener(this);
			quantityWidget.setOnExceedListener(quantityExceededListener);
		}
		else
		{
			// When quantity is hidden the change listener is cleared, so later widget changes no
			// longer alter the quantity sent on submit.
			quantityWidget.asView().setVisibility(View.GONE);
			quantityWidget.setOnChangeListener(null);
		}
	}

	private void notifyParamsSelected(Map<String, Object> params)
	{
		getComponent(ParamsCallback.class).onParamsSelected(params, getVariantId(), quantity);
	}

	/**
	 * Null when the subclass has no variant, as in ProductParamsFragment; the same id goes into
	 * the parameters request and the submit callback.
	 */
	private Long getVariantId()
	{
		ProductVariants.Variant variant = this.getVariant();
		return variant != null ? variant.getId() : null;
	}

	@Override
	protected FormController<ItemsGroup<Param>, Param, Option> createController(
			ItemControllerFactory<Param, Option, ItemsGroup<Param>> itemControllerFactory, ParamsSource paramsSourceFactory,
			ResultListener mainListener)
	{
		return new ParamFormController(this, itemControllerFactory, paramsSourceFactory, mainListener);
	}

	@Override
	public void initState(Bundle savedInstanceState)
	{
		// Restores the quantity saved by onSaveInstanceState; onCreate builds a default only when
		// there is no saved state.
		quantity = savedInstanceState.getParcelable("BaseParamsFragment.QUANTITY");
	}

	@Override
	public void onPriceChanged(Money price)
	{
		// A negative amount is stored as zero in the same currency, so later quantity changes
		// reprice from a non-negative base; the shown text is the incoming price times the
		// quantity, for example 4.50 at quantity 3 shows 13.50.
		currentMoney = BigDecimal.ZERO.compareTo(price.getAmount()) > 0 ? DecimalMoney.of(BigDecimal.ZERO, price.getCurrency()) : price;
		showPrice(price.multiply(quantity.getValue()));
	}

	public void handleResult(ProductParamsResult result)
	{
		ProductParams productParams = result.getResult();
		// The currency from the app settings is set on the params before the price updater reads
		// them, so the base price and option prices share one currency.
		productParams.setCurrency(getCurrency());
		priceUpdater = createPriceUpdater(productParams);
		bindParams(productParams);
		loadForm((AbsForm) productParams);
	}

	@Override
	public void onQuantityChanged(Quantity newQuantity)
	{
		this.quantity = newQuantity;
		if (currentMoney != null)
		{
			onPriceChanged(currentMoney);
		}
	}

	@Override
	protected void setItemsGroups(List<ItemsGroup<Param>> itemsGroups)
	{
		super.setItemsGroups(itemsGroups);
		// Shows the price again, scaled by the current quantity, once the form's groups are set;
		// currentMoney must already hold the base price, which handleResult sets before loadForm.
		onPriceChanged(currentMoney);
	}

	@Override
	protected void submit(Map<String, Object> values)
	{
		notifyParamsSelected(values);
	}

	@Override
	public void accept(Object result)
	{
		handleResult((ProductParamsResult) result);
	}

	@Override
	public String getWindowName()
	{
		return VasWindows.Fragments.PRODUCT_PARAMS.getWindowName();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// ParamsCallback is required because submit reaches it through getComponent, and the
		// parameters request starts only once the activity exists.
		requireComponents(ParamsCallback.class);
		getActivity().setTitle(product.getName());
		requestParams();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		product = (ParcelableProductWithOptionsAndQuantity) getArguments().getParcelable("BaseParamsFragment.PRODUCT");
		if (savedInstanceState == null)
		{
			// With no saved state, the product's preset quantity is used; without a preset, the
			// start is one increment above zero in the product's unit.
			final BigDecimal qtyDefault = product.getQuantity();
			if (qtyDefault != null)
			{
				quantity = new Quantity(qtyDefault, product.getQuantityUnit());
			}
			else
			{
				quantity = Quantity.ZERO.withUnit(product.getQuantityUnit()).increment();
			}
		}

		quantityExceededListener = new QuantityExceededListener(getContext(), getAppContext());
		ProductParamsOperation params = new ProductParamsOperation(getFragmentHelper().queryFor(ProductParamsResult.class),
				getFragmentHelper());
		// The operation serves as both arguments of createOperation; requestParams uses the
		// resulting requester.
		requester = createOperation(params, params);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putParcelable("BaseParamsFragment.QUANTITY", quantity);
	}

	@Override
	public void onNoCombinationFound()
	{
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		findViews(view);
		getStyleSheet().child("Label").getStyleable(TextColorStyle.class).apply(priceLabel);
		ViewStyles.applyTextStyle(getStyleSheet(), price);
		((TextView) getConfirmButton()).setText(ResourceUtils.getPhrase(AppResourceIds.StringIds.products_confirm_products_params,
				getAppContext(), getContext()));
	}

	protected ParcelableProductWithOptionsAndQuantity getProduct()
	{
		return product;
	}

	protected void requestParams()
	{
		// The request carries the product id and a variant id that may be null; its result comes
		// back through accept.
		requester.request(this, new ProductVariantsParams(product.getId(), getVariantId()));
	}
}
