/*
 * The flip button lives in child 0 and the content in child 1. Two flags decide which one shows,
 * and updateDisplayedChild switches without animation. Inflation wires the touch listener, click
 * handling and the button, and applies a content description stored before inflation. Styling and
 * button text reach the button only after inflation.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;

/**
 * A {@link ViewSwitcher} with a flip button. The displayed child follows
 * {@link #setViewShown(boolean)} and
 * {@link #setShouldShowFlipButtonAtAll(boolean)}.
 */
public class ViewSwitcherWithFlipButton extends ViewSwitcher implements StyleInitializer {

    private TextView flipButton;
    OnClickListener onBuyClickListener;
    private CharSequence contentDescriptionText; // applied to the flip button once inflated
    boolean viewShown = false; // when true, the second view is shown
    private boolean shouldShowFlipButton = true;

    public ViewSwitcherWithFlipButton(Context context) {
	super(context);
    }

    public ViewSwitcherWithFlipButton(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    /**
     * The touch listener is built with this view. Making the view clickable lets it receive the
     * full gesture.
     */
    private void setupClick() {
	setOnTouchListener(new ParentTouchInterceptListener(this));
	setClickable(true);
    }

    /**
     * Animations are detached while switching so the change is instant, then restored for later
     * switches.
     */
    private void updateDisplayedChild() {
	Animation inAnim = getInAnimation();
	Animation outAnim = getOutAnimation();
	setInAnimation(null);
	setOutAnimation(null);
	// Child 0 shows only when flipping is allowed and the view is not shown. Every other
	// combination shows child 1.
	boolean showButton = shouldShowFlipButton && !viewShown;
	setDisplayedChild(showButton ? 0 : 1);
	setInAnimation(inAnim);
	setOutAnimation(outAnim);
    }

    @Override
    public void initialize(StyleNode styleNode) {
	styleNode.getStyleable(BackgroundStyle.class).apply(this);
	// Uses flipButton, so this must run after onFinishInflate.
	styleNode.child("FlipButton").getStyleable(TextColorStyle.class).apply(flipButton);
    }

    @Override
    protected void onFinishInflate() {
	super.onFinishInflate();
	setupClick();
	flipButton = (TextView) findViewById(AppResourceIds.IdRes.flip_button);
	// Applies a description set before inflation, when the button did not exist yet.
	flipButton.setContentDescription(contentDescriptionText);
	flipButton.setOnClickListener(new FlipButtonClickListener(this));
	updateDisplayedChild();
    }

    public void setButtonText(CharSequence text) {
	// Valid only after onFinishInflate has found the button.
	flipButton.setText(text);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
	super.setContentDescription(contentDescription);
	this.contentDescriptionText = contentDescription;
    }

    public void setOnBuyClickListener(OnClickListener onBuyClickListener) {
	this.onBuyClickListener = onBuyClickListener;
    }

    @Override
    public void setPressed(boolean pressed) {
	// ignores the pressed state when it only comes from a pressed parent
	boolean isChildPressed = false;
	// A release (false) always passes through. Only a press that arrives while the parent is
	// pressed is dropped.
	if (pressed && getParent() instanceof View) {
	    isChildPressed = ((View) getParent()).isPressed();
	}

	if (!isChildPressed) {
	    super.setPressed(pressed);
	}
    }

    public void setShouldShowFlipButtonAtAll(boolean shouldShowFlipButton) {
	this.shouldShowFlipButton = shouldShowFlipButton;
	updateDisplayedChild();
    }

    /**
     * The argument is a show flag. True displays the second child.
     */
    public void setViewShown(boolean viewNumber) {
	this.viewShown = viewNumber;
	updateDisplayedChild();
    }
}
