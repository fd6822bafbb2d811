/*
 * Adapts TileContentType.createContent to TileFactory, passing each tile together with the one
 * binder supplied at construction.
 */
package eu.pelravex.vas.ui.tile.contents;

import eu.pelravex.form.tile.TileBinder;
import eu.pelravex.form.tile.TileFactory;
import eu.pelravex.form.tile.TileItem;
import eu.pelravex.vas.menu.model.Tile;

final class TileContentProvider implements TileFactory<Tile> {
   final TileBinder creator;

   TileContentProvider(TileBinder creator) {
      this.creator = creator;
   }

   @Override
   public TileItem create(Tile item) {
      return TileContentType.createContent(item, this.creator);
   }
}
