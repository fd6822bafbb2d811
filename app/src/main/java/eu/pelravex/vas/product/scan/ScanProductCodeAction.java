/*
 * Runs a code scan in CodeScanActivity and reports the result to its callback as a
 * ProductCodeParam. The constructor registers the action with the result registry under a fixed
 * request key, and enqueue starts the scan activity with that key. onResult turns the returned
 * extra into a ScannedProductCode. The factory builds a new action for each callback, all sharing
 * one registry.
 */
package eu.pelravex.vas.product.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallbackAction;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.ContextualActionFactory;
import eu.pelravex.vas.utils.CodeScanActivity;

/**
 * Opens {@link CodeScanActivity} and returns result
 */
public class ScanProductCodeAction extends CallbackAction<AppIdParam, ProductCodeParam, Void>
		implements
		ResultCallback{
	private Context context;
	private ResultRegistry resultRegistry;

	public ScanProductCodeAction(Callback<? super ProductCodeParam, ? super Void> callback, ResultRegistry resultRegistry,
			Context context) {
		super(callback);
		this.resultRegistry = resultRegistry;
		this.context = context;
		// enqueue uses the same request key, so the scan result reaches onResult.
		resultRegistry.registerCallback("ScanProductCodeAction:CodeScanActivityRequestCode", this);
	}

	@Override
	public void onResult(int resultCode, Intent data) {
		// Any result code other than RESULT_OK, such as a cancelled scan, gives no callback at
		// all.
		if (resultCode == Activity.RESULT_OK) {
			/* if scanned barcode represents an ActionDescriptor showing product details:
			 * pass it to ProductCodeParam in order to display details of a product with passed ID */
			Parcelable parcelable = data.getParcelableExtra("SCAN_RESULT");
			if (parcelable instanceof ActionDescriptor && ((ActionDescriptor) parcelable).getActionType().equals(ActionType.SHOW_PRODUCT_DETAILS)) {
				onSuccess(new ScannedProductCode((ActionDescriptor) parcelable));
			} else {
				// Any other scan yields the raw string with no action type, so the handler looks
				// it up by code.
				onSuccess(new ScannedProductCode(data.getStringExtra("SCAN_RESULT")));
			}
		}
	}

	@Override
	public void enqueue(AppIdParam params) {
		// The params are not read; every call starts the same scan.
		Intent intent = new Intent(context, CodeScanActivity.class);
		// This is the scan intent action; the code comes back in the SCAN_RESULT extra.
		intent.setAction("com.google.zxing.client.android.SCAN");
		resultRegistry.startForResult("ScanProductCodeAction:CodeScanActivityRequestCode", intent, this);
	}

	@Override
	public boolean isCancelled() {
		// Always reports not cancelled.
		return false;
	}

	public static class ScanProductCodeActionFactory extends ContextualActionFactory<AppIdParam, ProductCodeParam, Void> {
		private ResultRegistry resultRegistry;

		public ScanProductCodeActionFactory(Context context, ResultRegistry resultRegistry) {
			super(context);
			this.resultRegistry = resultRegistry;
		}

		@Override
		protected CancellableOperation<? super AppIdParam> createAction(
				Callback<? super ProductCodeParam, ? super Void> callback, Context context) {
			return new ScanProductCodeAction(callback, resultRegistry, context);
		}
	}

}
