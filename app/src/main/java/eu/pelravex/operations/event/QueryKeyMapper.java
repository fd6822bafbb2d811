/*
 * Turns a cycle event record into its query, so RegisterKeyFilter can match records against the
 * restored query set.
 */
package eu.pelravex.operations.event;

import android.os.Parcelable;

import eu.pelravex.android.Converter;

final class QueryKeyMapper implements Converter {
	public Parcelable extractQuery(EventRecord<? extends Parcelable, OperationCycle> key) {
		return key.getQuery();
	}

	@Override
	public Object convert(Object key) {
		return extractQuery((EventRecord<? extends Parcelable, OperationCycle>) key);
	}
}
