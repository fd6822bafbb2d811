/*
 * Stand-in for the shop server that can't be had: one "ds" table set (did, m, pgn, ts/t/n, rs/r/c).
 * Rows are maps keyed by the app's column names; cells are written in the order of the app's
 * definition, so a row holds its values by name and never by position.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

final class Ds {
	final String did;
	final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
	Boolean more;
	Integer page;

	Ds(String did) {
		this.did = did;
	}

	Ds table(String name, List<? extends Map<String, Object>> rows) {
		tables.put(name, new ArrayList<>(rows));
		return this;
	}

	Ds row(String table, Map<String, Object> row) {
		tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
		return this;
	}

	List<Map<String, Object>> rows(String table) {
		List<Map<String, Object>> rows = tables.get(table);
		return rows == null ? new ArrayList<>() : rows;
	}

	/** Reads a "ds" the app sent (e.g. a cart docket), naming each cell by the definition. */
	static Ds read(Element ds, Definitions defs) {
		Ds result = new Ds(Xml.text(ds, "did"));
		Map<String, List<Definitions.Column>> def = defs.tables(result.did);
		for (Element t : Xml.children(Xml.child(ds, "ts"), "t")) {
			String name = Xml.text(t, "n");
			List<Definitions.Column> columns = def.get(name);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Element r : Xml.children(Xml.child(t, "rs"), "r")) {
				Map<String, Object> row = new LinkedHashMap<>();
				List<Element> cells = Xml.children(r, "c");
				for (int i = 0; i < cells.size() && columns != null && i < columns.size(); i++) {
					row.put(columns.get(i).name, Xml.value(cells.get(i), defs));
				}
				rows.add(row);
			}
			result.tables.put(name, rows);
		}
		return result;
	}

	/** Writes every table the definition names (absent ones empty), each row's cells in column order. */
	void write(StringBuilder out, Definitions defs) {
		Xml.escape(out.append("<ds><did>"), did).append("</did>");
		if (more != null) {
			out.append("<m>").append(more ? 1 : 0).append("</m>");
		}
		if (page != null && page > 0) {
			out.append("<pgn>").append(page).append("</pgn>");
		}
		out.append("<ts>");
		for (Map.Entry<String, List<Definitions.Column>> t : defs.tables(did).entrySet()) {
			List<Map<String, Object>> rows = rows(t.getKey());
			Xml.escape(out.append("<t><n>"), t.getKey()).append("</n><rs>");
			for (Map<String, Object> row : rows) {
				out.append("<r>");
				for (Definitions.Column c : t.getValue()) {
					cell(out, c, row.get(c.name), defs);
				}
				out.append("</r>");
			}
			out.append("</rs></t>");
		}
		out.append("</ts></ds>");
	}

	private static void cell(StringBuilder out, Definitions.Column column, Object value, Definitions defs) {
		if (value == null && !column.type.equals("BOOL")) {
			out.append("<c/>");
		} else if (value instanceof Map || value instanceof List || value instanceof Ds) {
			out.append("<c>");
			Xml.write(out, value, defs);
			out.append("</c>");
		} else {
			Xml.escape(out.append("<c>"), Xml.scalar(value, column.type)).append("</c>");
		}
	}
}
