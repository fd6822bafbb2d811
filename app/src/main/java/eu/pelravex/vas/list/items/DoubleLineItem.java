/*
 * Two-line row with a title, an optional description and an icon, all taken from a LineItemModel.
 * The holder finds the views once and styles them in initialize. applyStyle fills the texts and
 * sets icon visibility, and loadImages requests the icon only while the model is not hidden.
 * Subclasses change the layout and holder and reuse this binding.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequest;
import eu.pelravex.vas.ui.widget.DynamicImageView;

/**
 * Element listy dwuliniowej.
 */
public class DoubleLineItem<VR extends DoubleLineItem.DoubleLineHolder> extends BaseListItem<VR> {

	private LineItemModel model;
	private String typeName;

	public DoubleLineItem(Object data, LineItemModel model, String typeName) {
		super(data);
		this.model = model;
		this.typeName = typeName;
	}

	/**
	 * Metoda pozwalajaca na tworzenie instancji DoubleLineItem
	 *
	 * @param data
	 * @param title
	 * @param desc
	 * @param iconName
	 * @param typeName
	 * @return
	 */
	public static DoubleLineItem create(Object data, String title, String desc, String iconName, String typeName) {
		// Returns a raw DoubleLineItem built around a new model from the given strings.
		return new DoubleLineItem(data, new LineItemModel(title, desc, iconName), typeName);
	}

	/**
	 * Metoda pozwalajaca na ustawienie flagi hidden na {@link LineItemModel}
	 *
	 */
	public void hide() {
		model.hide();
	}

	/**
	 * Metoda pozwalajaca na ukrycie ikony w zaleznosci czy model jest
	 * ustawiony na hidden czy nie, {@link #hide()}
	 *
	 * @param holder
	 */
	public void applyIconVisibility(DoubleLineHolder holder) {
		// Visibility comes from the model's hidden flag, so calling hide() after binding takes
		// effect only on the next applyStyle.
		model.hideIfHidden(holder.iconView);
	}

	@Override
	public void applyStyle(VR holder, StyleNode style) {
		model.bindTitle(holder.getTitleView());
		model.bindSubtitle(holder.getDescView());

		// Title is always set. The description is hidden when empty, and the icon follows the
		// hidden flag.
		applyIconVisibility(holder);
	}

	@Override
	public void loadImages(ImageLoader imageLoader, VR holder) {
		// Skips the request for hidden items, so no image is loaded into a view that is gone.
		if (!model.isHidden()) {
			ImageRequest request = new ImageRequest(holder.getIconView(), model.getIconName(), ImageSize.SMALL);
			imageLoader.load(request);
		}
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		// The holder stores getLayoutId(), which matchesType compares to decide whether a view can
		// be reused.
		return new DoubleLineHolder(getLayoutId(), root);
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_double_line_with_icon;
	}

	protected LineItemModel getModel() {
		return model;
	}

	/**
	 * Holder dwuliniowiego widoku
	 *
	 */
	public static class DoubleLineHolder extends BaseItemHolder {
		private TextView titleView;
		private TextView descView;
		private DynamicImageView iconView;

		public DoubleLineHolder(int layoutId, View view) {
			super(layoutId, view);
			bindViews();
		}

		private void bindViews() {
			titleView = (TextView) getView().findViewById(R.id.list_item_double_line_text);
			descView = (TextView) getView().findViewById(R.id.list_item_double_line_desc);
			// Views are looked up by id in the root. A layout without an icon leaves iconView
			// null.
			iconView = (DynamicImageView) getView().findViewById(R.id.icon);
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			// Each text view is styled from its own child node, "Text" for the title and
			// "Description" for the subtitle.
			StyleNode textStyle = style.child("Text");
			textStyle.getStyleable(TextColorStyle.class).apply(titleView);

			StyleNode descStyle = style.child("Description");
			descStyle.getStyleable(TextColorStyle.class).apply(descView);

			// Icon styling is skipped when the layout has no icon view.
			if (iconView != null) {
				iconView.initialize(style.child("Icon"));
			}
		}

		public TextView getTitleView() {
			return titleView;
		}

		public TextView getDescView() {
			return descView;
		}

		public DynamicImageView getIconView() {
			return iconView;
		}
	}
}
