/*
 * Fragment that shows one product's details as registered sections inside a scrollable layout with
 * tabs. onCreate reads the product from the arguments and builds the details and shop list
 * operations. onViewCreated finds the scrollable content and sets up the tab host and pager.
 * onActivityCreated registers the details and description sections and requests product types;
 * that result later adds the sections for the product's type. changeProduct replaces the product
 * in place by rebuilding tabs, pager and sections, and the current tab is saved on pause and in
 * instance state, then reapplied when the tab listener stops.
 */
package eu.pelravex.vas.product.details;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.fragments.pane.PaneFilter;
import eu.pelravex.vas.items.NameItemView;
import eu.pelravex.vas.items.sections.SectionRegistry;
import eu.pelravex.vas.items.sections.SectionType;
import eu.pelravex.vas.h.TextListenerProvider;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.product.details.model.ProductTypes;
import eu.pelravex.vas.product.details.model.ProductTypesResult;
import eu.pelravex.vas.shoplist.AddToShopListMenu;
import eu.pelravex.vas.shoplist.OptionsMenuRefresher;
import eu.pelravex.vas.shoplist.SelectedEntryIdsSource;
import eu.pelravex.vas.shoplist.ShopListOperationHandler;
import eu.pelravex.vas.shoplist.ShopListOperations;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.tabs.TabHostPagerAdapter;
import eu.pelravex.vas.utils.ViewUtils;
import eu.pelravex.vas.sections.SectionViewBinder;
import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Arrays;
import java.util.List;

/**
 * Base class for product details fragments.
 */
public abstract class BaseProductDetailsFragment extends PresenterFragment implements PaneFilter, SelectedEntryIdsSource {

	/**
	 * Kept in a final field so every types request from this fragment reports to the same
	 * listener.
	 */
	private final Consumer<ProductTypesResult> typesCallback = new TypesResultListener(this);
	/**
	 * Package-private because TypesResultListener writes it; it stays null until the types request
	 * delivers.
	 */
	ProductTypes productTypes;
	private AddToShopListMenu menuHelper;
	private SectionRegistry sections;
	private ProductDetails productDetails;
	private ProductDetailsOperations detailsOperations;
	private ShopListOperationHandler shopListPresenter;
	private TabHostPagerAdapter tabPager;
	private ProductWithTypeRepresentation product;
	/**
	 * Child index where DetailsSectionView inserted the details view; changeProduct removes the
	 * view at this index.
	 */
	private int sectionIndex;
	TabHost tabHost;
	/**
	 * Tab index saved on pause, restored by initState, and applied again by TabListener.stop.
	 */
	int currentTab;
	private ViewGroup scrollableContent;
	static final String PRODUCT_REPRESENTATION = "BaseProductDetailsFragment.PRODUCT_REPRESENTATION";
	static final String FRAGMENT_TAG = "BaseProductDetailsFragment$FRAGMENT_TAG";
	private static final String CURRENT_TAB = "BaseProductDetailsFragment.CURRENT_TAB";

	private void saveCurrentTab() {
		currentTab = tabHost.getCurrentTab();
	}

	/**
	 * Callers must set productTypes first, because this dereferences it. A null section list for
	 * the type leaves the registry unchanged.
	 */
	final void applyTypeSections() {
		List<Section> sections = productTypes.getTypeSections(product.getTypeId());
		if (sections != null) {
			addSections(sections);
		}
	}

	private StyleNode createDetailsTabSpec() {
		return getStyleSheet().child("ProductDetails");
	}

	/**
	 * Replaces any existing arguments with a new bundle holding only the product, under the key
	 * onCreate reads.
	 */
	protected static void setProductArguments(Fragment fragment, ProductWithTypeRepresentation p) {
		Bundle args = new Bundle();
		args.putParcelable(PRODUCT_REPRESENTATION, p);
		fragment.setArguments(args);
	}

	private <T> void addSection(SectionType type, SectionViewFactory<T, Section> f, SectionViewBinder<Section> b, Requester<? extends T, ? super Section> op) {
		sections.registerSection(type, f, b, op);
	}

	private void addSections(List<Section> sectionTypes) {
		sections.setSections(sectionTypes);
	}

	/**
	 * tabHost must be assigned before setupPager, because the adapter is built around it; setup()
	 * runs after the adapter exists.
	 */
	private void setupTabs() {
		tabHost = (TabHost) scrollableContent.findViewById(android.R.id.tabhost);
		setupPager();
		tabHost.setup();
	}

	private void setupPager() {
		ViewPager pager = (ViewPager) scrollableContent.findViewById(AppResourceIds.IdRes.pager);
		// Each call replaces the previous adapter; changeProduct calls this after clearing all
		// tabs.
		tabPager = new TabHostPagerAdapter(tabHost, pager, getContext());
	}

	/**
	 * Needs tabHost, tabPager and detailsOperations, so it may only run after onCreate and onViewCreated.
	 */
	private void setupSections() {
		// A new registry on each call drops the previous product's sections. The details section
		// is registered before the description section.
		sections = new SectionRegistry(getContext(), createDetailsTabSpec());
		addDetailsSection();
		addDescriptionSection();
	}

	private void addDetailsSection() {
		DetailsSectionView detailsView = new DetailsSectionView();
		// The details requester is wrapped in SectionLoader so loaded details are cached through
		// onDetailsLoaded before reaching the registry's consumer; the description operation is
		// registered without this wrapping.
		Requester<? extends ProductDetails, ? super Section> detailsRequester = detailsOperations.detailsOperation(product);
		addSection(SectionType.DETAILS, detailsView, detailsView, new SectionLoader(this, detailsRequester));
	}

	private void addDescriptionSection() {
		DescriptionSection s = new DescriptionSection(tabHost, tabPager, getStyleSheet(), getFragmentHelper().getActionDispatcher());
		addSection(SectionType.DESCRIPTION, s, s, detailsOperations.descriptionOperation(product));
	}

	private Toggleable createTabListener() {
		return new TabListener(this);
	}

	/**
	 * Subclasses supply the receiver for loaded details; DetailsSectionView passes a NameItemView
	 * built from the fragment's root view.
	 */
	protected abstract Receiver<ProductDetails> createDetailsLoader(Binder<ProductDetails.Product> binder);

	@Override
	public void initState(Bundle state) {
		// state must not be null; a missing key gives tab 0.
		currentTab = state.getInt(CURRENT_TAB);
	}

	/**
	 * The details are cached before forwarding, so getProductDetails already returns them while
	 * the consumer runs.
	 */
	protected void onDetailsLoaded(ProductDetails details, Consumer<? super ProductDetails> consumer) {
		productDetails = details;
		consumer.accept(details);
	}

	@Override
	public boolean accepts(Object obj) {
		// obj must be a ProductWithTypeRepresentation, otherwise the cast throws. The result is
		// true only when the section id differs: with a current id of 5, a new id of 5 gives false
		// and a new id of 7 gives true.
		ProductWithTypeRepresentation newProduct = (ProductWithTypeRepresentation) obj;
		return isDifferentProduct(newProduct);
	}

	public boolean isDifferentProduct(ProductWithTypeRepresentation newProduct) {
		return product.getSectionId() != newProduct.getSectionId();
	}

	/**
	 * Order matters here. Tabs are cleared and the pager rebuilt first. The old details view is
	 * then removed at its recorded index. Sections are registered again for the new product, and
	 * type sections are applied from productTypes if it has already loaded.
	 */
	public void changeProduct(ProductWithTypeRepresentation obj) {
		product = obj;
		// Written back into the arguments so a recreated fragment reads the new product in
		// onCreate.
		getArguments().putParcelable(PRODUCT_REPRESENTATION, obj);
		tabHost.clearAllTabs();
		setupPager();
		// sectionIndex must still point at the old details view. For example, the view was
		// inserted at index 2 in front of the marker; removing index 2 puts the marker back at 2
		// for the next bind.
		scrollableContent.removeViewAt(sectionIndex);
		setupSections();
		// If the types have not arrived yet, TypesResultListener applies them when they do,
		// reading the product that is current at that time.
		if (productTypes != null) {
			applyTypeSections();
		}
	}

	@Override
	public void update(Object obj) {
		changeProduct((ProductWithTypeRepresentation) obj);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.PRODUCT_DETAILS.getWindowName();
	}

	protected abstract int onLocationSelected();

	protected ProductDetails getProductDetails() {
		return productDetails;
	}

	@Override
	public List<Long> getSelectedIds() {
		// A one-element list holding the current product's section id.
		return Arrays.asList(new Long[] { product.getSectionId() });
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Tabs from onViewCreated and operations from onCreate both exist by this point, which
		// setupSections needs.
		setupSections();
		// Requested with null params; the result reaches TypesResultListener.
		detailsOperations.productTypesOperation().request(typesCallback, null);
	}

	@Override
	public void onCreate(Bundle instance) {
		super.onCreate(instance);
		setHasOptionsMenu(true);

		Bundle args = getArguments();
		product = (ProductWithTypeRepresentation) args.getParcelable(PRODUCT_REPRESENTATION);
		// The tab listener goes to the operations; its stop restores the saved tab.
		detailsOperations = new ProductDetailsOperations(this, getViewHelper(), createTabListener());
		shopListPresenter = new ShopListOperationHandler(getDialogHost(), getAppContext(), this, new OptionsMenuRefresher(getBaseActivity()),
				ShopListOperations.createAddEntry((OperationsProvider) getFragmentHelper()), ShopListOperations.loadShopLists(getFragmentHelper()),
				ShopListOperations.createCreateShopListOperation(getFragmentHelper()));

		menuHelper = new AddToShopListMenu(shopListPresenter, shopListPresenter, getAppContext());
		shopListPresenter.attachListeners();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The menu is skipped while the helper from onCreate does not exist.
		if (menuHelper != null) {
			menuHelper.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(getStyleSheet()));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// onLocationSelected supplies the layout resource id; the view is inflated without being
		// attached to a parent.
		return inflater.inflate(onLocationSelected(), null, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		saveCurrentTab();
	}

	@Override
	public void onSaveInstanceState(Bundle out) {
		super.onSaveInstanceState(out);
		// Before Honeycomb, state can be saved before onPause runs, so the tab is captured here as
		// well; later versions use the value saved in onPause.
		if (!CompatUtils.isSdkAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
			saveCurrentTab();
		}
		out.putInt(CURRENT_TAB, currentTab);
	}

	@Override
	public void onStart() {
		// Sends empty text under this fragment's tag before super.onStart, then refreshes shop
		// lists if online.
		getComponent(TextListenerProvider.class).getListener().onTextChanged(FRAGMENT_TAG, "");
		super.onStart();
		shopListPresenter.refreshIfOnline();
	}

	@Override
	public void onStop() {
		getComponent(TextListenerProvider.class).getListener().onText(FRAGMENT_TAG);
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must be found before setupTabs, which searches for the tab host and pager inside it.
		scrollableContent = (ViewGroup) getView().findViewById(AppResourceIds.IdRes.product_details_scrollable_content);
		setupTabs();
	}

	/**
	 * Creates the details section view and places it at the position marked in the scrollable content.
	 */
	private class DetailsSectionView implements SectionViewFactory<ProductDetails, Section>, SectionViewBinder<Section> {
		/**
		 * Index of the marker child inside scrollableContent; inserting at that index puts the
		 * view just before the marker and shifts the marker up by one.
		 */
		private int getSectionPosition() {
			return ViewUtils.indexOfChildWithId(scrollableContent, AppResourceIds.IdRes.product_details_section_position);
		}

		@Override
		public Receiver<ProductDetails> createBinder(Section t) {
			// The section argument is not used; every binder wraps the same root view.
			return createDetailsLoader(new NameItemView(getView()));
		}

		@Override
		public void bindView(Section t, View view) {
			// Recorded so changeProduct can remove exactly this view later.
			sectionIndex = getSectionPosition();
			scrollableContent.addView(view, sectionIndex);
		}
	}

}
