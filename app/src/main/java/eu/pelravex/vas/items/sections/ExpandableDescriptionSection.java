/*
 * Description section in an expandable layout whose title shows an arrow that follows the expanded
 * state. createView resolves the up and down arrow drawables from the theme, builds the view,
 * registers itself as the expand listener and sets the title. onExpand and onCollapse swap the
 * arrow on the title's end side. initialize styles titleView, which is only set in createView, so
 * createView must run first.
 */
package eu.pelravex.vas.items.sections;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.widget.ExpandableLayout;
import eu.pelravex.vas.utils.ResourceUtils;

public class ExpandableDescriptionSection extends DescriptionSection implements ExpandableLayout.OnExpandListener {
	private String title;
	private TextView titleView;
	private int upArrowRes;
	private int downArrowRes;

	public ExpandableDescriptionSection(Queue<? super TypedActionResult> actionListener, String title) {
		super(actionListener, R.layout.expandable_section);
		this.title = title;
	}

	@Override
	public View createView(Context context) {
		// The arrows are resolved before the view is built. A result of 0 makes the matching
		// expand or collapse handler leave the title drawable unchanged.
		upArrowRes = ResourceUtils.getThemeAttributeResourceId(R.attr.upArrowDrawable, context);
		downArrowRes = ResourceUtils.getThemeAttributeResourceId(R.attr.downArrowDrawable, context);
		// The cast requires the root of the expandable_section layout to be an ExpandableLayout.
		ExpandableLayout root = (ExpandableLayout) super.createView(context);
		root.setOnExpandListener(this);
		titleView = (TextView) root.findViewById(R.id.section_title);
		titleView.setText(FontSpans.toSpannable(title));
		return root;
	}

	@Override
	public void onExpand(View handle, View content) {
		if (upArrowRes != 0) {
			// Passing the drawable in the third slot places the arrow to the right of the title
			// text.
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, titleView.getResources().getDrawable(upArrowRes), null);
		}
	}

	@Override
	public void initialize(StyleNode style) {
		super.initialize(style);
		// Applies the text colour of the "Title" style child to the title view.
		style.child("Title").getStyleable(TextColorStyle.class).apply(titleView);
	}

	@Override
	public void onCollapse(View handle, View content) {
		if (downArrowRes != 0) {
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, titleView.getResources().getDrawable(downArrowRes), null);
		}

	}
}
