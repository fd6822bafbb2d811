/*
 * Host contract: handles grid item clicks, provides text, and supplies the adapter shared by the
 * list and the grid.
 */
package eu.pelravex.vas.product.list.screen;

import android.widget.Adapter;
import android.widget.AdapterView;

import eu.pelravex.vas.fragments.content.TextProvider;

public interface ProductsListHost extends AdapterView.OnItemClickListener, TextProvider {
    Adapter getListAdapter();
}
