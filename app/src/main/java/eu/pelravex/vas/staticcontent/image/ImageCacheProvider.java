/*
 * Source of the DrawableCache used for image lookups; DrawableCache.forContext checks contexts for
 * this interface.
 */
package eu.pelravex.vas.staticcontent.image;

public interface ImageCacheProvider {

    DrawableCache getCache();

}
