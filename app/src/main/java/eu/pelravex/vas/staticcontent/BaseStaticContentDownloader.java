/*
 * Skeleton for turning a content request into a local file, where subclasses choose the file name
 * and fill the file, and resolve joins the two steps under the cache directory.
 */
package eu.pelravex.vas.staticcontent;

import android.util.Log;

import eu.pelravex.android.utils.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * Downloads static content into the cache directory and resolves it to a local file path.
 */
public abstract class BaseStaticContentDownloader<Request extends StaticContentRequest> implements ContentUrlResolver<Request> {

    private File cacheDir;

    public BaseStaticContentDownloader(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    protected abstract String buildFileName(Request request);

    protected abstract void downloadTo(Request request, File resultFile) throws IOException;

    /**
     * Returns the absolute path when the target file exists after downloadTo finishes. It returns
     * null for an empty URL or for any exception, which is logged rather than thrown. A file left
     * by an earlier download still counts when downloadTo returns without error.
     */
    @Override
    public String resolve(Request request) {
        String resultFilename = null;
        if (StringUtils.isNotEmpty(request.getUrl())) {
            try {
                String fileName = buildFileName(request);
                File targetFile = new File(cacheDir, fileName);
                downloadTo(request, targetFile);
                if (targetFile.exists()) {
                    resultFilename = targetFile.getAbsolutePath();
                }
            } catch (Exception exc) {
                Log.e("StaticContentDownloaderInternet", "download ", exc);
            }
        }

        return resultFilename;
    }
}
