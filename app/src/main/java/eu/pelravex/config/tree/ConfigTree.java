/*
 * Merges parallel lists of configurations, each added as a named level, into a tree: every node
 * groups one configuration with at most one equivalent configuration from each later level, and
 * its children are built the same way from the grouped values' sub-configurations. Levels are
 * scanned in the order added, and a configuration already grouped under an earlier one never
 * starts a node of its own.
 */
package eu.pelravex.config.tree;

import eu.pelravex.config.model.Configurable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class ConfigTree<C extends Configurable<C>> {
	/**
	 * Wraps a plain list so that top-level levels and a node's values can both be handed to
	 * buildTree as configurations.
	 */
	private static class SubConfigs<C extends Configurable<C>> implements Configurable<C> {
		private List<C> configs;

		private SubConfigs(List<C> configs) {
			this.configs = configs;
		}

		@Override
		public List<C> getSubConfigurations() {
			return configs;
		}
	}

	private List<SubConfigs<C>> levels = new LinkedList<>();
	private List<String> names = new LinkedList<>();
	private PairPredicate<C> equivalence;

	public ConfigTree(PairPredicate<C> equivalence) {
		this.equivalence = equivalence;
	}

	private int currentIndex(ListIterator<List<C>> i) {
		return i.nextIndex() - 1;
	}

	/**
	 * Copies each list because attachMatches removes matched entries; the originals stay intact
	 * and getTree can run again.
	 */
	private List<List<C>> copySubConfigs(List<? extends Configurable<? extends C>> configs) {
		List<List<C>> result = new LinkedList<>();
		for (Configurable<? extends C> config : configs) {
			result.add(new ArrayList<C>(config.getSubConfigurations()));
		}
		return result;
	}

	private void buildTree(List<? extends Configurable<? extends C>> configs, List<Node<C>> currentNodes, List<String> names) {
		List<List<C>> attached = copySubConfigs(configs);
		// With levels [x1,y1] and [y2,z2] matching by letter, the nodes are {x1}, {y1,y2} and
		// {z2}, since y2 was already taken.
		for (ListIterator<List<C>> i = attached.listIterator(); i.hasNext();) {
			buildLevel(currentNodes, i, names);
		}
	}

	// Each config of this level gets a node together with its matches from the following levels;
	// the node's children are then built from the sub-configurations of those values.
	private void buildLevel(List<Node<C>> currentNodes, ListIterator<List<C>> i, List<String> names) {
		List<C> possiblyAttached = i.next();
		int currentIndex = currentIndex(i);
		String currentName = names.get(currentIndex);
		for (C c : possiblyAttached) {
			Node<C> currentNode = new Node<C>();
			currentNodes.add(currentNode);
			currentNode.add(c, currentName);
			while (i.hasNext()) {
				// The name is read before attachMatches advances i, so it belongs to the level
				// being scanned.
				attachMatches(i, c, currentNode, names.get(i.nextIndex()));
			}
			buildTree(currentNode.getValues(), currentNode.getSubConfigurations(), currentNode.getNames());
			rewindTo(i, currentIndex);
		}
	}

	private void rewindTo(ListIterator i, int targetIndex) {
		while (i.previousIndex() > targetIndex) {
			i.previous();
		}
	}

	// Moves the first config of the next level that matches the candidate into the node.
	private void attachMatches(ListIterator<List<C>> i, C candidate, Node<C> parent, String currentName) {
		for (ListIterator<C> j = i.next().listIterator(); j.hasNext();) {
			C c = j.next();
			if (equivalence.matches(candidate, c)) {
				parent.add(c, currentName);
				j.remove();
				break;
			}
		}
	}

	public List<Node<C>> getTree() {
		List<Node<C>> result = new LinkedList<>();
		buildTree(levels, result, names);
		return result;
	}

	public void addLevel(List<C> configs, String name) {
		levels.add(new SubConfigs<C>(configs));
		names.add(name);
	}
}
