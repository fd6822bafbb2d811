/*
 * Lists the embedded app types by numeric code and gives each the window set, cart support and
 * amount resources it uses. getType maps a code to a constant, passing NONE to the lookup as its
 * default. createWindows wraps a source VasWindows, while isCartSupported and createResources hold
 * defaults that only some constants override.
 */
package eu.pelravex.vas.app;

import eu.pelravex.vas.app.context.CharityAppResources;
import eu.pelravex.vas.events.EventsWindows;
import eu.pelravex.vas.store.StoreWindows;
import eu.pelravex.vas.transport.TransportTicketsWindows;
import eu.pelravex.vas.utils.EnumValueLookup;
import eu.pelravex.vas.windows.VasWindows;

public enum AppType implements EnumValueLookup.ValueProvider<Integer> {

	NONE(0) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			return source;
		}

	},

	COMMUNICATION_TICKETS(1) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			return new TransportTicketsWindows(source);
		}

	},

	PARKING_TICKETS(2) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			// Parking tickets reuse the NONE behaviour, so the source windows come back unchanged.
			return NONE.createWindows(source);
		}

	},

	STORE(3) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			return new StoreWindows(source);
		}

		@Override
		public boolean isCartSupported() {
			return true;
		}

	},

	EVENTS(4) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			return new EventsWindows(source);
		}

	},

	CHARITY(5) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			// Charity shares the store window set but keeps its own resources for cart amount
			// wording.
			return STORE.createWindows(source);
		}

		@Override
		public boolean isCartSupported() {
			return true;
		}

		@Override
		public AppResources createResources() {
			return new CharityAppResources();
		}

	},

	/**
	 * Although a store type, it keeps the source windows and the default of no cart support.
	 */
	NO_CART_STORE(6) {

		@Override
		public VasWindows createWindows(VasWindows source) {
			return source;
		}

	};

	private int type;

	private AppType(int type) {
		this.type = type;
	}

	public boolean isCartSupported() {
		return false;
	}

	public static AppType getType(int type) {
		return EnumValueLookup.searchEnumByValue(type, values(), NONE);
	}

	public AppResources createResources() {
		return new AppResources();
	}

	public abstract VasWindows createWindows(VasWindows source);

	@Override
	public Integer getValue() {
		return type;
	}

}
