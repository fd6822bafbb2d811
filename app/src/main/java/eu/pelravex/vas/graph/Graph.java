/*
 * Keeps nodes by key, plus a root that is set separately. Node's constructor registers each node
 * here, so a second node with an existing key replaces the earlier one.
 */
package eu.pelravex.vas.graph;

import java.util.HashMap;
import java.util.Map;

public class Graph<T, E extends Edge<T>> {
    private Node<T, E> root;
    private Map<T, Node<T, E>> nodes = new HashMap();

    public Node<T, E> getRoot() {
        return this.root;
    }

    public Node<T, E> getNode(T key) {
        return this.nodes.get(key);
    }

    public void setRoot(Node<T, E> root) {
        this.root = root;
    }

    public void addNode(T key, Node<T, E> node) {
        this.nodes.put(key, node);
    }
}
