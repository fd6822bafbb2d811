/*
 * List row for a repeat order product. It shows a selection check box, the product name and an
 * info text, and places a quantity picker into the cart manipulator container. The item's checked
 * state and the product's checked flag are kept in step, because setChecked writes both, and a
 * click on the check box flips them through ToggleClickListener. The product's fixed quantity and
 * options flags and its enabled override decide whether the row can be edited. Rows with fixed
 * quantity or options forward clicks on the layout or info text to an OnProductClickListener,
 * together with the row index.
 */
package eu.pelravex.vas.order.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.cart.ui.CartManipulatorBinder;
import eu.pelravex.vas.cart.ui.controls.QuantityViewFactory;
import eu.pelravex.vas.items.NameItemView;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.CheckableItem;
import eu.pelravex.vas.product.CheckBoxFiller;
import eu.pelravex.vas.product.buttons.ButtonInflater;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.quantity.OnQuantityChangeListener;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityWidget;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;
import eu.pelravex.vas.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

public class RepeatOrderItem extends CheckableItem<RepeatOrderItem.ProductRowHolder>
		implements View.OnClickListener {

	/**
	 * Inflates the quantity picker, finds it again and writes picker changes back into the
	 * product.
	 */
	private final QuantityBinder productBinder;
	private final CartManipulatorBinder cartManipulator = new CartManipulatorBinder();
	private OnProductClickListener selectionListener;
	/**
	 * One instance is shared by every bind; a check box click flips the item's checked state.
	 */
	private final View.OnClickListener clickListener = new ToggleClickListener(this);
	/**
	 * Row position handed back to the click listener.
	 */
	private int index;
	/**
	 * Returned as the layout id and passed on to the row holder.
	 */
	private int viewType;
	private AppContext appContext;

	public RepeatOrderItem(RepeatOrderProduct product, int itemViewType, StyleChildren styles, int index, AppContext context) {
		super(product);
		this.index = index;
		appContext = context;
		productBinder = new QuantityBinder(product, styles, appContext);
		viewType = itemViewType;
	}

	private void bindRow(ProductRowHolder holder) {
		// A row that cannot be edited is always shown unchecked, and through setChecked that is
		// written back to the product. For example, fixed quantity without the override makes
		// isEditable false, so a product that was checked becomes unchecked.
		boolean isChecked = isEditable() && getProduct().isChecked();
		setChecked(isChecked);
		// holder.holder is the ProductViewHolder, and its check box is the same one that
		// getCheckBox returns below.
		holder.holder.getCheckBox().setChecked(isChecked);
		holder.getCheckBox().setOnClickListener(clickListener);
		// Pushes the product's current quantity into the picker, so QuantityBinder must already
		// have found the picker in bindView.
		productBinder.setValue(getProduct().getQuantity());
		holder.getCheckBox().setEnabled(isEditable());
		// The info text shows only on rows that cannot be edited.
		holder.getInfoText().setVisibility(isEditable() ? View.GONE : View.VISIBLE);
		// Only rows with fixed quantity or options send layout and info text clicks to onClick.
		if (isSelectable()) {
			holder.getItemLayout().setOnClickListener(this);
			holder.getInfoText().setOnClickListener(this);
		}
	}

	/**
	 * A row is editable when the product has neither fixed flag, or when its enabled override is
	 * on. For example, quantity fixed with the override off gives false, and turning the override
	 * on gives true.
	 */
	private boolean isEditable() {
		return getProduct().isEnabledOverride() || !isSelectable();
	}

	/**
	 * True when the product's quantity or its options are fixed.
	 */
	private boolean isSelectable() {
		return getProduct().isQuantityFixed() || getProduct().isOptionsFixed();
	}

	public void toggle2() {
		// Through setChecked the product's flag flips too; the check box view itself is not
		// touched here.
		setChecked(!isChecked());
	}

	public void setOnProductClickListener(OnProductClickListener listener) {
		selectionListener = listener;
	}

	public void bind(ProductRowHolder holder) {
		// Rebinds only the row state. Product views and the manipulator are bound in applyStyle.
		bindRow(holder);
	}

	@Override
	public void applyStyle(ProductRowHolder viewHolder, StyleNode styleNode) {
		RepeatOrderProduct product = getProduct();
		// Full bind in a fixed order: the product name and check box through the view holder, then
		// the quantity manipulator, then the row state.
		viewHolder.bindProduct(product);
		cartManipulator.bindManipulator(viewHolder.getContainer(), styleNode, productBinder, true);
		// The long product id is cast to int, so only its low 32 bits become the view id.
		viewHolder.getCheckBox().setId((int) product.getId());
		bindRow(viewHolder);
	}

	@Override
	public BaseListItem.BaseItemHolder createHolder(View view) {
		// The holder gets the item's layout id, which is the view type given to the constructor.
		return new ProductRowHolder(getLayoutId(), view, appContext);
	}

	@Override
	public String getTypeName() {
		return "ListItemRepeatOrder";
	}

	@Override
	public int getLayoutId() {
		return viewType;
	}

	public RepeatOrderProduct getProduct() {
		// The constructor passes a RepeatOrderProduct to the base class, and this cast relies on
		// that.
		return (RepeatOrderProduct) super.getData();
	}

	@Override
	public Object getData() {
		return getProduct();
	}

	@Override
	public void onClick(View v) {
		// selectionListener must be set through setOnProductClickListener before a selectable row is clicked.
		selectionListener.onProductClicked(getProduct(), index);
	}

	@Override
	public void setChecked(boolean checked) {
		// bindRow and toggle2 both come through here, which keeps the item state and the product
		// flag equal.
		super.setChecked(checked);
		getProduct().setChecked(checked);
	}

	/**
	 * Receives clicks on rows with fixed quantity or options, together with the row index.
	 */
	public interface OnProductClickListener {
		void onProductClicked(RepeatOrderProduct product, int index);
	}

	/**
	 * Binds the product name and the selection check box to the row view.
	 *
	 * @param <T>
	 *            product type
	 */
	static class ProductViewHolder<T extends RepeatOrderProduct> extends CompositeViewBinder<T> {

		private final ViewGroup manipulatorContainer;
		private final CheckBox checkBox;

		public ProductViewHolder(View anchor) {
			super(anchor);
			// Both views are looked up once in the row view, and each cast fails if the layout
			// holds a view of another type under that id.
			manipulatorContainer = (ViewGroup) anchor.findViewById(R.id.cart_manipulator_container);
			checkBox = (CheckBox) anchor.findViewById(CheckBoxFiller.SELECTION_CHECK_BOX);
		}

		private ViewGroup getManipulatorContainer() {
			return manipulatorContainer;
		}

		private CheckBox getCheckBox() {
			return checkBox;
		}

		@Override
		protected void collectBinders(List<Binder<? super T>> binders, View anchor) {
			binders.add(new NameItemView(anchor));
			binders.add(new ProductCheckBoxBinder(this, anchor));
		}
	}

	/**
	 * Product layout holder for this binder
	 */
	protected static class ProductRowHolder extends BaseListItem.BaseItemHolder {

		/**
		 * Binds the product name and check box; the info text and item layout are held next to it.
		 */
		private final ProductViewHolder<RepeatOrderProduct> holder;
		private TextView infoText;
		private LinearLayout itemLayout;

		public ProductRowHolder(int layoutId, View view, AppContext context) {
			super(layoutId, view);
			holder = new ProductViewHolder<>(view);
			bindViews(view, context);
		}

		private void bindViews(View view, AppContext context) {
			// The info text gets its phrase once, when the holder is created.
			infoText = (TextView) view.findViewById(R.id.repeat_order_listitem_info);
			infoText.setText(ResourceUtils.getPhrase(R.string.order_repeat_enable_info, context, view.getContext()));
			itemLayout = (LinearLayout) view.findViewById(R.id.repeat_order_item_layout);
		}

		private void bindProduct(RepeatOrderProduct product) {
			holder.accept(product);
		}

		private CheckBox getCheckBox() {
			return holder.getCheckBox();
		}

		private ViewGroup getContainer() {
			return holder.getManipulatorContainer();
		}

		public TextView getInfoText() {
			return infoText;
		}

		@Override
		public void initialize(StyleNode node) {
			super.initialize(node);
			holder.initialize(node);
			// The info text is coloured with the "ErrorIndicator" child style.
			node.child("ErrorIndicator").getStyleable(TextColorStyle.class).apply(infoText);
		}

		public LinearLayout getItemLayout() {
			return itemLayout;
		}
	}

	/**
	 * Serves as both the manipulator button and its own inflater. inflate tags the picker view,
	 * and bindView finds it by that tag, shows the product's quantity and listens for changes.
	 */
	private static class QuantityBinder implements ProductButton, ButtonInflater, OnQuantityChangeListener {

		private static final String QUANTITY_NUMBER_PICKER_TAG = "QUANTITY_NUMBER_PICKER_TAG";

		private RepeatOrderProduct product;
		private QuantityWidget picker;
		private QuantityViewFactory quantityPresenter;

		public QuantityBinder(RepeatOrderProduct product, StyleChildren styles, AppContext context) {
			this.product = product;
			quantityPresenter = new QuantityViewFactory(styles, context);
		}

		@Override
		public View inflate(Context context, StyleChildren style) {
			View inflatedView = quantityPresenter.createView(context, style).asView();
			// The tag is how bindView finds the picker again inside the manipulator view.
			inflatedView.setTag(QUANTITY_NUMBER_PICKER_TAG);
			return inflatedView;
		}

		@Override
		public ButtonInflater getInflater() {
			return this;
		}

		@Override
		public void bindView(View manipulatorView, StyleChildren style) {
			picker = (QuantityWidget) manipulatorView.findViewWithTag(QUANTITY_NUMBER_PICKER_TAG);
			// Shows the product's current quantity with its unit.
			picker.setCurrentValue(product.toQuantity());
			picker.setOnChangeListener(this);
		}

		@Override
		public void onQuantityChanged(Quantity value) {
			// Only the number is passed on, and the product rebuilds its quantity from it through
			// scaled.
			product.setQuantity(value.getValue());
		}

		public void setValue(BigDecimal value) {
			// Combines the given value with the product's unit. picker is null until bindView has
			// run, so an earlier call throws a NullPointerException.
			picker.setCurrentValue(new Quantity(value, product.getQuantityUnit()));
		}
	}
}
