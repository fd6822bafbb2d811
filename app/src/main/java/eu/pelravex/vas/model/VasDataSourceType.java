/*
 * Catalogues every kind of data object the client can request, pairing each constant with the
 * DataObject class it yields, the authorization levels allowed to request it, a cache lifetime,
 * and whether a request needs a context and a location. Constants override only the defaults they
 * change, so reading a constant shows just its differences from the base behaviour. Callers go
 * from a constant to its class through getDataClass, and back from a class to a constant with
 * fromClass. The RelatedDefinitionsSource methods expose each constant's name, its allowed levels
 * and an empty list of related definitions.
 */
package eu.pelravex.vas.model;

import eu.pelravex.vas.about.model.MerchantDetails;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.dictionary.AuthTypeDictionary;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.address.model.AreasList;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.articles.model.ArticlesListContent;
import eu.pelravex.vas.articles.model.ArticlesListInfo;
import eu.pelravex.vas.cart.model.Cart;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.communication.model.RelatedDefinitionsSource;
import eu.pelravex.vas.deliverytime.model.DeliveryTimes;
import eu.pelravex.vas.events.model.EventPlan;
import eu.pelravex.vas.events.model.ProductEvents;
import eu.pelravex.vas.events.model.RepertoryDays;
import eu.pelravex.vas.events.model.RepertoryEvents;
import eu.pelravex.vas.filters.model.FilterDef;
import eu.pelravex.vas.form.model.DynamicForm;
import eu.pelravex.vas.locations.model.LocationSuggestions;
import eu.pelravex.vas.locations.model.LocationValidation;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;
import eu.pelravex.vas.model.objects.ActionInfo;
import eu.pelravex.vas.model.objects.AuthTypes;
import eu.pelravex.vas.model.objects.CaptchaLinkItems;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.model.objects.EmbAppSettings;
import eu.pelravex.vas.model.objects.EmbAppUserSettings;
import eu.pelravex.vas.model.objects.ItemComments;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.model.objects.LoyaltyTypes;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.operations.AuthorizationLevels;
import eu.pelravex.vas.order.discount.model.OrderDiscounts;
import eu.pelravex.vas.order.history.details.model.OrderDetails;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.order.history.list.model.OrdersListMonths;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.order.model.AvailablePaymentMethods;
import eu.pelravex.vas.order.model.DeliveryInfo;
import eu.pelravex.vas.order.model.OrderDeliveryAddress;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.order.model.OrdersHistoryApps;
import eu.pelravex.vas.order.model.PaymentInfo;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.places.details.model.PlaceDescription;
import eu.pelravex.vas.places.details.model.PlaceDetails;
import eu.pelravex.vas.places.details.model.PlaceTypes;
import eu.pelravex.vas.places.list.model.PlacesListContent;
import eu.pelravex.vas.places.list.model.PlacesListInfo;
import eu.pelravex.vas.product.comparison.model.ProductsComparison;
import eu.pelravex.vas.product.details.model.ProductDescription;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.product.details.model.ProductTypes;
import eu.pelravex.vas.product.list.model.ProductsListContent;
import eu.pelravex.vas.product.list.model.ProductsListInfo;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.params.ProductParams;
import eu.pelravex.vas.shoplist.model.ShopList;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.user.profile.address.AddressBook;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.user.profile.model.UserProfile;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Each constant is named after its data class where possible, so getName produces the same text as
 * that class's simple name for most entries.
 */
public enum VasDataSourceType implements RelatedDefinitionsSource {

	/**
	 * Within the body, DynamicForm.class resolves to the imported type and not to this constant,
	 * because a class literal takes a type name; the same holds for every same-named constant
	 * below.
	 */
	DynamicForm(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return DynamicForm.class;
		}

	},
	/**
	 * The constant name differs from its data class here, so fromClass(EmbAppInfoWrapper.class)
	 * returns EmbAppInfo.
	 */
	EmbAppInfo(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return EmbAppInfoWrapper.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	EmbAppSettings(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return EmbAppSettings.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	EmbAppUserSettings(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return EmbAppUserSettings.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	/**
	 * Combines a 20-minute cache with both context and location requirements, the pattern most
	 * product and place lookups follow below.
	 */
	ProductDetails(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductDetails.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	ProductsComparison(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductsComparison.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}

	},
	/**
	 * Maps to ItemComments, so fromClass(ItemComments.class) returns ProductComments.
	 */
	ProductComments(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ItemComments.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ProductEvents(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductEvents.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}

	},
	ProductParams(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductParams.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}

	},
	ProductVariants(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductVariants.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}

	},
	Menu(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			// The data class is written with its package because the file has no import for that
			// type.
			return eu.pelravex.vas.menu.model.Menu.class;
		}
	},
	ProductsListContent(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductsListContent.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	PlacesListContent(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlacesListContent.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	SimplifiedCart(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return SimplifiedCart.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	ProductsListInfo(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductsListInfo.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	/**
	 * Uses a cache time of 0, unlike the 20-minute entries, so its cached data is kept until
	 * something clears it rather than expiring on a timer.
	 */
	ProductStatuses(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductStatuses.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	Cart(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return Cart.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	/**
	 * With no argument list, the no-argument constructor applies, which allows every level in
	 * AuthorizationLevels.all. The order constants that follow without arguments behave the same
	 * way.
	 */
	OrderSummary {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrderSummary.class;
		}
	},
	OrderDeliveryAddress {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrderDeliveryAddress.class;
		}
	},
	AvailablePaymentMethods {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AvailablePaymentMethods.class;
		}
	},
	AvailableDeliveryMethods {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AvailableDeliveryMethods.class;
		}
	},
	PaymentInfo {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return PaymentInfo.class;
		}
	},
	CartSummary(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return CartSummary.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	ProductUnits(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductUnits.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	/**
	 * Takes every default: all authorization levels, the -1 cache time, and no context or location
	 * requirement.
	 */
	UpdateCartDocket {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return UpdateCartDocket.class;
		}
	},
	/**
	 * Limited to logged-in users and cached for 20 minutes, but needs neither context nor
	 * location, unlike AddressBookExpanded below.
	 */
	AddressBook(AuthorizationLevels.loggedIn) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return AddressBook.class;
		}

	},
	/**
	 * Has no getCacheTime override, so it keeps the -1 default even though AddressBook has a
	 * 20-minute cache.
	 */
	AddressBookExpanded(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AddressBookExpanded.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	/**
	 * Cached until invalidated, yet needs no context, so the same cached result serves requests
	 * regardless of context.
	 */
	AreasList(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return AreasList.class;
		}

	},
	OrdersListContent(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrdersListContent.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	OrdersListMonths(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrdersListMonths.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	OrderDetails(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrderDetails.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	EventPlan(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return EventPlan.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	RepertoryDays(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return RepertoryDays.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	RepertoryEvents(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return RepertoryEvents.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	ActionInfo(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ActionInfo.class;
		}
	},
	DeliveryInfo {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return DeliveryInfo.class;
		}
	},
	/**
	 * Open to all authorization levels through the no-argument constructor, which lets these types
	 * be fetched before a user has authenticated.
	 */
	AuthTypes {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AuthTypes.class;
		}

	},
	UserProfile(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return UserProfile.class;
		}
	},
	CaptchaLinkItems(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return CaptchaLinkItems.class;
		}
	},
	LocalItems {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return LocalItems.class;
		}

	},
	LoyaltyTypes(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return LoyaltyTypes.class;
		}
	},
	/**
	 * Maps to LocationWithPrefixFieldHints, so a reverse lookup by that class returns
	 * LocationFieldHints.
	 */
	LocationFieldHints(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return LocationWithPrefixFieldHints.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	LocationValidation(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return LocationValidation.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	LocationSuggestions(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return LocationSuggestions.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ShopLists(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ShopLists.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ShopList(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ShopList.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	AddressBookEntry(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AddressBookEntry.class;
		}
	},
	Address {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return Address.class;
		}
	},
	OrdersHistoryApps(AuthorizationLevels.loggedIn) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrdersHistoryApps.class;
		}
	},
	MessageBoxButtons(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return MessageBoxButtons.class;
		}
	},
	AuthTypeDictionary(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return AuthTypeDictionary.class;
		}
	},
	DeliveryTimes(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return DeliveryTimes.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	}, 
	SimplifiedProductsList(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return SimplifiedProductsList.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ArticlesListInfo(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ArticlesListInfo.class;
		}
	}, ArticlesListContent(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ArticlesListContent.class;
		}
	}, Terms(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return Terms.class;
		}
	},ShopListEmbApps(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ShopListEmbApps.class;
		}
		@Override
		public long getCacheTime() {
			return CACHE_TIME_UNTIL_INVALIDATED;
		}
	},FilterDef(AuthorizationLevels.authenticated) {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return FilterDef.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	}, PlaceTypes(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}
		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlaceTypes.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ProductTypes(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}
		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductTypes.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	},
	ProductDescription(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return ProductDescription.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	PlaceDescription(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlaceDescription.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	PlacesListInfo(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlacesListInfo.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	},
	PlaceDetails(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlaceDetails.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}

		@Override
		public boolean isLocationRequired() {
			return true;
		}
	}, MerchantDetails(AuthorizationLevels.authenticated) {
		@Override
		public long getCacheTime() {
			return CACHE_TIME_20_MINUTES;
		}

		@Override
		public Class<? extends DataObject> getDataClass() {
			return MerchantDetails.class;
		}

		@Override
		public boolean isContextRequired() {
			return true;
		}
	}, PlaceNewOrderDocket {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return PlaceNewOrderDocket.class;
		}
	}, OrderDiscounts {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return OrderDiscounts.class;
		}
	}, CountriesList {
		@Override
		public Class<? extends DataObject> getDataClass() {
			return CountriesList.class;
		}
		@Override
		public boolean isContextRequired() {
			return true;
		}
	}
	/**
	 * The semicolon ends the constant list. It must come before the fields, constructors and
	 * methods that follow.
	 */
	;

	/**
	 * Works out to 1,200,000 milliseconds: 20 minutes × 60 seconds × 1000 ms. Private constants of
	 * an enum can be read in the constant bodies above because those bodies are nested inside the
	 * enum.
	 */
	private static final long CACHE_TIME_20_MINUTES = 20L * 60 * 1000;
	/**
	 * A value of 0 is distinct from the -1 that getCacheTime returns by default, so callers can
	 * tell "until invalidated" apart from "not overridden".
	 */
	private static final long CACHE_TIME_UNTIL_INVALIDATED = 0L;
	/**
	 * Assigned only in the constructor. It holds the same list reference that was passed in, and
	 * getSupportedAuthLevels returns that reference without copying it.
	 */
	private List<AuthorizationLevel> supportedLevels;

	/**
	 * Serves every constant declared without an argument list, delegating to the one-argument
	 * constructor with the all-levels list.
	 */
	private VasDataSourceType() {
		this(AuthorizationLevels.all);
	}

	/**
	 * Enum constructors are implicitly private and run once per constant during class
	 * initialisation.
	 */
	private VasDataSourceType(List<AuthorizationLevel> supportedLevels) {
		this.supportedLevels = supportedLevels;
	}

	/**
	 * Scans values() in declaration order and returns the first constant whose getDataClass equals
	 * the argument. The match uses equals on Class objects, so a subclass of a listed data class
	 * finds nothing. A class that appears in no constant, or a null argument, yields null. Each
	 * call clones the values array and walks it, so the cost grows with the number of constants.
	 */
	public static <T extends DataObject> VasDataSourceType fromClass(Class<T> dataObjectClass) {
		for (VasDataSourceType vasDataSourceType : values()) {
			// Calls equals on the constant's class rather than on the argument. Every getDataClass
			// body returns a class literal, so a null argument just compares unequal instead of
			// throwing.
			if (vasDataSourceType.getDataClass().equals(dataObjectClass)) {
				return vasDataSourceType;
			}
		}
		return null;
	}

	/**
	 *
	 * @return Default implementation returns false. If context is required override it to return true.
	 */
	@Override
	public boolean isContextRequired() {
		// Most constants override this method, and every constant that requires a location also
		// overrides this one to return true.
		return false;
	}

	/**
	 *
	 * @return Default implementation returns false. If location is required override it to return true.
	 */
	@Override
	public boolean isLocationRequired() {
		// None of the constants requires a location without also requiring context, so a
		// location-bearing request is always context-bearing for the constants shown.
		return false;
	}

	/**
	 *
	 * @return Time in miliseconds after which cache will expire
	 */
	public long getCacheTime() {
		// Only constants that override this return 1,200,000 ms or 0. All others, including every
		// constant without an argument list, return -1.
		return -1L;
	}

	/**
	 * Abstract, so every constant must supply a body that returns its data class. A new constant
	 * without one will not compile, and that class is what fromClass matches against.
	 */
	public abstract Class<? extends DataObject> getDataClass();

	@Override
	public String getName() {
		// Returns the constant's declared identifier, for example "ProductDetails". Renaming a
		// constant changes the name callers receive.
		return name();
	}

	@Override
	public List<AuthorizationLevel> getSupportedAuthLevels() {
		// Returns either the list passed to the constructor or AuthorizationLevels.all. Constants
		// declared with the same level share one list instance.
		return supportedLevels;
	}

	@Override
	public Collection<String> getRelatedDefinitions() {
		// No constant overrides this, so every data source reports an empty related-definitions
		// collection. Collections.emptyList returns an immutable list, so callers cannot add to
		// it.
		return Collections.emptyList();
	}

}
