/*
 * Two ways to ask for repertory days: from storage or by reloading.
 */
package eu.pelravex.vas.events.repertory;

public interface RepertoryDaysActions {
	public void loadStoredDays();

	public void reloadDays();
}
