/*
 * Task that AdapterRefreshObserver posts to the main thread; it makes the observer's adapter
 * redraw all its rows.
 */
package eu.pelravex.vas.ui.adapter;

import eu.pelravex.vas.system.err.SafeRunnable;

class AdapterNotifyTask extends SafeRunnable {
  final AdapterRefreshObserver owner;

  AdapterNotifyTask(AdapterRefreshObserver owner) {
    this.owner = owner;
  }

  @Override
  protected void runTask() {
    owner.adapter.notifyDataSetChanged();
  }
}
