/*
 * Models article list info as the base list data plus a list of options, where each option is an
 * action item with a title and icons. Table-filling annotations map "LevelInfo" to a single level
 * value and "Options" to the option list. For parcelling, each class writes its own fields after
 * its parent's and reads them back in that same order.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.model.objects.ItemWithAction;

import java.util.List;

/**
 * List info for articles, extended with a list of options.
 */
public class ArticlesListInfo extends AbsListInfo<AbsListInfo.AbsLevelInfo> {
    public static final Parcelable.Creator<ArticlesListInfo> CREATOR = new GenericParcelableCreator<ArticlesListInfo>(
            ArticlesListInfo.class);

    /**
     * Stays null until table filling or unparcelling sets it, so getOptions can return null.
     */
    @DataTableField(type = Option.class, table = "Options")
    private List<Option> options;

    public ArticlesListInfo() {
        super();
    }

    /**
     * Level info is read as AbsLevelInfo. Options follow the base data, matching writeToParcel.
     */
    public ArticlesListInfo(Parcel in) {
        // The level class is passed so the base data reads its level info back as plain
        // AbsLevelInfo.
        super(in, AbsLevelInfo.class);
        options = ParcelUtils.readList(in, Option.CREATOR);
    }

    public List<Option> getOptions() {
        return options;
    }

    /**
     * Overridden to attach the table mapping that reads "LevelInfo" as a single AbsLevelInfo
     * value.
     */
    @Override
    @DataTableMethod(type = AbsListInfo.AbsLevelInfo.class, fieldType = FieldType.SINGLE, table = "LevelInfo")
    protected void setLevelInfo(AbsLevelInfo listInfo) {
        super.setLevelInfo(listInfo);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the super call, because the parcel constructor reads options only once
        // the base data has been read.
        dest.writeTypedList(options);
    }


    public static class Option extends ItemWithAction {
        @Column(name = "Title")
        private String title;

        @Column(name = "Icon")
        private String icon;

        @Column(name = "IconPressed")
        private String iconPressed;

        public Option() {
            super();
        }

        /**
         * Reads title, icon and pressed icon after the base fields, in the same order
         * writeToParcel writes them.
         */
        public Option(Parcel in) {
            super(in);
            title = in.readString();
            icon = in.readString();
            iconPressed = in.readString();
        }

        /**
         * Used by the outer parcel constructor to read the option list back.
         */
        public static final Parcelable.Creator<Option> CREATOR = new GenericParcelableCreator<Option>(Option.class);

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }


        /**
         * All three fields are strings, so swapping two writes here or in Option(Parcel) would not
         * fail but would silently swap their values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(iconPressed);
        }
    }
}
