package eu.pelravex.vas.localitems;

/**
 * Possible attribute types of a LocalItem.
 */
public enum LocalItemAttributeType
{
	TEXT, QR_CODE, BARCODE
}
