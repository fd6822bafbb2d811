/*
 * Builds a StepGraph fluently: start sets the root step, and each then or branchTo adds an edge
 * from the builder's node to a new node and returns a builder positioned on that new node. Keeping
 * a reference to an earlier builder lets several branches leave the same step.
 */
package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;

import eu.pelravex.vas.graph.Graph;
import eu.pelravex.vas.graph.Node;

/**
 * Allows creation of a wizard model: a graph of steps joined by conditional
 * transitions.
 * 
 * Use this Builder like this:
 * 
 * <code><pre>
 * StepGraph.&lt;Data&gt; newBuilder().start(step1)
 * 	.then(step2)
 * 	.then(step3)
 * 	.getGraph();
 * </pre></code>
 * 
 * @param <DataPackage>
 */
public class WizardBuilder<DataPackage extends Parcelable> {
	private StepGraph<DataPackage> graph = new StepGraph<DataPackage>();

	public StepGraph<DataPackage> getGraph() {
		return graph;
	}

	public StepBuilder<DataPackage> start(WizardStep<DataPackage, ?> initialStep) {
		// createNode resets the graph, so start must come once, before any then, or the steps
		// built so far are lost.
		final StepGraph.StepNode<DataPackage> node = graph.createNode(initialStep);
		return new PathBuilder(node, graph);
	}

	/* ======= StepBuilder implementation ======== */

	private class PathBuilder implements StepBuilder<DataPackage> {
		private Node<WizardStep<DataPackage, ?>, StepGraph.StepCondition<DataPackage>> node;
		private Graph<WizardStep<DataPackage, ?>, StepGraph.StepCondition<DataPackage>> transitions;
		private final StepGraph<DataPackage> graph;

		private PathBuilder(final Node<WizardStep<DataPackage, ?>, StepGraph.StepCondition<DataPackage>> node,
				final StepGraph<DataPackage> graph) {
			this.node = node;
			this.graph = graph;
			// Each builder construction records its step's name, so the names follow creation
			// order.
			this.graph.addName(node.getKey().getName());
			this.transitions = this.graph.getTransitions();
		}

		private StepGraph.StepNode<DataPackage> createNode(final WizardStep<DataPackage, ?> step) {
			return new StepGraph.StepNode<DataPackage>(step, transitions);
		}

		private StepBuilder<DataPackage> addBranch(final WizardStep<DataPackage, ?> step,
				final Object condition) {
			// Rejects an edge when an existing edge already matches the condition. After then(b),
			// any further branch from that step throws, because a null-valued edge matches
			// everything. After branchTo(b, "x"), then(c) is still accepted, since
			// "x".equals(null) is false.
			if (graph.canResolve(node.getKey(), condition))
				throw new IllegalStateException("Such path for given condition was already defined!");

			final StepGraph.StepNode<DataPackage> newNode = createNode(step);
			node.addEdge(newNode, new StepGraph.StepCondition<DataPackage>(condition));

			return new PathBuilder(newNode, graph);
		}

		@Override
		public StepGraph<DataPackage> getGraph() {
			return graph;
		}

		@Override
		public StepBuilder<DataPackage> then(final WizardStep<DataPackage, ?> step) {
			return branchTo(step, null);
		}

		public StepBuilder<DataPackage> branchTo(WizardStep<DataPackage, ?> step, Object when) {
			return addBranch(step, when);
		}
	}
}
