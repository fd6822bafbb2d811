/*
 * Kinds of action a sync entry can request. Each constant carries a name string equal to its
 * identifier, and getValue returns that name for EnumValueLookup.
 */
package eu.pelravex.vas.sync;

import eu.pelravex.vas.utils.EnumValueLookup;

public enum SyncOperation implements EnumValueLookup.ValueProvider<String>
{
    CREATE("CREATE"), 
    UPDATE("UPDATE"), 
    SYNC("SYNC"), 
    DELETE("DELETE");

    private String operationName;
    
    private SyncOperation(String operationName)
    {
        this.operationName = operationName;
    }

    public String getOperationName()
    {
        return operationName;
    }

    @Override
    public String getValue()
    {
        return getOperationName();
    }
}
