/*
 * Stand-in for the shop server that can't be had: the XML of its protocol. Reads the app's "rq"
 * envelope and values (text, "dic", "ls", "ds") and writes "res" values the way the app's
 * model/convert classes read them. JDK DOM only.
 */
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class Xml {

	private Xml() {
	}

	static Element parse(byte[] bytes) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(bytes))
				.getDocumentElement();
	}

	static Element parse(File file) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
	}

	static List<Element> children(Element parent, String name) {
		List<Element> result = new ArrayList<>();
		if (parent != null) {
			for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element && (name == null || n.getNodeName().equals(name))) {
					result.add((Element) n);
				}
			}
		}
		return result;
	}

	static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	static String text(Element parent, String name) {
		Element e = child(parent, name);
		return e == null ? null : e.getTextContent().trim();
	}

	/** A "p" list (n, v) such as the rq header or a query's "ps", read into a map. */
	static Map<String, Object> params(Element container, Definitions defs) {
		Map<String, Object> result = new LinkedHashMap<>();
		for (Element p : children(container, "p")) {
			result.put(text(p, "n"), value(child(p, "v"), defs));
		}
		return result;
	}

	/** A value node: text, or one nested dic, ls or ds (as XmlUtils.readValue reads it). */
	static Object value(Element node, Definitions defs) {
		if (node == null) {
			return null;
		}
		Element nested = child(node, null);
		if (nested == null) {
			String text = node.getTextContent();
			return text == null || text.isEmpty() ? null : text;
		}
		switch (nested.getNodeName()) {
		case "dic":
			Map<String, Object> map = new LinkedHashMap<>();
			for (Element e : children(nested, "e")) {
				map.put(text(e, "n"), value(child(e, "v"), defs));
			}
			return map;
		case "ls":
			List<Object> list = new ArrayList<>();
			for (Element li : children(nested, "li")) {
				list.add(value(li, defs));
			}
			return list;
		case "ds":
			return Ds.read(nested, defs);
		default:
			return nested.getTextContent();
		}
	}

	static StringBuilder escape(StringBuilder out, String s) {
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '&': out.append("&amp;"); break;
			default: out.append(c);
			}
		}
		return out;
	}

	/** Writes a value as DataConverter.writeValue does: maps as dic, lists as ls, tables as ds. */
	@SuppressWarnings("unchecked")
	static void write(StringBuilder out, Object value, Definitions defs) {
		if (value == null) {
			return;
		}
		if (value instanceof Ds) {
			((Ds) value).write(out, defs);
		} else if (value instanceof Map) {
			out.append("<dic>");
			for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
				escape(out.append("<e><n>"), e.getKey()).append("</n><v>");
				write(out, e.getValue(), defs);
				out.append("</v></e>");
			}
			out.append("</dic>");
		} else if (value instanceof List) {
			out.append("<ls>");
			for (Object o : (List<Object>) value) {
				out.append("<li>");
				write(out, o, defs);
				out.append("</li>");
			}
			out.append("</ls>");
		} else {
			escape(out, scalar(value, null));
		}
	}

	/** Text of a scalar as the column type wants it (BOOL 1/0, whole numbers without ".0"). */
	static String scalar(Object value, String type) {
		if ("BOOL".equals(type) || value instanceof Boolean) {
			return truth(value) ? "1" : "0";
		}
		if (value instanceof Number) {
			double d = ((Number) value).doubleValue();
			if ("INT".equals(type) || "LONG".equals(type) || d == Math.rint(d) && !Double.isInfinite(d)) {
				return Long.toString(Math.round(d));
			}
			return BigDecimal.valueOf(Math.round(d * 10000) / 10000.0).stripTrailingZeros().toPlainString();
		}
		if (value instanceof Calendar) {
			return String.format("%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS", value);
		}
		return String.valueOf(value);
	}

	static boolean truth(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue() != 0;
		}
		return value != null && ("1".equals(value) || "true".equalsIgnoreCase(value.toString()));
	}
}
