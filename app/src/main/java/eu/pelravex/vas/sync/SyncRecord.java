/*
 * Stored record as Synchronizer reads it: id, timestamp, change flags and value.
 */
package eu.pelravex.vas.sync;

import java.util.Calendar;

public interface SyncRecord<T>
{
    boolean isDeleted();
    
    boolean isUpdated();
    
    Calendar getTimestamp();
    
    long getId();
    
    T getValue();
}
