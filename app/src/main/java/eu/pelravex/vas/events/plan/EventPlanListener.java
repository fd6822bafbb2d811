/*
 * Callback for fragments that refresh themselves once an event plan has loaded.
 */
package eu.pelravex.vas.events.plan;

import eu.pelravex.vas.events.model.EventPlan;

public interface EventPlanListener {
	void onEventPlanLoaded(EventPlan eventPlan);
}
