/*
 * Static image tile that inflates the corner_image_tile layout. After the base view is built, its
 * image is set to scale with FIT_END, which aligns it to the bottom end corner.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.menu.model.Tile;

public class CornerImageTileContent extends StaticImageContent {
	public CornerImageTileContent(Tile model) {
		super(model);
	}

	@Override
	protected int getTarget() {
		return R.layout.corner_image_tile;
	}

	@Override
	public View createView(Context context) {
		View result = super.createView(context);
		getImageView().setOriginalSizeScaleType(ImageView.ScaleType.FIT_END);
		return result;
	}

}
