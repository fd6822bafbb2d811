/*
 * A section handler that shows the barcode for a set of attributes. It hides the view when the
 * attributes carry no image.
 */
package eu.pelravex.vas.localitems;

import android.view.View;

import eu.pelravex.vas.labeled.AttributeSource;
import eu.pelravex.vas.sections.SectionHandler;
import eu.pelravex.vas.ui.widget.BarcodeView;

import java.util.Map;

/**
 * Updates barcode view on barcode value change.
 */
public class BarcodeViewUpdater implements SectionHandler<AttributeSource>
{
	private BarcodeView barcodeView;

	/**
	 * Creates updater connected with provided view.
	 * 
	 * @param barcodeView
	 *            connected view
	 */
	public BarcodeViewUpdater(BarcodeView barcodeView)
	{
		this.barcodeView = barcodeView;
	}

	@Override
	public void handle(AttributeSource source)
	{
		Map<String, Object> attributes = source.getAttributes();
		BarcodeView.BarcodeItem model = new BarcodeItemModel(attributes);
		// getImage decodes and caches the image, so the same model passed to setBarcode does not
		// decode the bytes a second time.
		if (model.getImage() != null)
		{
			barcodeView.setBarcode(model);
			barcodeView.setVisibility(View.VISIBLE);
		}
		else
		{
			// An item without IMAGE bytes is hidden with GONE and takes no layout space, even if
			// it has VALUE text.
			barcodeView.setVisibility(View.GONE);
		}
	}
}
