/*
 * Converter that returns the nested result held by a single query result. One shared raw instance
 * serves every type pair because convert keeps no state. getInstance hands it out with an
 * unchecked cast.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Used for extracting nested objects from SingleQueryResults in query results.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class NestedExtractor<MainType extends SingleQueryResult<NestedType>, NestedType> implements Converter<MainType, NestedType> {
    // Raw type, so the generic getInstance can return it for any MainType and NestedType.
    private static final NestedExtractor instance = new NestedExtractor();

    public static <MainType extends SingleQueryResult<NestedType>, NestedType> NestedExtractor<MainType, NestedType> getInstance() {
        return instance;
    }

    @Override
    public NestedType convert(MainType container) {
        return container.getResult();
    }
}
