/*
 * List parameters for articles. They add a group code to the inherited parameters and carry it
 * through a Parcel after the superclass state.
 */
package eu.pelravex.vas.articles.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.parameters.Parameters;

public class ArticlesListParams extends ItemsListParams {
    private String groupCode;

    public static final Parcelable.Creator<ArticlesListParams> CREATOR = new GenericParcelableCreator<ArticlesListParams>(
            ArticlesListParams.class);

    public ArticlesListParams(Parcel in) {
        super(in);
        // Read last, matching the write order in writeToParcel.
        groupCode = in.readString();
    }

    public ArticlesListParams(String groupCode) {
        super();
        this.groupCode = groupCode;
    }

    @Override
    public void addCategoryParameter(Parameters parameters) {
        // The inherited category parameters are added first, then the group code under the
        // GroupCode key.
        super.addCategoryParameter(parameters);
        parameters.addParameter("GroupCode", groupCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(groupCode);
    }
}
