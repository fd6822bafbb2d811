/*
 * Continuous barcode scanning screen that adds each scanned product to one shop list. onCreate
 * reads the list and the embedded app id from the intent and builds a ShopListScanController. It
 * passes itself twice, as Consumer and as EventHandler, along with a dispatcher that receives
 * every lifecycle event. Each scan starts a product search and shows a spinner. A single match is
 * added to the list, while any other count shows a toast, and scanning resumes after 1500 ms. On
 * finish, it opens the shop lists screen if anything was added, and otherwise cancels.
 */
package eu.pelravex.vas.shoplist.scan;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.octo.android.robospice.SpiceManager;

import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.appwidget.WidgetLauncherIntent;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.messagebox.MessageBoxParam;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList.Product;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.shoplist.appwidget.ShopListProductsWidgetLauncher;
import eu.pelravex.vas.shoplist.appwidget.ShopListsWidgetActivityLauncher;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ContinuousCodeScanActivity;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.NamedWindow;
import eu.pelravex.vas.windows.VasWindows;

import java.util.List;

/**
 * Custom implementation of ContinuousCodeScanActivity which searches for products and adds it to some shop list.
 * 
 */
public class ScanAndAddToShopListActivity extends ContinuousCodeScanActivity implements Consumer, EventHandler<Object, NetworkQuery>,
	NamedWindow {
	private ShopListScanController controller;
	/**
	 * Created once in onCreate; dismissProgress dereferences it, so no helper that dismisses
	 * progress may run before onCreate.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Target list read from the intent; its id is used for every add, and the list itself builds
	 * the launch intent in finishScan.
	 */
	private EmbAppShopList shopList;
	private String embAppId;
	/**
	 * Used in {@link ProductAddedCallback}
	 */
	String productAddedMessage;
	/**
	 * Localized through the app context in onCreate, and shown both for zero matches and for more
	 * than one match.
	 */
	private String productNotFoundMessage;
	/**
	 * Each lifecycle hook below pushes its event here before calling super, so the controller sees
	 * the event before the activity's own handling.
	 */
	private SimpleDispatcher<LifecycleEvent> lifecycleSource = new SimpleDispatcher<LifecycleEvent>();

	/**
	 * Shows a warning dialog with the given string resource. Its OK button finishes the activity,
	 * so this path ends the scan session rather than resuming it.
	 */
	private void sendResultDelayed(int id) {
		dismissProgress();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(AppResourceIds.StringIds.warning).setMessage(id)
			.setPositiveButton(AppResourceIds.StringIds.ok, new DismissClickListener(this))
			.show();
	}

	/**
	 * Reduces a message box to a long toast, hides the spinner and resumes scanning after 1500 ms
	 * instead of blocking on a dialog.
	 */
	void showMessageBox(MessageBoxParam messageBoxParam) {
		showToast(messageBoxParam.getMessage());
		dismissProgress();
		resumeScanDelayed(1500);
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * The spinner cannot be cancelled by the user, so it stays up until a result or failure path
	 * calls dismissProgress.
	 */
	private void createProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(AppResourceIds.StringIds.please_wait));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
	}

	/**
	 * dismissProgress repeats the dismissal already done in sendResultDelayed, and its isShowing
	 * check turns the repeat into a no-op.
	 */
	final void onOperationFailed() {
		sendResultDelayed(AppResourceIds.StringIds.cannot_execute_operation);
		dismissProgress();
	}

	final void dismissProgress() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Decides by match count, and in every case resumes scanning after 1500 ms, even while an add
	 * request is still pending.
	 */
	public void onProductSearchResult(SimplifiedProductsListResult searchResult) {
		dismissProgress();
		SimplifiedProductsList productsList = searchResult.getResult();
		List<Product> products = productsList.getProducts();
		switch (products.size()) {
		case 0:
			showToast(productNotFoundMessage);
			break;
		// Exactly one match: its product id and the list id go to the controller, with a
		// ProductAddedCallback for the answer.
		case 1:
			Product product = products.get(0);
			controller.addEntryToShopList(product.getId(), shopList.getId(), new ProductAddedCallback(this));
			break;
		// For example, a barcode matching three products lands here: toast plus a warning log, and
		// nothing is added.
		default:
			showToast(productNotFoundMessage);
			Log.w("ScanAndAddToShopListActivity$onProductSearchResult", "Unexpected number of Product Search Result - ignoring");
			break;
		}
		resumeScanDelayed(1500);
	}

	@Override
	public void handle(Object data, LoadHandle loadHandle, NetworkQuery query) {
		onOperationFailed();
	}

	@Override
	protected void onContinuousScan(String barcode) {
		controller.searchProductByCode(barcode, this);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void accept(Object data) {
		onProductSearchResult((SimplifiedProductsListResult) data);
	}

	@Override
	protected List<String> getScannedResults() {
		return null;
	}

	@Override
	protected void finishScan() {
		if (controller.isItemAdded()) {
			final ShopListProductsWidgetLauncher launcher = new ShopListProductsWidgetLauncher(shopList);
			final Intent intent = launcher.createLauncherIntent(this, WidgetLauncherIntent.SHOP_LIST_PRODUCTS.getActivity(), embAppId);
			// The copy keeps the extras and action of the products intent; only its target class
			// changes.
			Intent shopListsIntent = new Intent(intent);
			shopListsIntent.setClass(this, ShopListsWidgetActivityLauncher.class);
			startActivity(shopListsIntent);
			super.finishScan();
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public String getWindowName() {
		return VasWindows.Activities.SCAN_AND_ADD_TO_SHOP_LIST.getWindowName();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		// Both extras are required; a missing bundle or key throws IllegalArgumentException before
		// any field is set.
		if (extras == null || !extras.containsKey("ScanAndAddToShopListActivity$ShopListExtra") || !extras.containsKey("EmbAppID")) {
			throw new IllegalArgumentException("Intent bundle must contain shop list and app id!");
		}
		shopList = extras.getParcelable("ScanAndAddToShopListActivity$ShopListExtra");
		embAppId = extras.getString("EmbAppID");
		// The app context for this embedded app id supplies the localized phrases and is handed to
		// the controller.
		AppContext appContext = VasContext.getInstance().getAppContext().get(embAppId);
		controller = new ShopListScanController(appContext, new SpiceManager(OperationsService.class), this, lifecycleSource, this,
			new MessageBoxActionListener(this));
		productNotFoundMessage = ResourceUtils.getPhrase(AppResourceIds.StringIds.product_not_found, appContext, this);
		productAddedMessage = ResourceUtils.getPhrase(AppResourceIds.StringIds.shop_list_selected_product_added, appContext, this);
		// The dialog is created last, after the controller, but before any scan callback can reach
		// dismissProgress.
		createProgressDialog();
	}

	@Override
	protected void onDestroy() {
		lifecycleSource.push(LifecycleEvent.DESTROY);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		lifecycleSource.push(LifecycleEvent.PAUSE);
		super.onPause();
	}

	@Override
	protected void onResume() {
		lifecycleSource.push(LifecycleEvent.RESUME);
		super.onResume();
	}

	@Override
	protected void onStart() {
		lifecycleSource.push(LifecycleEvent.START);
		super.onStart();
	}

	@Override
	protected void onStop() {
		lifecycleSource.push(LifecycleEvent.STOP);
		super.onStop();
	}
}
