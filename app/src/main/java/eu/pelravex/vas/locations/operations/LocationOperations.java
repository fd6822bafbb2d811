/*
 * Static factories that assemble the location requesters: validation, suggestions, prefixed field
 * hints and plain field hints. Each factory takes a loader keyed by its result class and wraps it
 * in a query operation. All but validation then put it behind a FallbackOperation and a
 * MappingRequester. The two field-hints factories build the same chain and differ only in the
 * params converter. The plain variant converts LocationFieldParams to the prefixed form; the
 * prefixed variant passes its params through unchanged.
 */
package eu.pelravex.vas.locations.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.locations.model.LocationFieldHints;
import eu.pelravex.vas.locations.model.LocationFieldHintsResult;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;
import eu.pelravex.vas.locations.model.LocationParams;
import eu.pelravex.vas.locations.model.LocationSuggestions;
import eu.pelravex.vas.locations.model.LocationSuggestionsResult;
import eu.pelravex.vas.locations.model.LocationValidationQuery;
import eu.pelravex.vas.locations.model.LocationValidationResult;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;

public class LocationOperations {
    /**
     * Shared by every requester that fieldHints builds; LocationQueryMapper keeps no state, so one
     * static instance serves all of them.
     */
    private static final Converter<LocationFieldParams, LocationFieldParamsWithPrefix> fieldHintsMapper = new LocationQueryMapper();

    /**
     * The OperationsProvider is used three ways: as the source for the loader, as the lifecycle
     * StateRegistry, and as the ContextInfoProvider for request headers.
     */
    public static ValueRequester<? extends LocationValidationResult, ? super LocationParams> validate(OperationsProvider ops) {
        Loader<NetworkQuery, LocationValidationResult> loader = OperationFactory.createOperation(ops, LocationValidationResult.class);
        return new ValidationQueryOperation(loader, ops.getLifecycle(), ops);
    }

    /**
     * Suggestions take no input, so the returned requester's params type is Void. The loader is
     * fetched from the provider by the LocationSuggestionsResult class.
     */
    public static Requester<? extends LocationSuggestions, Void> suggest(LoaderProvider<NetworkQuery, OperationResult> ops,
            ContextInfoProvider requestHeaders) {
        FallbackOperation prioritized = new FallbackOperation(new SuggestionsQueryOperation(ops.getLoader(LocationSuggestionsResult.class),
                requestHeaders));

        // NestedExtractor converts the result. IdentityConverter hands the Void params on
        // unchanged.
        return new MappingRequester<>(prioritized, NestedExtractor.getInstance(),
                IdentityConverter.getInstance());
    }

    /**
     * This chain matches fieldHints, but the caller already supplies
     * LocationFieldParamsWithPrefix, so the params converter is the identity.
     */
    public static Requester<? extends LocationWithPrefixFieldHints, ? super LocationFieldParamsWithPrefix> prefixedFieldHints(OperationsProvider ops) {
        FieldHintsQueryOperation operation = new FieldHintsQueryOperation(ops.getOperations().getLoader(LocationFieldHintsResult.class), ops);
        FallbackOperation prioritized = new FallbackOperation(operation);

        return new MappingRequester<>(prioritized,
                NestedExtractor.getInstance(), IdentityConverter.getInstance());
    }

    /**
     * Callers pass plain LocationFieldParams. The query operation needs the prefixed type, so the
     * mapper on the return line bridges the two.
     */
    public static Requester<? extends LocationFieldHints, ? super LocationFieldParams> fieldHints(OperationsProvider ops) {
        FieldHintsQueryOperation operation = new FieldHintsQueryOperation(ops.getOperations().getLoader(LocationFieldHintsResult.class), ops);
        FallbackOperation prioritized = new FallbackOperation(operation);

        // fieldHintsMapper is in the params-converter position. It wraps each LocationFieldParams
        // into LocationFieldParamsWithPrefix before the request is built.
        return new MappingRequester<>(prioritized,
                NestedExtractor.getInstance(), fieldHintsMapper);
    }

}
