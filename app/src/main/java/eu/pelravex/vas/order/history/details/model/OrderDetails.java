/*
 * Holds the details of one order as mapped from three tables: a single Order row with totals,
 * methods and modes, the History entries, and the product Entries. Fields are bound by
 * DataTableField and Column annotations, and integer cancel and resume codes pass through
 * converters that supply a fallback constant. The class and its nested row types are Parcelable.
 * Each constructor that reads a Parcel must consume values in exactly the sequence its
 * writeToParcel writes them. Product rows also carry local state, such as a resolved unit, that no
 * column fills.
 */
package eu.pelravex.vas.order.history.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.ValueConverter;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.history.UnitsSelectionListener;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.utils.EnumValueLookup;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrderDetails extends DataObject
{
    /**
     * Creates instances through OrderDetailsCreator, which calls the Parcel constructor.
     */
    public final static Parcelable.Creator<OrderDetails> CREATOR = new OrderDetailsCreator();

    /**
     * Filled from the table named History, one History object per row.
     */
    @DataTableField( type = History.class, table = "History" )
    private List<History> history;

    /**
     * FieldType.SINGLE binds this to one row of the table named Order, not to a list.
     */
    @DataTableField( type = Order.class, table = "Order", fieldType = FieldType.SINGLE )
    private Order order;

    /**
     * Filled from the table named Entries, one Product per row.
     */
    @DataTableField( type = Product.class, table = "Entries" )
    private List<Product> products;

    /**
     * Leaves all three fields null until they are populated.
     */
    public OrderDetails()
    {
    }

    /**
     * Reads the base state first, then history, order and products, the same sequence
     * writeToParcel writes. Fresh lists are created because readTypedList fills the list it is
     * given.
     */
    public OrderDetails( Parcel in )
    {
        super( in );
        history = new LinkedList<History>();
        in.readTypedList( history, History.CREATOR );

        // A null order written by writeParcelable comes back as null here.
        order = in.readParcelable( Order.class.getClassLoader() );

        products = new LinkedList<Product>();
        in.readTypedList( products, Product.CREATOR );
    }

    public List<History> getHistory()
    {
        return history;
    }

    public Order getOrder()
    {
        return order;
    }

    public List<Product> getProducts()
    {
        return products;
    }

    /**
     * Changing this sequence requires the same change in the Parcel constructor, or every later
     * value is read into the wrong field.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        super.writeToParcel( dest, flags );
        dest.writeTypedList( history );
        dest.writeParcelable( order, flags );
        dest.writeTypedList( products );
    }

    /**
     * One row of the Order table. The parcel sequence differs from declaration order, starting
     * with cancelMode and writing date as a Serializable near the end; both parcel methods must
     * keep it.
     */
    public static class Order implements Parcelable
    {
        public final static Creator<Order> CREATOR = new GenericParcelableCreator<Order>( Order.class );

        @Column( name = "DeliveryMethodName" )
        private String deliveryMethodName;

        @Column( name = "PaymentMethodName" )
        private String paymentMethodName;

        @Column( name = "Date" )
        private Calendar date;

        @Column( name = "DeliveryPriceGross" )
        private String deliveryPriceGross;

        @Column( name = "PaymentPriceGross" )
        private String paymentPriceGross;

        @Column( name = "ProductsPriceGross" )
        private String productsPriceGross;

        @Column( name = "Status" )
        private String status;

        @Column( name = "TotalPriceNet" )
        private String totalPriceNet;

        @Column( name = "TotalPriceGross" )
        private String totalPriceGross;

        @Column( name = "MerchantName" )
        private String merchantName;

        @Column( name = "Number" )
        private String number;

        /**
         * The integer CancelMode column is converted by CancelModeConverter, which passes
         * NOT_ALLOWED as the lookup fallback.
         */
        @Column( name = "CancelMode", converter = CancelModeConverter.class )
        private CancelMode cancelMode;

        /**
         * Converted by ResumeModeConverter, which passes IMPOSSIBLE as the lookup fallback.
         */
        @Column( name = "ResumeMode", converter = ResumeModeConverter.class )
        private ResumeMode resumeMode;

        @Column( name = "DeliveryTimeInfo")
        private String deliveryTimeInfo;

        public Order()
        {
        }

        /**
         * Mirrors writeToParcel field by field; the enums are read through ParcelUtils.readEnum,
         * matching ParcelUtils.writeEnum on the write side.
         */
        public Order( Parcel in )
        {
            cancelMode = ParcelUtils.readEnum( CancelMode.class, in );
            deliveryMethodName = in.readString();
            deliveryPriceGross = in.readString();
            merchantName = in.readString();
            number = in.readString();
            paymentMethodName = in.readString();
            paymentPriceGross = in.readString();
            productsPriceGross = in.readString();
            resumeMode = ParcelUtils.readEnum( ResumeMode.class, in );
            status = in.readString();
            totalPriceGross = in.readString();
            totalPriceNet = in.readString();
            // The Calendar travels as a Serializable, so the cast restores its full type.
            date = (Calendar) in.readSerializable();
            deliveryTimeInfo = in.readString();
        }

        public String getDeliveryMethodName()
        {
            return deliveryMethodName;
        }

        public String getPaymentMethodName()
        {
            return paymentMethodName;
        }

        public String getProductsPriceGross()
        {
            return productsPriceGross;
        }

        public String getDeliveryPriceGross()
        {
            return deliveryPriceGross;
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents()
        {
            return 0;
        }

        public String getPaymentPriceGross()
        {
            return paymentPriceGross;
        }

        public String getTotalPriceGross()
        {
            return totalPriceGross;
        }

        public String getStatus()
        {
            return status;
        }

        public CancelMode getCancelMode()
        {
            return cancelMode;
        }

        public String getNumber()
        {
            return number;
        }

        public ResumeMode getResumeMode()
        {
            return resumeMode;
        }

        public Calendar getDate()
        {
            return date;
        }

        public String getDeliveryTimeInfo()
        {
            return deliveryTimeInfo;
        }

        /**
         * Adding a field means writing it here and reading it in the Parcel constructor at the
         * same position.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            ParcelUtils.writeEnum( cancelMode, dest );
            dest.writeString( deliveryMethodName );
            dest.writeString( deliveryPriceGross );
            dest.writeString( merchantName );
            dest.writeString( number );
            dest.writeString( paymentMethodName );
            dest.writeString( paymentPriceGross );
            dest.writeString( productsPriceGross );
            ParcelUtils.writeEnum( resumeMode, dest );
            dest.writeString( status );
            dest.writeString( totalPriceGross );
            dest.writeString( totalPriceNet );
            dest.writeSerializable( date );
            dest.writeString( deliveryTimeInfo );
        }
    }


    /**
     * Each constant pairs the integer code used by the Order table with the PostQueries type
     * returned by getQueryType.
     */
    public enum CancelMode implements EnumValueLookup.ValueProvider<Integer>
    {
        NOT_ALLOWED( 0, PostQueries.UNPLACE_ORDER )
                {

                },
        UNPLACE_ORDER( 1, PostQueries.DROP_ORDER ),
        CANCEL_ORDER( 2, PostQueries.CANCEL_ORDER );
        /**
         * Set by the constructor and returned by getQueryType.
         */
        private PostQueries queryType;

        private int intMode;

        private CancelMode( int intMode, PostQueries queryType )
        {
            this.intMode = intMode;
            this.queryType = queryType;
        }

        public PostQueries getQueryType()
        {
            return queryType;
        }

        /**
         * Boxes the code so the constant can serve as an EnumValueLookup.ValueProvider<Integer>.
         */
        public Integer getValue()
        {
            return intMode;
        }
    }

    /**
     * Integer resume codes 0 to 2 used by the Order table's ResumeMode column.
     */
    public enum ResumeMode implements EnumValueLookup.ValueProvider<Integer>
    {
        IMPOSSIBLE( 0 ),
        RENEW( 1 ),
        REPEAT( 2 );

        private int intMode;

        private ResumeMode( int intMode )
        {
            this.intMode = intMode;
        }

        public Integer getValue()
        {
            return intMode;
        }
    }

    /**
     * Shared converter for the integer-coded modes. toLocal passes the code, the candidate
     * constants from getValues and the fallback from getDefaultValue to
     * EnumValueLookup.searchEnumByValue. toRemote returns the constant's own code; for example,
     * CancelMode.CANCEL_ORDER gives 2 and ResumeMode.RENEW gives 1.
     */
    private static abstract class ModeConverter<M extends Enum<M> & EnumValueLookup.ValueProvider<Integer>> implements ValueConverter<M, Integer>

    {
        public M toLocal( Integer value, Field field )
        {
            return EnumValueLookup.searchEnumByValue( value, getValues(), getDefaultValue() );
        }

        protected abstract M[] getValues();

        protected abstract M getDefaultValue();

        public Integer toRemote( M value )
        {
            return value.getValue();
        }
    }

    /**
     * Supplies every CancelMode constant and NOT_ALLOWED as fallback; getValues and
     * getDefaultValue forward to allModes and defaultMode.
     */
    public static class CancelModeConverter extends ModeConverter<CancelMode>

    {
        protected CancelMode defaultMode()
        {
            return CancelMode.NOT_ALLOWED;
        }

        protected CancelMode[] allModes()
        {
            return CancelMode.values();
        }

        @Override
        protected CancelMode[] getValues()
        {
            return allModes();
        }

        @Override
        protected CancelMode getDefaultValue()
        {
            return defaultMode();
        }

    }

    /**
     * Supplies every ResumeMode constant and IMPOSSIBLE as fallback, using the same forwarding
     * pattern as CancelModeConverter.
     */
    public static class ResumeModeConverter extends ModeConverter<ResumeMode>
    {
        protected ResumeMode defaultMode()
        {
            return ResumeMode.IMPOSSIBLE;
        }

        protected ResumeMode[] allModes()
        {
            return ResumeMode.values();
        }

        @Override
        protected ResumeMode[] getValues()
        {
            return allModes();
        }

        @Override
        protected ResumeMode getDefaultValue()
        {
            return defaultMode();
        }
    }

    /**
     * One row of the Entries table, which also acts as a Named item and receives product units.
     * Fields with a Column annotation come from the table. active, unit and locked have no column,
     * so they keep their initial values until set, but they are still written to and read from
     * parcels.
     */
    public static class Product implements Parcelable, Named, UnitsSelectionListener
    {
        public final static Creator<Product> CREATOR = new GenericParcelableCreator<Product>( Product.class );
        @Column( name = "ProductID" )
        private long productID;

        /**
         * Boxed, so it stays null unless the mapping or a parcel sets it.
         */
        @Column( name = "VariantID" )
        private Long variantId;

        @Column( name = "Varianted" )
        private boolean varianted;

        @Column( name = "Description" )
        private String description;

        @Column( name = "ProductName" )
        private String name;

        @Column( name = "Quantity" )
        private BigDecimal quantity;

        @Column( name = "UnitName" )
        private String unitName;

        @Column( name = "PriceGross" )
        private String priceGross;

        @Column( name = "ValueGross" )
        private String valueGross;

        @Column( name = "TaxRate" )
        private String taxRate;

        @Column( name = "Params" )
        private Map<String, Object> params;

        @Column( name = "Parametrized" )
        private boolean parametrized;

        @Column( name = "UnitID" )
        private long unitId;

        /**
         * Has no column, so it starts as true.
         */
        private boolean active = true;

        /**
         * Null until onUnitsSelected resolves it from unitId.
         */
        private ProductUnits.Unit unit;

        private boolean locked = false;

        public Product()
        {
        }

        /**
         * Mirrors writeToParcel. variantId goes through readValue and writeValue, which keep a
         * null intact, and params travel through ParcelUtils bundle-map helpers.
         */
        public Product( Parcel in )
        {
            productID = in.readLong();
            variantId = (Long) in.readValue( Long.class.getClassLoader() );
            varianted = ParcelUtils.readBoolean( in );
            description = in.readString();
            name = in.readString();
            quantity = (BigDecimal) in.readSerializable();
            unitName = in.readString();
            priceGross = in.readString();
            valueGross = in.readString();
            taxRate = in.readString();
            params = ParcelUtils.readBundleMap( in );
            parametrized = ParcelUtils.readBoolean( in );
            unitId = in.readLong();
            active = ParcelUtils.readBoolean( in );
            unit = in.readParcelable( ProductUnits.Unit.class.getClassLoader() );
            locked = ParcelUtils.readBoolean( in );
        }

        /**
         * Reports the Varianted column.
         */
        public boolean isOptionsFixed()
        {
            return varianted;
        }

        /**
         * Reports the Parametrized column.
         */
        public boolean isQuantityFixed()
        {
            return parametrized;
        }

        /**
         * Resolves the unit by this product's UnitID column, replacing any unit set earlier.
         */
        @Override
        public void onUnitsSelected( ProductUnits productUnits )
        {
            unit = productUnits.getUnit( unitId );
        }

        public Map<String, Object> getAttributes()
        {
            return params;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public String getDescription()
        {
            return description;
        }

        @Override
        public String getName()
        {
            return name;
        }

        public BigDecimal getQuantity()
        {
            return quantity;
        }

        public String getUnitName()
        {
            return unitName;
        }

        public String getPriceGross()
        {
            return priceGross;
        }

        public String getValueGross()
        {
            return valueGross;
        }

        /**
         * Returns the same object as getUnit, so a ProductUnits.Unit is used here as a
         * QuantityUnit.
         */
        public QuantityUnit getQuantityUnit()
        {
            return getUnit();
        }

        public ProductUnits.Unit getUnit()
        {
            return unit;
        }

        /**
         * Returns the variant id, which may be null.
         */
        public Long getOptionalId()
        {
            return variantId;
        }

        public long getId()
        {
            return productID;
        }

        /**
         * Adding a field means writing it here and reading it in the Parcel constructor at the
         * same position.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( productID );
            dest.writeValue( variantId );
            ParcelUtils.writeBoolean( varianted, dest );
            dest.writeString( description );
            dest.writeString( name );
            dest.writeSerializable( quantity );
            dest.writeString( unitName );
            dest.writeString( priceGross );
            dest.writeString( valueGross );
            dest.writeString( taxRate );
            ParcelUtils.writeBundleMap( params, dest );
            ParcelUtils.writeBoolean( parametrized, dest );
            dest.writeLong( unitId );
            ParcelUtils.writeBoolean( active, dest );
            dest.writeParcelable( unit, flags );
            ParcelUtils.writeBoolean( locked, dest );
        }
    }

    /**
     * One dated status change of the order, naturally ordered by date through the raw Comparable
     * interface.
     */
    public static class History implements Parcelable, Comparable
    {
        /**
         * Creates instances through HistoryCreator, which calls the Parcel constructor.
         */
        public final static Parcelable.Creator<History> CREATOR = new HistoryCreator();
        @Column( name = "Date" )
        private Calendar date;
        @Column( name = "Status" )
        private String status;
        @Column( name = "Notes" )
        private String notes;

        public History()
        {
        }

        /**
         * Reads date, notes and status, the same sequence writeToParcel uses. Notes come before
         * status, which differs from declaration order.
         */
        public History( Parcel in )
        {
            date = (Calendar) in.readSerializable();
            notes = in.readString();
            status = in.readString();
        }

        /**
         * @return Negative value, zero or positive value depending on whether this {@code History} is earlier than, equal to, or later than the given {@code History}.
         */
        public int compareByDate( History another )
        {
            // Equal entries short-circuit to 0. Any other pair is ordered by the Calendar
            // timestamps, so two entries with the same date but different notes are unequal yet
            // still compare as 0.
            return this.equals( another ) ? 0 : date.compareTo( another.date );
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        public Calendar getDate()
        {
            return date;
        }

        public String getStatus()
        {
            return status;
        }

        public String getNotes()
        {
            return notes;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeSerializable( date );
            dest.writeString( notes );
            dest.writeString( status );
        }

        /**
         * The argument is cast to History, so passing any other type throws ClassCastException.
         */
        public int compareTo( Object another )
        {
            return compareByDate( (History) another );
        }

        /**
         * Requires the exact same class, then compares date, notes and status, treating two nulls
         * as equal.
         */
        @Override
        public boolean equals( Object o )
        {
            if( this == o )
                return true;
            if( o == null || getClass() != o.getClass() )
                return false;

            History history = (History) o;

            if( date != null ? !date.equals( history.date ) : history.date != null )
                return false;
            if( notes != null ? !notes.equals( history.notes ) : history.notes != null )
                return false;
            return !( status != null ? !status.equals( history.status ) : history.status != null );

        }

        @Override
        public int hashCode()
        {
            // Combines the same three fields as equals, each null counting as 0, so equal entries
            // always hash alike.
            int result = date != null ? date.hashCode() : 0;
            result = 31 * result + ( status != null ? status.hashCode() : 0 );
            result = 31 * result + ( notes != null ? notes.hashCode() : 0 );
            return result;
        }
    }
}
