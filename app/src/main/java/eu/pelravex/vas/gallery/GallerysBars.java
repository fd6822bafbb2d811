/*
 * Wraps a replaceable BaseGallery with top and bottom bars that show position and description
 * text, plus an animated thumbnail strip toggled by a button. setGallery places the gallery in the
 * container and subscribes to its adapter changes, each of which rebuilds the thumbnail adapter
 * from the gallery adapter's image provider. Selecting an item updates the position text and hides
 * the strip. Clicking a thumb selects that item in the main gallery. Item clicks and bar taps go
 * to the pluggable ImageClickedStrategy.
 */
package eu.pelravex.vas.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.gallery.images.GalleryAdapter;
import eu.pelravex.vas.gallery.images.ImageProvider;

/**
 * Łączy galerie i bary z podglądem i opisem zdjęcia.
 */
public class GallerysBars extends LinearLayout implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener,
	AdapterChangedListener, ProgressListener, BarsTapListener {
	
	private boolean thumbsVisible = true;
	/**
	 * When false, the show-thumbs button is hidden and no thumbnail adapter is built.
	 */
	private boolean showThumbnails = true;

	BaseGallery gallery = null;
	private View topBar = null;
	private View bottomBar = null;
	private TextView positionText = null;
	private TextView descriptionText = null;
	Gallery thumbsGallery = null;
	private ImageButton showThumbsButton;
	
	private ImageClickedStrategy clickStrategy;
	
	/**
	 * Decides by current visibility. A strip in the middle of its hide animation is still VISIBLE,
	 * so a toggle at that moment restarts the hide instead of showing the strip.
	 */
	final void toggleThumbs() {
		if (thumbsGallery.getVisibility() == VISIBLE) {
			hideThumbs();
		} else {
			showThumbs();
		}
	}
	
	private void showThumbs() {
		if (thumbsGallery.getVisibility() != VISIBLE) {
			if (gallery != null) {
				// Syncs the strip to the main gallery's current item before the strip appears.
				thumbsGallery.setSelection(gallery.getSelectedItemPosition());
			}
			
			thumbsGallery.setVisibility(VISIBLE);
			thumbsGallery.startAnimation(AnimationUtils.loadAnimation(getContext(),
					R.anim.show_gallerys_bars));
		}
	}

	private void hideThumbs() {
		if (thumbsGallery.getVisibility() == VISIBLE) {
			// The view stays VISIBLE while the animation plays; BarsAnimationListener sets it to
			// GONE when the animation ends.
			Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.hide_gallerys_bars);
			anim.setAnimationListener(new BarsAnimationListener(this));
			
			thumbsGallery.startAnimation(anim);
		}
	}

	private void updateThumbs() {
		showThumbsButton.setVisibility(showThumbnails ? VISIBLE : GONE);

		// Until a gallery with an adapter is set, this only updates the button, as happens in the
		// constructor.
		if (showThumbnails && gallery != null && gallery.getAdapter() != null) {
			ImageProvider provider =  gallery.getAdapter().getProvider();
			
			GalleryAdapter adapter = new GalleryAdapter(getContext(), provider, 60, 40);
			adapter.setPreloadRange(5);
			thumbsGallery.setAdapter(adapter);
			// A thumb click selects the same position in the main gallery, without animation.
			thumbsGallery.setOnItemClickListener(new ThumbClickListener(this));
		}
	}
	
	private void showBars() {
		topBar.setVisibility(VISIBLE);
		bottomBar.setVisibility(VISIBLE);
	}

	public GallerysBars(Context context) {
		super(context);
	}

	public GallerysBars(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(AppResourceIds.LayoutIds.gallerys_bars, this, true);

		topBar = findViewById(AppResourceIds.IdRes.top_bar);
		bottomBar = findViewById(AppResourceIds.IdRes.bottom_bar);
		positionText = (TextView)findViewById(AppResourceIds.IdRes.position_text);
		descriptionText = (TextView)findViewById(AppResourceIds.IdRes.description_text);
		thumbsGallery = (Gallery)findViewById(AppResourceIds.IdRes.thumbs_gallery);
		
		showThumbsButton = (ImageButton)findViewById(AppResourceIds.IdRes.show_minatures_button);
		showThumbsButton.setOnClickListener(new BarsClickListener(this));
		
		updateThumbs();
	}
	
	public BaseGallery getGallery() {
		return gallery;
	}

	protected void setDescription(String description) {
		descriptionText.setText(description);
	}
	
	//FIXME: powinienem miec jakys wspolny interfejs nawigowania do zdjecia?
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (clickStrategy != null) {
			clickStrategy.onImageClicked(this, parent, view, position, id);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (positionText != null) {
			// Position is shown one-based, so position 0 of 12 items reads 1/12. Any selection
			// then hides the strip.
			String positionStr = (position + 1) + "/" + parent.getCount();
			positionText.setText(positionStr);
		}

		hideThumbs();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

    public void setAdapter(SpinnerAdapter adapter) {
    	// setGallery must have been called first, because the adapter goes to the current gallery.
    	getGallery().setAdapter(adapter);
    }

    public void setGallery(BaseGallery gallery) {
		FrameLayout galleryContainer = (FrameLayout)findViewById(AppResourceIds.IdRes.gallery_container);

		// The current gallery is always added at index 0 below, so removing index 0 removes it.
		if (this.gallery != null) {
			galleryContainer.removeViewAt(0);
		}

		this.gallery = gallery;
		thumbsVisible = true;
		showBars();
		
		galleryContainer.addView(this.gallery, 0);
		
		// Subscribing here means that every later setAdapter on the gallery rebuilds the
		// thumbnails through onAdapterChanged.
		this.gallery.setOnAdapterChangedListener(this);
		
		updateThumbs();
    }

	@Override
	public void onAdapterChanged() {
		updateThumbs();
	}

	@Override
	public void onBarsTapped() {
		// Strategies must accept a null parent and view, and a position and id of 0, on this path.
		if (clickStrategy != null) {
			//FIXME: hack, zeby cos wysłac. zmien cale bystwo
			clickStrategy.onImageClicked(this, null, null, 0, 0);
		}
	}

	@Override
	public void showProgress() {
		findViewById(AppResourceIds.IdRes.progress_bar).setVisibility(VISIBLE);
	}
	
	public void setOnImageClickedStrategy(ImageClickedStrategy clickStrategy) {
		// With no strategy set, item clicks and bar taps are ignored.
		this.clickStrategy = clickStrategy;
	}

	public void setShowThumbnails(boolean showThumbnails) {
		this.showThumbnails = showThumbnails;
		
		updateThumbs();
	}
}
