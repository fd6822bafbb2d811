/*
 * Gives each node reachable from a graph's root its longest distance in edges from that root. It
 * walks breadth-first, one level per recursive call. A node reached along several paths is visited
 * once per path and keeps the largest level seen, while a running maximum over all nodes is kept
 * alongside. Results stay in this object, so a second calculate call on the same instance keeps
 * the earlier depths.
 */
package eu.pelravex.vas.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DepthCalculator<T, E extends Edge<T>> {
    private Map<Node<T, E>, Integer> depths = new HashMap();
    /**
     * Stays -1 until some node has been given a depth.
     */
    private int maxDepth = -1;

    // Keeps the longest distance from the root found so far.
    private Set<Node<T, E>> visitNode(Node<T, E> node, int level) {
        // Unvisited nodes report -1, so the first visit always records the level.
        int depth = this.getDepth(node);
        if(depth == -1 || depth < level) {
            this.setDepth(node, level);
        }

        // All neighbors are returned even when the depth did not change, so deeper paths through
        // them are still explored.
        return node.getNeighbors();
    }

    /**
     * For edges A→B, A→C and C→B, level 0 is A, level 1 is B and C, and level 2 is B again, so B
     * ends at depth 2 and the maximum is 2.
     */
    private void visitLevel(List<Node<T, E>> nodes, int level) {
        if(!nodes.isEmpty()) {
            List<Node<T, E>> nextNodes = new ArrayList<>();

            for(Node<T, E> node : nodes) {
                if(node != null) {
                    // Duplicates are kept, so a node shared by two parents appears twice on the
                    // next level.
                    nextNodes.addAll(this.visitNode(node, level));
                }
            }

            // Recursion stops only when a level yields no neighbors, and each level adds a stack
            // frame.
            this.visitLevel(nextNodes, level + 1);
        }

    }

    private void setDepth(Node<T, E> node, int depth) {
        this.depths.put(node, Integer.valueOf(depth));
        this.maxDepth = Math.max(this.maxDepth, depth);
    }

    public int getMaxDepth() {
        return this.maxDepth;
    }

    public int getDepth(Node<T, E> node) {
        Integer integer = this.depths.get(node);
        // -1 means the node was never reached.
        return integer != null?integer.intValue():-1;
    }

    public void calculate(Graph<T, E> graph) {
        try {
            Node<T, E> root = graph.getRoot();
            // A null root is skipped by the null check, which leaves the maximum at -1.
            LinkedList nodes = new LinkedList();
            nodes.add(root);
            this.visitLevel(nodes, 0);
        } catch (StackOverflowError e) {
            // With a cycle the levels never empty and the recursion overflows; the error is
            // rethrown with a message naming that cause.
            throw new StackOverflowError("Cannot calculate distances. Graph may have cycles.");
        }
    }
}
