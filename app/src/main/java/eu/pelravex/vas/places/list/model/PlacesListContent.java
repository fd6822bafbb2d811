/*
 * A page of places together with their categories. The parent holds both lists, and this class
 * exposes its page number and items under the PagedData names. The setters only delegate to the
 * parent; they are overridden so they can carry DataTableMethod marks naming each list's source
 * table and row type.
 */
package eu.pelravex.vas.places.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.list.pagination.PagedData;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.objects.AbsItemsListContent;

import java.util.List;

public class PlacesListContent extends AbsItemsListContent<PlacesListContent, AbsItemsListContent.Category, Place>
        implements PagedData<Place> {

    /**
     * Table name for place rows, used by the mark on setItems.
     */
    static final String PLACES = "Places";
    public static final Parcelable.Creator<PlacesListContent> CREATOR = new GenericParcelableCreator<>(PlacesListContent.class);

    public PlacesListContent() {
    }

    /**
     * Gives the parent the category and place creators so it can rebuild both lists from the
     * Parcel.
     */
    public PlacesListContent(Parcel in) {
        super(in, Category.CREATOR, Place.CREATOR);
    }

    @Override
    public int getCurrentPage() {
        return getPageNumber();
    }

    @Override
    public List<Place> getData() {
        return getItems();
    }


    @Override
    @DataTableMethod(type = AbsItemsListContent.Category.class, table = "Categories")
    public void setCategories(List<AbsItemsListContent.Category> categories) {
        super.setCategories(categories);
    }

    @Override
    @DataTableMethod(type = Place.class, table = PLACES)
    public void setItems(List<Place> places) {
        super.setItems(places);
    }
}
