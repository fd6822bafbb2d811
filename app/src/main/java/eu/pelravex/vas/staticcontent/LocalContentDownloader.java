/*
 * Copies content from a ContentLoader, such as app resources, into the cache, naming each cache
 * file after the request url itself. The base downloader calls downloadTo and buildFileName with
 * plain requests, which are cast to LocalContentRequest, so any other request type fails with
 * ClassCastException.
 */
package eu.pelravex.vas.staticcontent;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ConvertUtils;

public class LocalContentDownloader extends BaseStaticContentDownloader implements StaticContentSource {
	private ContentLoader loader;

	public LocalContentDownloader(File cacheDir, ContentLoader loader) {
		super(cacheDir);
		this.loader = loader;
	}

	protected String resolveUrl(LocalContentRequest request) {
		return request.getUrl();
	}

	@Override
	protected void downloadTo(StaticContentRequest request, File file) throws IOException {
		download((LocalContentRequest) request, file);
	}

	protected void download(LocalContentRequest request, File file) throws IOException {
		// An existing file is kept as it is, so cached content is not reloaded from the loader.
		if (!file.exists()) {
			byte[] data = null;
			try {
				Context context = VasContext.getInstance().getApplicationContext();
				data = loader.load(request.getUrl(), context);
			} catch (IOException e) {
				Log.e("StaticContentDownloaderLocal", "createConnection", e);
			}

			// Empty data, as ResourceContentLoader returns for an unknown key, creates no file
			// either.
			if (data != null && data.length > 0) {
				InputStream input = new ByteArrayInputStream(data);
				ConvertUtils.copyStream(input, file);
			}
		}
	}

	@Override
	protected String buildFileName(StaticContentRequest request) {
		return resolveUrl((LocalContentRequest) request);
	}

	public boolean supportsLocal(LocalContentRequest request) {
		return request.isLocal();
	}

	@Override
	public boolean matchResponsibility(Object item) {
		return supportsLocal((LocalContentRequest) item);
	}
}
