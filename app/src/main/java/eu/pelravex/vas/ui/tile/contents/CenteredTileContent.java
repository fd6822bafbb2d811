/*
 * Static image tile that inflates the center_tile layout. After the base view is built it scales
 * the image with CENTER_INSIDE, and it uses a smaller title factor of 0.11 instead of 0.13.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.menu.model.Tile;

public class CenteredTileContent extends StaticImageContent {

	public CenteredTileContent(Tile model) {
		super(model);
	}

	@Override
	protected int getTarget() {
		return R.layout.center_tile;
	}

	@Override
	public View createView(Context context) {
		View result = super.createView(context);
		getImageView().setOriginalSizeScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return result;
	}

	@Override
	float getTitleScale() {
		return 0.11f;
	}

}
