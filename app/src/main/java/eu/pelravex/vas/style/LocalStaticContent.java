/*
 * Static content key that also records whether the content is local. create returns null when
 * isNotEmpty rejects the path, so callers must check the result. Equality and hash extend the
 * parent's with the local flag, so the same path and size fetched locally and remotely are
 * distinct keys.
 */
package eu.pelravex.vas.style;

import static eu.pelravex.android.utils.StringUtils.isNotEmpty;

import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.LocalContentRequest;
import eu.pelravex.vas.staticcontent.StaticContentKey;

public class LocalStaticContent extends StaticContentKey implements LocalContentRequest {
	private boolean local;

	private LocalStaticContent(String path, ImageSize size, boolean local) {
		super(path, size);
		this.local = local;
	}

	public static LocalStaticContent create(String path, ImageSize size, boolean local) {
		return isNotEmpty(path) ? new LocalStaticContent(path, size, local) : null;
	}

	@Override
	public boolean isLocal() {
		return local;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Requires the exact same class, so a plain parent key never equals one of these.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;
		LocalStaticContent that = (LocalStaticContent) o;
		if (local != that.local)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (local ? 1 : 0);
		return result;
	}

}
