/*
 * Resolves a stored string to clazz by finding the matching XmlDataType and parsing.
 */
package eu.pelravex.vas.model;

final class DefaultValueResolver implements ValueMap.ValueResolver {
	@Override
	public <T> T resolve(String value, Class<T> clazz) {
		XmlDataType type = XmlDataType.getTypeOfClass(clazz);
		return	type.getValue(value);
	}
}
