package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    public VerticalScrollView(Context context) {
	super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
	switch (ev.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    totalDx = 0;
	    totalDy = 0;
	    lastX = ev.getX();
	    lastY = ev.getY();
	    break;
	case MotionEvent.ACTION_MOVE:
	    float incX = ev.getX();
	    float incY = ev.getY();
	    // Path lengths add up from DOWN. Once horizontal travel exceeds vertical, for example dx
	    // 12 against dy 5, the gesture is left to the children.
	    totalDx += Math.abs(incX - lastX);
	    totalDy += Math.abs(incY - lastY);
	    lastX = incX;
	    lastY = incY;
	    if (totalDx > totalDy) {
		return false;
	    }
	}
	// super still sees DOWN and vertical moves so it can start scrolling.
	return super.onInterceptTouchEvent(ev);
    }
}
