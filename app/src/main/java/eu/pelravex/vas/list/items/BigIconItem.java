/*
 * Two-line row with a larger icon. It reuses the parent's text binding but uses its own layout and
 * a fixed icon size.
 */
package eu.pelravex.vas.list.items;

import eu.pelravex.vas.R;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequest;

/**
 * Element dwuliniowy z duza ikona.
 */
public class BigIconItem extends DoubleLineItem<DoubleLineItem.DoubleLineHolder> {

	public BigIconItem(Object data, LineItemModel model, String typeName) {
		super(data, model, typeName);
	}

	@Override
	public void loadImages(ImageLoader imageLoader, DoubleLineHolder holder) {
		// Unlike DoubleLineItem it does not check isHidden, so the icon is requested even after
		// hide(), at a fixed 100-pixel size.
		ImageRequest request = new ImageRequest(holder.getIconView(),
				getModel().getIconName(), ImageSize.ofPixels(100));
		imageLoader.load(request);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_double_line_with_big_icon;
	}

}
