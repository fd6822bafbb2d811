/*
 * Turns an action source into an ActionDescriptor, resolving type and parameters lazily through
 * subclass hooks and caching both after the first resolution.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.model.objects.ActionInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Base for actions based on structured api.
 */
public abstract class BaseAction {

    private ActionType actionType;
    private Map<String, Object> params;

    private ActionType resolveCachedType() {
        if (actionType == null) {
            // A null type is not cached, so resolveActionType runs again on every call until it
            // yields a value.
            actionType = resolveActionType();
        }
        return actionType;
    }

    private Map<String, Object> buildParams() {
        if (params == null) {
            params = new HashMap<String, Object>();
            List<NameValuePair> pairs = resolveParams();
            if (pairs != null) {
                // Later pairs with a repeated name overwrite earlier ones in the map.
                for (NameValuePair p : pairs)
                    params.put(p.getName(), p.getValue());
            }
        }
        return params;
    }

    public ActionDescriptor getActionInfo() {
        ActionType type = resolveCachedType();
        // With no type, no descriptor is built and resolveParams is never called.
        return type == null ? null : new ActionInfo.Info(type, buildParams());
    }

    protected abstract ActionType resolveActionType();

    protected abstract List<NameValuePair> resolveParams();
}
