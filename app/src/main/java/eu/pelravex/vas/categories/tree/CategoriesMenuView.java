/*
 * Builds the side menu around the categories tree: bind looks up the tree and each button in a
 * layout, gives each button its localized text and click handler, and hides the ones turned off by
 * settings or resources. inflate creates the layout and runs bind, so one of the two must run
 * before any other method, since they all use the view fields bind fills. initialize then applies
 * the style tree to the menu, its buttons and the nested CategoriesTreeView. The back-to-root
 * listener comes from the caller, while exit, shop lists, order history and merchant details get
 * listeners built here.
 */
package eu.pelravex.vas.categories.tree;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.dialog.select.DialogHost;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * A simple wrapper class around {@link CategoriesTreeView}. Provides methods setting up the surrounding menu elements of the
 * categories tree.
 */
public class CategoriesMenuView implements StyleInitializer {

	/**
	 * Resource id of the CategoriesTreeView inside the menu layout, used by bind to find the tree.
	 */
	public static final int layoutId = IdRes.categories_tree_view;
	private TextView exitButton;
	private TextView backToRootButton;
	private CategoriesTreeView treeView;
	private View view;
	private TextView shopListsButton;
	private TextView orderHistoryButton;
	private View aboutMerchantButton;

	private void setupBackToRoot(AppContext appContext, View.OnClickListener onBackToRootClickListener) {
		// The label uses the same string id that CategoriesPath uses to name a root it creates.
		backToRootButton.setText(ResourceUtils.getPhrase(StringIds.categories_root_category, appContext, backToRootButton.getContext()));
		backToRootButton.setOnClickListener(onBackToRootClickListener);
	}

	private void setupShopLists(AppContext appContext, WindowCaller windowCaller) {
		// When shop lists are disabled the button is hidden with GONE and gets neither a listener
		// nor text.
		if (appContext.getSettings().isShopListsEnabled()) {
			shopListsButton.setVisibility(View.VISIBLE);
			shopListsButton.setOnClickListener(new ShopListsClickListener(this, windowCaller));
			shopListsButton.setText(ResourceUtils.getPhrase(StringIds.shop_lists, appContext, shopListsButton.getContext()));
		} else {
			shopListsButton.setVisibility(View.GONE);
		}
	}

	private void setupMerchantDetails(WindowCaller windowCaller, Context context, DialogHost dialogHost) {
		// Visibility comes from a boolean resource rather than app settings; when it is false the
		// button is hidden and no listener is created.
		boolean isVisible = context.getResources().getBoolean(R.bool.show_merchant_details_menu_option);
		if (isVisible) {
			MerchantMenuItemListener merchantDetails = new MerchantMenuItemListener(windowCaller, dialogHost);
			aboutMerchantButton.setOnClickListener(new MerchantDetailsClickListener(this, merchantDetails));
		} else {
			aboutMerchantButton.setVisibility(View.GONE);
		}
	}

	private void setupOrderHistory(WindowCaller windowCaller, AppContext appContext) {
		// Unlike shop lists and merchant details, order history is always set up and never hidden
		// here.
		orderHistoryButton.setOnClickListener(new OrderHistoryClickListener(this, windowCaller));
		orderHistoryButton.setText(ResourceUtils.getPhrase(StringIds.order_history, appContext, orderHistoryButton.getContext()));
	}

	public View inflate(ImageCacheProvider cacheProvider, WindowCaller windowCaller, Context context,
			View.OnClickListener onBackToRootClickListener, AppContext appContext, DialogHost dialogHost) {
		// The layout is inflated without a parent; bind stores it in view, which is what gets
		// returned.
		bind(cacheProvider, windowCaller, View.inflate(context, LayoutIds.categories_list_menu_view, null), onBackToRootClickListener, appContext,
				dialogHost);
		return view;
	}

	public CategoriesTreeView getTreeView() {
		return treeView;
	}

	public void setBackToRootVisibility(int visibility) {
		backToRootButton.setVisibility(visibility);
	}

	@Override
	public void initialize(StyleNode node) {
		// Each child style node name matches one button field, so bind must have run before this
		// method.
		node.getStyleable(BackgroundStyle.class).apply(view);
		node.child("ExitButton").getStyleable(TextColorStyle.class).apply(exitButton);
		node.child("BackToRoot").getStyleable(TextColorStyle.class).apply(backToRootButton);
		node.child("ShopLists").getStyleable(TextColorStyle.class).apply(shopListsButton);
		node.child("OrderHistory").getStyleable(TextColorStyle.class).apply(orderHistoryButton);
		node.child("AboutMerchant").getStyleable(TextColorStyle.class).apply(aboutMerchantButton);
		node.child("Header").getStyleable(TextColorStyle.class).apply(view.findViewById(IdRes.categories_header));
		treeView.initialize(node.child("CategoriesTree"));
		// When the style defines no BackArrow, copyDrawable yields null and both buttons keep
		// their existing compound drawables.
		Drawable backArrow = node.child("BackArrow").getStyleable(BackgroundStyle.class).copyDrawable();
		if (backArrow != null) {
			exitButton.setCompoundDrawablesWithIntrinsicBounds(backArrow, null, null, null);
			backToRootButton.setCompoundDrawablesWithIntrinsicBounds(backArrow, null, null, null);
		}
	}

	public void bind(ImageCacheProvider cacheProvider, WindowCaller windowCaller, View view, View.OnClickListener onBackToRootClickListener,
			AppContext appContext, DialogHost dialogHost) {
		this.view = view;
		treeView = (CategoriesTreeView) this.view.findViewById(layoutId);
		treeView.setCacheProvider(cacheProvider);
		exitButton = (TextView) this.view.findViewById(IdRes.exit_button);
		exitButton.setText(ResourceUtils.getPhrase(StringIds.categories_exit, appContext, view.getContext()));
		exitButton.setOnClickListener(new ExitClickListener(this, windowCaller));
		backToRootButton = (TextView) this.view.findViewById(IdRes.back_to_root_category);
		// Each field is looked up just before the setup method that reads it.
		setupBackToRoot(appContext, onBackToRootClickListener);
		shopListsButton = (TextView) this.view.findViewById(IdRes.shop_lists);
		setupShopLists(appContext, windowCaller);
		orderHistoryButton = (TextView) this.view.findViewById(IdRes.order_history);
		setupOrderHistory(windowCaller, appContext);
		aboutMerchantButton = this.view.findViewById(IdRes.about_merchant);
		setupMerchantDetails(windowCaller, view.getContext(), dialogHost);
	}

	public View getView() {
		return view;
	}

	public void setHeaderVisibility(int visibility) {
		// The header is looked up on each call rather than kept in a field.
		view.findViewById(IdRes.categories_header).setVisibility(visibility);
	}
}
