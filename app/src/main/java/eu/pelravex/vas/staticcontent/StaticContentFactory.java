/*
 * Builds the resolvers that turn a static content request into a local file path, and the
 * CallbackBatcher objects that run those resolvers in the background. Each batcher method goes
 * through createBatcherFor. They differ only in the executor and the source: the default caching
 * source, the URL-keyed file source, or a chain of the caching source and an HTTP downloader.
 * Every source built here without a location argument writes into
 * StaticContentCache.getExternalDir().
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.async.TaskExecutor;
import eu.pelravex.vas.async.UiThreadExecutor;

import java.io.File;

/**
 * Wires batchers to sources. The default ones cache under the external static content directory.
 */
public class StaticContentFactory {

    public static CallbackBatcher<StaticContentKey> createBatcher() {
        // Default batchers deliver results through UiThreadExecutor.
        return createBatcherWith(new UiThreadExecutor());
    }

    public static CallbackBatcher<StaticContentKey> createBatcherWith(TaskExecutor executor) {
        return createBatcherFor(executor, createDefaultSource());
    }

    /**
     * Generic helper, so each public method returns a batcher typed to its own request class,
     * while the source may accept any supertype of Request.
     */
    private static <Request> CallbackBatcher<Request> createBatcherFor(TaskExecutor executor, ContentUrlResolver<? super Request> source) {
        return new CallbackBatcher<Request>(executor, source);
    }

    public static ContentUrlResolver<StaticContentRequest> createFileSource(File targetLocation) {
        // Files are keyed by the request URL alone.
        return new RemoteContentDownloader<StaticContentRequest>(targetLocation, FileUrlBuilder.INSTANCE, RequestKeyExtractor.INSTANCE);
    }

    public static CallbackBatcher<StaticContentRequest> createRequestBatcher(TaskExecutor executor) {
        return createBatcherFor(executor, createFileSource(StaticContentCache.getExternalDir()));
    }

    /**
     * Unlike createFileSource, keys come from CacheKeyExtractor and URLs from ImageUrlBuilder, so
     * Request must be a StaticContentKey.
     */
    public static <Request extends StaticContentKey> StaticContentSource<Request> createCachingSource(File location) {
        return new RemoteContentDownloader<Request>(location, ImageUrlBuilder.INSTANCE, CacheKeyExtractor.INSTANCE);
    }

    private static StaticContentSource<StaticContentKey> createDefaultCachingSource() {
        return StaticContentFactory.<StaticContentKey>createCachingSource(StaticContentCache.getExternalDir());
    }

    /**
     * Exposes the default caching source as a plain resolver. CallbackBatcher.resolveFile calls
     * this on every use, so each call gets a new downloader.
     */
    public static ContentUrlResolver<StaticContentKey> createDefaultSource() {
        return createDefaultCachingSource();
    }

    public static ContentUrlResolver<StaticContentKey> createChainedSource() {
        // Handlers are added in this order: the caching source first, then the plain HTTP
        // downloader.
        StaticContentResolver<StaticContentKey> src = new StaticContentResolver<StaticContentKey>();
        src.addHandler(createDefaultCachingSource());
        src.addHandler(new HttpUrlDownloader(StaticContentCache.getExternalDir()));

        return src;
    }

    public static CallbackBatcher<StaticContentKey> createChainedBatcher() {
        return createBatcherFor(new UiThreadExecutor(), createChainedSource());
    }
}
