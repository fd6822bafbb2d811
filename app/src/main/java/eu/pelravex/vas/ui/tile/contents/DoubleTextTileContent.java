/*
 * Tile that shows a large text and a smaller upper-cased text, read from the BigText and SmallText
 * parameters, on top of the base title layout. createView lets the base class inflate
 * double_text_tile and then binds both FitBoundsTextViews from that view. initialize styles them
 * from the matching child nodes after the base styling, so createView must come first.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.widget.FitBoundsTextView;

public class DoubleTextTileContent extends BaseTileContent {
	private String bigText;
	private String smallText;
	private FitBoundsTextView bigTextView;
	private FitBoundsTextView smallTextView;

	public DoubleTextTileContent(Tile model) {
		super(model);
		// Missing parameters become empty strings, so each view is always given a non-null text.
		bigText = StringUtils.nullToEmpty((String) TileContentType.getParameterValue("BigText", model));
		smallText = StringUtils.nullToEmpty((String) TileContentType.getParameterValue("SmallText", model))
				.toUpperCase();
	}

	private void bindViews(View view) {
		bigTextView = (FitBoundsTextView) view.findViewById(R.id.double_text_tile_text_big);
		bigTextView.setText(FontSpans.toSpannable(bigText));
		// The big text is kept to one line with a relative size of at most 0.82, while the small
		// text below is capped at 0.17.
		bigTextView.setMaxRelativeTextSize(0.82f);
		bigTextView.setSingleLine();

		smallTextView = (FitBoundsTextView) view.findViewById(R.id.double_text_tile_text_small);
		smallTextView.setText(FontSpans.toSpannable(smallText));
		smallTextView.setNoBottomSpace(false);
		smallTextView.setMaxRelativeTextSize(0.17f);
	}

	@Override
	protected int getTarget() {
		return R.layout.double_text_tile;
	}

	@Override
	public View createView(Context context) {
		View view = super.createView(context);
		bindViews(view);
		return view;
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		node.child("BigText").getStyleable(TextColorStyle.class).apply(bigTextView);
		node.child("SmallText").getStyleable(TextColorStyle.class).apply(smallTextView);
	}

	@Override
	public String getStyleName() {
		return "DoubleText";
	}
}
