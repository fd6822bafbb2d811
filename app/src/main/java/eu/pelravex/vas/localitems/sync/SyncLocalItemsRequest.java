/*
 * Builds the XML request body, with root element rq, for a local-items sync. It is a post query of
 * type SYNC_LOCAL_ITEMS whose parameter map carries the items under LocalItems and the screen
 * width under ScreenWidth. It can also be restored from a Parcel through CREATOR.
 */
package eu.pelravex.vas.localitems.sync;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.operations.PostQueries;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class SyncLocalItemsRequest extends Request {
	/**
	 * These strings are the parameter names sent with the query, so renaming them changes what the
	 * server receives.
	 */
	private static final String LOCAL_ITEMS = "LocalItems";
	private static final String SCREEN_WIDTH = "ScreenWidth";

	public static final Parcelable.Creator<SyncLocalItemsRequest> CREATOR = new GenericParcelableCreator<>(SyncLocalItemsRequest.class);

	public SyncLocalItemsRequest(Parcel source) {
		super(source);
	}

	public SyncLocalItemsRequest(LocalItems localItems, int screenWidth) {
		// For a screen width of 320 the map holds LocalItems mapped to the items and ScreenWidth
		// mapped to 320.
		super(new PostQueryObject(new MapBuilder().put(LOCAL_ITEMS, localItems).put(SCREEN_WIDTH, screenWidth).getMap(), PostQueries
				.SYNC_LOCAL_ITEMS));
	}
}
