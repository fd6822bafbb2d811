/*
 * Exposes a local item's values to the barcode view, with the text taken from the VALUE entry and
 * the image from the base model.
 */
package eu.pelravex.vas.localitems;

import eu.pelravex.vas.ui.widget.BarcodeView;

import java.util.Map;

public class BarcodeItemModel extends LocalItemModel implements BarcodeView.BarcodeItem
{

	public BarcodeItemModel(Map<String, Object> values)
	{
		super(values);
	}

	@Override
	public String getText()
	{
		return getValue("VALUE", String.class);
	}

}
