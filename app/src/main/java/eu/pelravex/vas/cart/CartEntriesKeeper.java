/*
 * Holds pending cart changes in a retained fragment so they survive configuration changes and
 * saved-state restores. Updates are keyed by entry id, so a later update for the same entry
 * replaces the earlier one, while products to add keep their insertion order. onSaveInstanceState
 * writes both collections to the bundle and onRestoreState reads them back under the same keys.
 */
package eu.pelravex.vas.cart;

import android.os.Bundle;

import eu.pelravex.vas.fragments.RetainFragment;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.model.objects.UpdateCartDocket;
import eu.pelravex.vas.utils.collection.ParcelableLongSparseArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CartEntriesKeeper extends RetainFragment {

    private static final String KEY_UPDATE = "EntriesKeeper.KEY_UPDATE";
    private static final String KEY_ADD = "EntriesKeeper.KEY_ADD";
    private ParcelableLongSparseArray<UpdateCartDocket.EntryToUpdate> updateEntries = new ParcelableLongSparseArray<UpdateCartDocket.EntryToUpdate>();
    private List<ProductToAdd> productsToAdd = new LinkedList<ProductToAdd>();

    void addProductToAdd(ProductToAdd entryToAdd) {
        productsToAdd.add(entryToAdd);
    }

    void putEntryToUpdate(UpdateCartDocket.EntryToUpdate entryToUpdate) {
        updateEntries.put(entryToUpdate.getEntryId(), entryToUpdate);
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        updateEntries = savedInstanceState.getParcelable(KEY_UPDATE);
        // Replaces both collections outright with the restored objects, so anything added before
        // the restore is discarded.
        productsToAdd = savedInstanceState.getParcelableArrayList(KEY_ADD);
    }

    ParcelableLongSparseArray<UpdateCartDocket.EntryToUpdate> getUpdateEntries() {
        return updateEntries;
    }

    List<ProductToAdd> getProductsToAddList() {
        return productsToAdd;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_UPDATE, updateEntries);
        // Copied into an ArrayList because putParcelableArrayList requires one, while the field
        // holds a LinkedList.
        outState.putParcelableArrayList(KEY_ADD, new ArrayList<ProductToAdd>(productsToAdd));
    }
}
