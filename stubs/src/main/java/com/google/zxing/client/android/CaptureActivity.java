package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.Result;

/**
 * Stand-in for the barcode scanner's camera screen (no camera here). Only the members the app
 * calls: the subclass gives its layout through d(); a decoded code arrives through the decode hook
 * a(Result, Bitmap), which the caller or a test drives with a zxing Result; b() is the handler
 * that delivers a result Intent sent to it and closes the screen; resumeScanDelayed(ms) readies
 * the screen for the next code.
 */
public abstract class CaptureActivity extends Activity {
    private Handler handler;

    /** The layout of the scan screen. */
    protected abstract int d();

    /** The handler: a message carrying an Intent becomes the screen's result. */
    public Handler b() {
        return handler;
    }

    /** Decode hook: hands the decoded text (and its format) to the caller. */
    public void a(Result rawResult, Bitmap barcode) {
        Intent intent = new Intent(getIntent().getAction());
        intent.putExtra("SCAN_RESULT", rawResult.getText());
        intent.putExtra("SCAN_RESULT_FORMAT", String.valueOf(rawResult.getBarcodeFormat()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resumes scanning after a pause. With no camera there is no preview to restart: the next code
     * simply arrives through the decode hook.
     */
    public void resumeScanDelayed(long delayMillis) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(d());
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (!(msg.obj instanceof Intent)) {
                return false;
            }
            setResult(RESULT_OK, (Intent) msg.obj);
            finish();
            return true;
        });
    }
}
