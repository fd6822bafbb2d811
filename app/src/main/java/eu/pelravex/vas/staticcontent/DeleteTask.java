/*
 * Background task that empties each given directory through StaticContentCache.deleteContents, one
 * directory after another.
 */
package eu.pelravex.vas.staticcontent;

import java.io.File;

final class DeleteTask implements Runnable {
	final File[] files;

	DeleteTask(File[] files) {
		this.files = files;
	}

	@Override
	public void run() {
		for (File file : files) {
			StaticContentCache.deleteContents(file);
		}

	}
}
