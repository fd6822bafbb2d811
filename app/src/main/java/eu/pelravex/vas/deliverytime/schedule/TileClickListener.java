package eu.pelravex.vas.deliverytime.schedule;

import android.view.View;

/**
 * Forwards tile clicks to the page, which hands the tile's Selection tag to the schedule.
 */
class TileClickListener implements View.OnClickListener {
	final SchedulePage page;

	TileClickListener(SchedulePage page) {
		this.page = page;
	}

	@Override
	public void onClick(final View v) {
		page.selectTile(v);
	}
}
