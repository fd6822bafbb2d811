package eu.pelravex.vas.logic;

/**
 * A facade for "copy" operation; see {@link eu.pelravex.vas.logic.ParcelCopier}.
 */
public interface Copier<T> {
	T copy(T original);
}
