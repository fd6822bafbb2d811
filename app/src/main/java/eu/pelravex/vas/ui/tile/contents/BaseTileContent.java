/*
 * Base for tile contents that inflate a layout chosen by the subclass and show an upper-cased
 * title taken from the tile's "Title" parameter. createView inflates getTarget() and, only when
 * the title is not empty, finds and fills the title view. initialize then styles the title from
 * the "Title" node, so createView must run first.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.widget.ScaledTextView;

public abstract class BaseTileContent extends BackgroundTileContent {
	private ScaledTextView titleView;
	private String title;
	private View contentView;

	public BaseTileContent(Tile model) {
		super(model);
		// A missing Title becomes an empty string, and createView then skips title binding.
		title = StringUtils.nullToEmpty((String) TileContentType.getParameterValue("Title", model)).toUpperCase();
	}

	private void bindTitle() {
		Typeface customFont = getDefaultTypeface();
		// If the Roboto Thin typeface is available, the title is wrapped in a span that uses it;
		// otherwise the plain upper-cased string is shown.
		CharSequence formatedTitle = customFont != null ? FontSpans.toSpannableWithTypeface(title, customFont)
				: title;
		titleView.setText(formatedTitle);
		titleView.setScale(getTitleScale());
		titleView.setNoEmptySpace(false);
		titleView.setSelected(true);
	}

	private Typeface getDefaultTypeface() {
		return FontSpans.robotoThin;
	}

	protected abstract int getTarget();

	@Override
	public View createView(Context context) {
		contentView = View.inflate(context, getTarget(), null);
		if (StringUtils.isNotEmpty(title)) {
			titleView = (ScaledTextView) contentView.findViewById(R.id.base_tile_content_title);
			bindTitle();
		}
		return contentView;
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		node.child("Title").getStyleable(TextColorStyle.class).apply(titleView);
	}

	float getTitleScale() {
		// Size factor for the title's ScaledTextView. Subclasses may override it;
		// CenteredTileContent uses 0.11.
		return 0.13f;
	}

	@Override
	protected View getContentView() {
		return contentView;
	}

}
