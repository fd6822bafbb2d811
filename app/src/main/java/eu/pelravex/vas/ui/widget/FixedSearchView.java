/*
 * Extends the ActionBarSherlock SearchView with a hint, voice and barcode buttons inflated into
 * the search plate, a suggestion dropdown, and style hooks. Each constructor runs initViews, which
 * finds the query field and plate by library ids and skips whichever part is absent. The voice and
 * barcode buttons therefore exist only when the plate was found. The voice button shows only while
 * the query is empty and a speech recognizer activity was found; a TextWatcher and setQuery keep
 * it in step. setCodeScanClickListener shows the barcode button only on devices with a camera.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.actionbarsherlock.widget.SearchView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;

import java.util.List;

public class FixedSearchView extends SearchView implements StyleInitializer
{
	/**
	 * Ids of views inside the library's SearchView layout. Either lookup may yield null, and
	 * initViews checks for that.
	 */
	private static final int searchPlateResId = R.id.abs__search_plate;
	private static final int searchTextResId = R.id.abs__search_src_text;
	/**
	 * Background placed behind the themed voice and barcode icons and each suggestion row's fill
	 * button.
	 */
	public static final int itemBackgroundResId = R.drawable.abs__item_background_holo_dark;

	private boolean voiceAvailable = false;
	private ImageView barcodeButton;
	private AutoCompleteTextView searchField;
	private ViewGroup micBarcodeContainer;
	private ImageView voiceButton;

	public FixedSearchView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public FixedSearchView(Context context)
	{
		super(context);
		initViews();
	}

	private void setIconWithBackground(final int iconId, final ImageView imageView)
	{
		// When the theme gives resource id 0, neither the icon nor the background is set, and the
		// button keeps its layout defaults.
		if (ViewUtils.isNonZero(iconId))
		{
			imageView.setImageResource(iconId);
			imageView.setBackgroundResource(itemBackgroundResId);
		}
	}

	private void initViews()
	{
		setQueryHint(getResources().getString(R.string.search));

		searchField = (AutoCompleteTextView) findViewById(searchTextResId);
		if (searchField != null)
		{
			searchField.addTextChangedListener(new VoiceVisibilityWatcher());
			setupItemSelection();
			searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
			int popupBackgroundId = ResourceUtils.getThemeAttributeResourceId(
					R.attr.popupBackground, getContext());
			searchField.setDropDownBackgroundResource(popupBackgroundId);
		}

		micBarcodeContainer = (ViewGroup) findViewById(searchPlateResId);
		if (micBarcodeContainer != null)
		{
			initVoiceAndBarcode();
		}
	}

	private void initVoiceAndBarcode()
	{
		// Because a root is given, inflate attaches the layout to the plate and returns the plate.
		// The lookups below therefore search the plate's whole subtree.
		View viewRoot = View.inflate(getContext(), R.layout.search_mic_barcode, micBarcodeContainer);

		voiceButton = (ImageView) viewRoot.findViewById(R.id.voice_input_button);
		final int voiceResId = ResourceUtils.getThemeAttributeResourceId(
				R.attr.voiceSearchButtonActionBar, getContext());
		final PackageManager packageManager = getContext().getPackageManager();
		// Voice counts as available when at least one activity handles the speech-recognition
		// intent. This is checked only once, during construction.
		final List<ResolveInfo> activities = packageManager.queryIntentActivities(
				new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH),
				0);

		voiceAvailable = activities.size() != 0;
		if (voiceAvailable)
		{
			setIconWithBackground(voiceResId, voiceButton);
		}
		else
		{
			hideVoiceButton();
		}

		barcodeButton = (ImageView) viewRoot.findViewById(R.id.barcode_image_view);
		final int barcodeResId = ResourceUtils.getThemeAttributeResourceId(
				R.attr.barcodeScanActionBar, getContext());
		setIconWithBackground(barcodeResId, barcodeButton);

	}

	private void setupItemSelection()
	{
		AdapterView.OnItemSelectedListener listener = new FixedSearchViewSelectionListener(this);
		searchField.setOnItemSelectedListener(listener);
	}

	@Override
	public void initialize(StyleNode container)
	{
		// Applies the container's background style to the plate and the "Text" child's text color
		// to the query field.
		container.getStyleable(BackgroundStyle.class)
				.apply(micBarcodeContainer);
		container.child("Text")
				.getStyleable(TextColorStyle.class)
				.apply(searchField);
	}

	public final void hideVoiceButton()
	{
		// The button's own visibility is checked, so this also works before the view is attached.
		if (voiceButton != null && voiceButton.getVisibility() != GONE)
		{
			voiceButton.setVisibility(GONE);
		}
	}

	public void postLayoutRefresh()
	{
		// Deferred with post, so the runnable built around this view runs after the current
		// message.
		post(new FixedSearchViewFocusClearer(this));
	}

	public void setCodeScanClickListener(OnClickListener codeScanClickListener)
	{
		if (codeScanClickListener != null && barcodeButton != null)
		{
			// Visibility is decided only here, and only for a non-null listener. On a device
			// without a camera, the button is hidden even though the listener is attached.
			int visibility = DeviceUtils.hasCameraFeature(getContext()) ? View.VISIBLE : View.GONE;
			barcodeButton.setVisibility(visibility);
			barcodeButton.setOnClickListener(codeScanClickListener);
		}
	}

	@Override
	public void setQuery(CharSequence query, boolean submit)
	{
		super.setQuery(query, submit);
		// Any non-empty query set in code hides the voice button.
		if (StringUtils.isNotEmpty(query))
		{
			hideVoiceButton();
		}
	}

	public void setVoiceInputClickListener(OnClickListener voiceInputClickListener)
	{
		if (voiceInputClickListener != null && voiceButton != null)
		{
			voiceButton.setOnClickListener(voiceInputClickListener);
		}
	}

	public void setupSuggestions(List<String> suggestions)
	{
		// Each call builds a new adapter and item-click listener, replacing the previous ones.
		SuggestionAdapter adapter = new SuggestionAdapter(suggestions, getContext(), searchField);
		searchField.setAdapter(adapter);
		searchField.setOnItemClickListener(new FixedSearchViewItemClickListener(this));
	}

	static class SuggestionAdapter extends ArrayAdapter<String>
	{
		AutoCompleteTextView anchorField;

		public SuggestionAdapter(List<String> suggestions, Context context,
				AutoCompleteTextView anchorField)
		{
			super(context, R.layout.historical_search_dropdown_item, android.R.id.text1,
					suggestions);
			this.anchorField = anchorField;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View view = super.getView(position, convertView, parent);

			// The click listener is set on every row so it carries the current position. The
			// background is set only on newly inflated rows.
			View insertSearch = view.findViewById(R.id.fill_search_field);
			insertSearch.setOnClickListener(new SuggestionClickListener(this, position));
			if (convertView == null)
			{
				insertSearch.setBackgroundResource(itemBackgroundResId);
			}

			return view;
		}
	}

	private class VoiceVisibilityWatcher implements TextWatcher
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Empty text shows the button only if a recognizer was found. The hide branch runs
			// only when isShown() is true, which needs the view attached with every ancestor
			// visible; otherwise visibility is left unchanged.
			if (s.length() == 0 && voiceButton != null && voiceAvailable)
			{
				voiceButton.setVisibility(VISIBLE);
			}
			else if (voiceButton != null && voiceButton.isShown())
			{
				voiceButton.setVisibility(GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// nothing
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			// nothing
		}
	}
}
