/*
 * Shop product row with an icon, the product name and a selection checkbox. It extends the raw
 * SelectableItem, so the overrides take BaseItemHolder and cast to VR before calling the typed
 * overloads. The name is bound through applyStyleExtras, and the icon is loaded by the product
 * identifier.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.items.NamedIdentifiable;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequest;
import eu.pelravex.vas.ui.widget.DynamicImageView;

/**
 * Produkt sklepu.
 *
 * @param <VR>
 */
public class ShopProductItem<VR extends ShopProductItem.ShopProductHolder> extends SelectableItem {
	private final NamedIdentifiable product;

	public ShopProductItem(Object data, NamedIdentifiable product) {
		super(data);
		this.product = product;
	}

	@Override
	protected void bindSelection(BaseItemHolder vr, boolean visible) {
		// Cast only; the typed overload below does the work.
		bindSelection((VR) vr, visible);
	}

	/**
	 * An overload rather than an override. It is reached only through applyStyleExtras.
	 */
	protected void applyStyle(VR holder, StyleNode style) {
		holder.getNameView().setText(product.getName());
	}

	protected void bindSelection(VR vr, boolean visible) {
		// When the checkbox is hidden, the widget is unchecked while the item's own checked flag
		// stays as it was.
		if (!visible) {
			vr.getCheckBox().setChecked(false);
		}
	}

	@Override
	public void loadImages(ImageLoader imageLoader, BaseItemHolder holder) {
		loadImages(imageLoader, (VR) holder);
	}

	public void loadImages(ImageLoader imageLoader, VR holder) {
		// The product identifier serves as the image name, requested at the small size.
		ImageRequest request = new ImageRequest(holder.getIconView(), product.getIdentifier(), ImageSize.SMALL);
		imageLoader.load(request);
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		// Always builds a ShopProductHolder, whatever VR is, and the casts above expect that type.
		return new ShopProductHolder(getLayoutId(), root);
	}

	@Override
	public String getTypeName() {
		// Fixed type name, unlike other items where the caller supplies it.
		return "ListItemShopListProduct";
	}

	@Override
	protected void applyStyleExtras(BaseItemHolder holder, StyleNode style) {
		applyStyle((VR) holder, style);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_with_icon_selectable;
	}

	protected static class ShopProductHolder extends BaseItemHolder
			implements CheckBoxHolder {
		private TextView nameView;
		private DynamicImageView icon;
		private CheckBox checkBox;

		public ShopProductHolder(int layoutId, View view) {
			super(layoutId, view);
			icon = (DynamicImageView) view.findViewById(R.id.icon);
			nameView = (TextView) view.findViewById(R.id.list_item_double_line_text);
			checkBox = (CheckBox) view.findViewById(checkBoxId);
		}

		@Override
		public CheckBox getCheckBox() {
			return checkBox;
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode textStyle = style.child("Text");
			textStyle.getStyleable(TextColorStyle.class).apply(nameView);

			StyleNode checkBoxStyle = style.child("CheckBox");
			checkBoxStyle.getStyleable(CompoundButtonStyle.class).apply(checkBox);

			// Icon styling is skipped when the layout lacks the icon view.
			if (icon != null) {
				icon.initialize(style.child("Icon"));
			}
		}

		public DynamicImageView getIconView() {
			return icon;
		}

		public TextView getNameView() {
			return nameView;
		}
	}
}
