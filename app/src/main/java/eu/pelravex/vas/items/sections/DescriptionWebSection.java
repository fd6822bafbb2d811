/*
 * Description section built from the web-view description layout; all its behaviour otherwise
 * comes from DescriptionSection.
 */
package eu.pelravex.vas.items.sections;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.TypedActionResult;

public class DescriptionWebSection extends DescriptionSection {

	public DescriptionWebSection(Queue<? super TypedActionResult> actionListener) {
		super(actionListener, R.layout.description_section_webview);
	}

}
