/*
 * Wizard step titled with the summary string resource, whose fragment is a new
 * OrderSummaryFragment each time one is requested.
 */
package eu.pelravex.vas.order.summary;

import android.content.Context;
import android.support.v4.app.Fragment;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.wizard.model.BaseStep;

public class OrderSummaryStep extends BaseStep {

    public OrderSummaryStep(Context context) {
        // The title is resolved once, from the context given at construction.
        super(context.getString(AppResourceIds.StringIds.summary));
    }

    public OrderSummaryFragment createSummaryFragment() {
        return new OrderSummaryFragment();
    }

    @Override
    public Fragment createFragment() {
        return createSummaryFragment();
    }

}
