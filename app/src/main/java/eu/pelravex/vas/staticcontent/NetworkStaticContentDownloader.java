/*
 * Downloads static content over HTTP for the base downloader. Subclasses implement fetchResponse
 * and can use executeGet and writeResponseToFile inside it. downloadTo calls fetchResponse and
 * then releases the response entity, even when fetchResponse throws. All instances share one
 * lazily created HTTP client that sends the package name as its user agent.
 */
package eu.pelravex.vas.staticcontent;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.system.VasContext;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public abstract class NetworkStaticContentDownloader<Request extends StaticContentRequest> extends BaseStaticContentDownloader<Request> {
    private static volatile HttpClient httpClient;

    protected NetworkStaticContentDownloader(File cacheDir) {
        super(cacheDir);
    }

    protected abstract HttpResponse fetchResponse(Request request, File resultFile);

    /**
     * Uses the exception's own message if it has one, else its cause's message, else an empty
     * string, and the cause's message may itself be null.
     */
    private String errorMessageOf(Exception exc) {
        if (exc == null) return "";
        if (StringUtils.isNotEmpty(exc.getMessage())) {
            return exc.getMessage();
        } else if (exc.getCause() != null) {
            return exc.getCause().getMessage();
        }
        return "";
    }

    private HttpClient getHttpClient() {
        if (httpClient == null) {
            String userAgent = VasContext.getInstance().getPackageName();
            httpClient = AndroidHttpClient.newInstance(userAgent);
        }

        return httpClient;
    }

    /**
     * Consumes the entity so the connection can be reused. A null response or entity is ignored,
     * and an IOException is only logged.
     */
    private static void consumeResponse(HttpResponse response) {
        if (response != null && response.getEntity() != null) {
            try {
                response.getEntity().consumeContent();
            } catch (IOException e) {
                Log.e("StaticContentDownloaderNetworkBase", "finalizeClient ", e);
            }
        }
    }

    /**
     * IOException from writing or closing is passed up unchecked. The stream is closed and the
     * response consumed even when writing fails.
     */
    @SneakyThrows
    protected static void writeResponseToFile(HttpResponse response, File toStore) {
        BufferedOutputStream bos = null;
        try {
            HttpEntity entity = response.getEntity();
            bos = new BufferedOutputStream(new FileOutputStream(toStore));
            entity.writeTo(bos);
            bos.flush();
        } finally {
            if (bos != null) {
                bos.close();
            }
            consumeResponse(response);
        }
    }

    /**
     * Perform get request and return response, or null if the request failed.
     */
    protected HttpResponse executeGet(HttpGet httpRequest) {
        // Failures are logged with only their message and then swallowed, so callers must handle a
        // null response.
        HttpResponse httpResponse = null;
        HttpClient httpClient = getHttpClient();
        try {
            ServerSettingsStore.logRequest("" + httpRequest.getURI());
            httpResponse = httpClient.execute(httpRequest);
            ServerSettingsStore.logRequest("status " + httpResponse.getStatusLine().getStatusCode());
        } catch (Exception exc) {
            Log.e("StaticContentDownloaderNetworkBase", "performDownload " + errorMessageOf(exc));
        }

        return httpResponse;
    }

    @Override
    protected void downloadTo(Request request, File targetFile) {
        HttpResponse response = null;

        try {
            // Consumed in finally so the entity is released whether fetchResponse returns or
            // throws, and a null response from a failed request is skipped.
            response = fetchResponse(request, targetFile);
        } finally {
            consumeResponse(response);
        }
    }
}
