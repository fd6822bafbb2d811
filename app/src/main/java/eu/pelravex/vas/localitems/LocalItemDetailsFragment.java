/*
 * Shows one item's details: an upper-cased title, validity dates, rows of labeled text attributes,
 * a barcode and a QR code image. onCreateView looks up the views, and onViewCreated colors the
 * title. showItem and populateAttributes override the base fragment and register one handler per
 * attribute type name (TEXT, BARCODE, QR_CODE) in the given registry. Text attribute rows and date
 * rows both end up in the same property list. All styles come from the style sheet's
 * LocalItemDetails node.
 */
package eu.pelravex.vas.localitems;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.labeled.model.LabeledValueConverter;
import eu.pelravex.vas.labeled.view.LabeledValueViewFactory;
import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.model.objects.LocalItems.ItemAttribute;
import eu.pelravex.vas.sections.SectionHandler;
import eu.pelravex.vas.sections.SectionRenderer;
import eu.pelravex.vas.ui.widget.BarcodeView;
import eu.pelravex.vas.utils.DateFormatUtils;
import eu.pelravex.vas.windows.VasWindows;

public class LocalItemDetailsFragment extends LocalItemBaseFragment {

	private LinearLayout propertyValueView;
	private TextView titleView;
	private ImageView qrCodeView;
	private BarcodeView barcodeView;

	private void addProperty(String label, String value) {
		// Rows with an empty value are skipped, so an empty formatted date adds no blank label.
		if (StringUtils.isNotEmpty(value)) {
			LabeledText rowView = new LabeledText(getContext());
			rowView.setLabel(label);
			rowView.setText(value);
			rowView.initialize(getAttributeStyle());
			addPropertyView(rowView);
		}
	}

	/**
	 * Creates a fresh fragment and attaches the item through the base class's withItem;
	 * ItemPagerAdapter calls this for each page.
	 */
	public static Fragment bindAttributes(Item item) {
		LocalItemDetailsFragment instance = new LocalItemDetailsFragment();
		return withItem(item, instance);
	}

	void addPropertyView(View v) {
		// propertyValueView is assigned in onCreateView, so this needs the view to exist.
		propertyValueView.addView(v);
	}

	private void registerTextAttributes(KeyedRegistry<String, SectionHandler<? super ItemAttribute>> registry) {
		// Text attributes are keyed by the enum constant's name. The renderer builds each row with
		// the labeled value factory and converter, and AttributeClickListener then appends it
		// here.
		registry.put(LocalItemAttributeType.TEXT.name(), 
				new SectionRenderer(new LabeledValueViewFactory(), new AttributeClickListener(this), 
						new LabeledValueConverter(), getContext(), getAttributeStyle()));
	}

	private void addValidityDates(Item item) {
		// Both dates go through DateFormatUtils before the empty check in addProperty; the "valid
		// from" row is always added before "valid to".
		addProperty(getString(StringIds.valid_from), DateFormatUtils.formatDate(item.getValidFrom()));
		addProperty(getString(StringIds.valid_to), DateFormatUtils.formatDate(item.getValidTo()));
	}

	private StyleNode getAttributeStyle() {
		// Attribute rows use the Attribute child of this fragment's LocalItemDetails style node.
		return onLocationSelected().child("Attribute");
	}

	@Override
	protected void populateAttributes(KeyedRegistry<String, SectionHandler<? super ItemAttribute>> registry) {
		registerTextAttributes(registry);
		// The barcode and QR code handlers get the views found in onCreateView, so registration
		// must happen after the view exists.
		registry.put(LocalItemAttributeType.BARCODE.name(), new BarcodeViewUpdater(barcodeView));
		registry.put(LocalItemAttributeType.QR_CODE.name(), new QrCodeAttributePresenter(qrCodeView));
	}

	@Override
	protected void showItem(Item item) {
		// Upper-casing uses the default locale.
		titleView.setText(item.getName().toUpperCase());
		// Date rows are appended to the property list before the base class handles the rest of
		// the item.
		addValidityDates(item);
		super.showItem(item);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.LOCAL_ITEM_DETAILS.getWindowName();
	}

	protected StyleNode onLocationSelected() {
		// Root style node for this fragment; the Attribute and Name styles used here are its
		// children.
		return getStyleSheet().child("LocalItemDetails");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the container's layout params are not applied.
		View view = inflater.inflate(LayoutIds.local_item_details, null);
		titleView = (TextView) view.findViewById(IdRes.title_text_view);
		qrCodeView = (ImageView) view.findViewById(IdRes.qrcode_image_view);
		barcodeView = (BarcodeView) view.findViewById(IdRes.barcode_image_view);
		propertyValueView = (LinearLayout) view
				.findViewById(IdRes.property_value_view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// titleView was set in onCreateView, which runs before this callback.
		onLocationSelected().child("Name").getStyleable(TextColorStyle.class).apply(titleView);
	}
}
