/*
 * Horizontal strip of thumbnails, one per page of a bound ViewPager, that follows the pager as it
 * scrolls and selects a page when a thumbnail is tapped. setViewPager registers this view as the
 * pager's page-change listener and calls notifyDataSetChanged. That call rebuilds the thumbnails
 * from the adapter, which must implement ImageAdapter, once setCacheProvider has supplied an
 * ImageLoader. Pager callbacks are forwarded to an optional outer listener, and onPageScrolled
 * moves the strip between the centers of neighboring thumbnails. The strip cannot be dragged
 * unless a subclass enables swiping, and currentPosition survives instance-state saving.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.utils.DeviceUtils;

public class ImagePageIndicator extends HorizontalScrollView implements com.viewpagerindicator.PageIndicator {

    public interface ImageAdapter {

        public String getImageUrl(int position);

        public int getEmptyImageResId(int position);
    }

    /**
     * The view's tag holds the page index set in rebuildImages, so a tap selects that page.
     */
    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            setCurrentItem((Integer) view.getTag());
        }
    }

    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new GenericParcelableCreator<SavedState>(SavedState.class);

        private int position;

        /**
         * Reads in the same order that writeToParcel writes: superclass state first, then
         * position.
         */
        private SavedState(Parcel parcel) {
            super(parcel);
            this.position = parcel.readInt();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.position);
        }
    }

    int currentPosition = 0;

    /**
     * Left and right margin of each thumbnail in pixels, so neighbors end up 2 * spacing apart.
     */
    int spacing = 5;

    int imageWidth = DeviceUtils.dpToPixels(200);

    int imageTopMargin = 0;
    int imageBottomMargin = 0;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private ImageLoader imageLoader;

    LinearLayout itemContainer;

    public ImagePageIndicator(Context context) {
        super(context);
        initView(context);
    }

    public ImagePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImagePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Defers to an ImagePageIndicatorPaddingUpdater posted with the new width.
     */
    private void scrollToItem(int width) {
        post(new ImagePageIndicatorPaddingUpdater(this, width));
    }

    private void initView(Context context) {
        setHorizontalScrollBarEnabled(false);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemContainer);
    }

    /**
     * Returns the scroll x that centers item itemIndex in this view: its left edge plus half its
     * width minus half the view width. E.g. left 420, width 200 and view width 480 give 420 + 100
     * - 240 = 280. Indexes past the last child give 0.
     */
    final int getScrollOffset(int itemIndex) {
        if (itemIndex < itemContainer.getChildCount()) {
            View view = itemContainer.getChildAt(itemIndex);
            return view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
        }
        return 0;
    }

    private void rebuildImages() {
        // Does nothing until both a pager and an image loader are present. The adapter cast throws
        // ClassCastException if the pager's adapter does not implement ImageAdapter.
        if ((viewPager != null) && (imageLoader != null)) {
            itemContainer.removeAllViews();
            ImageAdapter adapter = (ImageAdapter) viewPager.getAdapter();
            int count = viewPager.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth,
                        LayoutParams.MATCH_PARENT);
                layoutParams.setMargins(spacing, imageTopMargin, spacing, imageBottomMargin);
                DynamicImageView view = new DynamicImageView(getContext());
                // ItemClickListener reads this index tag back.
                view.setTag(Integer.valueOf(i));
                view.setOnClickListener(new ItemClickListener());
                view.setLayoutParams(layoutParams);
                view.setEmptyImage(getContext().getResources().getDrawable(
                        adapter.getEmptyImageResId(i)));
                itemContainer.addView(view);
                // Requests each image at the thumbnail width.
                imageLoader.load(view, adapter.getImageUrl(i), new ImageSize(imageWidth));
            }
        }
    }

    /**
     * Pulls currentPosition back to the last thumbnail, or to 0 when there are none; e.g. 3
     * thumbnails and position 5 give 2. The scroll itself is posted, so it runs after work already
     * queued.
     */
    final void clampCurrentItem() {
        int childCount = itemContainer.getChildCount();
        if (currentPosition >= childCount) {
            currentPosition = (childCount == 0 ? 0 : childCount - 1);
        }
        post(new ImagePageIndicatorScroller(this));
    }

    @Override
    public void notifyDataSetChanged() {
        // Re-applying currentPosition keeps the pager and the strip in step after the rebuild.
        rebuildImages();
        if (viewPager != null) {
            setCurrentItem(currentPosition);
        }
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Interpolating needs the next thumbnail, so the last page does not move the strip here.
        // E.g. offsets 100 and 400 with positionOffset 0.25 scroll to 100 + 0.25 * 300 = 175.
        if (itemContainer.getChildCount() > position + 1) {
            int offsetStart = getScrollOffset(position);
            scrollTo(offsetStart + (int) (positionOffset * (getScrollOffset(position + 1) - offsetStart)), 0);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only records the position; the strip follows the pager through onPageScrolled.
        currentPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of any other type is ignored entirely, including the superclass part.
        if ((state instanceof SavedState)) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            this.currentPosition = savedState.position;
            requestLayout();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = this.currentPosition;
        return savedState;
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        scrollToItem(newWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops the strip from being dragged, while taps
        // still reach the thumbnails' click listeners.
        return (isSwipeEnabled()) && (super.onTouchEvent(ev));
    }

    public void setCacheProvider(ImageCacheProvider cacheProvider) {
        // A new loader does not reload existing thumbnails; they are built on the next
        // notifyDataSetChanged.
        imageLoader = new ImageLoader(cacheProvider);
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            // setViewPager must have run first.
            throw new IllegalStateException("View pager has not been bound.");
        }

        currentPosition = item;
        // The pager receives the unclamped value; only currentPosition is clamped afterwards.
        viewPager.setCurrentItem(currentPosition);
        clampCurrentItem();
    }

    /**
     * Each margin, width and spacing setter rebuilds all thumbnails.
     */
    public void setImageViewBottomMargin(int bottomMargin) {
        imageBottomMargin = bottomMargin;
        notifyDataSetChanged();
    }

    public void setImageViewTopMargin(int topMargin) {
        imageTopMargin = topMargin;
        notifyDataSetChanged();
    }

    public void setImageViewWidth(int width) {
        imageWidth = width;
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setSpacing(int pixels) {
        spacing = pixels;
        notifyDataSetChanged();
    }

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing. The old pager's listener is cleared before the
        // new pager is checked.
        if (!ObjectUtils.equalsNullSafe(viewPager, view)) {
            if (viewPager != null) {
                viewPager.setOnPageChangeListener(null);
            }
            if ((view == null) || (view.getAdapter() == null)) {
                throw new IllegalStateException("ViewPager is null or has no adapter.");
            }
            viewPager = view;
            // Replaces any listener already set on the new pager; use setOnPageChangeListener to
            // receive pager events through this view.
            viewPager.setOnPageChangeListener(this);
            notifyDataSetChanged();
        }
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // Binds first, because setCurrentItem throws while no pager is bound.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }
}
