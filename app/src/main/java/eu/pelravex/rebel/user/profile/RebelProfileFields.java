/*
 * Profile fields used by the app, each holding a ProfileField definition with its name, XML data
 * type and features. Names and emails are strings, while the two discounts are decimals and
 * read-only. getValue exposes the field name, so lookups through EnumValueLookup match on names
 * such as "FirstName".
 */
package eu.pelravex.rebel.user.profile;

import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.user.profile.fields.FieldDefinitionHolder;
import eu.pelravex.vas.user.profile.fields.FieldFeature;
import eu.pelravex.vas.user.profile.fields.ProfileField;
import eu.pelravex.vas.utils.EnumValueLookup;

public enum RebelProfileFields implements FieldDefinitionHolder, EnumValueLookup.ValueProvider<String> {
	FIRST_NAME("FirstName", XmlDataType.STR, FieldFeature.REQUIRED),
	LAST_NAME("LastName", XmlDataType.STR, FieldFeature.REQUIRED),
	EMAIL("Email", XmlDataType.STR, FieldFeature.READONLY),
	DELIVERY_DISCOUNT("DeliveryDiscount", XmlDataType.DEC, FieldFeature.READONLY),
	SHOPPING_DISCOUNT("ShoppingDiscount", XmlDataType.DEC, FieldFeature.READONLY);

	private ProfileField definition;

	private RebelProfileFields(String fieldName, XmlDataType xmlDataType, FieldFeature... fieldFeatures) {
		// Each constant builds its definition once, when the enum is loaded.
		definition = new ProfileField(fieldName, xmlDataType, fieldFeatures);
	}

	@Override
	public ProfileField getDefinition() {
		return definition;
	}

	@Override
	public String getValue() {
		// The lookup value is the definition's field name, e.g. "DeliveryDiscount" for
		// DELIVERY_DISCOUNT.
		return definition.getName();
	}

}
