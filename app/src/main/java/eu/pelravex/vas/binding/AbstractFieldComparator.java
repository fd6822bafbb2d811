/*
 * Compares two objects field by field. Each object is turned into named column values using the
 * table definition for its own side and data-source type. Fields are paired by name, and the
 * subclass's compareValues judges each pair. Names found on only one side, or listed as ignored,
 * are skipped, and the first rejected pair ends the match as false.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.vas.model.VasDataSourceType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractFieldComparator {
	private String leftName;
	private String rightName;
	private VasDataSourceType leftType;
	private VasDataSourceType rightType;
	private Set<String> ignoredNames = new HashSet<>(0);
	
	public AbstractFieldComparator(String leftName, VasDataSourceType leftType,
			String rightName, VasDataSourceType rightType, String... ignoredNames) {
		this.leftType = leftType;
		this.rightType = rightType;
		this.leftName = leftName;
		this.rightName = rightName;
		// Null varargs give an empty set, so every shared field name is then compared.
		this.ignoredNames = ignoredNames != null ? 
				new HashSet<>(Arrays.asList(ignoredNames)) : new HashSet<String>(0);
	}

	abstract protected boolean compareValues(final NamedValue<Object> o1, final NamedValue<Object> o2);

	@SuppressWarnings("unchecked")
	public boolean matches(final Object object1, final Object object2) {
		List<NamedValue<Object>> fields = new ObjectTableFieldProvider(object1, leftName, leftType).getFields();
		Map<String, NamedValue<Object>> fieldMap = new ObjectTableFieldProvider(object2, rightName, rightType).getFieldMap();
		
		// If the right object yields no fields the match fails outright. An empty left side, by
		// contrast, loops zero times and returns true.
		if(fieldMap.isEmpty()) {
			return false;
		}
		
		// only fields present on both sides and not ignored are compared
		for(NamedValue<Object> field : fields) {
			if(!ignoredNames.contains(field.getName()) && fieldMap.containsKey(field.getName())) {
				if(!compareValues(field, fieldMap.get(field.getName()))) {
					return false;
				}
			}
		}
		
		return true;
	}
}
