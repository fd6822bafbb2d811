/*
 * Maps status codes to error message resources: 500 to the fatal server error message, 400 and 404
 * to the not-found message, and the default code 0 to the fatal server error message. Each code is
 * keyed by its decimal string. It extends the raw base type, so the status code is handled as an
 * Object and cast where needed.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Registrar;
import eu.pelravex.vas.AppResourceIds;

public class HttpStatusErrorMapping<Result, E> extends ErrorMessageMapping {

    public HttpStatusErrorMapping(StateRegistry registry, OperationLauncher launcher) {
        super(registry, launcher);
    }

    protected String formatCode(Integer code) {
        return String.valueOf(code);
    }

    @Override
    protected String keyName(Object statusCode) {
        // Codes are cast to Integer, so registering a code of another type throws
        // ClassCastException when its key is built.
        return formatCode((Integer) statusCode);
    }

    @Override
    public void subscribe(Registrar registrar) {
        register(registrar, 500, AppResourceIds.StringIds.status_message_fatal_server_error);
        register(registrar, 400, AppResourceIds.StringIds.status_message_not_found);
        register(registrar, 404, AppResourceIds.StringIds.status_message_not_found);
        // The base subscribe runs last and adds the default pair: code 0 with the fatal server
        // error message.
        super.subscribe(registrar);
    }

    @Override
    protected int getDefaultMessageId() {
        return AppResourceIds.StringIds.status_message_fatal_server_error;
    }

    /**
     * @return default code
     */
    protected Integer getDefaultCode() {
        // getStatusCode returns this value, so an override changes which code the base subscribe
        // registers.
        return 0;
    }

    @Override
    protected Object getStatusCode() {
        return getDefaultCode();
    }
}
