package eu.pelravex.vas.model;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.model.convert.XmlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Replace;
import org.simpleframework.xml.util.Match;

@Root(name = "dsd")
@Order(elements = { "id", "p", "ps", "ts" })
public class DataSourceDefinition implements Serializable, Match {

    @Element(name = "id")
    private String id;

    @Element(name = "p", required = false)
    private String paginationTable;

    // Tables are inline t entries wrapped in one ts element.
    @ElementList(entry = "t", inline = true)
    @Path("ts")
    private List<Table> tables;

    // Optional; each p entry holds a name n and a type t, wrapped in one ps element.
    @ElementMap(required = false, entry = "p", key = "n", value = "t", inline = true)
    @Path("ps")
    private Map<String, XmlDataType> parameters;

    /**
     * Gets the id of this DSD.
     */
    @Replace
    public String getId() {
	return id;
    }

    public String getPaginationTable() {
	return paginationTable;
    }

    public Map<String, XmlDataType> getParameters() {
	return parameters;
    }

    // The id is the match pattern, so lookups by pattern go by the id.
    @Override
    public String getPattern() {
	return id;
    }

    public Table getTable(int position) {
	// Throws IndexOutOfBoundsException outside 0 to size - 1.
	return tables.get(position);
    }

    /**
     * Returns a table by the table name.
     * 
     * @param name
     * @return table which matches the name, if any, null otherwise
     */
    public Table getTable(String name) {
	// The first table whose name equals the argument wins; a null argument matches none.
	for (Table t : tables) {
	    if (t.getName().equals(name)) {
		return t;
	    }
	}
	return null;
    }

    /**
     * Returns index of table among other tables in this dsd.
     * 
     * @param tableName
     *            the name of the searched table
     * @return Integer value of the index of searched table or -1 if none have
     *         been found
     */
    public int getTablePosition(String tableName) {
	// Index in list order, e.g. the third table gives 2; -1 when no name matches.
	int result = 0;
	for (Table table : tables) {
	    if (table.getName().equals(tableName)) {
		return result;
	    }
	    result++;
	}
	return -1;
    }

    public List<Table> getTables() {
	return tables;
    }

    public boolean isPaginable() {
	// Paginable only when a pagination table name is set and non-empty.
	return StringUtils.isNotEmpty(paginationTable);
    }

    public void setId(String id) {
	this.id = id;
    }

    public void setPaginationTable(String paginationTable) {
	this.paginationTable = paginationTable;
    }

    public void setParameters(Map<String, XmlDataType> parameters) {
	this.parameters = parameters;
    }

    void setTables(List<Table> tables) {
	this.tables = tables;
    }

    @Override
    public String toString() {
	return XmlUtils.serialize(this);
    }

    @Order(elements = { "n", "p", "cs" })
    public static class Table implements Serializable {

	@Element(name = "n")
	private String name;

	@Element(name = "p", required = false)
	private String parent;

	@ElementList(entry = "c", inline = true, required = false)
	@Path("cs")
	private List<Column> columns = new ArrayList<Column>();

	private boolean filledWithParent;

	// Prepends the parent's columns, so child positions shift by the parent's column count: with 2
	// parent and 3 child columns, the child's first column moves from 0 to 2.
	public void fillWithParent(Table parentTable) {
	    // Merges only once, only when a parent name is set and a parent table is given.
	    if (!filledWithParent && StringUtils.isNotEmpty(parent) && parentTable != null) {
		List<Column> newColumns = new ArrayList<Column>();
		// first parent columns
		for (Column c : parentTable.columns) {
		    newColumns.add(c);
		}
		// then child columns
		for (Column c : columns) {
		    newColumns.add(c);
		}
		columns = newColumns;
	    }
	    // Set even when nothing was merged, so any later call does nothing.
	    filledWithParent = true;
	}

	public Column getColumn(int position) {
	    return columns.get(position);
	}

	/**
	 * Returns a column by the column name.
	 * 
	 * @param columnName
	 * @return column which matches the name, if any, null otherwise
	 */
	public Column getColumn(String columnName) {
	    for (Column column : columns) {
		if (column.getName().equals(columnName)) {
		    return column;
		}
	    }
	    return null;
	}

	/**
	 * Returns index of column among other columns in this table.
	 * 
	 * @param columnName
	 *            the name of the searched column
	 * @return Integer value of the index of searched column or -1 if none
	 *         have been found
	 */
	public int getColumnPosition(String columnName) {
	    int result = 0;
	    // Index in list order; -1 when no column has that name.
	    for (Column column : columns) {
		if (column.getName().equals(columnName)) {
		    return result;
		}
		result++;
	    }
	    return -1;
	}

	public List<Column> getColumns() {
	    return columns;
	}

	public String getName() {
	    return name;
	}

	public String getParent() {
	    return parent;
	}

	void setColumns(List<Column> columns) {
	    this.columns = columns;
	}

	public void setName(String name) {
	    this.name = name;
	}

	@Override
	public String toString() {
	    return XmlUtils.serialize(this);
	}

    }

    @Order(elements = { "n", "t", "r" })
    public static class Column implements Serializable {

	@Element(name = "n")
	private String name;

	@Element(name = "t")
	private XmlDataType type;

	// Required element, so every column must state r.
	@Element(name = "r")
	private boolean required;

	// No-argument constructor for building columns from XML.
	public Column() {
	}

	Column(String name, XmlDataType type, boolean required) {
	    this.name = name;
	    this.type = type;
	    this.required = required;
	}

	public String getName() {
	    return name;
	}

	public XmlDataType getType() {
	    return type;
	}

	public boolean isRequired() {
	    return required;
	}

	public void setName(String name) {
	    this.name = name;
	}

	public void setRequired(boolean required) {
	    this.required = required;
	}

	public void setType(XmlDataType type) {
	    this.type = type;
	}

	@Override
	public String toString() {
	    return XmlUtils.serialize(this);
	}

    }

}
