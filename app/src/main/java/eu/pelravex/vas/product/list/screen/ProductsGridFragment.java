/*
 * List content holder that also finds the grid view in the bound layout and keeps a grid mode
 * flag, which ProductsListDisplayManager sets and reads when switching views.
 */
package eu.pelravex.vas.product.list.screen;

import android.view.View;
import android.widget.GridView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.fragments.content.ListContentHolder;

public class ProductsGridFragment extends ListContentHolder {
    private GridView gridView;
    private boolean gridMode;

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // Null until bindViews runs.
        this.gridView = (GridView) view.findViewById(AppResourceIds.IdRes.grid);
    }

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public GridView getGridView() {
        return gridView;
    }

    public boolean isGridMode() {
        return gridMode;
    }
}
