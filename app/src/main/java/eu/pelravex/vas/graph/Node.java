/*
 * Graph node whose constructor registers it in the given graph under its key. Edges are kept in a
 * map keyed by target node, so a second edge to the same target replaces the first. addEdge also
 * points the edge at that target.
 */
package eu.pelravex.vas.graph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Node<T, E extends Edge<T>> {
    private T key;
    private Map<Node<T, E>, E> edges;

    public Node(T key, Graph<T, E> graph) {
        this.key = key;
        graph.addNode(key, this);
        this.edges = new HashMap();
    }

    public T getKey() {
        return this.key;
    }

    public void addEdge(Node<T, E> node, E edge) {
        edge.setNode(node);
        this.edges.put(node, edge);
    }

    public Set<Node<T, E>> getNeighbors() {
        // Returns the map's live key set, so later addEdge calls show up in it.
        return this.edges.keySet();
    }

    public Collection<E> getEdges() {
        return this.edges.values();
    }
}
