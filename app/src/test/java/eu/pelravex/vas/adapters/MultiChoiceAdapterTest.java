/*
 * Builds a MultiChoiceAdapter with three option rows and checks how pending toggles, the applied
 * selection, cancelling and disabled rows interact. Each test gets a fresh adapter in which cheese
 * and ham start selected and olives does not. Toggles change the checked count at once, but
 * getSelectedItem changes only after applyPending or setSelectedItem.
 */
package eu.pelravex.vas.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Multi-choice list (form options): ticks stay pending until applied, cancel drops them, disabled rows are counted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiChoiceAdapterTest {

	/**
	 * Name and label are the same string. toString makes a failing list assertion print readable
	 * names.
	 */
	static class Option implements Labeled {
		final String name;

		Option(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public String getLabel() {
			return name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private final Option cheese = new Option("cheese");
	private final Option ham = new Option("ham");
	private final Option olives = new Option("olives");

	private MultiChoiceAdapter<Option> adapter() {
		MultiChoiceAdapter<Option> adapter = new MultiChoiceAdapter<Option>(RuntimeEnvironment.getApplication(), null);
		for (Option option : new Option[] {cheese, ham, olives}) {
			MultiChoiceDoubleValueItemWrapper<Option> row = new MultiChoiceDoubleValueItemWrapper<Option>(option);
			// Olives is the only row set unselected; the later countDisabled of 1 matches that
			// single row.
			row.setSelected(option != olives);
			adapter.add(row);
		}
		return adapter;
	}

	@Test
	public void togglesCountAtOnceButBecomeTheSelectionOnlyWhenApplied() {
		MultiChoiceAdapter<Option> adapter = adapter();
		// Rows 0 and 1 are cheese and ham, added in that order.
		adapter.toggle(0);
		adapter.toggle(1);
		assertEquals(2, adapter.countChecked());
		// The selection stays null until applyPending, even though two rows are already checked.
		assertNull(adapter.getSelectedItem());

		adapter.applyPending();
		assertEquals(Arrays.asList(cheese, ham), adapter.getSelectedItem());
	}

	@Test
	public void cancellingDropsPendingTogglesAndKeepsTheEarlierSelection() {
		MultiChoiceAdapter<Option> adapter = adapter();
		// The earlier selection is just ham.
		adapter.setSelectedItem(Arrays.asList(ham));
		// Ham is toggled off and cheese toggled on, so one row is checked (cheese), not two.
		adapter.toggle(1);
		adapter.toggle(0);
		assertEquals(1, adapter.countChecked());

		// The toggles are dropped and the selection set before them comes back unchanged.
		adapter.clearPending();
		assertEquals(Arrays.asList(ham), adapter.getSelectedItem());
		assertEquals(1, adapter.countDisabled());
	}
}
