/*
 * Tests ThemeResolver with small models built in the test. Theme holds string entries and an
 * optional parent theme name, and Conf holds themes by name plus sub-configurations. Declaration
 * is a Conf with a parent declaration name. The resolve helper reads themes from a configuration's
 * map and treats two configurations as equivalent when their qualifiers match. It treats a
 * configuration as active when its qualifier equals the requested one, and builds each theme's
 * entry lookup with ParentAwareEntryResolver so entries fall back to parent themes.
 */
package eu.pelravex.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import eu.pelravex.config.model.Configurable;
import eu.pelravex.config.model.Parented;

/**
 * Theme declarations resolved as the style registry wires them: ThemeResolver finds a theme through
 * the declaration's parents and active configurations, and each theme's entries are looked up
 * through the theme's own parents (ParentAwareEntryResolver, as ThemePresenterFactory builds it).
 */
public class ThemeResolverTest {

	static class Theme implements Parented {
		final String parent;
		final Map<String, String> values = new HashMap<String, String>();

		Theme(String parent, String... pairs) {
			this.parent = parent;
			// The arguments alternate key then value; an odd count runs past the end on the last
			// key.
			for (int i = 0; i < pairs.length; i += 2) values.put(pairs[i], pairs[i + 1]);
		}

		public String getParent() {
			return parent;
		}
	}

	static class Conf implements Configurable<Conf> {
		final String qualifier;
		final Map<String, Theme> themes = new HashMap<String, Theme>();
		final List<Conf> subs = new ArrayList<Conf>();

		Conf(String qualifier) {
			this.qualifier = qualifier;
		}

		public List<Conf> getSubConfigurations() {
			return subs;
		}
	}

	static class Declaration extends Conf implements Parented {
		final String parent;

		Declaration(String parent) {
			// A declaration's own qualifier is null; qualifiers here belong to its
			// sub-configurations.
			super(null);
			this.parent = parent;
		}

		public String getParent() {
			return parent;
		}
	}

	private final Map<String, Declaration> declarations = new HashMap<String, Declaration>();

	private ThemeResolverResult<PresenterLookup<String>> resolve(String declaration, final String activeQualifier) {
		// Finds a theme by name in one configuration's map; the same lookup fills both
		// model-resolver slots.
		EntryModelResolver<Theme, Conf> themes = (name, conf) -> conf.themes.get(name);
		EntryPresenterFactory<Theme, PresenterLookup<String>> presenters = (root, loader) ->
				new ParentAwareEntryResolver<Theme, String, String>(root, loader,
						(name, theme) -> theme.values.get(name), (value, values) -> value.getValue());
		ThemeResolver<Theme, PresenterLookup<String>, Conf, Declaration> resolver =
				new ThemeResolver<Theme, PresenterLookup<String>, Conf, Declaration>(declarations,
						(a, b) -> a.qualifier.equals(b.qualifier), presenters, themes, themes);
		// A configuration is active when its qualifier equals activeQualifier. An unknown
		// declaration name passes null.
		return resolver.resolve(conf -> conf.qualifier.equals(activeQualifier), declarations.get(declaration));
	}

	@Test
	public void entryIsResolvedThroughTheThemeAndDeclarationParents() {
		Declaration library = new Declaration(null);
		library.themes.put("Base", new Theme(null, "textColor", "000000", "background", "FFFFFF"));
		Declaration app = new Declaration("library");
		app.themes.put("Dark", new Theme("Base", "background", "202020"));
		declarations.put("library", library);
		declarations.put("app", app);

		// Dark lives in app, and its parent Base is found through the library declaration:
		// background comes from Dark, textColor from Base, and missing, found in neither, gives
		// null.
		PresenterLookup<String> dark = resolve("app", "none").resolve("Dark");
		assertEquals("202020", dark.getPresenter("background"));
		assertEquals("000000", dark.getPresenter("textColor"));
		assertNull(dark.getPresenter("missing"));
		// A theme absent from both declarations resolves to null.
		assertNull(resolve("app", "none").resolve("Unknown"));
	}

	@Test
	public void activeConfigurationsOverrideAndMergeAlongACyclicParentChain() {
		Declaration app = new Declaration("library");
		// app and library name each other as parents, so resolution must stop on the cycle rather
		// than loop.
		Declaration library = new Declaration("app");
		app.themes.put("T", new Theme(null, "size", "10"));
		Conf appLand = new Conf("land");
		appLand.themes.put("T", new Theme(null, "size", "30"));
		app.subs.add(appLand);
		Conf libraryLand = new Conf("land");
		libraryLand.themes.put("T", new Theme(null, "size", "20"));
		libraryLand.themes.put("U", new Theme(null, "size", "5"));
		library.subs.add(libraryLand);
		declarations.put("app", app);
		declarations.put("library", library);

		ThemeResolverResult<PresenterLookup<String>> land = resolve("app", "land");
		// With land active, app's land configuration overrides app's own T, giving 30 instead of
		// 10.
		assertEquals("30", land.resolve("T").getPresenter("size"));
		// the parent's equivalent configuration is merged in and answers what the child's lacks
		assertEquals("5", land.resolve("U").getPresenter("size"));
		ThemeResolverResult<PresenterLookup<String>> portrait = resolve("app", "port");
		// port matches no sub-configuration, so T comes from app's base theme, and U, defined only
		// under library's land, is not found.
		assertEquals("10", portrait.resolve("T").getPresenter("size"));
		assertNull(portrait.resolve("U"));
	}
}
