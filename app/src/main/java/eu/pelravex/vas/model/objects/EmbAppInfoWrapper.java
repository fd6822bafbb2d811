/*
 * Holds one service-info record and one currency record, each read from its own table, and carries
 * both across an Android Parcel. Each field's DataTableField annotation names its source table
 * (TAB or TAB_CURRENCIES) and marks it FieldType.SINGLE. The parcel constructor reads state in the
 * same order writeToParcel writes it: DataObject's own state first, then info, then currency. The
 * two nested classes follow the same mirrored read/write rule for their own columns. EmbAppInfo
 * also serves as an ActionDescriptor, giving an action type and its parameters. Currency also
 * serves as Money.Currency, giving a display pattern, a scale and a rounding mode.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.FieldType;

import java.math.RoundingMode;
import java.util.Map;

/**
 * Wrapper klasa dla informacji o serwisie
 */
public class EmbAppInfoWrapper extends DataObject
{
    /**
     * Table names that the DataTableField annotations below use to choose which table fills each
     * field.
     */
    public static final String TAB = "Info";
    public static final String TAB_CURRENCIES = "Currencies";

    /**
     * Android looks up this static field named CREATOR when unparcelling. It is given the class
     * whose instances it builds.
     */
    public static final Parcelable.Creator<EmbAppInfoWrapper> CREATOR = new GenericParcelableCreator<EmbAppInfoWrapper>(EmbAppInfoWrapper.class);
	
	@DataTableField(type = EmbAppInfo.class, fieldType = FieldType.SINGLE, table = TAB)
	private EmbAppInfo info;

	@DataTableField(type = Currency.class, fieldType = FieldType.SINGLE, table = TAB_CURRENCIES)
	private Currency currency;

	public EmbAppInfoWrapper() {
		super();
	}
	
	/**
	 * Reads must follow writeToParcel's order: super state, info, currency. A mismatch would shift
	 * every later value. Passing each nested class's loader lets the framework find that class's
	 * CREATOR. A field written as null comes back as null.
	 */
	public EmbAppInfoWrapper(Parcel parcel) {
		super(parcel);
		this.info = parcel.readParcelable(EmbAppInfo.class.getClassLoader());
		this.currency = parcel.readParcelable(Currency.class.getClassLoader());
	}

	public Currency getCurrency() {
		return currency;
	}

	@Override
    public VasDataSourceType getDataSourceType() {
        return VasDataSourceType.EmbAppInfo;
    }

	public EmbAppInfo getInfo() {
		return info;
	}

	public void setCurrency(Currency currency) {
		this.currency = currency;
	}

	public void setInfo(EmbAppInfo info) {
		this.info = info;
	}
	
    @Override
	public void writeToParcel(Parcel dest, int flags) {
		// Super state is written first because the parcel constructor calls super(parcel) before
		// reading info and currency.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(info, flags);
		dest.writeParcelable(currency, flags);
	}
    
	/**
	 * One row of the Info table, with each field filled from the column named in its Column
	 * annotation.
	 */
	public static class EmbAppInfo implements Parcelable, ActionDescriptor
	{
		public static final Parcelable.Creator<EmbAppInfo> CREATOR = new GenericParcelableCreator<EmbAppInfo>(EmbAppInfo.class);
		
		@Column(name = "ID") private String id;
		@Column(name = "Type") private int type;
		@Column(name = "Name") private String name;
		@Column(name = "Splash") private String splash;
		@Column(name = "SplashLandscape") private String splashLandscape;
		@Column(name = "Phrases") private String phrases;

		/**
		 * The ActionType column is turned into the enum by EnumConverter. Together with
		 * actionParameters it forms what getActionType and getParams return as an
		 * ActionDescriptor.
		 */
		@Column(name = "ActionType", converter = EnumConverter.class) private ActionType actionType;
		@Column(name = "ActionParameters") private Map<String, Object> actionParameters;
		
		public EmbAppInfo()
		{
			super();
		}
		
		public EmbAppInfo(Parcel parcel)
		{
			// Fields are read in exactly the order writeToParcel writes them. The enum and the map
			// go through ParcelUtils readers that must stay paired with writeEnum and
			// writeBundleMap.
			this.id = parcel.readString();
			this.type = parcel.readInt();
			this.name = parcel.readString();
			splash = parcel.readString();
			splashLandscape = parcel.readString();
			phrases = parcel.readString();

			actionType = ParcelUtils.readEnum(ActionType.class, parcel);
			actionParameters = ParcelUtils.readBundleMap(parcel);
		}
		
		public String getId()
		{
			return id;
		}
		
		public int getType()
		{
			return type;
		}
		
		public String getName()
		{
			return name;
		}
		
		public String getSplash()
		{
			return splash;
		}

		@Override
		public int describeContents() 
		{
			return 0;
		}

		@Override
		public ActionType getActionType() 
		{
			return actionType;
		}

		@Override
		public Map<String, Object> getParams() 
		{
			// Returns the stored map itself, so changes made by a caller change this object's
			// parameters.
			return actionParameters;
		}

		public String getSplashLandscape() 
		{
			return splashLandscape;
		}

		public String getPhrases() 
		{
			return phrases;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) 
		{
			// Write order here defines the read order in the Parcel constructor above; adding a
			// field means adding it at the same position in both places.
			dest.writeString(id);
			dest.writeInt(type);
			dest.writeString(name);
			dest.writeString(splash);
			dest.writeString(splashLandscape);
			dest.writeString(phrases);

			ParcelUtils.writeEnum(actionType, dest);
			ParcelUtils.writeBundleMap(actionParameters, dest);
		}		
	}

	/**
	 * One row of the Currencies table: currency code, display pattern and decimal precision. The
	 * rounding mode comes from no column.
	 */
	public static class Currency implements Parcelable, Money.Currency
	{
		public static final Parcelable.Creator<Currency> CREATOR = new GenericParcelableCreator<Currency>(Currency.class);
		
		@Column(name = "Code") private String code;
		@Column(name = "Pattern") private String pattern;
		@Column(name = "Precision") private int precision;
		
		/**
		 * Not mapped from any column. It stays HALF_EVEN unless setRoundingMode changes it, and it
		 * is carried through the parcel with the other fields.
		 */
		private RoundingMode roundingMode = RoundingMode.HALF_EVEN;
		
		public Currency() 
		{
			super();
		}

		/**
		 * Konstruktor do parcel'owania
		 * @param parcel
		 */
		public Currency(Parcel parcel)
		{
			// Read order mirrors writeToParcel: code, pattern, precision, then rounding mode.
			this.code = parcel.readString();
			this.pattern = parcel.readString();
			this.precision = parcel.readInt();
			
			// Replaces the HALF_EVEN default with whatever writeObject stored, so a mode set
			// before parcelling survives the round trip.
			this.roundingMode = ParcelUtils.readObject(parcel);
		}
		
		/**
		 * Zwraca string opisujący jak daną wartość pieniężną należy wyświetlać danej walucie
		 * @return
		 */
		@Override
		public String getPattern() 
		{
			return pattern;
		}
		
		/**
		 * Ustawia tryb zaokrąglania liczb
		 * @param roundingMode Tryb zaokrąglania
		 */
		public void setRoundingMode(RoundingMode roundingMode)
		{
			this.roundingMode = roundingMode;
		}
		
		/**
		 * Zwraca dokładność w miejscach po przecinku
		 * @return Liczba miejsc po przecinku, które powinny być brane pod uwagę przy operjach na danej walucie
		 */
		@Override
		public int getScale()
		{
			// The Precision column serves as the scale reported to Money.
			return precision;
		}
		
		@Override
		public RoundingMode getRoundingMode()
		{
			return roundingMode;
		}
		
		@Override
		public int describeContents() 
		{
			return 0;
		}
		
		@Override
	    public void writeToParcel(Parcel dest, int flags)
	    {
	    	dest.writeString(code);
	    	dest.writeString(pattern);
	    	dest.writeInt(precision);
	    	
	    	// Rounding mode goes last through the generic ParcelUtils object writer, paired with
	    	// readObject in the constructor.
	    	ParcelUtils.writeObject(roundingMode, dest);
	    }
	}
}
