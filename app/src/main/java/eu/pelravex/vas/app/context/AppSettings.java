/*
 * Reads typed app settings from the string map in Settings, parsing booleans and ints through
 * XmlDataType, numbers through Integer.parseInt or BigDecimal, and the location mode through
 * EnumConverter. It also holds the app's currency and sets its rounding mode from the
 * prices_rounding_mode entry on each getCurrency call, so entries loaded after construction take
 * effect. The currency is parcelled after the base map.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.locations.LocationMode;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.quantity.Quantity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AppSettings extends Settings {

	public static final Parcelable.Creator<AppSettings> CREATOR = new GenericParcelableCreator<AppSettings>(AppSettings.class);

	/**
	 * Key of the entry read by getMaxProductsCount.
	 */
	final String maxProductsKey = "max_products_count";

	private EmbAppInfoWrapper.Currency currency;

	public AppSettings(Parcel in){
		super(in);
		currency = in.readParcelable(EmbAppInfoWrapper.Currency.class.getClassLoader());
	}

	/**
	 * Called from the constructor before any entries are put, so the settings map is still empty
	 * when the rounding mode is read; getCurrency applies it again from the entries.
	 */
	public AppSettings(EmbAppInfoWrapper embApp) {
		if (embApp != null) {
			currency = embApp.getCurrency();
			if (currency != null) {
				currency.setRoundingMode(getRoundingMode());
			}
		}
	}

	private RoundingMode getRoundingMode() {
		// Code 1 gives HALF_DOWN and 2 gives HALF_UP; an absent entry, 0 or any other code gives
		// HALF_EVEN.
		RoundingMode result;
		Integer rm = getInt("prices_rounding_mode");
		if (rm != null) {
			switch (rm) {
			case 1:
				result = RoundingMode.HALF_DOWN;
				break;
			case 2:
				result = RoundingMode.HALF_UP;
				break;
			default:
				result = RoundingMode.HALF_EVEN;
				break;
			}
		} else {
			result = RoundingMode.HALF_EVEN;
		}
		return result;
	}

	public String getSkin() {
		return getValue("skin");
	}

	public boolean parseBool(String value) {
		Boolean bool = (Boolean) XmlDataType.BOOL.getValue(value);
		// A null result from the parser counts as false.
		return bool == null ? false : bool;
	}

	public Money.Currency getCurrency() {
		if (currency != null) {
			// Reapplied on every call because the constructor ran before any entries were put.
			currency.setRoundingMode(getRoundingMode());
		}
		return currency;
	}

	public Integer getInt(String keyValue) {
		return (Integer) XmlDataType.INT.getValue(getValue(keyValue));
	}

	public boolean isShowPricesNet() {
		return parseBool(getValue("show_prices_net"));
	}

	public Integer getDefaultAction() {
		String value = getValue("default_action");
		// Empty or absent text gives null, "2" gives 2, and non-numeric text throws
		// NumberFormatException.
		return StringUtils.isNotEmpty(value) ? Integer.parseInt(value) : null;
	}

	public Quantity getMaxProductsCount() {
		String maxProductsValue = getValue(maxProductsKey);
		// Absent text gives null; otherwise it is parsed as a BigDecimal, so "12" gives a quantity
		// of 12 and non-numeric text throws NumberFormatException.
		return maxProductsValue != null ? new Quantity(new BigDecimal(maxProductsValue)) : null;
	}

	public boolean isShowDeliveryPriceIfFree() {
		return parseBool(getValue("show_delivery_price_if_free"));
	}

	/**
	 * Whether shop lists are kept on the server rather than only on the device.
	 */
	public boolean isOnline() {
		return parseBool(getValue("online"));
	}

	public boolean isShopListCreationEnabled() {
		return parseBool(getValue("shop_list_creation_enabled"));
	}

	public boolean isShopListDeletionEnabled() {
		return parseBool(getValue("shop_list_deletion_enabled"));
	}

	public boolean isComparisonEnabled() {
		return parseBool(getValue("comparison_enabled"));
	}

	public boolean isShopListsEnabled() {
		return parseBool(getValue("shop_lists_enabled"));
	}

	public boolean hasLocation() {
		return getLocationMode() != LocationMode.NONE;
	}

	public boolean isShowStatuses() {
		return parseBool(getValue("show_statuses"));
	}

	public boolean isSearchEnabled() {
		// Unlike the other keys, this one is upper case.
		return parseBool(getValue("SEARCH_ENABLED"));
	}

	public boolean isShopListSearchCode() {
		return parseBool(getValue("shop_list_search_code"));
	}

	public boolean isShopListSearchText() {
		return parseBool(getValue("shop_list_search_text"));
	}

	public boolean isShowSingleFreeDeliveryMethod() {
		return parseBool(getValue("show_single_free_delivery_method"));
	}

	public LocationMode getLocationMode() {
		LocationMode mode = EnumConverter.parseEnum(getValue("location_type"), LocationMode.class);
		// A null parse result becomes NONE, which makes hasLocation false.
		return mode == null ? LocationMode.NONE : mode;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the base map to match the read order of the Parcel constructor.
		dest.writeParcelable(currency, flags);
	}

}
