/*
 * List item for one repertory entry: an icon, the entry title and a flowing row of start times,
 * one per event of the entry, each built by an EventViewFactory. The holder binds its three views
 * once and styles the title in initialize; applyStyle fills in title and times, and loadImages
 * asks the image loader to put the entry's image into the icon.
 */
package eu.pelravex.vas.events.repertory;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.events.model.RepertoryEvents;
import eu.pelravex.vas.events.model.RepertoryEvents.Entry;
import eu.pelravex.vas.events.model.RepertoryEvents.Event;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequest;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.ui.widget.FlowLayout;

public class EventTimesListItem extends BaseListItem<EventTimesListItem.EventTimesViewHolder> {

	/**
	 * Used both to size the icon and to request its image, so the reserved width matches the
	 * requested size.
	 */
	private static final ImageSize ICON_SIZE = ImageSize.LARGE;

	private RepertoryEvents.Entry entry;

	private EventViewFactory factory;

	public EventTimesListItem(Entry entry, EventViewFactory factory) {
		super(entry);
		this.entry = entry;
		this.factory = factory;
	}

	@Override
	public void applyStyle(EventTimesViewHolder holder, StyleNode styles) {
		// Reserves the large size's width even while the image is still loading.
		holder.icon.setMinimumWidth(ICON_SIZE.getPixels());
		holder.titleText.setText(this.entry.getTitle());
		// Cleared before refilling so a rebound holder shows only this entry's times; an entry
		// with no events leaves the row empty.
		holder.getStartTimeLayout().removeAllViews();
		for (Event event : entry.getEntryEvents()) {
			View eventTime = factory.createView(event, holder.getView().getContext());
			holder.getStartTimeLayout().addView(eventTime);
		}
	}

	@Override
	public BaseItemHolder createHolder(View view) {
		return new EventTimesViewHolder(getLayoutId(), view);
	}

	static class EventTimesViewHolder extends BaseItemHolder {

		private DynamicImageView icon;

		private TextView titleText;

		private FlowLayout startTimeLayout;

		/**
		 * Private, yet reachable from the outer class's createHolder because nested classes share
		 * access.
		 */
		private EventTimesViewHolder(int id, View view) {
			super(id, view);
			bindViews(view);
		}

		private void bindViews(View view) {
			icon = (DynamicImageView) view.findViewById(IdRes.icon);
			titleText = (TextView) view.findViewById(IdRes.title_text);
			startTimeLayout = (FlowLayout) view.findViewById(IdRes.start_time_layout);
		}

		@Override
		public void initialize(StyleNode styles) {
			super.initialize(styles);
			TextColorStyle titleStyle = styles.child("Title").getStyleable(TextColorStyle.class);

			titleStyle.apply(titleText);
		}

		public FlowLayout getStartTimeLayout() {
			return startTimeLayout;
		}
	}

	@Override
	public void loadImages(ImageLoader loader, final EventTimesListItem.EventTimesViewHolder holder) {
		// The entry identifier selects which image is loaded into the icon.
		loader.load(new ImageRequest(holder.icon, entry.getIdentifier(), ICON_SIZE));
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.list_item_event_times;
	}

	@Override
	public String getTypeName() {
		return "ListItemEventTimes";
	}

}
