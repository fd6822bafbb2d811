/*
 * Title listener that, after the base LabelUpdater handles a text, puts back the repertory tabs
 * title when that text is the product details fragment tag.
 */
package eu.pelravex.vas.events.repertory;

import java.util.Map;

import eu.pelravex.vas.product.list.activities.LabelUpdater;
import eu.pelravex.vas.h.CharSequenceListener;

class RepertoryDetailsListener extends LabelUpdater {

	final RepertoryActivity activity;

	RepertoryDetailsListener(RepertoryActivity activity, CharSequenceListener provider, Map titleMap) {
		super(provider, titleMap);
		this.activity = activity;
	}

	@Override
	public void onText(String text) {
		super.onText(text);

		// This literal must match the tag used in showProductDetails.
		if (text.equals("BaseProductDetailsFragment$FRAGMENT_TAG")) {
			CharSequence title = activity.titleMap.get("RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
			activity.setTitle(title);
		}
	}
}
