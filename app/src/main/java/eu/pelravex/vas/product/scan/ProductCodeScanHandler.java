/*
 * Turns product code scans into actions. A scan that already carries an action type goes straight
 * to the action queue. A plain code is looked up by code within the scanning app, and a single
 * match opens that product's details. Scan messages arrive through several callback methods that
 * all end in handleScanEvent, while lookup results come back through accept. A failed lookup shows
 * a toast and closes the host if it is the splash screen.
 */
package eu.pelravex.vas.product.scan;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.app.context.ContextIdParams;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.SimpleShowProductDetailsParam;
import eu.pelravex.vas.product.list.model.ContextFilterParameters;
import eu.pelravex.vas.product.list.model.SimplifiedProductsList;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListFilterMode;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.vasstart.SplashScreen;

/**
 * Handles product code scan results: passes scanned actions on or looks the
 * product up by its code and shows its details.
 */
public class ProductCodeScanHandler implements eu.pelravex.android.event.Consumer, Consumer,
		EventHandler<eu.pelravex.operations.event.MessageInfo<ActionType>, Object> {

	private ValueRequester<? extends SimplifiedProductsListResult, ContextFilterParameters> resultSource;
	private Queue<? super TypedActionResult> actionSink;
	private Activity host;

	public ProductCodeScanHandler(Queue<? super TypedActionResult> actionSink,
			ValueRequester<? extends SimplifiedProductsListResult, ContextFilterParameters> source, Activity host) {
		this.actionSink = actionSink;
		this.host = host;
		this.resultSource = source;
		// The handler is given to the source right away; each later scan calls request again with
		// its own filter.
		resultSource.request(this);
	}

	private Context getContext() {
		return VasContext.getInstance();
	}

	private void showToast(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
	}

	public void handleScanEvent(eu.pelravex.operations.event.MessageInfo<ActionType> message) {
		// Only registration messages of type PRODUCT_CODE_SCAN with a non-null register key are
		// handled; all others are ignored.
		if (message.isRegistration() && message.getFirst() == ActionType.PRODUCT_CODE_SCAN) {
			ProductCodeParam param = (ProductCodeParam) message.getRegisterKey();
			if (param != null) {
				handleScanResult(message, param);
			}
		}
	}

	public void handleScanResult(MessageInfo<ActionType> message, ProductCodeParam param) {
		// A non-null action type means the scan decoded an action descriptor, which is queued as
		// it is, with no lookup.
		if (param.getActionType() != null) {
			actionSink.enqueue(param);
		} else {
			// The message's second value must be an AppIdParam; its app id scopes the CODE filter
			// on the product code.
			AppIdParam actionParams = (AppIdParam) message.getSecond();
			ContextFilterParameters filterParams = new ContextFilterParameters(SimplifiedProductsListFilterMode.CODE,
					param.getProductCode(), new ContextIdParams(actionParams.getAppId()));

			resultSource.request(this, filterParams);
		}
	}

	public void handleListResult(SimplifiedProductsListResult result) {
		SimplifiedProductsList model = result.getResult();
		// Exactly one match is needed: zero matches, or say two, both take the not-found branch.
		if (model.getProducts().size() == 1) {
			SimplifiedProductsList.Product product = model.getProducts().get(0);
			Long typeId = product.getBoxedSectionId();
			// A single match with no section id does nothing: no toast and no action.
			if (typeId != null) {
				actionSink.enqueue(new ActionParamPair(ActionType.SHOW_PRODUCT_DETAILS, new SimpleShowProductDetailsParam(result.getEaContext(),
						new ProductWithTypeRepresentation(product.getId(), typeId))));
			}
		} else {
			showToast(getContext().getString(StringIds.product_not_found));
			// The splash that ran an external scan waits for a window to cover it; none opens here.
			if (host instanceof SplashScreen) {
				host.finish();
			}
		}
	}

	public void handleEventCallback(MessageInfo<ActionType> message) {
		handleScanEvent(message);
	}

	@Override
	public void handle(MessageInfo<ActionType> message, LoadHandle acp, Object result) {
		handleScanEvent(message);
	}

	/**
	 * Scan events from the action router and lookup results from the source both arrive here.
	 */
	@Override
	public void accept(Object object) {
		// Any object that is not a MessageInfo is taken to be a lookup result.
		if (object instanceof MessageInfo) {
			onEvent(object);
		} else {
			handleListResult((SimplifiedProductsListResult) object);
		}
	}

	public void onEvent(Object object) {
		handleEventCallback((MessageInfo<ActionType>) object);
	}

}
