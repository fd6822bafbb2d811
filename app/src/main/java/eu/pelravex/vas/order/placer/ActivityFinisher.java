/*
 * An OrderAction that finishes the component's Sherlock activity when executed. The factory gives
 * it to the failure handler and to the wrapped operations.
 */
package eu.pelravex.vas.order.placer;

import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.order.OrderAction;

final class ActivityFinisher implements OrderAction {

    final BaseComponent activity;

    ActivityFinisher(BaseComponent activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.getSherlockActivity().finish();
    }

}
