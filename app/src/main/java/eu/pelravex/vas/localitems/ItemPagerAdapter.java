/*
 * Pages through a list of items, creating one details fragment per item and giving the page
 * indicator each item's static image URL. The whole list is replaced through setItems, which also
 * signals a data set change.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.ui.widget.ImagePageIndicator;

import java.util.Collections;
import java.util.List;

class ItemPagerAdapter extends FragmentStatePagerAdapter implements ImagePageIndicator.ImageAdapter {

	private List<Item> items = Collections.emptyList();

	public ItemPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	private Item getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public String getImageUrl(int position) {
		return getItemAt(position).getStaticImage();
	}

	public void setItems(List<Item> items) {
		// A null list becomes an empty one, so getCount and isValidPosition always have a list to
		// size.
		this.items = items != null ? items : Collections.<Item>emptyList();
		notifyDataSetChanged();
	}

	public long getItemId(int position) {
		return getItemAt(position).getId();
	}

	@Override
	public int getEmptyImageResId(int position) {
		return R.drawable.default_ticket;
	}

	public boolean isValidPosition(int position) {
		// Checks only the upper bound, so a negative position also returns true.
		return position < items.size();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager recreate every page after notifyDataSetChanged, so pages
		// for replaced items are rebuilt.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		Item item = getItemAt(position);
		return LocalItemDetailsFragment.bindAttributes(item);
	}
}
