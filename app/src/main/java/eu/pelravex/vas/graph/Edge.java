/*
 * Base edge that records the node it leads to; Node.addEdge sets that node through the
 * package-private setter.
 */
package eu.pelravex.vas.graph;

public class Edge<T> {
    private Node<T, ? extends Edge<T>> node;

    public final Node<T, ? extends Edge<T>> getNode() {
        return this.node;
    }

    final void setNode(Node<T, ? extends Edge<T>> node) {
        this.node = node;
    }
}
