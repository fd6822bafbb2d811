/*
 * Menu object from the server. Tiles, features and feature groups each come from their own data
 * table, and info comes from a single-row table. After filling, setupGroups attaches each feature
 * to every group whose id matches its group id. Only info, tiles and groups are parcelled. The
 * Parcel constructor rebuilds the flat features list from the groups, so features matching no
 * group are lost across parcelling.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class for menu object from server.
 */
public class Menu extends DataObject {

    public static final String INFO = "Info";
    public static final Parcelable.Creator<Menu> CREATOR = new GenericParcelableCreator<Menu>(Menu.class);

    @DataTableField(type = Tile.class, table = "Tiles")
    private List<Tile> tiles = Collections.emptyList();

    @DataTableField(type = Feature.class, table = "Features")
    private List<Feature> features = Collections.emptyList();

    @DataTableField(type = FeaturesGroup.class, table = "FeaturesGroups")
    private List<FeaturesGroup> featuresGroups = Collections.emptyList();

    @DataTableField(type = Info.class, fieldType = FieldType.SINGLE, table = "Info")
    private Info info;

    public Menu() {
    }

    public Menu(final Parcel in) {
        super(in);
        info = in.readParcelable(Info.class.getClassLoader());
        tiles = ParcelUtils.readList(in, Tile.CREATOR);
        featuresGroups = ParcelUtils.readList(in, FeaturesGroup.CREATOR);
        // Example: group A holding two features and group B holding one give a three-item list
        // with A's features first.
        features = new ArrayList<Feature>();
        for (FeaturesGroup group : featuresGroups) {
            features.addAll(group.getFeatures());
        }
    }

    public List<FeaturesGroup> getFeaturesGroups() {
        return featuresGroups;
    }

    public Info getInfo() {
        return info;
    }

    public List<Tile> getTiles() {
        return tiles;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setTiles(List<Tile> tiles) {
        this.tiles = tiles;
    }

    @PostFill
    void setupGroups() {
        // Needs both featuresGroups and features to be filled first. Calling it again adds each
        // feature to its group a second time. Ids are compared as long values.
        for (FeaturesGroup group : featuresGroups) {
            for (Feature feature : features) {
                if (feature.getGroupId() == group.getId()) {
                    group.addFeature(feature);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(info, flags);
        dest.writeTypedList(tiles);
        // features is not written; the Parcel constructor derives it from the groups.
        dest.writeTypedList(featuresGroups);
    }

}
