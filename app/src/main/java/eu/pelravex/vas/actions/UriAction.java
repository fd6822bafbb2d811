package eu.pelravex.vas.actions;

import eu.pelravex.vas.model.convert.EnumConverter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Action described by a URI: the authority names the action type and the query holds its parameters. Only the "vas" scheme is
 * accepted.
 */
public class UriAction extends BaseAction {
    private URI uri = null;

    /**
     * An unparsable string leaves uri null, so resolveCachedType returns null and getActionInfo
     * returns null.
     */
    public UriAction(String uri) {
        try {
            this.uri = new URI(uri);
        } catch (URISyntaxException e) {
            this.uri = null;
        }
    }

    /**
     * Returns the URI scheme, not an action type, despite the name.
     */
    private String resolveCachedType() {
        return uri != null ? uri.getScheme() : null;
    }

    @Override
    protected ActionType resolveActionType() {
        return EnumConverter.parseEnum(uri.getAuthority(), ActionType.class);
    }

    @Override
    protected List<NameValuePair> resolveParams() {
        return URLEncodedUtils.parse(uri, "utf-8");
    }

    @Override
    public ActionDescriptor getActionInfo() {
        return "vas".equals(resolveCachedType()) ? super.getActionInfo() : null;
    }
}
