/*
 * Maps every window a build knows to the window that opens in its place, and carries that map
 * through a parcel. fromCollection builds a map in which each base activity window and each extra
 * window opens itself, and subclasses can redirect entries with putWindow. getWindow answers a
 * lookup and falls back to the window that was asked for. The Activities enum names activity
 * classes as strings, so a class loads only when its window opens. The Fragments enum names
 * fragment screens, and the static helpers find windows by name and derive names, adding a
 * _FRAGMENT suffix for fragments.
 */
package eu.pelravex.vas.windows;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The windows of the app, each opened by its name. A VasWindows maps every known window to the one
 * that opens in its place; app types and builds swap entries (a products list with a cart, a
 * profile of their own).
 */
public class VasWindows implements Parcelable {

	public static final Parcelable.Creator<VasWindows> CREATOR = new GenericParcelableCreator<VasWindows>(VasWindows.class);

	/**
	 * Keyed by the window asked for, with the window that actually opens as the value. The copy
	 * constructor, the parcel constructor and fromCollection all build LinkedHashMaps, so with
	 * those, getWindows and the parcel list keys in insertion order.
	 */
	private final Map<WindowDescriptor, WindowDescriptor> windows;

	/**
	 * Keeps the given map itself, so later putWindow calls change that same map.
	 */
	protected VasWindows(Map<WindowDescriptor, WindowDescriptor> windows) {
		this.windows = windows;
	}

	protected VasWindows(VasWindows source) {
		// Copies the entries, so a subclass can redirect windows without touching the source's
		// map.
		this(new LinkedHashMap<WindowDescriptor, WindowDescriptor>(source.windows));
	}

	protected VasWindows(Parcel in) {
		windows = new LinkedHashMap<WindowDescriptor, WindowDescriptor>();
		// The parcel holds a count followed by key-then-value pairs, the same layout writeToParcel
		// uses. Each half of a pair is read as one serializable object.
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			WindowDescriptor key = (WindowDescriptor) in.readSerializable();
			windows.put(key, (WindowDescriptor) in.readSerializable());
		}
	}

	/**
	 * Every base activity window plus the given ones, each opening itself.
	 */
	protected static Map<WindowDescriptor, WindowDescriptor> fromCollection(Collection<? extends WindowDescriptor> extraWindows) {
		Map<WindowDescriptor, WindowDescriptor> result = new LinkedHashMap<WindowDescriptor, WindowDescriptor>();
		// Base windows go in first. An extra window equal to one of them overwrites that entry but
		// keeps its original position, because a LinkedHashMap does not reorder on re-insertion.
		for (WindowDescriptor window : Activities.values()) {
			result.put(window, window);
		}
		for (WindowDescriptor window : extraWindows) {
			result.put(window, window);
		}
		return result;
	}

	/**
	 * Opens target wherever window is asked for.
	 */
	protected void putWindow(WindowDescriptor window, WindowDescriptor target) {
		// Replaces any earlier target for window. A window not yet in the map is appended and will
		// then be listed by getWindows.
		windows.put(window, target);
	}

	/**
	 * The window that opens for the given one: its replacement, or itself.
	 */
	public WindowDescriptor getWindow(WindowDescriptor window) {
		// A window missing from the map, or mapped to null, opens as itself. Example: after
		// putWindow(PRODUCTS_LIST, PRODUCTS_LIST_WITH_CART), getWindow(PRODUCTS_LIST) gives
		// PRODUCTS_LIST_WITH_CART, while getWindow(CART) still gives CART.
		WindowDescriptor target = windows.get(window);
		return target == null ? window : target;
	}

	public Collection<WindowDescriptor> getWindows() {
		// Lists the windows that can be asked for, in map order, as a fresh list, so changing the
		// list leaves the map alone.
		return new ArrayList<WindowDescriptor>(windows.keySet());
	}

	public static WindowDescriptor findWindowByName(String windowName, Collection<? extends WindowDescriptor> windows) {
		// Returns the first window in iteration order whose name equals windowName, or null when
		// none matches; a null windowName therefore returns null.
		for (WindowDescriptor window : windows) {
			if (window.getWindowName().equals(windowName)) {
				return window;
			}
		}
		return null;
	}

	/**
	 * The name of the first window that opens the given activity class, else the class's simple
	 * name.
	 */
	public static String nameForActivity(Class<?> activityClass, Collection<? extends WindowDescriptor> windows) {
		// Compares fully qualified class names. Example: StandAloneMenuActivity is named by both
		// STAND_ALONE_MENU and START_WINDOW, and the one met first wins; in Activities.values()
		// that is STAND_ALONE_MENU.
		for (WindowDescriptor window : windows) {
			if (activityClass.getName().equals(getClassName(window))) {
				return window.getWindowName();
			}
		}
		// With no matching window, the class's simple name stands in as the window name.
		return activityClass.getSimpleName();
	}

	private static String getClassName(WindowDescriptor window) {
		// For Activities the stored name is read directly, so no class is loaded during the
		// search. Other descriptors load their class through getActivityClass.
		return window instanceof Activities ? ((Activities) window).className : window.getActivityClass().getName();
	}

	public static String enumName(Enum<?> window) {
		// The bare constant name, so an activity window's name is, for example, CART.
		return window.name();
	}

	public static String fragmentName(Enum<?> window) {
		// Example: Fragments.CART gives CART_FRAGMENT, which keeps it apart from Activities.CART,
		// whose constant name is the same.
		return window.name() + "_FRAGMENT";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the count first, then each key followed by its value, the layout the parcel
		// constructor expects. Every key and value must be Serializable for the cast to succeed;
		// enum constants always are.
		dest.writeInt(windows.size());
		for (Map.Entry<WindowDescriptor, WindowDescriptor> entry : windows.entrySet()) {
			dest.writeSerializable((Serializable) entry.getKey());
			dest.writeSerializable((Serializable) entry.getValue());
		}
	}

	/**
	 * Activity windows. Classes are named, not linked, and loaded when a window opens.
	 */
	public enum Activities implements WindowDescriptor {
		/**
		 * Some constants share a class: STAND_ALONE_MENU with START_WINDOW, and USER_ACCOUNT with
		 * USER_PROFILE. One activity can therefore appear under more than one window name.
		 */
		ABOUT_APP("eu.pelravex.vas.about.AboutActivity"),
		ADDRESS_BOOK("eu.pelravex.vas.user.profile.address.AddressBookActivity"),
		ARTICLES_LIST("eu.pelravex.vas.articles.ArticlesListActivity"),
		CART("eu.pelravex.vas.cart.CartActivity"),
		CREATE_SHOP_LIST("eu.pelravex.vas.shoplist.CreateShopListActivity"),
		DELIVERY_HOURS("eu.pelravex.vas.deliverytime.DeliveryTimeActivity"),
		DYNAMIC_FORM("eu.pelravex.vas.form.DynamicFormActivity"),
		DYNAMIC_MENU("eu.pelravex.vas.menu.emb.EmbAppMenuActivity"),
		EMB_APP_SPLASH("eu.pelravex.vas.apps.launcher.EmbAppSplash"),
		EVENTS_LIST("eu.pelravex.vas.events.ProductsWithEventsListActivity"),
		EVENTS_REPERTORY("eu.pelravex.vas.events.repertory.RepertoryActivity"),
		EVENT_DETAILS("eu.pelravex.vas.events.ProductWithEventsDetailsActivity"),
		EVENT_PLAN("eu.pelravex.vas.events.plan.EventPlanActivity"),
		FILTERS_SELECTION("eu.pelravex.vas.filters.FiltersActivity"),
		FULLSCREEN_GALLERY("eu.pelravex.vas.gallery.fullscreen.FullscreenGalleryActivity"),
		LOCAL_ITEMS("eu.pelravex.vas.localitems.LocalItemsActivity"),
		LOCAL_ITEMS_CATEGORIES("eu.pelravex.vas.localitems.LocalItemsCategoriesActivity"),
		LOCATION_SELECTION("eu.pelravex.vas.locations.LocationsActivity"),
		MERCHANT_DETAILS("eu.pelravex.vas.about.MerchantDetailsActivity"),
		ORDER_FULL("eu.pelravex.vas.order.FullOrderActivity"),
		ORDER_QUICK("eu.pelravex.vas.order.quick.QuickOrderActivity"),
		ORDER_HISTORY("eu.pelravex.vas.order.history.list.EmbOrderHistoryListActivity"),
		ORDER_HISTORY_DETAILS("eu.pelravex.vas.order.history.details.OrderHistoryDetailsActivity"),
		OUTER_ACCOUNT_LINKING("eu.pelravex.vas.outeraccount.OuterAccountLinkingActivity"),
		PAYMENT_ACTIVITY("eu.pelravex.vas.order.payment.PaymentActivity"),
		PLACES_LIST("eu.pelravex.vas.places.list.PlacesListActivity"),
		PLACE_DETAILS("eu.pelravex.vas.places.details.PlaceDetailsActivity"),
		PRODUCTS_LIST("eu.pelravex.vas.product.list.activities.DefaultProductsListActivity"),
		PRODUCTS_LIST_WITH_CART("eu.pelravex.vas.product.list.activities.ProductsListWithCartActivity"),
		PRODUCT_COMPARE("eu.pelravex.vas.product.comparison.ProductComparisonActivity"),
		PRODUCT_DETAILS("eu.pelravex.vas.product.details.SimpleProductDetailsActivity"),
		PRODUCT_DETAILS_WITH_CART("eu.pelravex.vas.product.details.ProductDetailsWithCartActivity"),
		PRODUCT_PARAMS("eu.pelravex.vas.product.options.params.ProductParamsActivity"),
		PRODUCT_VARIANTS_PARAMS("eu.pelravex.vas.product.options.varpars.ProductVariantsParamsActivity"),
		SCAN_AND_ADD_TO_SHOP_LIST("eu.pelravex.vas.shoplist.scan.ScanAndAddToShopListActivity"),
		SEARCH_AND_ADD_TO_SHOP_LIST("eu.pelravex.vas.shoplist.search.SearchAndAddToShopListActivity"),
		SERVER_SETTINGS("eu.pelravex.vas.communication.ServerSettingsActivity"),
		SHOP_LISTS("eu.pelravex.vas.shoplist.ShopListsActivity"),
		SHOP_LIST_PRODUCTS("eu.pelravex.vas.shoplist.ShopListProductsActivity"),
		SHOWCASE_OVERLAY("eu.pelravex.vas.overlay.ShowcaseActivity"),
		STAND_ALONE_MENU("eu.pelravex.vas.menu.StandAloneMenuActivity"),
		START_WINDOW("eu.pelravex.vas.menu.StandAloneMenuActivity"),
		TRAILER_PLAYER("eu.pelravex.vas.events.TrailerPlayer"),
		TRANSPORT_TICKETS_LIST("eu.pelravex.vas.transport.TransportTicketsListActivity"),
		USER_ACCOUNT("eu.pelravex.vas.user.profile.UserProfileTabbedActivity"),
		USER_PROFILE("eu.pelravex.vas.user.profile.UserProfileTabbedActivity");

		/**
		 * Fully qualified class name. Only getActivityClass turns it into a class, and
		 * nameForActivity compares it as a plain string.
		 */
		private final String className;

		Activities(String className) {
			this.className = className;
		}

		@Override
		public Class<? extends Activity> getActivityClass() {
			try {
				// Loads the class by name on every call. asSubclass throws ClassCastException if
				// the class is not an Activity, and a missing class becomes an
				// IllegalStateException that names both the window and the class.
				return Class.forName(className).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("Window " + name() + " has no activity " + className, e);
			}
		}

		@Override
		public String getWindowName() {
			// Activity windows use their constant name unchanged.
			return enumName(this);
		}
	}

	/**
	 * Windows shown as fragments, named for styles and logging.
	 */
	public enum Fragments implements NamedWindow {
		/**
		 * Many constant names repeat ones in Activities; getWindowName's suffix keeps the two sets
		 * of names distinct.
		 */
		ABOUT_APP,
		ADDRESS_BOOK,
		ADDRESS_BOOK_QUICK_ORDER,
		ADD_LOYALTY_CARD,
		ARTICLES_LIST,
		CART,
		DELIVERY_HOURS,
		DYNAMIC_FORM,
		EVENTS_REPERTORY,
		EVENTS_REPERTORY_LIST,
		EVENT_PLAN_CONFIRMATION,
		EVENT_PLAN_TICKETS_SELECTION,
		LOCAL_ITEMS_CATEGORIES,
		LOCAL_ITEM_DETAILS,
		LOCATION_SELECTION,
		ORDER_BILLING,
		ORDER_CONFIRMATION,
		ORDER_DELIVERY,
		ORDER_HISTORY_DETAILS,
		ORDER_HISTORY_LIST,
		ORDER_PAYMENT_OPTIONS,
		ORDER_QUICK,
		ORDER_SIMPLE_SUMMARY,
		PARTNER_INFO,
		PLACES_LIST,
		PLACE_DESCRIPTION,
		PLACE_DETAILS,
		PRODUCTS_COMPARISON,
		PRODUCTS_FILTERS,
		PRODUCTS_LIST,
		PRODUCT_DETAILS,
		PRODUCT_PARAMS,
		PRODUCT_VARIANTS_PARAMS,
		REPORT_ERROR,
		SELECT_EMB_APP_WIDGET,
		SERVER_SETTINGS,
		SHOP_LISTS,
		SIMPLIFIED_PRODUCTS_LIST_SEARCH,
		STAND_ALONE_MENU,
		TILE_MENU,
		USER_PROFILE;

		@Override
		public String getWindowName() {
			return fragmentName(this);
		}
	}
}
