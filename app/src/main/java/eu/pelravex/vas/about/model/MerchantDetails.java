/*
 * Holds the merchant record of a merchant-details response and carries it across Parcel
 * boundaries. The annotations map the nested Merchant as a single object from the table named
 * Merchant, with Banner and Description columns. Each parcel constructor reads its fields after
 * the superclass part, in the same order its writeToParcel writes them. A change to one side must
 * be mirrored on the other.
 */
package eu.pelravex.vas.about.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemNameIconRequiredId;

/**
 * Merchant details data object
 */
public class MerchantDetails extends DataObject {

   public static class Merchant extends ItemNameIconRequiredId {

      /**
       * The generic creator is given the class it builds instances of when unparcelling.
       */
      public static final Parcelable.Creator<Merchant> CREATOR = new GenericParcelableCreator<Merchant>(Merchant.class);

      @Column(name = "Banner")
      private String banner;

      @Column(name = "Description")
      private String description;

      public Merchant() {
         super();
      }

      public Merchant(Parcel source) {
         super(source);
         // Reads banner and then description, the order writeToParcel writes them.
         banner = source.readString();
         description = source.readString();
      }

      public String getDescription() {
         return description;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         super.writeToParcel(dest, flags);
         dest.writeString(banner);
         dest.writeString(description);
      }
   }

   @DataTableField(type = Merchant.class, fieldType = FieldType.SINGLE, table = "Merchant")
   private Merchant info;

   public static final Parcelable.Creator<MerchantDetails> CREATOR = new GenericParcelableCreator<MerchantDetails>(
         MerchantDetails.class);

   public MerchantDetails() {
      super();
   }

   public MerchantDetails(Parcel source) {
      super(source);
      // The cast relies on writeToParcel below having written a Merchant at this position.
      info = (Merchant) ParcelUtils.readObject(source);
   }

   public Merchant getInfo() {
      return info;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      ParcelUtils.writeObject(info, dest);
   }

}
