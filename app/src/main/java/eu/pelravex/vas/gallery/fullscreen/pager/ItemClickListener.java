/*
 * Click handler bound to one thumbnail position; when the view is clicked it passes that position
 * to the adapter's item listener.
 */
package eu.pelravex.vas.gallery.fullscreen.pager;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final GalleryImageAdapter adapter;
    final int position;

    ItemClickListener(GalleryImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyItemClick(position);
    }
}
