package eu.pelravex.form.tile;

import android.view.View;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that attaches itself to {@link TilesView} and positions it's inner elements. It accepts an
 * existing {@link TilesView} instance as a target container and a {@link TileBinder} for callbacks after
 * clicking tiles.
 */
public class TileAdapter<T extends TileSpec> implements StyleInitializer {

	/**
	 * Package-private so that TileClickListener can read it at click time.
	 */
	TileBinder<T> binder;
	private TileFactory<T> factory;
	private List<TileItem> items = new ArrayList<TileItem>();
	private TilesView tilesView;

	public TileAdapter(TilesView tilesView, TileBinder<T> binder, TileFactory<T> factory) {
		this.tilesView = tilesView;
		this.binder = binder;
		this.factory = factory;
	}

	private void attachClickListener(View view, T spec) {
		// Only checked when the tile is added. Tiles added without a binder get no click listener.
		if (binder != null) {
			view.setOnClickListener(createClickListener(spec));
		}
	}

	private View.OnClickListener createClickListener(T item) {
		return new TileClickListener(this, item);
	}

	/**
	 * @return Associated {@link TilesView}
	 */
	public TilesView getTilesView() {
		return tilesView;
	}

	/**
	 * Apply new size ratio to the {@link TilesView}
	 * 
	 * @param percents ratio in percent
	 */
	public void setRatio(int percents) {
		tilesView.setRatio(percents);
	}

	@Override
	public void initialize(StyleNode style) {
		// The container style is applied first, then each item gets the child node named by its
		// style name.
		style.getStyleable(TilesStyle.class).apply(tilesView);
		for (TileItem s : items) {
			s.initialize(style.child(s.getStyleName()));
		}
	}

	public void addTile(T data) {
		// A tile is dropped when the factory or its view creation returns null, and nothing is
		// added to items.
		TileItem sizer = factory.create(data);
		if (sizer != null) {
			View getterView = sizer.createView(tilesView.getContext());
			if (getterView != null) {
				items.add(sizer);
				TilesView.LayoutParams lp = new TilesView.LayoutParams(data);
				// The item is registered as the size listener so it learns its measured tile size.
				lp.setListener(sizer);
				getterView.setLayoutParams(lp);
				tilesView.addView(getterView);
				attachClickListener(getterView, data);
			}
		}
	}

	/**
	 * Set new tile data along with a new {@link TilesView} size ratio
	 * 
	 * @param datas tiles to show
	 * @param percents ratio in percent
	 */
	public void setTiles(List<? extends T> datas, int percents) {
		// Child order follows the list order. A percents value of 0 selects the auto ratio.
		tilesView.removeAllViews();
		items.clear();
		setRatio(percents);
		for (T data : datas) {
			addTile(data);
		}
	}
}
