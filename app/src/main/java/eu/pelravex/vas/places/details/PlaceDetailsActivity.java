/*
 * Screen for one place. A tab host with a pager shows the sections of the place's type, and a
 * drawer lists places to switch between. initUi creates the drawer, the base UI, the ids from the
 * intent and the places presenter; onCreate then sets up the tab host, cart summary and place
 * types operation, builds the products, and loads the places. Each place selection tears down the
 * tabs and the product list and rebuilds them for the new id. The place types result arrives in
 * accept, which sorts the sections of the current type and dispatches them to the tab builders
 * registered in initTabs.
 */
package eu.pelravex.vas.places.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.cart.CartOperationsFactory;
import eu.pelravex.vas.cart.summary.CartSummarySmall;
import eu.pelravex.vas.categories.CategoriesPath;
import eu.pelravex.vas.categories.CategoriesPathProvider;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.items.list.CategoriesAccess;
import eu.pelravex.vas.items.sections.SectionType;
import eu.pelravex.vas.list.pagination.PageController;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.places.PlaceTypesOperation;
import eu.pelravex.vas.places.details.model.PlaceTypes;
import eu.pelravex.vas.places.details.model.PlaceTypesResult;
import eu.pelravex.vas.places.list.PlacesListAdapter;
import eu.pelravex.vas.places.list.PlacesListPager;
import eu.pelravex.vas.places.list.PlacesListPresenter;
import eu.pelravex.vas.places.list.PlacesListPresenter.PlacesListView;
import eu.pelravex.vas.places.list.model.Place;
import eu.pelravex.vas.places.list.model.PlacesListResult;
import eu.pelravex.vas.product.comparison.ComparisonLauncher;
import eu.pelravex.vas.product.details.ProductDetailsLauncher;
import eu.pelravex.vas.product.list.CartProductsListScreen;
import eu.pelravex.vas.product.list.CartProductsListView;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.product.list.ProductsListHost;
import eu.pelravex.vas.product.list.ProductsListItemsProvider;
import eu.pelravex.vas.sections.SectionDispatcher;
import eu.pelravex.vas.ui.navigation.DrawerNavigator;
import eu.pelravex.vas.ui.tabs.FragmentStateTabPagerAdapter;
import eu.pelravex.vas.ui.tabs.TabHostController;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Displays details of the place.
 * 
 * 
 */
public class PlaceDetailsActivity extends HomeAsUpEnabledActivity implements CategoriesPathProvider, Consumer,
		CategorySelectionListener, PlacesListView, PlaceSelectionListener, PlaceIdProvider, ProductsListHost {

	/**
	 * One shared comparator; it holds only a fixed rank table.
	 */
	private static final SectionOrderComparator SECTION_ORDER = new SectionOrderComparator();

	private DrawerNavigator drawer;

	PlacesListPresenter presenter;

	private SectionDispatcher<Section> sectionDispatcher = new SectionDispatcher<Section>();

	private TabHost tabHost;

	private FragmentStateTabPagerAdapter<TabSpec> tabsAdapter;

	private long placeId;

	private long placeTypeId;

	private ProductListTab productListTab;

	private CartProductsListScreen cartProductsList;

	private CartSummarySmall cartSummary;

	private PlaceTypesOperation placeTypesOperation;

	private MerchantMenuItemListener merchantMenuListener;

	/**
	 * Rebuilds the cart product list and binds its cart to the action bar summary. It creates a
	 * tab pager adapter on the current tab host, registers the section tabs, and requests the
	 * place types, whose result fills the tabs through accept. It is called from onCreate and from
	 * every place selection, so placeId and placeTypeId must already hold the new place.
	 */
	private void initProducts() {
		cartProductsList = ProductsListFactory.createProductsList(this, new ProductDetailsLauncher(getWindowCaller()), new ComparisonLauncher(getWindowCaller()), null, this);
		CartOperationsFactory.bindCart(cartProductsList.getCart(), cartSummary, this);
		tabsAdapter = new FragmentStateTabPagerAdapter<TabSpec>(getSupportFragmentManager(), new TabHostController(tabHost), findPager());
		initTabs();
		// Null is the only parameter PlaceTypesOperation accepts; this activity is the consumer,
		// so the result comes back in accept.
		placeTypesOperation.request(this, null);
	}

	private ViewPager findPager() {
		return (ViewPager) findViewById(AppResourceIds.IdRes.pager);
	}

	private void initTabs() {
		// Registers one tab builder per SectionType name. Each builder receives placeId at
		// construction, which is why initTabs reruns whenever the place changes.
		sectionDispatcher.put(SectionType.DETAILS.name(), new PlaceSectionTab(tabHost, getWindowStyle(), tabsAdapter, placeId));
		// Kept in a field so onBackPressed can compare its tag with the current tab.
		productListTab = new ProductListTab(tabHost, getWindowStyle(), tabsAdapter, placeId);
		sectionDispatcher.put(SectionType.PRODUCTS_LIST.name(), productListTab);
		sectionDispatcher.put(SectionType.DESCRIPTION.name(), new SectionDescriptionPagerAdapter(tabHost, getWindowStyle(), tabsAdapter, placeId));
	}

	public static IntentHandler createExtrasWriter(long placeId, long placeTypeId) {
		return new PlaceExtrasWriter(placeId, placeTypeId);
	}

	/**
	 * Uses the same keys as PlaceExtrasWriter and initFromIntent, so the activity's own intent
	 * keeps naming the selected place.
	 */
	private static void putPlaceExtras(Intent intent, long placeId, long placeTypeId) {
		intent.putExtra("PlaceDetailsActivity.PLACE_ID", placeId);
		intent.putExtra("PlaceDetailsActivity.PLACE_TYPE_ID", placeTypeId);
	}

	@Override
	public CartProductsListView getCartView() {
		return cartProductsList;
	}

	@Override
	public CategoriesAccess getCategoriesAccess() {
		// The cart product list also serves as the categories access and, below, as the products
		// presenter.
		return getCartView();
	}

	@Override
	public ProductsListItemsProvider getPresenter() {
		return getCartView();
	}

	@Override
	public long getPlaceId() {
		return placeId;
	}

	@Override
	public void onCategorySelected(Category category) {
		drawer.getDrawer().closeMenu();
	}

	/**
	 * Copies the sections of the current place type, sorts them with DETAILS first, PRODUCTS_LIST
	 * second and every other type after, and then dispatches them. For example, [DESCRIPTION,
	 * PRODUCTS_LIST, DETAILS] becomes [DETAILS, PRODUCTS_LIST, DESCRIPTION]. Collections.sort is
	 * stable, so sections of equal rank keep their delivered order.
	 */
	public void applyPlaceTypes(PlaceTypesResult placeTypeResult) {
		PlaceTypes types = placeTypeResult.getResult();

		// The copy is sorted in place, leaving the result's own list untouched.
		List<Section> sections = new ArrayList<Section>(types.getTypeSections(placeTypeId));
		Collections.sort(sections, SECTION_ORDER);
		sectionDispatcher.dispatch(sections);
	}

	@Override
	public void onPlaceSelected(Place value) {
		// Old tabs, action bar tabs and the categories path are cleared before the product list is
		// destroyed and rebuilt. The path is reset through the old list, because getPath reads
		// cartProductsList.
		tabHost.clearAllTabs();
		drawer.getDrawer().closeMenu();
		placeId = value.getId();
		// This is the type id that applyPlaceTypes later uses to choose the sections.
		placeTypeId = value.getBoxedSectionId();
		// Written back so that later reads of the intent see the selected place, not the one the
		// activity was started with.
		putPlaceExtras(getIntent(), placeId, placeTypeId);
		getSupportActionBar().removeAllTabs();
		getPath().reset();
		cartProductsList.destroy();
		initProducts();
	}

	@Override
	public CategoriesPath getPath() {
		return cartProductsList.getPath();
	}

	@Override
	public void accept(Object arg) {
		applyPlaceTypes((PlaceTypesResult) arg);
	}

	@Override
	protected ActivityController createController() {
		return new SimpleBaseComponent(this);
	}

	@Override
	public void showContent() {
		// The drawer is enabled when the places list has content and disabled by showEmpty.
		drawer.setDrawerEnabled(true);
	}

	@Override
	protected void initUi() {
		// initFromIntent attaches the places adapter to drawer, so drawer is created before
		// super.initUi.
		drawer = new DrawerNavigator(this, AppResourceIds.LayoutIds.tabs);
		super.initUi();
		initFromIntent();
	}

	@Override
	public void showLoading() {
		// Clears the drawer's active view while places are loading.
		drawer.setActiveView(null, -1);
	}

	@Override
	public void showEmpty() {
		drawer.setDrawerEnabled(false);
	}

	@Override
	public void onBackPressed() {
		// The drawer gets the back press first. Otherwise, on the products tab the press goes to
		// the product list's backOrClose, and on any other tab the activity finishes.
		if (!drawer.consumeBack()) {
			String selectedTag = tabHost.getCurrentTabTag();
			// getCurrentTabTag returns null when there is no current tab, for example before any
			// section tabs are added.
			if (selectedTag != null && selectedTag.equals(productListTab.getTag())) {
				cartProductsList.backOrClose(this);
			} else {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		merchantMenuListener = new MerchantMenuItemListener(getWindowCaller(), this);
		cartSummary = CartSummarySmall.inflateIntoActionBar(getLayoutInflater(), getSupportActionBar());
		// Must exist before initProducts, which requests through it immediately.
		placeTypesOperation = new PlaceTypesOperation(getController().queryFor(PlaceTypesResult.class), getController());
		initProducts();
		// Loads the places for the drawer, using the presenter that initFromIntent created during
		// initUi.
		presenter.load();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Skips the item if the menu is built before onCreate has set the listener.
		if (merchantMenuListener != null) {
			merchantMenuListener.addMenuItem(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	private void initFromIntent() {
		// Both ids fall back to 0 when the extras are absent.
		placeId = getIntent().getLongExtra("PlaceDetailsActivity.PLACE_ID", 0);
		placeTypeId = getIntent().getLongExtra("PlaceDetailsActivity.PLACE_TYPE_ID", 0);
		// Pages of 20 places; PlaceRefreshCallback reloads the presenter when the page controller
		// delivers a refresh.
		PageController pageController = new PageController(20, new PlaceRefreshCallback(this));
		PlacesListPager pager = new PlacesListPager(getController().queryFor(PlacesListResult.class), getController(),
				pageController);
		presenter = new PlacesListPresenter(this, pager, pageController);
		PlacesListAdapter adapter = presenter.createAdapter(drawer, this, this, getAppContext(), this);
		drawer.attach(adapter, getWindowStyle().child("PlacesMenu"));
	}

	/**
	 * Compares {@link Section} based on their ordering.
	 * 
	 */
	private static class SectionOrderComparator implements Serializable, Comparator<Section> {

		/**
		 * Rank for each section type: DETAILS 0, PRODUCTS_LIST 1, and 2 for every other value.
		 * Because it is filled for all enum values, each SectionType has a rank.
		 */
		private Map<SectionType, Integer> orderByType = new EnumMap<SectionType, Integer>(SectionType.class);

		private SectionOrderComparator() {
			initOrder();
		}

		private void initOrder() {
			for (SectionType s : SectionType.values()) {
				int order = 0;
				switch (s) {
				case DETAILS:
					order = 0;
					break;
				case PRODUCTS_LIST:
					order = 1;
					break;
				default:
					order = 2;
				}
				orderByType.put(s, order);
			}

		}

		@Override
		public int compare(Section lhs, Section rhs) {
			return compareSections(lhs, rhs);
		}

		public int compareSections(Section lhs, Section rhs) {
			// Only ranks are compared, so two sections of the same type compare as equal.
			return orderByType.get(lhs.getType()).compareTo(orderByType.get(rhs.getType()));
		}

	}

}
