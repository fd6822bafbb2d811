/*
 * Downloads requests whose url uses the http scheme, storing each under a file named by a hash of
 * its url. The network base class calls buildFileName and fetchResponse, and matchResponsibility
 * lets a responsibility chain pick this source only for http urls.
 */
package eu.pelravex.vas.staticcontent;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

import eu.pelravex.vas.utils.ConvertUtils;

public class HttpUrlDownloader extends NetworkStaticContentDownloader<StaticContentRequest> implements StaticContentSource<StaticContentRequest> {

    protected HttpUrlDownloader(File cacheDir) {
        super(cacheDir);
    }

    @Override
    protected String buildFileName(StaticContentRequest item) {
        // URL-safe Base64 of the SHA-256 of the url bytes; NO_WRAP keeps line breaks out of the file name.
        try {
            // Equal urls give equal digests, so a repeated request for the same url maps to the
            // same cache file.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(item.getUrl().getBytes());
            return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            // Java requires every platform to provide SHA-256, so its absence is treated as a
            // programming error rather than a download failure.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected HttpResponse fetchResponse(StaticContentRequest request, File destination) {
        HttpGet get = new HttpGet(request.getUrl());
        HttpResponse response = executeGet(get);
        // Only a 200 reply is written to disk; other statuses and a null response leave the
        // destination untouched but are still returned to the caller.
        if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            writeResponseToFile(response, destination);
        }
        return response;
    }

    public boolean supportsHttp(StaticContentRequest request) {
        String uriScheme = ConvertUtils.getUriScheme(request.getUrl());
        // Only plain http matches; https urls and urls without a scheme are rejected here.
        return !TextUtils.isEmpty(uriScheme) && uriScheme.equalsIgnoreCase("http");
    }

    @Override
    public boolean matchResponsibility(StaticContentRequest item) {
        return supportsHttp(item);
    }
}
