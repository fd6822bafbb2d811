/*
 * Lets a request gain or drop extra named parameters by key.
 */
package eu.pelravex.vas.operations;

public interface AdditionalParamsHolder
{
	void removeAdditionalParam(String key);
	void addAdditionalParam(String key, Object value);
}
