/*
 * Fills the given item-to-position map for a view-factory chain, up to the given last element.
 */
package eu.pelravex.vas.ui.listbinding;

import eu.pelravex.vas.ui.adapter.ChainedViewFactory;

import java.util.Map;

public interface PositionMapper<T> {
    void mapPositions(Map<T, Integer> positions, ChainedViewFactory<T> chain, int lastElement);
}
