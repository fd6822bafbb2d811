/*
 * List item for a single repertory event: a title and one time view supplied by an
 * EventViewFactory. The holder finds the title and time container views once and applies the Title
 * text color in initialize, while applyStyle fills in the per-item content.
 */
package eu.pelravex.vas.events.repertory;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.events.model.RepertoryEvents.Event;
import eu.pelravex.vas.list.items.BaseListItem;

public class EventTimeListItem extends BaseListItem<EventTimeListItem.EventTimeViewHolder> {

	private Event event;

	private EventViewFactory factory;

	public EventTimeListItem(Event event, EventViewFactory factory) {
		super(event);
		this.event = event;
		this.factory = factory;
	}

	@Override
	public void applyStyle(EventTimeViewHolder holder, StyleNode styles) {
		// Cleared before adding, so rebinding the same holder leaves exactly one time view.
		holder.getTimeLayout().removeAllViews();
		holder.getTimeLayout().addView(factory.createView(event, holder.getView().getContext()));
		holder.titleText.setText(event.getEntryTitle());
	}

	@Override
	public BaseItemHolder createHolder(View view) {
		// The holder receives this item's layout id along with the inflated view.
		return new EventTimeViewHolder(getLayoutId(), view);
	}

	static class EventTimeViewHolder extends BaseItemHolder {

		private RelativeLayout timeLayout;

		private TextView titleText;

		public EventTimeViewHolder(int id, View view) {
			super(id, view);
			bindViews(view);
		}

		private void bindViews(View view) {
			titleText = (TextView) view.findViewById(IdRes.title_text);
			timeLayout = (RelativeLayout) view.findViewById(IdRes.event_time_layout);
		}

		@Override
		public void initialize(StyleNode styles) {
			super.initialize(styles);
			TextColorStyle titleStyle = styles.child("Title").getStyleable(TextColorStyle.class);
			titleStyle.apply(titleText);
		}

		public RelativeLayout getTimeLayout() {
			return timeLayout;
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.list_item_event_time_name;
	}

	@Override
	public String getTypeName() {
		// Type name identifying this item kind; it differs from the name used by the multi-time
		// entry item.
		return "ListItemEventTimeName";
	}

}
