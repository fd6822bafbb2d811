/*
 * Loads the menu for the MENU_ID argument and renders it as a grid of tiles, plus action-bar items
 * for its feature groups. onStart calls reload, which clears the current menu and runs the
 * subclass's queryMenu. displayMenu, called with the loaded menu, rebuilds the tiles inside the
 * content container and, when there are feature groups, starts loading their icons. Tile clicks
 * and feature clicks both enqueue the item's action on the fragment helper's dispatcher. The
 * options menu gets feature items only once both the menu and its builder exist.
 */
package eu.pelravex.vas.menu;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.tile.TileAdapter;
import eu.pelravex.form.tile.TileBinder;
import eu.pelravex.form.tile.TilesView;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.HelperBackedFragment;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;
import eu.pelravex.vas.menu.model.Feature;
import eu.pelravex.vas.menu.model.Menu;
import eu.pelravex.vas.menu.model.MenuResult;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.ui.tile.contents.TileContentType;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Prezentuje zawartość menu danego obiektu.
 * 
 * @depend - - - eu.pelravex.vas.menu.model.Menu
 */
public abstract class BaseMenuFragment extends HelperBackedFragment implements TileBinder<Tile>, FeatureClickListener {

	/**
	 * Read from the arguments in onCreate; null when the fragment has no arguments.
	 */
	private String menuId;
	private Menu menu;
	/**
	 * Created only when a rendered menu has feature groups. reload does not clear it, so a builder
	 * from an earlier render stays until it is replaced.
	 */
	private FeatureMenuBuilder menuBuilder;

	private boolean isMenuReady() {
		// While a reload is pending, menu is null, so onCreateOptionsMenu adds no feature items
		// until the next render.
		return menu != null && menuBuilder != null;
	}

	@Override
	protected FragmentHelper createFragmentHelper() {
		return new ViewFactoryFragmentHelper(this);
	}

	private Refreshable createProgressCallback() {
		return new ProgressHideCallback(this);
	}

	/**
	 * Wraps view group in scroll view.
	 * 
	 * @param params
	 *            layout params.
	 * @return scroll view.
	 */
	private ViewGroup wrapInScrollView(ViewGroup.LayoutParams params) {
		ViewGroup result = new ScrollView(getContext());
		// The scroll view copies the fill-parent params of the tiles view, so it fills the same
		// space the tiles would have.
		result.setLayoutParams(new ViewGroup.LayoutParams(params));
		return result;
	}

	/**
	 * Adds tiles view to container.
	 * 
	 * @param menu
	 *            - menu to be rendered.
	 * @param container
	 *            container.
	 * @return tiles view.
	 */
	private TilesView addTilesView(Menu menu, ViewGroup container) {
		TilesView tilesView = new TilesView(getContext());
		ViewGroup.LayoutParams tilesParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		tilesView.setLayoutParams(tilesParams);

		// Only adapteeRoot is added to the container: either the tiles view itself or a scroll
		// view that holds it. The returned tiles view is the same in both cases.
		ViewGroup adapteeRoot = tilesView;
		if (menu.getInfo().isScrollable()) {
			// używaj scroolview
			adapteeRoot = wrapInScrollView(tilesParams);
			adapteeRoot.addView(tilesView);
		}

		container.addView(adapteeRoot);
		return tilesView;
	}

	/**
	 * Renders menu.
	 * 
	 * @param menu
	 *            menu to render.
	 */
	private void renderMenu(Menu menu) {
		// Must be stored first, because setupFeatureMenu and updateTitle both read the field
		// rather than the parameter.
		this.menu = menu;

		if (!this.menu.getFeaturesGroups().isEmpty()) {
			setupFeatureMenu();
		}

		updateTitle();

		ViewGroup root = (ViewGroup) getView().findViewById(AppResourceIds.IdRes.contentContainer);
		// Clears the previous render, so repeated displayMenu calls replace the tile grid instead
		// of stacking grids.
		root.removeAllViews();
		TilesView tilesView = addTilesView(menu, root);

		TileAdapter<Tile> tileAdapter = new TileAdapter<Tile>(tilesView, this, TileContentType.getCreator(this));
		tileAdapter.setTiles(menu.getTiles(), menu.getInfo().getRatio());
		tileAdapter.initialize(getTileStyle());
	}

	private StyleNode getTileStyle() {
		return getStyleSheet().child("MenuTiles");
	}

	/**
	 * Uruchamia ladowanie submenu.
	 */
	private void setupFeatureMenu() {
		// Shows the action-bar spinner. ProgressHideCallback hides it and invalidates the options
		// menu when icon loading reports back, so onCreateOptionsMenu runs again with menuBuilder
		// set and the icons cached.
		getBaseActivity().setSupportProgressBarIndeterminateVisibility(true);
		menuBuilder = new FeatureMenuBuilder(this, this, menu.getFeaturesGroups());
		menuBuilder.loadContent(createProgressCallback());
	}

	@Override
	public boolean hasCustomContent() {
		// True only when a menu is loaded and it has at least one tile.
		return menu != null && !menu.getTiles().isEmpty();
	}

	@Override
	public void onFeatureClick(MenuItem item, Feature feature) {
		// A feature click and a tile click are handled the same way: the item's action is queued
		// on the dispatcher.
		getFragmentHelper().getActionDispatcher().enqueue(feature.getAction());
	}

	protected void displayMenu(Menu menu) {
		renderMenu(menu);
		setContentVisible(true);
	}

	@Override
	public void bind(Tile tile, View view) {
		getFragmentHelper().getActionDispatcher().enqueue(tile.getHandler());
	}

	protected abstract LoadHandle<MenuResult> queryMenu(String menuId);

	@Override
	public CharSequence getText() {
		return getString(AppResourceIds.StringIds.list_empty);
	}

	/**
	 * Supplies the layout resource that onCreateView inflates.
	 */
	protected int onLocationSelected() {
		return AppResourceIds.LayoutIds.menu_fragment;
	}

	protected void updateTitle() {
		getBaseActivity().setTitle(menu.getInfo().getTitle());
	}

	protected int getOrientation() {
		return ResourceUtils.getAppResources().getConfiguration().orientation;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setHasOptionsMenu(true);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The "MENU_ID" key must match the one MenuBaseActivity writes into the arguments.
		menuId = getArguments() != null ? getArguments().getString("MENU_ID") : null;
	}

	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		if (isMenuReady()) {
			menuBuilder.buildMenu(menu);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(onLocationSelected(), container, false);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The menu is queried again on every start, not only the first one.
		reload();
	}

	@Override
	public void onStop() {
		setProgressVisible(false);
		super.onStop();
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies the "EmptyText" style under "MenuTiles" to the empty view, using the same style
        // node the tiles use.
        getTileStyle().child("EmptyText").getStyleable(TextColorStyle.class).apply(getViewHelper().getEmptyView());
    }

    protected boolean isLandscape() {
		return getOrientation() == Configuration.ORIENTATION_LANDSCAPE;
	}

	public void reload() {
		// Clearing menu makes isMenuReady and hasCustomContent report false until the new result
		// is displayed.
		menu = null;
		queryMenu(menuId).run();
	}
}
