/*
 * Wraps a town list adapter into a labeled input item that can receive town collections. The
 * adapter, view supplier and consumer given at construction go into every item it creates, and
 * createSource only picks the list presenter based on the LocationMode.
 */
package eu.pelravex.vas.locations.town;

import android.widget.ListAdapter;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.ListViewPresenter;
import eu.pelravex.vas.list.NonScrollableListPresenter;
import eu.pelravex.vas.locations.LocationMode;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.labeled.LabeledInputItem;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Collection;

public class TownAdapterFactory {
    private final ListAdapter adapter;
    private final ViewSupplier form;
    private final Consumer<? super Collection<Town>> presenter;

    public TownAdapterFactory(ListAdapter adapter, ViewSupplier form, Consumer<? super Collection<Town>> presenter) {
        this.adapter = adapter;
        this.form = form;
        this.presenter = presenter;
    }

    public Receiver<Collection<Town>> createSource(LocationMode mode) {
        LabeledInputItem<Collection<Town>> item;
        // POSTCODE_WITH_TOWN gets a NonScrollableListPresenter and every other mode gets a
        // ListViewPresenter; the label and header layout are the same for both. A null mode throws
        // NullPointerException at this switch.
        switch (mode) {
            case POSTCODE_WITH_TOWN:
                item = new LabeledInputItem(ResourceUtils.getString(AppResourceIds.StringIds.address_city), AppResourceIds.LayoutIds.group_header_view,
                        new NonScrollableListPresenter(adapter, form, presenter));
                break;
            default:
                item = new LabeledInputItem(ResourceUtils.getString(AppResourceIds.StringIds.address_city), AppResourceIds.LayoutIds.group_header_view,
                        new ListViewPresenter(adapter, form, presenter));
        }
        return item;
    }

}
