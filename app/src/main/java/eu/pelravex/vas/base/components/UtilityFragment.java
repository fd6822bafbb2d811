/*
 * Fragment kept across activity recreation that holds one FormRegistry per component name, so
 * BaseComponent finds the same form logic again.
 */
package eu.pelravex.vas.base.components;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragment;

import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.logic.FormRegistry;

import java.util.HashMap;
import java.util.Map;

public class UtilityFragment extends SherlockFragment {

	public static final eu.pelravex.vas.fragments.Factory<UtilityFragment> FACTORY = new UtilityFragmentFactory();
	private static final Factory<FormRegistry> LOGIC_FACTORY = new LogicFactory();
	private Map<String, FormRegistry> logicHolders = new HashMap<String, FormRegistry>();

	/**
	 * The first call for a name creates the value and stores it; later calls return the stored
	 * instance.
	 */
	private <T> T getOrCreate(String componentName, Factory<T> factory, Map<String, T> structure) {
		T value = structure.get(componentName);
		if (value == null) {
			value = factory.create();
			structure.put(componentName, value);
		}
		return value;
	}

	public FormBinder getLogic(String name) {
		return getOrCreate(name, LOGIC_FACTORY, logicHolders);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps logicHolders across configuration changes.
		setRetainInstance(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Runs whenever the fragment leaves an activity. It empties each registry but keeps the
		// map entries, so getLogic still returns the same objects afterwards.
		for (FormRegistry logicHolder : logicHolders.values()) {
			logicHolder.clear();
		}
	}

	static interface Factory<T> {

		T create();
	}
}
