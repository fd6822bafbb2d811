/*
 * List metadata whose level information is filled from a single-row "LevelInfo" table. The banner
 * fields and the action that the banner triggers come from columns. The view type is worked out
 * after filling from the inherited view type string, and all of these fields are parcelled in a
 * fixed order.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.PostFill;

import java.util.Map;

public abstract class AbsItemsListInfo extends AbsListInfo<AbsItemsListInfo.LevelInfo> {

    protected AbsItemsListInfo() {
    }

    protected AbsItemsListInfo(Parcel parcel) {
        super(parcel, LevelInfo.class);
    }

    /**
     * FieldType.SINGLE makes the table feed one LevelInfo object rather than a list.
     */
    @Override
    @DataTableMethod(type = LevelInfo.class, fieldType = FieldType.SINGLE, table = "LevelInfo")
    protected void setLevelInfo(LevelInfo levelInfo) {
        super.setLevelInfo(levelInfo);
    }

    /**
     * Banner data of a list level; it also acts as an ActionDescriptor whose action is the
     * banner's action.
     */
    public static class LevelInfo extends AbsLevelInfo implements ActionDescriptor {

        public enum ViewType {
            LIST, GRID
        }

        @Column(name = "Banner")
        private String banner;
        @Column(name = "BannerText")
        private String bannerText;
        @Column(name = "BannerActionType", converter = EnumConverter.class)
        private ActionType bannerActionType;
        @Column(name = "BannerActionParameters")
        private Map<String, Object> bannerActionParameters;

        /**
         * Not a column; set by setViewType after filling, or read from a parcel.
         */
        private ViewType viewType;

        public LevelInfo() {
        }

        public LevelInfo(Parcel parcel) {
            super(parcel);
            banner = parcel.readString();
            bannerText = parcel.readString();
            bannerActionType = ParcelUtils.readEnum(ActionType.class, parcel);
            bannerActionParameters = ParcelUtils.readBundleMap(parcel);
            // Read order banner, bannerText, action type, parameters, viewType must match
            // writeToParcel.
            viewType = ParcelUtils.readEnum(ViewType.class, parcel);
        }

        public ViewType getViewType2() {
            return viewType;
        }

        public String getBanner() {
            return banner;
        }

        public String getBannerText() {
            return bannerText;
        }

        @Override
        public ActionType getActionType() {
            return bannerActionType;
        }

        @Override
        public Map<String, Object> getParams() {
            return bannerActionParameters;
        }

        /**
         * Runs after the columns are filled. It converts the inherited view type string by exact
         * constant name, so "GRID" gives GRID and null gives the LIST default. A string that names
         * no constant makes valueOf throw IllegalArgumentException.
         */
        @PostFill
        void setViewType() {
            viewType = getViewType() != null ? ViewType.valueOf(getViewType()) : ViewType.LIST;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(banner);
            out.writeString(bannerText);
            ParcelUtils.writeEnum(bannerActionType, out);
            ParcelUtils.writeBundleMap(bannerActionParameters, out);
            ParcelUtils.writeEnum(viewType, out);
        }

        public static final Parcelable.Creator<LevelInfo> CREATOR = new GenericParcelableCreator<>(LevelInfo.class);
    }
}
