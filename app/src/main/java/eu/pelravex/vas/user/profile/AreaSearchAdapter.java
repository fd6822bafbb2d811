/*
 * Suggestion provider for area lookup. Each non-empty query is sent as an areas request in the
 * fixed mode given at construction. The results go to the consumer passed in, not back to the
 * caller.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.address.AreasListParams;
import eu.pelravex.vas.address.model.AreasList;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter.SuggestionProvider;

public class AreaSearchAdapter extends SuggestionProvider<Object> {
    private AreasListParams.ModeCode mode;
    private Consumer<AreasList> areasListOperation;
    private Requester<? extends AreasList, ? super AreasListParams> areasOperation;

    public AreaSearchAdapter(AreasListParams.ModeCode mode, Consumer<AreasList> areasListOperation, Requester<? extends AreasList, ? super AreasListParams> areasOperation) {
        this.mode = mode;
        this.areasListOperation = areasListOperation;
        this.areasOperation = areasOperation;
    }

    @Override
    public void addSuggestion(String query) {
        // The second request parameter is always null, so only the query text and the mode vary
        // between requests.
        this.areasOperation.request(this.areasListOperation, new AreasListParams(query, null, this.mode));
    }

    @Override
    public boolean shouldSuggest(int totalCount, String query) {
        // Empty text gives no request, while one character is enough; totalCount is not consulted.
        return query.length() > 0;
    }

    @Override
    public String extractQuery(int count, String query) {
        // The whole text is the query, whatever count is.
        return query;
    }
}
