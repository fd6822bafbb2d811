package eu.pelravex.vas.list.items;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.staticcontent.image.ImageLoader;

/**
 * Bazowy obiekt listy.
 *
 * @param <VR>
 */
public abstract class BaseListItem <VR extends BaseListItem.BaseItemHolder>{

	private Object data;
	/**
	 * Always true: no method in this class changes it.
	 */
	private boolean enabled;

	public BaseListItem(Object data) {
		this.data = data;
		this.enabled = true;
	}

	/**
	 * Inflated without a parent; the layout comes from the subclass's getLayoutId().
	 */
	public final View inflate(Context context) {
		return View.inflate(context, getLayoutId(), null);
	}

	/**
	 * Style metoda pozwalajaca na uzyskanie {@link Styleable} wewnatrz obiektu listy
	 *
	 * @param holder
	 * @param style
	 */
	public abstract void applyStyle(VR holder, StyleNode style);

	/**
	 * Metoda pozwalajaca na ustawienia odpowiednich URL-i obrazkow do obiektu listy
	 *
	 * @param imageLoader
	 * @param holder
	 */
	public void loadImages(ImageLoader imageLoader, VR holder) {
	}

	/**
	 * Metoda pozwalajaca okreslic typ listy na podstawie {@link R.layout}
	 *
	 * @param holder
	 */
	public boolean matchesType(BaseItemHolder holder) {
		// A holder fits this item only when both use the same layout id.
		return holder.getLayoutId() == getLayoutId();
	}

	/**
	 * Metoda pozwalajaca zwrocic ogolny holder obiektu listy
	 *
	 * @param root
	 * @return
	 */
	public BaseItemHolder createHolder(View root) {
		// Subclasses override this to return their own holder type, which their applyStyle and
		// loadImages expect.
		return new BaseItemHolder(getLayoutId(), root);
	}


	/**
	 * Metoda pozwalajaca na pobranie typu z nazwy obiektu listy
	 *
	 * @return ListItem
	 */
	public String getTypeName() {
		return "ListItem";
	}

	public abstract int getLayoutId();

	public Object getData() {
		return data;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Klasa pozwalajaca na ogolny podzial obiektow listy, tyczy elementu {@link R.layout}.
	 */
	public static class BaseItemHolder implements StyleInitializer {
		private int layoutId;
		private View view;

		public BaseItemHolder(int layoutId, View view) {
			this.layoutId = layoutId;
			this.view = view;
		}

		/**
		 * Subclass holders call this first, so the background goes on the root view before any
		 * child styles.
		 */
		@Override
		public void initialize(StyleNode style) {
			BackgroundStyle backgroundStyle = style.getStyleable(BackgroundStyle.class);
			backgroundStyle.apply(view);
		}

		public final int getLayoutId() {
			return layoutId;
		}

		public View getView() {
			return view;
		}
	}
}
