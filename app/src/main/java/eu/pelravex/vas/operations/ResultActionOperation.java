/*
 * Passes loader results to the callback only when they report success, and hands any actions they
 * carry to an action handler. On failure, the query is removed from this result type's query cache
 * and from the persistent cache. On success with actions, only the persistent entry is evicted.
 * Actions are handled before the callback. A failed result with no actions produces a warning
 * message box instead.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.CacheProvider;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.messagebox.IconType;
import eu.pelravex.vas.messagebox.SimpleMessageBoxParam;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.ui.dialog.DialogButtonType;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Collection;

/**
 * Handles action contained in results delivered by loader. This version invokes dialog showing message on failure.
 * <p/>
 * 
 * @param <R>
 *            delivered data type
 */
public class ResultActionOperation<R extends OperationResult> extends DelegatingQueryOperation<R> {
    private EventHandler<? super TypedActionResult, ? super NetworkQuery> actionHandler;
    private CacheProvider<NetworkQuery> queryCache;
    /**
     * Selects which per-type cache in the query cache provider holds entries for this result type.
     */
    private Class<R> resultType;

    public ResultActionOperation(Loader<? super NetworkQuery, R> loader,
            EventHandler<? super TypedActionResult, ? super NetworkQuery> actionHandler, CacheProvider<NetworkQuery> queryCache, Class<R> type) {
        super(loader);
        this.actionHandler = actionHandler;
        this.queryCache = queryCache;
        resultType = type;
    }

    /**
     * Builds a message box with one OK button and a warning icon and sends it through the same
     * action handler under the MESSAGE_BOX action type, with this query and load handle.
     */
    private void showErrorDialog(NetworkQuery param, LoadHandle loadHandle) {
        MessageBoxButtons buttons = new MessageBoxButtons();
        buttons.getButtons().add(
                new MessageBoxButtons.Button(ResourceUtils.getString(AppResourceIds.StringIds.ok),
                        DialogButtonType.POSITIVE, ActionType.WARNING_ACTION, null));
        actionHandler.handle(new ActionParamPair(ActionType.MESSAGE_BOX, new SimpleMessageBoxParam(ResourceUtils
                .getString(AppResourceIds.StringIds.information),
                ResourceUtils.getString(AppResourceIds.StringIds.cannot_execute_operation), buttons, IconType.WARNING)), loadHandle, param);
    }

    /**
     * Application- specific hookup for clearing cache
     */
    private boolean evictFromCache(NetworkQuery param) {
        // deliver ignores the returned flag.
        return ParcelablePersister.getInstance().removeDataFromCache(param);
    }

    @Override
    protected void deliver(R result, Consumer<? super R> callback, NetworkQuery param, LoadHandle loadHandle) {
        boolean success = result.isSuccess();
        if (!success) {
            // Both removals happen before any action runs, so actions see the query already
            // evicted.
            queryCache.cacheFor(resultType).remove(param);
            evictFromCache(param);
        }
        Collection<? extends TypedActionResult> actions = result.getActions();
        boolean empty = CollectionUtils.isEmpty(actions);
        if (!empty) {
            if (success) {
                // A successful result that carries actions still loses its persisted copy before
                // those actions are handled.
                evictFromCache(param);
            }
            for (TypedActionResult action : actions) {
                actionHandler.handle(action, loadHandle, param);
            }
        }
        // Traced cases: success with or without actions reaches the callback; failure with actions
        // only runs them, with no callback and no dialog; failure without actions only shows the
        // dialog.
        if (success) {
            callback.accept(result);
        }
        else if (empty) {
            showErrorDialog(param, loadHandle);
        }
    }
}
