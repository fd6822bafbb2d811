/*
 * Lists every post query with its wire name and the authorization levels allowed to send it. Each
 * constant may override three defaults: no related definitions, no context required and no
 * location required. Related definitions are lists of data source type names built once in static
 * fields and wrapped as unmodifiable collections. SHOP_LISTS_AND_CART joins the cart and shop list
 * sets.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.communication.model.RelatedDefinitionsSource;
import eu.pelravex.vas.model.VasDataSourceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public enum PostQueries implements RelatedDefinitionsSource
{
	/**
	 * HELLO builds its level list inline from three levels instead of using a shared
	 * AuthorizationLevels list.
	 */
	HELLO("Hello", AuthorizationLevels.listOf(AuthorizationLevel.GUEST, AuthorizationLevel.ANONYMOUS, AuthorizationLevel.REGISTERED)),
	AUTHENTICATE("Authenticate", AuthorizationLevels.registeredAuthenticated),
	/**
	 * REGISTER and LOGIN both relate to the combined cart and shop list names.
	 */
	REGISTER("Register", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			// Constant bodies read static fields declared below the constants; this works because
			// the read happens when the method is called, after class initialisation has finished.
			return SHOP_LISTS_AND_CART;
		};
	},
	LOGIN("Login", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LISTS_AND_CART;
		}
	},

	/**
	 * PLACE_ORDER relates to cart definitions and needs both context and location.
	 */
	PLACE_ORDER("PlaceOrder", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return CART_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	/**
	 * SUBMIT_ORDER relates to product-list definitions, not cart ones, and needs context but no
	 * location.
	 */
	SUBMIT_ORDER("SubmitOrder", AuthorizationLevels.authenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return PRODUCTS_LIST_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	UNPLACE_ORDER("UnplaceOrder", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return CART_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	UPDATE_CART("UpdateCart", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return CART_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	/**
	 * No related-definitions override, so this returns the empty default while still requiring
	 * context.
	 */
	SET_ORDER_PAYMENT_METHOD("SetOrderPaymentMethod", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	CLEAR_CART("ClearCart", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return CART_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	SET_ORDER_DELIVERY("SetOrderDelivery", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	SET_ORDER_BILLING_ADDRESS("SetOrderBillingAddress", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},
	ADD_PRODUCT_COMMENT("AddProductComment", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	UPDATE_PRODUCT_COMMENT("UpdateProductComment", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	DELETE_PRODUCT_COMMENT("DeleteProductComment", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	/**
	 * REPORT_ERROR and SEND_RESPONSE accept every level and keep all three defaults.
	 */
	REPORT_ERROR("ReportError", AuthorizationLevels.all),
	SET_CREDENTIAL("SetCredential", AuthorizationLevels.authenticated),

	CANCEL_ORDER("CancelOrder", AuthorizationLevels.authenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	DROP_ORDER("DropOrder", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	UPDATE_ADDRESS("UpdateAddress", AuthorizationLevels.authenticated),
	UPDATE_PROFILE("UpdateProfile", AuthorizationLevels.authenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return PRODUCTS_LIST_RELATED_QUERIES;
		}
	},
	DELETE_ADDRESS("DeleteAddress", AuthorizationLevels.authenticated),
	/**
	 * The wire name comes from the string argument, so it can differ from the constant's name, as
	 * here and in REMOVE_SHOP_LIST_ENTRY.
	 */
	SOLVE_CAPTCHA_LINK_ITEMS("SolveLinkItemsCaptcha", AuthorizationLevels.anonymousRegisteredAuthenticated),
	SYNC_LOCAL_ITEMS("SyncLocalItems", AuthorizationLevels.authenticated),
	ADD_LOYALTY_CARD("AddLoyaltyCard", AuthorizationLevels.authenticated),
	ADD_TO_SHOP_LIST("AddToShopList", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LIST_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	CREATE_SHOP_LIST("CreateShopList", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LIST_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	SET_DEFAULT_DELIVERY_ADDRESS("SetDefaultDeliveryAddress", AuthorizationLevels.authenticated),
	SET_DEFAULT_BILLING_ADDRESS("SetDefaultBillingAddress", AuthorizationLevels.authenticated),

	RENAME_SHOP_LIST("RenameShopList", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LIST_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	/**
	 * Unlike the other shop list queries, REMOVE_SHOP_LISTS does not require context.
	 */
	REMOVE_SHOP_LISTS("RemoveShopLists", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LIST_RELATED_QUERIES;
		}
	},

	REMOVE_SHOP_LIST_ENTRY("RemoveShopListEntries", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public Collection<String> getRelatedDefinitions()
		{
			return SHOP_LIST_RELATED_QUERIES;
		}

		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	/**
	 * The three favourites queries need context and location but relate to no definitions.
	 */
	ADD_PRODUCT_TO_FAVOURITES("AddProductToFavourites", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	ADD_SHOP_LIST_TO_FAVOURITES("AddShopListToFavourites", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	ADD_WINDOW_TO_FAVOURITES("AddWindowToFavourites", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	RESET_PASSWORD("ResetPassword", AuthorizationLevels.anonymousRegisteredAuthenticated),
	SEND_RESPONSE("SendResponse", AuthorizationLevels.all),

	PLACE_NEW_ORDER("PlaceNewOrder", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	},

	SET_ORDER_DISCOUNTS("SetOrderDiscounts", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	SAVE_DYNAMIC_FORM("SaveDynamicForm", AuthorizationLevels.anonymousRegisteredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	LINK_OUTER_ACCOUNT("LinkOuterAccount", AuthorizationLevels.registeredAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}
	},

	ACQUIRE_FREE_PRODUCT("AcquireFreeProduct", AuthorizationLevels.anonymousAuthenticated)
	{
		@Override
		public boolean isContextRequired()
		{
			return true;
		}

		@Override
		public boolean isLocationRequired()
		{
			return true;
		}
	};

	/**
	 * Four names, in argument order. ProductDetails also appears in PRODUCTS_LIST_RELATED_QUERIES.
	 */
	private static final Collection<String> CART_RELATED_QUERIES = getRelatedQueries(VasDataSourceType.CartSummary, VasDataSourceType.Cart,
			VasDataSourceType.ProductDetails, VasDataSourceType.SimplifiedCart);
	private static final Collection<String> SHOP_LIST_RELATED_QUERIES = getRelatedQueries(VasDataSourceType.ShopList, VasDataSourceType.ShopLists,
			VasDataSourceType.ShopListEmbApps);
	private static final Collection<String> PRODUCTS_LIST_RELATED_QUERIES = getRelatedQueries(VasDataSourceType.ProductsListContent,
			VasDataSourceType.ProductsListInfo, VasDataSourceType.ProductDetails, VasDataSourceType.ProductDescription);
	/**
	 * Assigned in the static block below because it must copy the two sets built above, which must
	 * therefore be initialised first.
	 */
	private static final Collection<String> SHOP_LISTS_AND_CART;

	static
	{
		// The list holds the four cart names followed by the three shop list names, seven in all;
		// no duplicates are removed, and none occur with the current sets.
		List<String> shopListsAndCart = new ArrayList<String>(CART_RELATED_QUERIES);
		shopListsAndCart.addAll(SHOP_LIST_RELATED_QUERIES);
		SHOP_LISTS_AND_CART = Collections.unmodifiableCollection(shopListsAndCart);
	}

	/**
	 * Collects getName of each value in argument order. With no arguments it returns an empty
	 * unmodifiable collection, and the read-only wrapper makes callers' add or remove calls fail.
	 */
	private static Collection<String> getRelatedQueries(Named... values)
	{
		List<String> result = new ArrayList<String>(values.length);
		for (Named named : values)
		{
			result.add(named.getName());
		}
		return Collections.unmodifiableCollection(result);
	}

	/**
	 * Stored as passed, so constants given the same AuthorizationLevels list share one instance,
	 * and getSupportedAuthLevels returns that same reference.
	 */
	private List<AuthorizationLevel> supportedLevels;
	private String queryName;

	private PostQueries(String queryName, List<AuthorizationLevel> supportedLevels)
	{
		this.queryName = queryName;
		this.supportedLevels = supportedLevels;
	}

	@Override
	public List<AuthorizationLevel> getSupportedAuthLevels()
	{
		return supportedLevels;
	}

	@Override
	public Collection<String> getRelatedDefinitions()
	{
		return Collections.emptyList();
	}

	@Override
	public boolean isLocationRequired()
	{
		return false;
	}

	@Override
	public boolean isContextRequired()
	{
		return false;
	}

	/**
	 * Returns the wire name from the constructor, not the enum constant's name().
	 */
	@Override
	public String getName()
	{
		return queryName;
	}
}
