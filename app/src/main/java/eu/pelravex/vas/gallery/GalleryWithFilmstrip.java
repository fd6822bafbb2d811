/*
 * Combines a fullscreen ViewPager gallery with a scrollable strip of square thumbnails and keeps
 * the two in step. Pager page changes pass through FilmstripPageListener to selectPage, which
 * highlights the matching thumb and hands the position to an optional page listener. A thumb click
 * passes through FullscreenPageSelector back to the pager. The thumbs are rebuilt from the pager
 * cache adapter's image provider on onAdapterChanged, or when the strip is made visible again.
 */
package eu.pelravex.vas.gallery;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.images.ImageProvider;
import eu.pelravex.vas.gallery.fullscreen.pager.BaseGalleryAdapter;
import eu.pelravex.vas.gallery.fullscreen.pager.GalleryImageAdapter;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;

public class GalleryWithFilmstrip extends LinearLayout implements AdapterView.OnItemSelectedListener, StyleInitializer, AdapterChangedListener {
	/**
	 * Package-private so that FullscreenPageSelector can move the pager directly.
	 */
	ViewPagerFullScreenGallery fullscreenGallery = null;
	private HorizontalScrollGallery thumbsGallery = null;

	private int thumbSize;
	private boolean filmstripVisible  = true;
	
	private ViewPager.OnPageChangeListener pageChangeListener;

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.gallery_with_filmstrip, this, true);
		
		// One dimension is used for both thumb width and thumb height, so the thumbs are square.
		thumbSize = getResources().getDimensionPixelSize(R.dimen.gallery_thumb_size);
		
		fullscreenGallery = (ViewPagerFullScreenGallery)findViewById(AppResourceIds.IdRes.fullscreen_gallery);
		fullscreenGallery.setOnPageChangeListener(new FilmstripPageListener(this));
		fullscreenGallery.setPageTransformer(false, new DepthPageTransformer());

		thumbsGallery = (HorizontalScrollGallery)findViewById(AppResourceIds.IdRes.thumbs_gallery);
	}

	/**
	 * Tworzy miniatury plus i ustawia wlasciwa miniature w selected.
	 */
	private void setupThumbs() {
		// Builds nothing while the strip is hidden or before the pager has a cache adapter. A
		// later setFilmstripVisible(true) or adapter change tries again.
		if (filmstripVisible && fullscreenGallery != null
				&& fullscreenGallery.getCacheAdapter() != null) {
			ImageProvider provider = fullscreenGallery.getCacheAdapter().getLoader();
			
			GalleryImageAdapter adapter = new GalleryImageAdapter(getContext(), provider, thumbSize);
			// The sizes must be set before setAdapter, because setAdapter lays out every thumb
			// with the current width and height.
			thumbsGallery.setImageWidth(thumbSize);
			thumbsGallery.setImageHeight(thumbSize);
			thumbsGallery.setAdapter(adapter);

			adapter.setListener(createThumbSelector());

			thumbsGallery.setVisibility(VISIBLE);
			// Starts with the first thumb highlighted, and any page listener is also told position
			// 0, whatever page the pager currently shows.
			selectPage(0);
		}
	}

	private BaseGalleryAdapter.ItemListener createThumbSelector() {
		return new FullscreenPageSelector(this);
	}

	public ViewPagerFullScreenGallery getFullscreenGallery() {
		return fullscreenGallery;
	}

	public GalleryWithFilmstrip(Context context) {
		super(context);
		initViews(context);
	}

	public GalleryWithFilmstrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public GalleryWithFilmstrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	@Override
	public void initialize(StyleNode node) {
		// The Bar style paints the strip's background. The whole node then goes to the strip,
		// which keeps its Thumbnail child for thumb backgrounds, so this must run before the
		// thumbs are built for that style to show.
		BackgroundStyle bgStyle = node.child("Bar").getStyleable(BackgroundStyle.class);
		bgStyle.apply(thumbsGallery);

		thumbsGallery.initialize(node);
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

    public void setAdapter(PagerAdapter adapter) {
    	getFullscreenGallery().setAdapter(adapter);
    }

    @Override
    public void onAdapterChanged() {
    	setupThumbs();
    }
    
    void selectPage(int position) {
    	// Highlights the thumb and scrolls to it, then passes the same position to the optional
    	// page listener.
    	thumbsGallery.setThumbSelected(position);
    	
    	if (pageChangeListener != null) {
    		pageChangeListener.onPageSelected(position);
    	}
    }
    
    public void setFilmstripVisible(boolean visible) {
    	// setupThumbs reads this flag, so it is set before the call below.
    	filmstripVisible  = visible;
    	if (visible) {
			thumbsGallery.setVisibility(VISIBLE);
			// Each time the strip is shown, the thumbs are recreated from scratch. Hiding only
			// changes visibility.
			setupThumbs();
    	} else {
			thumbsGallery.setVisibility(GONE);
    	}
    }

	public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
}
