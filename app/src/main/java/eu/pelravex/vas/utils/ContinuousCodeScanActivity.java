/*
 * Scanning screen that stays open across many scans. Every decoded or typed code goes to the
 * subclass's onContinuousScan instead of ending the activity. The list from getScannedResults is
 * returned only when the user taps the finish view or presses back, and it is posted as a message
 * after a 1500 ms delay rather than set directly.
 */
package eu.pelravex.vas.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import eu.pelravex.vas.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ContinuousCodeScanActivity extends CodeScanActivity {
    /**
     * Copies the list into an ArrayList because putStringArrayListExtra takes one. A null list
     * sends the message without a SCAN_RESULT extra, and nothing is sent when b() returns null.
     */
    private void sendResultDelayed(int what) {
        Intent intent = new Intent(this.getIntent().getAction());
        intent.addFlags(524288);
        List<String> scanResults = this.getScannedResults();
        if (scanResults != null) {
            intent.putStringArrayListExtra("SCAN_RESULT", new ArrayList<>(scanResults));
        }

        Message message = Message.obtain(this.b(), what, intent);
        if (this.b() != null) {
            this.b().sendMessageDelayed(message, 1500L);
        }

    }

    @Override
    public final void a(com.google.zxing.Result rawResult, Bitmap barcode) {
        this.onContinuousScan(rawResult.toString());
    }

    protected abstract void onContinuousScan(String code);

    protected abstract List<String> getScannedResults();

    protected void finishScan() {
        this.sendResultDelayed(R.id.return_scan_result);
    }

    @Override
    protected CharSequence getTopHint() {
        return this.getString(R.string.continuous_code_scan_instructions);
    }

    @Override
    void submitInput() {
        this.onContinuousScan(this.getInputText());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View finishScan = this.findViewById(R.id.finish_code_scan);
        finishScan.setVisibility(View.VISIBLE);
        finishScan.setOnClickListener(new FinishScanClickListener(this));
    }

    /**
     * Takes over the back key and always consumes it, so back finishes the scan with results
     * instead of closing the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finishScan();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }
}
