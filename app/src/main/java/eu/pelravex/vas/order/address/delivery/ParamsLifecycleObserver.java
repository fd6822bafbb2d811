/*
 * Lifecycle observer that overrides only the stop callback, where it saves the params form values.
 */
package eu.pelravex.vas.order.address.delivery;

import eu.pelravex.android.lifecycle.LifecycleAdapter;

class ParamsLifecycleObserver extends LifecycleAdapter {

    final DeliveryParamsController controller;

    ParamsLifecycleObserver(DeliveryParamsController controller) {
        this.controller = controller;
    }

    @Override
    protected void onStop() {
        controller.paramsForm.saveValues();
    }
}
