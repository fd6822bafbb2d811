/*
 * Stand-in for the shop server that can't be had: its knowledge of the table layouts. It reads the
 * app's own data-source definitions (assets/dsd/<Name>.xml, parent tables in dsd/tables/ or
 * "Definition.Table") at start, so its "ds" cells always come in the app's column order.
 */
package stubs.server;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

final class Definitions {

	/** Column (name, XML type) of a table, in cell order. */
	static final class Column {
		final String name;
		final String type;

		Column(String name, String type) {
			this.name = name;
			this.type = type.toUpperCase();
		}
	}

	/** definition id -> (table name -> columns, parents' columns first), in table order. */
	private final Map<String, Map<String, List<Column>>> definitions = new HashMap<>();
	private final Map<String, Element> tableFiles = new HashMap<>();
	private final File dir;

	Definitions(File dir) {
		this.dir = dir;
		File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
		File[] tables = new File(dir, "tables").listFiles((d, n) -> n.endsWith(".xml"));
		try {
			for (File f : tables == null ? new File[0] : tables) {
				tableFiles.put(f.getName().replace(".xml", ""), Xml.parse(f));
			}
			Map<String, Element> raw = new HashMap<>();
			for (File f : files == null ? new File[0] : files) {
				Element root = Xml.parse(f);
				if (root.getNodeName().equals("dsd")) {
					raw.put(Xml.text(root, "id"), root);
				}
			}
			for (String id : raw.keySet()) {
				resolve(id, raw);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read the data-source definitions in " + dir, e);
		}
	}

	private Map<String, List<Column>> resolve(String id, Map<String, Element> raw) {
		Map<String, List<Column>> def = definitions.get(id);
		if (def == null && raw.containsKey(id)) {
			def = new LinkedHashMap<>();
			definitions.put(id, def);
			for (Element t : Xml.children(Xml.child(raw.get(id), "ts"), "t")) {
				def.put(Xml.text(t, "n"), columns(t, raw));
			}
		}
		return def;
	}

	private List<Column> columns(Element table, Map<String, Element> raw) {
		List<Column> result = new ArrayList<>();
		String parent = Xml.text(table, "p");
		if (parent != null && !parent.isEmpty()) {
			int dot = parent.indexOf('.');
			if (dot < 0 && tableFiles.containsKey(parent)) {
				result.addAll(columns(tableFiles.get(parent), raw));
			} else if (dot > 0) {
				Map<String, List<Column>> def = resolve(parent.substring(0, dot), raw);
				if (def != null && def.containsKey(parent.substring(dot + 1))) {
					result.addAll(def.get(parent.substring(dot + 1)));
				}
			}
		}
		for (Element c : Xml.children(Xml.child(table, "cs"), "c")) {
			result.add(new Column(Xml.text(c, "n"), Xml.text(c, "t")));
		}
		return result;
	}

	boolean knows(String id) {
		return definitions.containsKey(id);
	}

	/** Tables of a definition in its order; empty when the app defines no such data source. */
	Map<String, List<Column>> tables(String id) {
		Map<String, List<Column>> def = definitions.get(id);
		return def == null ? Collections.emptyMap() : def;
	}

	File dir() {
		return dir;
	}
}
