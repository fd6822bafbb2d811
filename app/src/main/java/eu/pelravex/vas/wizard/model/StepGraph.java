/*
 * Stores a wizard as a graph of steps whose edges carry a condition value, and answers navigation
 * queries on it. The builder calls createNode to set the root and then adds edges. The controller
 * calls startStep and resolveNext to pick the step reached from a given step by a chosen value.
 * Step positions and totals come from a depth calculation run over the whole graph on each call,
 * and step names are kept in the order the builder added them.
 */
package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;

import eu.pelravex.vas.graph.DepthCalculator;
import eu.pelravex.vas.graph.Edge;
import eu.pelravex.vas.graph.Graph;
import eu.pelravex.vas.graph.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wizard model that holds the different steps of a wizard and the conditions
 * to advance to the next step.
 * 
 * @param <DataPackage>
 */
public class StepGraph<DataPackage extends Parcelable> {
	/** holds a relationship condition/target step */
	static class StepCondition<DataPackage extends Parcelable> extends Edge<WizardStep<DataPackage, ?>> {
		private Object value;

		public StepCondition(final Object value) {
			this.value = value;
		}

		public boolean matches(final Object condition) {
			// A null value matches every condition, which makes a then() edge unconditional.
			// Otherwise equals decides, so condition objects need a matching equals.
			return value == null || value.equals(condition);
		}
	}

	static class StepNode<DataPackage extends Parcelable> extends
			Node<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> {
		public StepNode(final WizardStep<DataPackage, ?> key,
				final Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> transitions) {
			super(key, transitions);
		}
	}

	/**
	 * Filled in node creation order across every branch, so it can hold steps that lie on
	 * different paths.
	 */
	private List<String> names = new ArrayList<String>();
	private Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> transitions;

	StepGraph() {
	}

	public static <DataPackage extends Parcelable> WizardBuilder<DataPackage> newBuilder() {
		return new WizardBuilder<DataPackage>();
	}

	/* =========== Hidden API ============== */

	private WizardStep<DataPackage, ?> findNext(
			final Node<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> from, final Object condition) {
		final Collection<StepCondition<DataPackage>> conditions = from.getEdges();
		if (!conditions.isEmpty()) {
			for (final StepCondition<DataPackage> stepCondition : conditions) {
				// Edges are tried in getEdges order and the first match wins, so an unconditional
				// edge placed ahead of conditional ones hides them.
				if (stepCondition.matches(condition))
					return stepCondition.getNode().getKey();
			}
			return null;
		}
		return null;
	}

	private void setTransitions(
			final Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> transitions) {
		this.transitions = transitions;
	}

	private DepthCalculator<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> createDepthCalculator() {
		DepthCalculator<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> depthCalc = new DepthCalculator<WizardStep<DataPackage,?>, StepGraph.StepCondition<DataPackage>>();
		depthCalc.calculate(transitions);
		return depthCalc;
	}
	
	StepNode<DataPackage> createNode(final WizardStep<DataPackage, ?> step) {
		// Replaces any earlier graph, so calling this again discards every step and edge built
		// before.
		setTransitions(new Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>>());
		final StepNode<DataPackage> node = new StepNode<DataPackage>(step, getTransitions());
		getTransitions().setRoot(node);

		return node;
	}

	WizardStep<DataPackage, ?> resolveNext(final WizardStep<DataPackage, ?> from, final Object withCondition) {
		WizardStep<DataPackage, ?> found = null;
		if (!isUnset()) {
			// A null from means the wizard has not started and yields the root. A step not in the
			// graph yields null, as does an unset graph.
			if (from == null)
				found = getTransitions().getRoot().getKey();
			else {
				Node<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> forStep;
				if ((forStep = transitions.getNode(from)) != null)
					found = findNext(forStep, withCondition);
			}
		}
		return found;
	}

	void addName(String name) {
		this.names.add(name);
	}

	/* ============= Hidden API ============== */

	Graph<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> getTransitions() {
		return transitions;
	}

	/* ============= API ================= */

	public boolean hasNext(final WizardStep<DataPackage, ?> step) {
		final Node<WizardStep<DataPackage, ?>, StepCondition<DataPackage>> atNode = transitions
				.getNode(step);
		// A step with no outgoing edges counts as the last one, whatever its depth.
		return atNode != null && !atNode.getEdges().isEmpty();
	}

	public boolean canResolve(final WizardStep<DataPackage, ?> from, final Object withCondition) {
		return resolveNext(from, withCondition) != null;
	}

	public int getStepNumber(final WizardStep<DataPackage, ?> step) {
		// Depths are recalculated over the whole graph on every call, so each progress update pays
		// for a full pass.
		return createDepthCalculator().getDepth(transitions.getNode(step)) + 1;
	}

	public boolean isUnset() {
		return transitions == null;
	}

	WizardStep<DataPackage, ?> startStep() {
		return resolveNext(null, null);
	}

	public int getStepTotal() {
		return createDepthCalculator().getMaxDepth() + 1;
	}

	String[] getNames() {
		return names.toArray(new String[names.size()]);
	}
}
