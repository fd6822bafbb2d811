/*
 * Tests style nodes from a StyleRegistry whose lookup reads an in-memory sheet keyed by the dotted
 * node path. The child chain login then button resolves the sheet entry login.button. The
 * registered TextColorStyle factory parses that entry's values with IntegerParser and applies
 * colour, background and padding to a TextView. A path with no sheet entry yields a styleable that
 * changes nothing, and asking for a styleable class with no registered factory throws
 * IllegalStateException.
 */
package eu.pelravex.android.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.config.KeyLookup;

/** The style tree: nodes named by their path, styleables built by the registry and applied to views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StyleTreeTest {
	private final Map<String, Map<String, String>> sheet = new HashMap<String, Map<String, String>>();

	private StyleRegistry registry() {
		// A name missing from the sheet gives a null lookup. A present name answers each attribute
		// by parsing its string, or with null when that attribute is absent.
		StyleRegistry registry = new StyleRegistry(name -> sheet.containsKey(name) ? new ValueLookup() {
			public <T> T lookup(String attr, KeyLookup<? extends T> parser) {
				String value = sheet.get(name).get(attr);
				return value != null ? parser.lookup(value) : null;
			}
		} : null);
		registry.register(TextColorStyle.class, new TextColorStyle.TextColorStyleFactory(IntegerParser.INSTANCE));
		return registry;
	}

	@Test
	public void childNodeAppliesTheStyleNamedByItsPath() {
		Map<String, String> button = new HashMap<String, String>();
		button.put("textColor", "FF0000");
		button.put("background", "00FF00");
		button.put("padding", "4");
		// padding sets every side and paddingLeft overrides only the left one, hence left 10 and
		// bottom 4 below.
		button.put("paddingLeft", "10");
		sheet.put("login.button", button);
		StyleNode node = new StyleBase(registry()).child("login").child("button");
		TextView view = new TextView(RuntimeEnvironment.getApplication());

		node.getStyleable(TextColorStyle.class).apply(view);

		// The six-digit value comes back with a full alpha byte added, as 0xFFFF0000.
		assertEquals(0xFFFF0000, view.getCurrentTextColor());
		assertEquals(0xFF00FF00, ((ColorDrawable) view.getBackground()).getColor());
		assertEquals(10, view.getPaddingLeft());
		assertEquals(4, view.getPaddingBottom());
		// The node caches its styleable, so a second request returns the same instance.
		assertSame(node.getStyleable(TextColorStyle.class), node.getStyleable(TextColorStyle.class));
	}

	@Test
	public void unstyledNodeLeavesTheViewAndUnregisteredStyleableFails() {
		StyleNode node = new StyleBase(registry()).child("nothing");
		TextView view = new TextView(RuntimeEnvironment.getApplication());
		int color = view.getCurrentTextColor();
		TextColorStyle style = node.getStyleable(TextColorStyle.class);
		style.apply(view);
		// Neither applying call changes the view, because the node has no sheet entry.
		style.applyTextColor(view);
		assertEquals(color, view.getCurrentTextColor());
		try {
			// Only TextColorStyle has a factory registered, so this request must throw.
			node.getStyleable(BackgroundStyle.class);
			fail();
		} catch (IllegalStateException expected) {
		}
	}
}
