package eu.pelravex.vas.staticcontent;

import android.content.Context;

import java.io.IOException;

/**
 * Interface for loading particular content.
 * 
 */
public interface ContentLoader {
	/**
	 * Returns the raw bytes stored under key; may throw IOException when reading fails.
	 */
	byte[] load(String key, Context context) throws IOException;
}
