/*
 * Routes start, stop and refresh to one member of a pair, either two views or two refresh targets,
 * according to the current page of a PageSpec. The three operations are stateless and shared by
 * every instance.
 */
package eu.pelravex.vas.list;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.operations.Refreshable;
import eu.pelravex.vas.ui.Toggleable;

public class PaginatedOperations implements Refreshable, Toggleable {

    private static final Queue<Toggleable> applyOperation = new ApplyOperation();
    private static final Queue<Toggleable> reloadOperation = new ReloadOperation();
    private static final Queue<Refreshable> finishOperation = new FinishOperation();

    private Toggleable primaryView;
    private Toggleable secondaryView;
    private Refreshable primaryOps;
    private Refreshable secondaryOps;
    private PageSpec paginationState;

    public PaginatedOperations(Toggleable primaryView, Toggleable secondaryView,
                               Refreshable primaryOps, Refreshable secondaryOps,
                               PageSpec paginationState) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.primaryOps = primaryOps;
        this.secondaryOps = secondaryOps;
        this.paginationState = paginationState;
    }

    private boolean isMultiPage() {
        // The page is read on every call, so routing follows the page as it changes.
        return paginationState.getPageNumber() > 1;
    }

    // past the first page the operation goes to the second target
    protected <T> void dispatch(T primary, T secondary, Queue<T> op) {
        op.enqueue(isMultiPage() ? secondary : primary);
    }

    @Override
    public void start() {
        // Example: with getPageNumber() returning 3, isMultiPage is true and primaryView.start()
        // runs.
        dispatch(secondaryView, primaryView, reloadOperation);
    }

    @Override
    public void stop() {
        // Same routing as start: secondaryView on page 1, primaryView afterwards.
        dispatch(secondaryView, primaryView, applyOperation);
    }

    @Override
    public void refresh() {
        // Any page number of 1 or less counts as a single page, so secondaryOps is refreshed;
        // higher pages refresh primaryOps.
        dispatch(secondaryOps, primaryOps, finishOperation);
    }
}
