/*
 * Models the delivery choices offered for an order as a form whose item groups are each tied to a
 * delivery method by code. After conversion from the DeliveryMethods, Options, Params and
 * ParamGroups tables, fillMethodsWithParams attaches each group to the method whose code it names.
 * Parcelling writes the form without its groups and then the methods, each of which carries its
 * own groups. DeliveryMethodsCreator reads this back, rebuilds the form's group list from the
 * methods, and only then calls fillAfterDeparcelation.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.PostFill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AvailableDeliveryMethods extends AbsForm<AvailableDeliveryMethods, FormItem<ChoiceOption>, ChoiceOption, AvailableDeliveryMethods.ParamGroup> {
    public static final Parcelable.Creator<AvailableDeliveryMethods> CREATOR = new DeliveryMethodsCreator();
    /**
     * These two constants serve isOneMethodNoAddressRequired: the required method count and the
     * index of the sole method.
     */
    private static final int ONE_DELIVERY_METHOD = 1;
    private static final int ONLY_METHOD = 0;
    @DataTableField(type = DeliveryMethod.class, table = "DeliveryMethods")
    private List<DeliveryMethod> deliveryMethods;

    public AvailableDeliveryMethods() {
    }

    public AvailableDeliveryMethods(Parcel source) {
        super(source);
        deliveryMethods = ParcelUtils.readList(source, DeliveryMethod.CREATOR);
    }

    @PostFill
    @SuppressWarnings("unused")
    void fillMethodsWithParams() {
        // Indexes the methods by code. If two methods share a code, the later one wins and
        // receives every group for that code.
        Map<String, DeliveryMethod> method2DeliveryMethod = new HashMap<String, DeliveryMethod>(deliveryMethods.size());
        for (DeliveryMethod deliveryMethod : deliveryMethods) {
            method2DeliveryMethod.put(deliveryMethod.getCode(), deliveryMethod);
        }

        for (ParamGroup paramGroup : getItemsGroups()) {
            // A group whose code matches no delivery method is attached to none of them.
            DeliveryMethod deliveryMethod = method2DeliveryMethod.get(paramGroup.getMethodCode());
            if (deliveryMethod != null) {
                // Each method's groups keep the order they have in getItemsGroups.
                deliveryMethod.paramGroups.add(paramGroup);
            }
        }
    }

    public List<DeliveryMethod> getDeliveryMethods() {
        return deliveryMethods;
    }

    public boolean isOneMethodNoAddressRequired() {
        // True only when there is exactly one method and it needs no address. With zero methods
        // the size test fails and get is never reached, and with two methods the result is false
        // whatever their flags.
        return deliveryMethods.size() == ONE_DELIVERY_METHOD && !deliveryMethods.get(ONLY_METHOD).isReqAddress();
    }

    /**
     * The override exists to attach the DataTableMethod mapping for the Options table, and storing
     * is left to AbsForm.
     */
    @Override
    @DataTableMethod(type = ChoiceOption.class, fieldType = FieldType.LIST, table = "Options")
    public void setChoiceOptions(List<ChoiceOption> choiceOptions) {
        super.setChoiceOptions(choiceOptions);
    }

    /**
     * Same pattern, mapping the Params table to form items.
     */
    @Override
    @DataTableMethod(type = FormItem.class, table = "Params")
    public void setItems(List<FormItem<ChoiceOption>> items) {
        super.setItems(items);
    }

    /**
     * Same pattern for the ParamGroups table; these are the groups that fillMethodsWithParams
     * later walks.
     */
    @Override
    @DataTableMethod(type = ParamGroup.class, table = "ParamGroups")
    public void setItemsGroups(List<ParamGroup> paramGroups) {
        super.setItemsGroups(paramGroups);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Groups are left out here because each DeliveryMethod writes its own paramGroups.
        // DeliveryMethodsCreator rebuilds the form's group list from those, so the writing and
        // reading sides must change together.
        writeWithoutGroups(dest, flags);
        dest.writeTypedList(deliveryMethods);
    }

    /**
     * A form item group tied to a delivery method through its MethodCode column.
     */
    public static class ParamGroup extends ItemsGroup<FormItem<ChoiceOption>> {
        public static final Parcelable.Creator<ParamGroup> CREATOR = new GenericParcelableCreator<ParamGroup>(ParamGroup.class);
        @Column(name = "MethodCode")
        private String methodCode;

        public ParamGroup() {
        }

        private ParamGroup(Parcel source) {
            // Reads the superclass state first and then methodCode, matching writeToParcel.
            super(source, FormItem.CREATOR);
            methodCode = source.readString();
        }

        public String getMethodCode() {
            return methodCode;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(methodCode);
        }
    }

    public static class DeliveryMethod extends OrderMethod {
        public static final Parcelable.Creator<DeliveryMethod> CREATOR = new GenericParcelableCreator<DeliveryMethod>(DeliveryMethod.class);
        /**
         * This list is not a table column. fillMethodsWithParams fills it after conversion, or the
         * Parcel constructor replaces it. It starts empty so that appending works on converted
         * instances.
         */
        private List<ParamGroup> paramGroups = new ArrayList<ParamGroup>();
        @Column(name = "Price")
        private BigDecimal price;
        @Column(name = "Available")
        private boolean available;
        @Column(name = "ReqAddress")
        private boolean reqAddress;
        @Column(name = "ReqPhoneNo")
        private boolean reqPhoneNo;
        @Column(name = "ReqTime")
        private boolean reqTime;
        @Column(name = "DiscountedPrice")
        private BigDecimal discountedPrice;

        public DeliveryMethod() {
        }

        /**
         * The read order must match writeToParcel: superclass, price, available, reqAddress,
         * reqPhoneNo, reqTime, discountedPrice, then paramGroups.
         */
        public DeliveryMethod(Parcel source) {
            super(source);
            price = (BigDecimal) source.readSerializable();
            available = ParcelUtils.readBoolean(source);
            reqAddress = ParcelUtils.readBoolean(source);
            reqPhoneNo = ParcelUtils.readBoolean(source);
            reqTime = ParcelUtils.readBoolean(source);
            discountedPrice = (BigDecimal) source.readSerializable();
            paramGroups = ParcelUtils.readList(source, ParamGroup.CREATOR);
        }

        public Money toDiscountedMoney(Money.Currency currency) {
            // The stored BigDecimal is passed as is, and the currency comes from the caller.
            return DecimalMoney.of(discountedPrice, currency);
        }

        public Money toMoney(Money.Currency curr) {
            return DecimalMoney.of(price, curr);
        }

        public List<ParamGroup> getParamGroups() {
            return paramGroups;
        }

        public BigDecimal getDiscountedPrice() {
            return discountedPrice;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public boolean isAvailable() {
            return available;
        }

        public boolean isReqTime() {
            return reqTime;
        }

        public boolean isReqAddress() {
            return reqAddress;
        }

        public boolean isReqPhoneNo() {
            return reqPhoneNo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(price);
            ParcelUtils.writeBoolean(available, dest);
            ParcelUtils.writeBoolean(reqAddress, dest);
            ParcelUtils.writeBoolean(reqPhoneNo, dest);
            ParcelUtils.writeBoolean(reqTime, dest);
            dest.writeSerializable(discountedPrice);
            dest.writeTypedList(paramGroups);
        }
    }

    /**
     * A dedicated creator is needed because the Parcel constructor alone does not restore the
     * form's item groups, which have to be gathered from the methods.
     */
    private static class DeliveryMethodsCreator implements Parcelable.Creator<AvailableDeliveryMethods> {

        public AvailableDeliveryMethods parseMethods(Parcel source) {
            AvailableDeliveryMethods availableDeliveryMethods = new AvailableDeliveryMethods(source);
            // The list is set on the form and then filled with every method's groups, in method
            // order and then group order. For example, methods M1 [g1, g2] and M2 [g3] give [g1,
            // g2, g3].
            List<ParamGroup> deliveryParamGroups = new ArrayList<ParamGroup>();
            availableDeliveryMethods.setItemsGroups(deliveryParamGroups);
            for (DeliveryMethod deliveryMethod : availableDeliveryMethods.deliveryMethods) {
                deliveryParamGroups.addAll(deliveryMethod.getParamGroups());
            }
            // Called only after the groups are gathered, so its work sees them.
            availableDeliveryMethods.fillAfterDeparcelation();
            return availableDeliveryMethods;
        }

        @Override
        public AvailableDeliveryMethods createFromParcel(Parcel source) {
            return parseMethods(source);
        }

        @Override
        public AvailableDeliveryMethods[] newArray(int size) {
            // Delegates to createArray, which allocates an array of that many null slots.
            return createArray(size);
        }

        public AvailableDeliveryMethods[] createArray(int i) {
            return new AvailableDeliveryMethods[i];
        }
    }
}
