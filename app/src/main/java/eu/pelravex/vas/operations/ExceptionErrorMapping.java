/*
 * Maps exception classes to message resource ids through a registrar, keying each entry by the
 * name formatExceptionName gives the class. subscribe registers the specific classes first, then
 * the base subscribe adds the fallback, pairing getStatusCode's Exception.class with
 * getDefaultMessageId's data request message.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Registrar;
import eu.pelravex.vas.AppResourceIds;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;

public class ExceptionErrorMapping<Result, E> extends ErrorMessageMapping {

    public ExceptionErrorMapping(StateRegistry registry, OperationLauncher launcher) {
        super(registry, launcher);
    }

    /**
     * keyName routes every key through here, so an override changes every key this mapping
     * produces.
     */
    protected String formatExceptionName(Class<? extends Exception> exception) {
        return exception.getName();
    }

    @Override
    protected String keyName(Object exception) {
        // The key is the fully qualified class name, e.g. "java.net.UnknownHostException".
        return formatExceptionName((Class<? extends Exception>) exception);
    }

    @Override
    public void subscribe(Registrar registrar) {
        // Timeouts get their own message; the network-unavailable cases share one.
        register(registrar, InterruptedIOException.class, AppResourceIds.StringIds.timeout_error_message);
        register(registrar, com.octo.android.robospice.exception.NoNetworkException.class, AppResourceIds.StringIds.network_unavailable_message);
        register(registrar, UnknownHostException.class, AppResourceIds.StringIds.network_unavailable_message);
        // Called last, so the fallback Exception entry is registered after the specific ones.
        super.subscribe(registrar);
    }

    protected Class<? extends Exception> getDefaultExceptionType() {
        // The default entry uses Exception with the general data request message.
        return Exception.class;
    }

    @Override
    protected int getDefaultMessageId() {
        return AppResourceIds.StringIds.data_request_error_message;
    }

    @Override
    protected Object getStatusCode() {
        // The base subscribe reads the fallback key here, so overriding getDefaultExceptionType
        // moves the fallback.
        return getDefaultExceptionType();
    }
}
