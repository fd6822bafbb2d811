/*
 * Group of features with an id read from the ID column. Its features list is filled afterwards by
 * addFeature, as Menu.setupGroups does, or restored from a Parcel.
 */
package eu.pelravex.vas.menu.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;

import java.util.LinkedList;
import java.util.List;

public class FeaturesGroup extends FeatureItem {

    public static final Parcelable.Creator<FeaturesGroup> CREATOR = new FeaturesGroupCreator();

    /**
     * Starts empty rather than null, so addFeature works on a freshly constructed group.
     */
    private List<Feature> features = new LinkedList<Feature>();

    @Column(name = "ID")
    private long id;

    public FeaturesGroup() {
    }

    public FeaturesGroup(Parcel in) {
        super(in);
        id = in.readLong();
        // Replaces the initial list with the one read from the parcel, in the order writeTypedList
        // wrote it.
        features = ParcelUtils.readList(in, Feature.CREATOR);
    }

    public List<Feature> getFeatures() {
        return features;
    }

    /**
     * Appends without a duplicate check, so adding the same feature twice lists it twice.
     */
    public void addFeature(Feature feature) {
        features.add(feature);
    }

    public long getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeTypedList(features);
    }

}
