package eu.pelravex.quickscroll.fillers;

import android.widget.TextView;

/**
 * @see IndicatorFiller
 * @see HeaderFiller
 */
public class TextViewFiller implements IndicatorFiller, HeaderFiller {

	private TextView headerView;
	private final HeaderProvider<? extends CharSequence> provider;

	/**
	 * Creates a new instance of the class passing the component which will hold the text to be shown.
	 *
	 * @param headerView
	 *            view where the text is going to be set
	 * @param provider
	 *            any data provider accessible with the position
	 */
	public TextViewFiller(TextView headerView, HeaderProvider<? extends CharSequence> provider) {
		this.headerView = headerView;
		this.provider = provider;
	}

	@Override
	public void updateIndicator(float positionRatio) {
		// The ratio is truncated to an int and used as the header position, so 0.7 gives position
		// 0 and 1.0 gives position 1.
		updateHeader((int) positionRatio);
	}

	@Override
	public void updateHeader(int position) {
		// The header text always comes from the provider for that position.
		headerView.setText(provider.getHeader(position));
	}

}
