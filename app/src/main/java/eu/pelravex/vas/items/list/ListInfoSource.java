package eu.pelravex.vas.items.list;

import eu.pelravex.vas.model.objects.AbsListInfo;

/**
 * Abstraction of objects that provide the list info
 */
public interface ListInfoSource {

    /**
     * May return null when the result carries no list info.
     */
    AbsListInfo getListInfo();
}
