/*
 * Enumerates the action kinds and, per constant, turns a raw parameter map into the typed param
 * object that action needs. ActionParamPair calls createParamObject with a descriptor's map. Each
 * constant reads its own keys and casts the values unchecked, so a missing key mostly becomes a
 * null field, while a value of the wrong type throws ClassCastException. Ids are parsed from text
 * by toLong, and constants that take no parameters return null. getProxyActions exposes a fixed,
 * read-only subset of the constants.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.cache.SimpleClearCommandCacheParam;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.SimpleShowCategoryParam;
import eu.pelravex.vas.form.SimpleFormId;
import eu.pelravex.vas.menu.SimpleShowMenuParam;
import eu.pelravex.vas.messagebox.IconType;
import eu.pelravex.vas.messagebox.SimpleMessageBoxParam;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.outeraccount.SimpleOuterFormStepCode;
import eu.pelravex.vas.phone.SimplePhoneNumber;
import eu.pelravex.vas.phone.SimpleShowEmailParam;
import eu.pelravex.vas.phone.SimpleSmsParam;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.SimpleShowProductDetailsParam;
import eu.pelravex.vas.sendresponse.SimpleSendResponseParam;
import eu.pelravex.vas.staticcontent.SimpleClearStaticContentParam;
import eu.pelravex.vas.terms.SimpleTermsBoxParam;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.user.profile.SimpleFillProfileParam;
import eu.pelravex.vas.web.SimpleWebPageParam;
import eu.pelravex.vas.windows.SimpleShowWindowParam;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public enum ActionType {
	SHOW_WINDOW {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// The app id comes from ActionParams; WindowID is cast straight from the map, and the
			// third argument is always false here.
			return new SimpleShowWindowParam(ActionParams.getEmbAppId(params), (String) params.get("WindowID"), false);
		}
	},
	/**
	 * Closing a window takes no parameters, so the payload is null; DO_NOTHING, SHOW_LOCATIONS and
	 * WARNING_ACTION do the same.
	 */
	CLOSE_WINDOW {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return null;
		}
	},
	SHOW_WEB_PAGE {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleWebPageParam((String) params.get("WebAddress"));
		}
	},
	SHOW_PHONE {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimplePhoneNumber((String) params.get("PhoneNumber"));
		}
	},
	SHOW_SMS {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// Both values are plain strings, so an absent Message gives a null text rather than an
			// error.
			return new SimpleSmsParam((String) params.get("PhoneNumber"), (String) params.get("Message"));
		}
	},
	SHOW_EMAIL {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleShowEmailParam((String) params.get("EmailSendTo"), (String) params.get("EmailSubject"));
		}
	},
	DO_NOTHING {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return null;
		}
	},
	/**
	 * Only the app id is needed, wrapped in an AppIdHolder; PRODUCT_CODE_SCAN and CLEAR_CART build
	 * the same payload.
	 */
	OPEN_EMB_APP {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return createAppIdHolder(params);
		}
	},
	SHOW_MENU {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleShowMenuParam(ActionParams.getEmbAppId(params), (String) params.get("MenuID"));
		}
	},
	SHOW_CATEGORY {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// CategoryID is parsed by toLong, so "12" becomes 12L and an absent id a null Long;
			// the category's third argument is left null.
			return new SimpleShowCategoryParam(ActionParams.getEmbAppId(params), new Category(toLong(params.get("CategoryID")), (String) params.get("CategoryName"), null));
		}
	},
	LOAD_ACTION {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// The payload is the bare Long id rather than a wrapper object, so consumers receive a
			// Long or null.
			return toLong(params.get("ActionID"));
		}
	},
	SHOW_PRODUCT_DETAILS {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// Both ProductID and TypeID go through toLong, so "5" and "2" give 5L and 2L, and
			// either one absent becomes null.
			return new SimpleShowProductDetailsParam(ActionParams.getEmbAppId(params), new ProductWithTypeRepresentation(toLong(params.get("ProductID")), toLong(params.get("TypeID"))));
		}
	},
	PRODUCT_CODE_SCAN {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return createAppIdHolder(params);
		}
	},
	MESSAGE_BOX {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// IconType must be present and name an IconType constant: Enum.valueOf throws
			// NullPointerException when the key is absent and IllegalArgumentException for an
			// unknown name, while Buttons is cast from an object already held in the map.
			return new SimpleMessageBoxParam((String) params.get("Title"), (String) params.get("Text"), (MessageBoxButtons) params.get("Buttons"), IconType.valueOf((String) params.get("IconType")));
		}
	},
	SHOW_LOCATIONS {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return null;
		}
	},
	FILL_PROFILE {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// RequiredFields is cast to a raw List, so its element types are not checked here.
			return new SimpleFillProfileParam((String) params.get("Message"), (List) params.get("RequiredFields"));
		}
	},
	WARNING_ACTION {
		@Override
		public Object createParamObject(Map<String, Object> xmlParams) {
			return null;
		}
	},
	CLEAR_STATIC_CONTENT {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// The cast to List<String> is unchecked; a wrong element type only fails when an
			// element is read as a String.
			return new SimpleClearStaticContentParam((List<String>) params.get("Files"));
		}
	},
	CLEAR_COMMAND_CACHE {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleClearCommandCacheParam(ActionParams.getEmbAppId(params), (String) params.get("CommandID"));
		}
	},
	CLEAR_CART {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return createAppIdHolder(params);
		}
	},
	SEND_RESPONSE {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// Parameters is passed on as a nested map, unchecked like the other values.
			return new SimpleSendResponseParam((String) params.get("Code"), (Map<String, Object>) params.get("Parameters"));
		}
	},
	TERMS_BOX {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			// Buttons and Terms must already be typed objects in the map; only Title is read as
			// text.
			return new SimpleTermsBoxParam((String) params.get("Title"), (MessageBoxButtons) params.get("Buttons"), (Terms) params.get("Terms"));
		}
	},
	FILL_FORM {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleFormId((String) params.get("FormCode"));
		}
	},
	OUTER_ACCOUNT_LINKING {
		@Override
		public Object createParamObject(Map<String, Object> params) {
			return new SimpleOuterFormStepCode((String) params.get("StepCode"));
		}
	};
	/**
	 * Enum static fields initialize after every constant, so the three constants exist here; the
	 * wrapper makes the collection read-only, and writes to it throw
	 * UnsupportedOperationException.
	 */
	private static final Collection<ActionType> PROXY_ACTIONS = Collections.unmodifiableCollection(Arrays.asList(MESSAGE_BOX, TERMS_BOX, LOAD_ACTION));

	/**
	 * Shared by OPEN_EMB_APP, PRODUCT_CODE_SCAN and CLEAR_CART, which carry nothing but the app
	 * id.
	 */
	public static AppIdHolder createAppIdHolder(Map<String, Object> params) {
		return new AppIdHolder(ActionParams.getEmbAppId(params));
	}

	/**
	 * Ids arrive as text, like every dic value; an absent id gives null.
	 */
	private static Long toLong(Object value) {
		// A non-String value throws ClassCastException and non-numeric text throws
		// NumberFormatException; "42" gives 42L.
		return value == null ? null : Long.valueOf((String) value);
	}

	/**
	 * Every constant implements this, and several return null when the action has no parameters.
	 */
	public abstract Object createParamObject(Map<String, Object> params);

	public static Collection<ActionType> getProxyActions() {
		return PROXY_ACTIONS;
	}

}
