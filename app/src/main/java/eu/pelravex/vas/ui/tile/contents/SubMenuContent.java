/*
 * Renders a nested menu inside a tile. createView builds a TilesView and, when the menu is
 * scrollable, wraps it in a vertical or horizontal scroll view. It fills the TilesView through a
 * TileAdapter whose factory comes from TileContentType.getCreator with the same binder. initialize
 * styles the background through the base class and then styles the inner tiles. Both initialize
 * and getContentView read the adapter, so createView must run first. The background goes on the
 * inner TilesView, not on the scroll wrapper.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.tile.TileAdapter;
import eu.pelravex.form.tile.TileBinder;
import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.menu.model.Menu;
import eu.pelravex.vas.menu.model.Tile;

/**
 * Tile that allows to display a submenu.
 */
public class SubMenuContent extends BackgroundTileContent {
  private TileAdapter<Tile> tilesController;
  private String orientation;
  private Menu menu;
  private TileBinder<Tile> creator;

  public SubMenuContent(Tile t, TileBinder<Tile> creator) {
    super(t);
    this.creator = creator;
    orientation = (String) TileContentType.getParameterValue("Orientation", t);
    menu = (Menu) TileContentType.getParameterValue("Menu", t);
  }

  /**
   * Only "vertical", in any letter case, selects a ScrollView; any other value, such as
   * "horizontal", gives a HorizontalScrollView. A null orientation makes equalsIgnoreCase throw
   * NullPointerException.
   */
  private ViewGroup createScrollContainer(Context activity) {
    return orientation.equalsIgnoreCase("vertical") ? new ScrollView(activity) : new HorizontalScrollView(activity);
  }

  @Override public View createView(Context activity) {
    ViewGroup container;
    TilesView tilesWrapper = new TilesView(activity);
    // The inner tiles view takes its drawable state from its parent, so a press on the surrounding
    // tile shows on it.
    tilesWrapper.setDuplicateParentStateEnabled(true);
    tilesController = new TileAdapter<Tile>(tilesWrapper, creator, TileContentType.getCreator(creator));
    // With no menu the empty TilesView is returned, and its controller holds no tiles.
    if(menu != null) {
      if(menu.getInfo().isScrollable()) {
        container = createScrollContainer(activity);
        container.addView(tilesWrapper);
      }else{
        container = tilesWrapper;
      }
        // The tiles are laid out with the ratio from the menu's info.
        tilesController.setTiles(menu.getTiles(), menu.getInfo().getRatio());
    }else
      container = tilesWrapper;
    return container;
  }

  @Override public void initialize(StyleNode tree) {
    super.initialize(tree);
    tilesController.initialize(tree);
  }

  @Override protected View getContentView() {
    return tilesController.getTilesView();
  }

  @Override public String getStyleName() {
    return "SubMenu";
  }
}
