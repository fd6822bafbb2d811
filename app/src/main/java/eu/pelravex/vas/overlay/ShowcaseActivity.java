/*
 * Overlay activity that shows a showcase image for another window and closes when the OK button is
 * clicked. The caller stores the target window's name in the launch intent through newWindowParam.
 * getWindowName reads it back, so the overlay reports that window's name rather than its own.
 * onCreate wires the button and styles the image from the Showcase child style. It then turns the
 * window into a dimmed overlay with a transparent background.
 */
package eu.pelravex.vas.overlay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.style.IconStyle;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ShowcaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Returns an intent handler that stores windowName as the extra that getWindowName reads.
     */
    public static IntentHandler newWindowParam(String windowName) {
        return new ShowcaseWindowParam(windowName);
    }

    @Override
    public String getWindowName() {
        // Null when the activity was started without the extra.
        return getIntent().getStringExtra(ShowcaseWindowParam.SHOW_CASE_WINDOW_NAME);
    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutIds.showcase_activity;
    }

    @Override
    protected TopBarMode getTopBarMode() {
        return TopBarMode.NONE;
    }

    @Override
    public void onClick(View v) {
        // Any click closes the overlay; only the OK button registers this listener.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View ok = findViewById(AppResourceIds.IdRes.ok_button);
        ok.setOnClickListener(this);
        ViewStyles.applyButtonStyle(getWindowStyle(), ok);
        showShowcaseImage();
        configureWindow();
    }

    private void configureWindow() {
        // Dims what lies behind to 0.8; dimAmount only takes effect once FLAG_DIM_BEHIND is added
        // on the next line.
        getWindow().getAttributes().dimAmount = 0.8f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        // A transparent background lets the dimmed window beneath show around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(android.R.style.Animation);
    }

    private void showShowcaseImage() {
        // The image's look comes from the Showcase child of this window's style.
        IconStyle iconStyle = getWindowStyle().child("Showcase").getStyleable(IconStyle.class);

        View view = findViewById(AppResourceIds.IdRes.showcase_image);
        iconStyle.apply(view);
    }
}
