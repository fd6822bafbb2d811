package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.animation.SlideInAnimation;
import eu.pelravex.vas.ui.animation.SlideOutAnimation;

/**
 * The expandable layout is used to group content that will be conditionally hidden or shown using an
 * animation. It has the ability to display a portion of its content before it has been fully expanded.
 */
public class ExpandableLayout extends IcsLinearLayout
{
	private View handleView, contentView; // Layout that will remain visible when collapsed and layout that will be collapsed/expanded
	private int animationDuration = 500; // Duration of the collapse/expand animation
	private boolean expanded; // Whether the expandable layout is expanded or not
	private int peekHeight; // Height of the portion of the content that will be visible when collapsed and before it has been measured
	private int targetHeight; // Height of the portion of the content that will be visible when collapsed and after it has been measured
	private OnExpandListener expandListener; // Callback that will be fired when the handle is clicked
	private final int handleId; // Handle layout view id
	private final int contentId; // Content layout view id

	public ExpandableLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0);
		// These indices are positions in the ExpandableLayout styleable array, so they must match
		// the order in which its attributes are declared.
		animationDuration = a.getInteger(2, 500);
		peekHeight = a.getDimensionPixelSize(3, 0);
		// Until the first measure pass, the collapsed height is the raw peek height.
		targetHeight = peekHeight;

		handleId = a.getResourceId(0, 0);
		if (handleId == 0)
		{
			throw new IllegalArgumentException("The handle attribute is required and must refer to a valid child.");
		}

		contentId = a.getResourceId(1, 0);
		if (contentId == 0)
		{
			throw new IllegalArgumentException("The content attribute is required and must refer to a valid child.");
		}

		a.recycle();
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();

		setOrientation(VERTICAL);

		handleView = findViewById(handleId);
		if (handleView == null)
		{
			throw new IllegalArgumentException("The handle attribute is must refer to an existing child.");
		}

		contentView = findViewById(contentId);
		if (contentView == null)
		{
			throw new IllegalArgumentException("The content attribute must refer to an existing child.");
		}

		// Content starts hidden, which matches expanded being false at construction.
		contentView.setVisibility(View.GONE);
		handleView.setOnClickListener(new ToggleListener());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The content is measured with an unspecified height to get its natural height, and the
		// peek is capped to that. For example, peek 120 and content 80 give a target of 80.
		contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int contentHeight = contentView.getMeasuredHeight();

		if (peekHeight > contentHeight)
		{
			targetHeight = contentHeight;
		}
		else
		{
			targetHeight = peekHeight;
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/*
	 * Public setters
	 */
	public void setAnimationDuration(int animationDuration)
	{
		this.animationDuration = animationDuration;
	}

	public void setOnExpandListener(OnExpandListener onExpandListener)
	{
		this.expandListener = onExpandListener;
	}

	/**
	 * Listener for the onClick event of the handle view.
	 */
	private class ToggleListener implements View.OnClickListener, Animation.AnimationListener
	{
		@Override
		public void onClick(View v)
		{
			// Listeners fire when the animation starts, not when it ends.
			Animation slideAnimation;
			if (expanded)
			{
				contentView.setVisibility(View.INVISIBLE);
				slideAnimation = new SlideOutAnimation(contentView, targetHeight);
				if (expandListener != null)
					expandListener.onCollapse(handleView, contentView);
			}
			else
			{
				invalidate();
				slideAnimation = new SlideInAnimation(contentView, targetHeight);
				if (expandListener != null)
					expandListener.onExpand(handleView, contentView);
			}
			slideAnimation.setDuration(animationDuration);
			slideAnimation.setAnimationListener(this);
			contentView.startAnimation(slideAnimation);
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			// The state flips only when an animation ends, so a click during an animation still
			// sees the old state.
			expanded = !expanded;
			if (expanded)
				contentView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationRepeat(Animation animation)
		{
		}

		@Override
		public void onAnimationStart(Animation animation)
		{
		}
	}

	/**
	 * Public interface that must be implemented by classes interested in the layout expanding and collapsing events.
	 */
	public interface OnExpandListener
	{
		/**
		 * Called when the layout starts expanding after the handle has been clicked.
		 * 
		 * @param handle
		 *            Main layout view that always remain visible.
		 * @param content
		 *            Layout view that will be collapsed/expanded.
		 */
		public void onExpand(View handle, View content);

		/**
		 * Called when the layout starts collapsing after the handle has been clicked.
		 * 
		 * @param handle
		 *            Main layout view that always remain visible.
		 * @param content
		 *            Layout view that will be collapsed/expanded.
		 */
		public void onCollapse(View handle, View content);
	}

}
