/*
 * Grid cell with a text and an optional image whose height is fixed per item. The height is
 * applied to the image view's layout params when the holder is built and also sets the requested
 * image size. The layout id and type name are supplied by the caller instead of being fixed, so
 * one class serves several grid layouts.
 */
package eu.pelravex.vas.list.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequest;
import eu.pelravex.vas.ui.widget.DynamicImageViewInnerAnim;

/**
 * Element siatki obrazu.
 */
public class GridItem extends BaseListItem<GridItem.GridItemHolder> {
	private String text;
	private String imageUrl = null;
	private boolean hasImage = true;
	private int layoutId;
	private String typeName;
	private int height;

	public GridItem(Object data, String text, String imageUrl, boolean hasImage, int
			layoutId, String typeName, int height) {
		super(data);
		this.text = text;
		this.imageUrl = imageUrl;
		this.hasImage = hasImage;
		this.layoutId = layoutId;
		this.typeName = typeName;
		this.height = height;
	}

	@Override
	public void applyStyle(GridItemHolder holder, StyleNode style) {
		holder.textView.setText(text);
		// Without an image the view is GONE, so the cell shows text only. With one, CENTER_INSIDE
		// keeps the whole image inside the fixed height.
		if (!hasImage) {
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}

	@Override
	public void loadImages(ImageLoader imageLoader, GridItemHolder holder) {
		if (hasImage) {
			// Example: height 200 requests an image sized for 200, matching the 200 set on the
			// view's layout params.
			ImageRequest request = new ImageRequest(holder.imageView,
					imageUrl, new ImageSize(height));
			imageLoader.load(request);
		}
	}

	@Override
	public BaseItemHolder createHolder(View root) {
		// height is passed here because the holder sets the image view height at construction,
		// before any binding.
		return new GridItemHolder(getLayoutId(), root, height);
	}

	@Override
	public String getTypeName() {
		return typeName;
	}

	@Override
	public int getLayoutId() {
		return layoutId;
	}

	static class GridItemHolder extends BaseItemHolder {
		private TextView textView;
		private DynamicImageViewInnerAnim imageView;

		public GridItemHolder(int layoutId, View view, int height) {
			super(layoutId, view);

			textView = (TextView) view.findViewById(R.id.grid_item_text);
			imageView = (DynamicImageViewInnerAnim) view.findViewById(R.id.grid_item_icon);
			// Changes the layout params in place, so the fixed height holds for every later bind
			// of this holder.
			imageView.getLayoutParams().height = height;
		}

		@Override
		public void initialize(StyleNode style) {
			super.initialize(style);

			StyleNode textStyle = style.child("Text");
			textStyle.getStyleable(TextColorStyle.class).apply(textView);

			StyleNode imageStyle = style.child("Image");
			imageStyle.getStyleable(BackgroundStyle.class).apply(imageView);


			// The "Image" node is used twice, first for the background and then for the view's own
			// initialize.
			imageView.initialize(imageStyle);
		}
	}
}
