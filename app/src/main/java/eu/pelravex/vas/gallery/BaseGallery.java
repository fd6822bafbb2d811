/*
 * A Gallery that accepts only ImageAdapter instances, keeps its selection across instance-state
 * save and restore, and notifies one listener when its adapter is replaced. Saved state is a
 * Bundle that wraps the parent's state. The restored selection is remembered so that a later
 * setAdapter call can apply it to the new items.
 */
package eu.pelravex.vas.gallery;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import eu.pelravex.vas.gallery.images.ImageAdapter;

//TODO: zrobic z tego w miare bazowa klase
public class BaseGallery extends Gallery {
	/**
	 * Selection read back from saved state. It is not updated on ordinary selection changes, only
	 * on restore and when setAdapter resets it to 0.
	 */
	private int selectedPosition = 0;
	private AdapterChangedListener adapterChangedListener;

	public BaseGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseGallery(Context context) {
		super(context);
	}

	/**
	 * Taka sama metoda jak {@link #getAdapter()}, ale zwraca bardziej wyspecj. wersje.
	 */
	@Override
	public ImageAdapter getAdapter() {
		// The cast cannot fail for adapters set through setAdapter, which rejects every other
		// type.
		return(ImageAdapter)super.getAdapter();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle)state;
			
			if (bundle.containsKey("SELECTION")) {
				selectedPosition = bundle.getInt("SELECTION");
				
				setSelection(selectedPosition, false);
			}
			
			if (bundle.containsKey("OLD_PARCEL")) {
				super.onRestoreInstanceState(bundle.getParcelable("OLD_PARCEL"));
			} else {
				super.onRestoreInstanceState(state);
			}
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcel = super.onSaveInstanceState();

		Bundle bundle = new Bundle();
		bundle.putInt("SELECTION", getSelectedItemPosition());
		bundle.putParcelable("OLD_PARCEL", parcel);
		
		return bundle;
	}

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
    	if (!(adapter instanceof ImageAdapter)) {
    		throw new IllegalArgumentException("Adapter must be derived from ImageAdapter!");
    	}

    	super.setAdapter(adapter);

    	// The remembered selection is reapplied only if the new adapter has enough items. With 7
    	// remembered, a 10-item adapter selects 7, while a 5-item or empty adapter resets it to 0.
    	if (adapter.getCount() > selectedPosition) {
    		setSelection(selectedPosition, false);
    	} else {
    		selectedPosition = 0;
    	}

    	if (adapterChangedListener != null) {
    		adapterChangedListener.onAdapterChanged();
    	}
    }

    public void setOnAdapterChangedListener(AdapterChangedListener adapterChangedListener) {
    	this.adapterChangedListener = adapterChangedListener;
    }
}
