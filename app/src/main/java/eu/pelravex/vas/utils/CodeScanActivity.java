/*
 * Barcode scanning screen built on the ZXing CaptureActivity that also lets the user type a code
 * by hand. A scan that parses as a show-product-details action ends the activity at once, with
 * that action's type and parameters in the SCAN_RESULT extra; any other scan goes to the base
 * class. Typed text is submitted from the keyboard's Done action or the Enter key through
 * EditorActionListener and returned as a String extra. The listener classes reach the input field
 * and input method manager through package-private fields set in onCreate.
 */
package eu.pelravex.vas.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.actions.ActionDescriptor;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.UriAction;
import eu.pelravex.vas.model.objects.ActionInfo;

public class CodeScanActivity extends CaptureActivity {
    /**
     * Package-private so that InputClickListener and EditorActionListener can reach them; both
     * stay null until onCreate runs.
     */
    EditText inputField;
    InputMethodManager inputMethodManager;

    private void finishWithResult(Intent intent) {
        this.setResult(-1, intent);
        this.finish();
    }

    private boolean isShowProductDetails(ActionDescriptor actionDescriptor) {
        return actionDescriptor != null && actionDescriptor.getActionType().equals(ActionType.SHOW_PRODUCT_DETAILS);
    }

    /**
     * Turns the scanned text into an action through UriAction. Only SHOW_PRODUCT_DETAILS is
     * handled here; a null descriptor or any other action type falls through to the base class.
     */
    @Override
    public void a(com.google.zxing.Result rawResult, Bitmap barcode) {
        String scannedText = rawResult.toString();
        ActionDescriptor actionDescriptor = (new UriAction(scannedText)).getActionInfo();
        if (this.isShowProductDetails(actionDescriptor)) {
            Intent intent = new Intent(this.getIntent().getAction());
            // SCAN_RESULT holds a parcelable ActionInfo.Info here but a String from submitInput,
            // so receivers must check its type.
            intent.putExtra("SCAN_RESULT", new ActionInfo.Info(actionDescriptor.getActionType(), actionDescriptor.getParams()));
            this.finishWithResult(intent);
        } else {
            super.a(rawResult, barcode);
        }

    }

    /**
     * Returns the code_scan layout id; onCreate expects the code_input and code_scan_top_hint
     * views to exist in the activity's content.
     */
    @Override
    protected int d() {
        return R.layout.code_scan;
    }

    /**
     * Subclasses override this. An empty hint leaves the hint view's visibility unchanged.
     */
    protected CharSequence getTopHint() {
        return this.getString(R.string.code_scan_top_hint);
    }

    public String getInputText() {
        return this.inputField.getText().toString();
    }

    /**
     * Empty input still finishes the activity but adds no SCAN_RESULT extra, so the caller can
     * tell a blank submit from a typed code.
     */
    void submitInput() {
        Intent intent = new Intent(this.getIntent().getAction());
        if (StringUtils.isNotEmpty((CharSequence) this.inputField.getText().toString())) {
            intent.putExtra("SCAN_RESULT", this.inputField.getText().toString());
        }

        this.finishWithResult(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inputField = (EditText) this.findViewById(R.id.code_input);
        // EditorActionListener treats this Done action as a submit when no key event comes with
        // it.
        this.inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.inputMethodManager = (InputMethodManager) this.getSystemService("input_method");
        InputClickListener inputClickListener = new InputClickListener(this);
        EditorActionListener editorActionListener = new EditorActionListener(this);
        this.inputField.setOnClickListener(inputClickListener);
        this.inputField.setOnEditorActionListener(editorActionListener);
        TextView topHintText = (TextView) this.findViewById(R.id.code_scan_top_hint);
        CharSequence topHint = this.getTopHint();
        if (StringUtils.isNotEmpty(topHint)) {
            topHintText.setText(topHint);
            topHintText.setVisibility(View.VISIBLE);
        }

    }
}
