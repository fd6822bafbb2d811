package eu.pelravex.vas.staticcontent;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;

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
        // Base64 of the url bytes; NO_WRAP keeps line breaks out of the file name.
        return Base64.encodeToString(item.getUrl().getBytes(), Base64.NO_WRAP);
    }

    @Override
    protected HttpResponse fetchResponse(StaticContentRequest request, File destination) {
        HttpGet get = new HttpGet(request.getUrl());
        HttpResponse response = executeGet(get);
        // Only a 200 writes the body; other statuses return the response without touching the
        // file.
        if(response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            writeResponseToFile(response, destination);
        }
        return response;
    }

    public boolean supportsHttp(StaticContentRequest request) {
        String uriScheme = ConvertUtils.getUriScheme(request.getUrl());
        // Matches plain "http" only, ignoring case; "https" urls are not accepted here.
        return !TextUtils.isEmpty(uriScheme) && uriScheme.equalsIgnoreCase("http");
    }

    @Override
    public boolean matchResponsibility(StaticContentRequest item) {
        return supportsHttp(item);
    }
}
