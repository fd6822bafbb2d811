/*
 * Downloads requests whose url has no scheme or the sc scheme from a configurable server, keeping
 * each file's server version and validity period in a FilesDataManager record. fetchResponse first
 * checks the cached file and its record: while the period has not passed nothing is fetched;
 * otherwise a GET carries the stored version so the server can answer 200 with new content, or 304
 * or 204 to only renew validity. The base url comes from ServerSettingsStore and is replaced
 * whenever it reports a change.
 */
package eu.pelravex.vas.staticcontent;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.communication.VasHttpClient;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ConvertUtils;
import eu.pelravex.vas.utils.DateFormatUtils;

public class RemoteContentDownloader<Request extends StaticContentRequest> extends NetworkStaticContentDownloader<Request>
        implements ServerSettingsStore.UrlChangeListener, StaticContentSource<Request> {

    private final ServerSettingsStore client;
    private String baseUrl;
    private FilesDataManager validityStore;
    /**
     * pathResolver builds the path appended to baseUrl; keyResolver gives the cache file name,
     * which is also the validity record key.
     */
    private Converter<? super Request, String> pathResolver;
    private Converter<? super Request, String> keyResolver;

    RemoteContentDownloader(File cacheDir, Converter<? super Request, String> pathResolver, Converter<? super Request, String> keyResolver) {
        super(cacheDir);
        this.pathResolver = pathResolver;
        this.keyResolver = keyResolver;
        Context context = VasContext.getInstance();
        validityStore = new FilesDataManager(context);
        client = new ServerSettingsStore();
        // Registering as listener keeps baseUrl in step with later server address changes.
        client.setScListener(this);
        baseUrl = client.getScServerAddress();
    }

    /**
     * @see FilesDataManager using files db record for checking if it should still be used.
     * @return {@code null} if the file doesn't exist or has no record, the cached version if the file has expired,
     *         {@code "no_download"} while it is still valid
     */
    private String getCachedVersion(File file) {
        if (file.exists()) {
            FileDataRecord data = validityStore.findFileData(file.getName());
            if (data != null) {
                // The value returned as version is read through getFileName, and the base minute
                // for expiry through getDownloadTime.
                String downloadTime = data.getFileName();
                int validFor = data.getDownloadTime();
                // Expired only when start plus valid-for is strictly below getCurrentMinutes: a
                // record at 1000 valid for 60 is reused at 1060 and refetched from 1061.
                if (validFor + data.getValidFor() < DateFormatUtils.getCurrentMinutes()) {
                    return downloadTime;
                } else {
                    // Sentinel checked in isValidVersion; a still-valid file skips the network
                    // entirely.
                    return "no_download";
                }
            }
        }
        // With null the request is still made, passing null as the version.
        return null;
    }

    private HttpResponse fetch(Request request, String version, File destination) {
        HttpGet get = buildGet(request, version);
        HttpResponse response = executeGet(get);
        String fileName = buildFileName(request);
        if (response != null) {
            switch (response.getStatusLine().getStatusCode()) {
                case HttpStatus.SC_OK:
                    saveResponse(response, destination, fileName);
                    break;
                case HttpStatus.SC_NOT_MODIFIED:
                // 304 and 204 keep the existing file and only renew its record with the sent
                // version and the new EldValidFor period.
                case HttpStatus.SC_NO_CONTENT:
                    saveValidity(fileName, version, consumeResponse(response));
                    break;
            }
        }
        return response;
    }

    private int consumeResponse(HttpResponse response) {
        Header[] headers = response.getHeaders("EldValidFor");
        // Assumes the header is present and numeric: a missing header throws
        // ArrayIndexOutOfBoundsException and a non-numeric value NumberFormatException.
        String validForHeader = headers[0].getValue();
        return Integer.parseInt(validForHeader);
    }

    private HttpGet buildGet(Request request, String version) {
        HttpGet get = new HttpGet(baseUrl + pathResolver.convert(request));
        get.addHeader("EldVersion", version);
        VasHttpClient.addPlatformHeaders(get);
        return get;
    }

    private void saveValidity(String fileName, String version, int validFor) {
        validityStore.saveFileData(fileName, version, validFor);
    }

    private void saveResponse(HttpResponse response, File file, String fileName) {
        Header[] eldHeaders = response.getHeaders("EldVersion");
        // A 200 reply without an EldVersion header is not written to disk and no record is saved.
        if (eldHeaders != null && eldHeaders.length > 0) {
            String downloadTime = eldHeaders[0].getValue();
            int validFor = consumeResponse(response);
            writeResponseToFile(response, file);
            validityStore.saveFileData(fileName, downloadTime, validFor);
        }
    }

    private boolean isValidVersion(String version) {
        // True for null, meaning no usable record, and for any real version; false only for the
        // no_download sentinel.
        return version == null || !version.equals("no_download");
    }

    @Override
    public void onUrlChanged(String newUrl) {
        baseUrl = newUrl;
    }

    @Override
    protected String buildFileName(Request request) {
        return keyResolver.convert(request);
    }

    @Override
    protected HttpResponse fetchResponse(Request request, File destination) {
        String cachedVersion = getCachedVersion(destination);
        if (isValidVersion(cachedVersion)) {
            return fetch(request, cachedVersion, destination);
        }
        // Null here means the cached file is still valid and no request was made.
        return null;
    }

    public boolean supportsScheme(Request request) {
        String uriScheme = ConvertUtils.getUriScheme(request.getUrl());
        // Urls without a scheme count as server paths, so this source also catches relative urls.
        return TextUtils.isEmpty(uriScheme) || uriScheme.equalsIgnoreCase("sc");
    }

    @Override
    public boolean matchResponsibility(Request item) {
        return supportsScheme(item);
    }
}
