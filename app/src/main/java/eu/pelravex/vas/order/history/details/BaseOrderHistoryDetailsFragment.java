/*
 * Shows one past order: a header with date, gross price, status and an optional order number,
 * above three pager-backed tabs for products, status history and details. onCreate builds the
 * loader, and onActivityCreated requests the order ID held in the arguments. The reply comes back
 * through accept into onOrderLoaded, which stores the order, builds the operations handler,
 * refreshes the options menu and binds the header and tabs. Menu callbacks act only once both the
 * order and its handler exist. update with another ID rewrites the arguments and loads again; the
 * selected tab index is saved with instance state and reapplied after each tab rebuild.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.vas.R;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TabHost;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.fragments.pane.PaneFilter;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.order.OrderWindowProvider;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.order.history.cancel.CancelOrderAction;
import eu.pelravex.vas.order.history.cancel.CancelOrderActionFactory;
import eu.pelravex.vas.order.history.details.model.OrderDetails;
import eu.pelravex.vas.order.history.details.model.OrderDetailsResult;
import eu.pelravex.vas.ui.tabs.TabHostPagerAdapter;
import eu.pelravex.vas.utils.ViewUtils;
import eu.pelravex.vas.windows.VasWindows;

import java.text.DateFormat;

/**
 * Fragment of order details
 */
public abstract class BaseOrderHistoryDetailsFragment extends PresenterFragment implements Consumer, PaneFilter {

	/**
	 * Argument key for the order ID; the activity also reads its intent extra under the same key.
	 */
	static final String KEY_ORDER_ID = "ORDER_ID";
	static final String KEY_REPEAT_REQUEST = "REPEAT_REQUEST";
	static final String TAG = "BaseOrderHistoryDetailsFragment.FragmentTag";
	private static final String KEY_CURRENT_TAB_KEY = "KEY_CURRENT_TAB_KEY";

	/**
	 * Takes an order ID and delivers an OrderDetailsResult back through accept.
	 */
	private Requester<OrderDetailsResult, Long> orderLoader;
	private OrderDetails order;
	/**
	 * Package-visible so RepeatCallback can reach it; like order, it is null until the first load
	 * finishes.
	 */
	OrderHistoryOperationsHandler orderHandler;
	private TextView dateView;
	private TextView priceView;
	private TextView statusView;
	private TextView numberView;
	private TabHost tabHost;
	private ViewPager pager;
	/**
	 * Tab index restored by initState and applied at the end of every setupTabs; 0 is the products
	 * tab.
	 */
	private int currentTab = 0;

	private StyleNode getOrderDetailsStyle() {
		return getStyleSheet().child("OrderDetails");
	}

	protected abstract int getHeaderLayoutRes();

	/**
	 * Gate for all menu work: before the first load result arrives, both fields are null.
	 */
	protected boolean hasOrderData() {
		return (order != null) && (orderHandler != null);
	}

	protected OrderHistoryOperationsHandler getOrderHandler() {
		return orderHandler;
	}

	protected int getAmountLabelRes() {
		return R.plurals.cart_item_amount;
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading waits until the activity exists; the result arrives through accept.
		loadOrder();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		OrderDetailsOperation orderDetailsOperation = new OrderDetailsOperation(OperationScreenFactory.create(getFragmentHelper(), this, getViewHelper()).createLoader(OrderDetailsResult.class),
				getFragmentHelper());
		this.orderLoader = new FallbackOperation<>(orderDetailsOperation);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Before loading, the menu stays empty; onOrderLoaded invalidates it so this runs again
		// with data.
		if (hasOrderData()) {
			inflater.inflate(R.menu.order_history_context_menu, menu);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View target = inflater.inflate(LayoutIds.order_history_details, null);
		ViewStub stub = (ViewStub) target.findViewById(IdRes.order_history_details_header);
		// The layout must be set before inflate; the subclass header has to contain the four ids
		// looked up below, or those fields end up null.
		stub.setLayoutResource(getHeaderLayoutRes());
		View headerView = stub.inflate();

		dateView = (TextView) headerView.findViewById(IdRes.order_date);
		priceView = (TextView) headerView.findViewById(IdRes.order_price);
		statusView = (TextView) headerView.findViewById(IdRes.order_status);
		numberView = (TextView) headerView.findViewById(IdRes.order_number);

		headerView.setPadding(ViewUtils.LARGE_SPACING, ViewUtils.LARGE_SPACING, ViewUtils.LARGE_SPACING, ViewUtils.LARGE_SPACING);
		getOrderDetailsStyle().child("Header").getStyleable(BackgroundStyle.class).apply(headerView);
		return target;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Once loaded, every item is reported as handled, including ids the handler does not match
		// and so ignores.
		if (hasOrderData()) {
			orderHandler.onMenuItemSelected(item.getItemId());
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		if (hasOrderData()) {
			orderHandler.prepareMenu(menu);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored so initState can select the same tab after the fragment is recreated.
		outState.putInt(KEY_CURRENT_TAB_KEY, tabHost.getCurrentTab());
	};

	@Override
	public void initState(Bundle state) {
		// Bundle.getInt gives 0 when the key is missing, which selects the first tab.
		currentTab = state.getInt(KEY_CURRENT_TAB_KEY);
	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
		// A TabHost found by id rather than hosted by a TabActivity needs setup before tabs can be
		// added.
		tabHost.setup();

		pager = (ViewPager) view.findViewById(IdRes.pager);
		styleHeader();
	}

	private PostQueries getCancelQueryType(OrderDetails data) {
		return data.getOrder().getCancelMode().getQueryType();
	}

	public void onOrderLoaded(OrderDetailsResult data) {
		order = data.getResult();
		// The handler is built before the menu is invalidated, so onPrepareOptionsMenu sees both
		// fields set.
		orderHandler = createOrderHandler(order, getOrderId());
		getBaseActivity().invalidateOptionsMenu();
		bindContent();
	}

	public boolean isDifferentOrderId(Long data) {
		// getOrderId returns a primitive, so data is unboxed and compared by value; a null data
		// would throw on unboxing.
		return getOrderId() != data;
	}

	public void onOrderIdChanged(Long data) {
		// Rewriting the argument makes getOrderId, and so the reload and the next handler, use the
		// new ID.
		putOrderId(data, getArguments());
		loadOrder();
	}

	private void styleHeader() {
		final StyleNode orderSheet = getOrderDetailsStyle();
		orderSheet.child("Date").getStyleable(TextColorStyle.class).apply(dateView);
		orderSheet.child("Price").getStyleable(TextColorStyle.class).apply(priceView);
		orderSheet.child("StatusText").getStyleable(TextColorStyle.class).apply(statusView);
		orderSheet.child("OrderNumber").getStyleable(TextColorStyle.class).apply(numberView);
	}

	private void loadOrder() {
		orderLoader.request(this, getOrderId());
	}

	private void bindContent() {
		bindHeader();
		setupTabs();
	}

	private void bindHeader() {
		// DateFormat.getInstance formats with the default locale's short date and time style.
		dateView.setText(DateFormat.getInstance().format(order.getOrder().getDate().getTime()));
		priceView.setText(order.getOrder().getTotalPriceGross());
		statusView.setText(order.getOrder().getStatus());
		bindOrderNumber();
	}

	private void bindOrderNumber() {
		String orderNumberValue = order.getOrder().getNumber();
		// For a number such as 1042 the view shows the order_history_nr text, a space, then 1042;
		// an empty number hides the view with GONE so it takes no space.
		if (StringUtils.isNotEmpty(orderNumberValue)) {
			numberView.setVisibility(View.VISIBLE);
			StringBuilder orderNumberBuilder = new StringBuilder();
			orderNumberBuilder.append(this.getString(StringIds.order_history_nr));
			orderNumberBuilder.append(" ");
			orderNumberBuilder.append(orderNumberValue);
			numberView.setText(orderNumberBuilder.toString());
		} else {
			numberView.setVisibility(View.GONE);
		}

	}

	private long getOrderId() {
		// Returns 0 if no ID was stored.
		return getArguments().getLong(KEY_ORDER_ID);
	}

	protected static Bundle createArguments(long orderId) {
		// Capacity 2 covers the order ID and the repeat flag that
		// RepeatOrderDetailsFragment.newInstance adds.
		Bundle arguments = new Bundle(2);
		putOrderId(orderId, arguments);
		new RepeatOrderDetailsFragment().setArguments(arguments);
		return arguments;
	}

	private static void putOrderId(long data, Bundle arguments) {
		arguments.putLong(KEY_ORDER_ID, data);
	}

	protected int getProductsLabelRes() {
		return StringIds.products;
	}

	private void setupTabs() {
		// Tabs are rebuilt on every load; the selection moves to the first tab before clearing and
		// back to currentTab after the three tabs are added.
		tabHost.setCurrentTab(0);
		tabHost.clearAllTabs();
		TabHostPagerAdapter tabs = new TabHostPagerAdapter(tabHost, pager, getActivity());

		final StyleNode productsSheet = getOrderDetailsStyle().child("Products");
		// Tab order is products, status, details, so a currentTab of 2 selects details.
		addTab(tabs, getProductsLabelRes(), new ProductRows(order, getContext(), productsSheet));

		final StyleNode statusSheet = getOrderDetailsStyle().child("Status");
		addTab(tabs, StringIds.status, new HistoryRows(order, getContext(), statusSheet));

		final StyleNode detailsSheet = getOrderDetailsStyle().child("Details");
		DetailsTabFactory detailsFactory = new DetailsTabFactory(order, getContext(), detailsSheet, getAppContext());
		// The details tab uses the same label resources as this fragment, which subclasses may
		// override.
		detailsFactory.setAmountLabelRes(getAmountLabelRes());
		detailsFactory.setProductsLabelRes(getProductsLabelRes());
		addTab(tabs, StringIds.details, detailsFactory);

		tabHost.setCurrentTab(currentTab);
	}

	private void addTab(TabHostPagerAdapter tabs, int labelRes, TabHost.TabContentFactory tabFactory) {
		String label = getResourceText(labelRes);
		// Every tab gets the same empty tag; only the indicator label differs.
		TabHost.TabSpec iconTabSpec = tabHost.newTabSpec("").setIndicator(createTabIndicator(label));
		tabs.addTab(iconTabSpec, tabFactory);
	}

	private View createTabIndicator(String label) {
		return ViewUtils.createTabIndicator(label, getContext(), getStyleSheet());
	}

	@Override
	public boolean accepts(Object data) {
		// True only when the given ID differs from the one in the arguments; data must be a Long.
		return isDifferentOrderId((Long) data);
	}

	@Override
	public void accept(Object data) {
		onOrderLoaded((OrderDetailsResult) data);
	}

	@Override
	public void update(Object data) {
		onOrderIdChanged((Long) data);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.ORDER_HISTORY_DETAILS.getWindowName();
	}

	protected OrderHistoryOperationsHandler createOrderHandler(OrderDetails order, long orderId) {
		// Builds every order action for the loaded order: the cancel operation follows the order's
		// cancel-mode query type, CancelCallback fills two callback slots, RepeatCallback's
		// refresh starts the place-order window, and the repeater receives the order's products.
		OrderWindowProvider windowProvider = new OrderWindowProvider(getStyleSheet(), getAppContext(), VasContext.getInstance().getComponentProvider().getWindows().getWindows());
		IdSelectionListener historyListener = getComponent(IdSelectionListener.class);

		CancelCallback cancelCallback = new CancelCallback(this);
		ValueRequester cancelOperation = CancelOrderActionFactory.createCancelOperation(cancelCallback, cancelCallback, new RepeatCallback(this), getFragmentHelper(), getCancelQueryType(order));

		CancelOrderAction cancelHandler = new CancelOrderAction(getDialogHost(), orderId, historyListener, getAppContext(), cancelOperation);
		OrderRepeater orderRepeater = OrderDetailsScreens.createScreen(getFragmentHelper(), getBaseActivity().getWindowCaller(), windowProvider);
		// setOrders also attaches the repeater as the listener for its dialog tag.
		orderRepeater.setOrders(order.getProducts());
		return new OrderHistoryOperationsHandler(cancelHandler, getFragmentHelper().getWindowStarter(), order, orderId, windowProvider, historyListener, orderRepeater);
	}
}
