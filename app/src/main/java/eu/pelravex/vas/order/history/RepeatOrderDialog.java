/*
 * Shows previously ordered products as one styled row each inside a scrollable dialog, lets the
 * user check rows and change their options through a product options handler, and reports the
 * chosen products when the buy or push-to-cart button is pressed. The product list lives in the
 * fragment arguments, and rows are built in onActivityCreated into the layout made by
 * onCreateDialog. A row click stores its index and hands the product to the options handler, which
 * calls addProduct back so that same row is updated. The positive and neutral buttons dispatch a
 * ButtonClickEvent carrying the selected products, while cancel dispatches the bare button.
 */
package eu.pelravex.vas.order.history;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.base.components.BaseHolder;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton.BuyListener;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.product.OrderableProduct;
import eu.pelravex.vas.product.options.ProductOptionsFactory;
import eu.pelravex.vas.style.LayoutStyle;
import eu.pelravex.vas.style.LinearLayoutStyle;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RepeatOrderDialog extends BaseDialogFragment implements DialogInterface.OnClickListener, CartProductAdder,
		RepeatOrderItem.OnProductClickListener
{

	/**
	 * The same key is used for the newInstance arguments, for the saved state and for the
	 * selected-products bundle built in onClick, so each of these lists is read the same way.
	 */
	private static final String ARG_PRODUCTS = "RepeatOrderDialog.ARG_PRODUCTS";

	/**
	 * Each product is wrapped with its own getQuantity() as the starting amount. The list goes into
	 * the arguments so it survives fragment recreation.
	 */
	public static RepeatOrderDialog newInstance(Collection<? extends PricedProduct> products)
	{
		ArrayList<RepeatOrderProduct> orderProducts = new ArrayList<RepeatOrderProduct>(products.size());
		for (PricedProduct pricedProduct : products)
		{
			orderProducts.add(new RepeatOrderProduct(pricedProduct, pricedProduct.getQuantity()));
		}
		Bundle arguments = new Bundle(1);
		putProducts(orderProducts, arguments);
		RepeatOrderDialog dialog = new RepeatOrderDialog();
		dialog.setArguments(arguments);
		return dialog;
	}

	private static void putProducts(ArrayList<RepeatOrderProduct> manipulators, Bundle arguments)
	{
		arguments.putParcelableArrayList(ARG_PRODUCTS, manipulators);
	}

	private static final String ARG_CHANGED_ITEM_INDEX = "changed_item_index";

	private ArrayList<RepeatOrderProduct> products;
	private List<RepeatOrderItem> manipulators = new ArrayList<RepeatOrderItem>();
	private IcsLinearLayout verticalLayout;
	/**
	 * Index of the row whose options are being edited, or -1 when there is none; onProductClicked
	 * sets it and addProduct consumes it and resets it.
	 */
	private int changedItemIndex = -1;
	/**
	 * Options handler made in onActivityCreated; every row click calls it, so it has to exist
	 * before the rows are shown.
	 */
	private BuyListener cartManipulator;

	/**
	 * Every row gets this dialog as its click listener, so all row clicks arrive at
	 * onProductClicked.
	 */
	private RepeatOrderItem createManipulator(RepeatOrderProduct product, int position, boolean vertical)
	{
		RepeatOrderItem manipulator = createItemManipulator(vertical, product, position);
		manipulator.setOnProductClickListener(this);
		return manipulator;
	}

	private RepeatOrderItem createItemManipulator(boolean vertical, RepeatOrderProduct product, int position)
	{
		// The vertical flag only picks the layout resource; the product, style, position and app
		// context are passed the same way in both cases.
		return vertical ? new RepeatOrderItem(product, LayoutIds.list_item_product_repeat_order_vertical_manipulator, getStyle(), position, getAppContext())
				: new RepeatOrderItem(product, LayoutIds.list_item_product_repeat_order_horizontal_manipulator, getStyle(), position, getAppContext());
	}

	/**
	 * Unchecked rows count as unselected whatever their amount. Zero is compared by value, so a
	 * scale-differing zero such as 0.00 is also treated as zero.
	 */
	private boolean hasNonZeroQuantity(RepeatOrderProduct orderProduct)
	{
		return orderProduct.isChecked() && BigDecimal.ZERO.compareTo(orderProduct.getAmount()) != 0;
	}

	private ArrayList<RepeatOrderProduct> getSelectedProducts()
	{
		// For rows A checked with amount 2, B unchecked with 5 and C checked with 0, only A is
		// returned, and the original order is kept.
		ArrayList<RepeatOrderProduct> result = new ArrayList<RepeatOrderProduct>();
		for (RepeatOrderProduct orderProduct : products)
		{
			if (hasNonZeroQuantity(orderProduct))
			{
				result.add(orderProduct);
			}
		}
		return result;
	}

	/**
	 * Rows are added in products order, one view per product. That keeps child i of
	 * verticalLayout, manipulators i and products i pointing at the same item, which addProduct
	 * depends on.
	 */
	private void addProductViews()
	{
		if (products != null)
		{
			int position = 0;
			// Rows use the vertical layout only when the ListItemRepeatOrder style names
			// verticalManipulator; any other layout name gives horizontal rows.
			boolean isChecklist = "verticalManipulator".equals(getStyle().child("ListItemRepeatOrder").getStyleable(LayoutStyle.class).layoutName());
			for (RepeatOrderProduct product : products)
			{
				RepeatOrderItem manipulator = createManipulator(product, position, isChecklist);
				manipulators.add(manipulator);
				View itemView = manipulator.inflate(getContext());
				RepeatOrderItem.ProductRowHolder holder = (RepeatOrderItem.ProductRowHolder) manipulator.createHolder(itemView);
				// The holder is stored as the view tag so addProduct can rebind the row later
				// without inflating it again.
				itemView.setTag(holder);
				StyleNode manipulatorStyle = getStyle().child(manipulator.getTypeName());
				holder.initialize(manipulatorStyle);
				manipulator.applyStyle(holder, manipulatorStyle);
				verticalLayout.addView(itemView);
				position++;
			}
		}
	}

	@Override
	public void onProductClicked(RepeatOrderProduct orderProduct, int id)
	{
		// The clicked id is kept as the row index because the option handler calls back into
		// addProduct without saying which row it was for.
		this.changedItemIndex = id;
		// The handler was created with this dialog as its CartProductAdder, so its result comes
		// back through addProduct.
		cartManipulator.onBuy(orderProduct);
	}

	@Override
	public void addProduct(OrderableProduct options, BigDecimal price)
	{
		// Requires changedItemIndex to be a valid row set by onProductClicked; with -1 the list
		// lookup throws IndexOutOfBoundsException.
		RepeatOrderProduct orderProduct = products.get(changedItemIndex);
		// Choosing options checks and enables the row, then copies the chosen attributes and
		// optional id into the product.
		orderProduct.setChecked(true);
		orderProduct.setEnabledOverride(true);
		orderProduct.setParams(options.getAttributes());
		orderProduct.setGroupId(options.getOptionalId());
		orderProduct.setQuantity(price);
		RepeatOrderItem manipulator = manipulators.get(changedItemIndex);
		RepeatOrderItem.ProductRowHolder holder = (RepeatOrderItem.ProductRowHolder) verticalLayout.getChildAt(changedItemIndex).getTag();
		// Rebinding the stored holder redraws the row from the updated product without inflating a
		// new view.
		manipulator.bind(holder);
		changedItemIndex = -1;
	}

	@Override
	public boolean isCancelable()
	{
		return true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		BaseHolder parentHolder = FragmentUtils.findComponent(this, BaseHolder.class);
		// The handler is built before the rows because row clicks call it; the rows need
		// verticalLayout, which onCreateDialog has already set at this point in the DialogFragment
		// lifecycle.
		cartManipulator = ProductOptionsFactory.createHandler(this, parentHolder.getBaseObject(), getClass().getName());
		addProductViews();
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ButtonClickEvent result;
		// The positive and neutral buttons both send the selected products, and the receiver tells
		// them apart by which.
		if (which != DialogInterface.BUTTON_NEGATIVE)
		{
			ArrayList<RepeatOrderProduct> selectedProducts = getSelectedProducts();
			if (selectedProducts.isEmpty())
			{
				// With nothing selected, no event is dispatched and dismissAndDispatch is not
				// reached.
				return;
			}
			Bundle arguments = new Bundle(1);
			putProducts(selectedProducts, arguments);
			result = new ButtonClickEvent(which, arguments);
		}
		else
		{
			result = new ButtonClickEvent(which);
		}
		dismissAndDispatch(result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		products = getArguments().getParcelableArrayList(ARG_PRODUCTS);
		if (savedInstanceState != null)
		{
			// Restores the pending row index so addProduct still finds its row after the fragment
			// is recreated.
			changedItemIndex = savedInstanceState.getInt(ARG_CHANGED_ITEM_INDEX, -1);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		ViewDialogBuilder dialogBuilder = new ViewDialogBuilder(getContext(), getStyle());
		dialogBuilder.setTitle(ResourceUtils.getPhrase(StringIds.order_repeat_push_to_cart_title, getAppContext(), getContext()));
		dialogBuilder.setPositiveButton(ViewUtils.getBuyPhrase(getAppContext()), this);
		// The push-to-cart button appears only when the app type supports a cart.
		if (getAppContext().getType().isCartSupported())
		{
			dialogBuilder.setNeutralButton(StringIds.order_repeat_push_to_cart, this);
		}
		dialogBuilder.setNegativeButton(StringIds.cancel, this);
		// The inflated view has no parent; only its vertical_layout child gets the Dialog/List
		// linear style and later receives the rows.
		View scrollable = View.inflate(getContext(), LayoutIds.scrollable_veritcal_layout, null);
		verticalLayout = (IcsLinearLayout) scrollable.findViewById(IdRes.vertical_layout);
		LinearLayoutStyle style = getStyle().child("Dialog").child("List").getStyleable(LinearLayoutStyle.class);
		style.apply(verticalLayout);
		dialogBuilder.setContentView4(scrollable, false);
		return dialogBuilder.show();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saves the list with its current checked states and amounts, together with the pending
		// row index.
		outState.putParcelableArrayList(ARG_PRODUCTS, products);
		outState.putInt(ARG_CHANGED_ITEM_INDEX, changedItemIndex);
	}
}
