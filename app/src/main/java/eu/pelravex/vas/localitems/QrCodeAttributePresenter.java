/*
 * Shows the QR code image built from an item's attributes. When LocalItemModel gives no image, the
 * view is set to GONE so it takes no layout space.
 */
package eu.pelravex.vas.localitems;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import eu.pelravex.vas.labeled.AttributeSource;
import eu.pelravex.vas.sections.SectionHandler;

public class QrCodeAttributePresenter implements SectionHandler<AttributeSource> {

	private ImageView imageView;

	public QrCodeAttributePresenter(ImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void handle(AttributeSource item) {
		LocalItemModel model = new LocalItemModel(item.getAttributes());
		Drawable image = model.getImage();
		if (image != null) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageDrawable(image);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}
}
