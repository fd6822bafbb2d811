/*
 * Wraps a collection of CallRequirements and answers each requirement question as a logical OR
 * over its members, so the wrapper requires context or location when at least one member does. It
 * is parcelled through ParcelUtils collection helpers, and the Parcel constructor rebuilds the
 * collection as an ArrayList.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.app.context.CallRequirements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ContextQueries implements Parcelable, CallRequirements {
    /**
     * Assigned only in the constructors. The collection passed in is stored as is.
     */
    private Collection<? extends CallRequirements> queries;
    public static final Creator<ContextQueries> CREATOR = new GenericParcelableCreator<>(ContextQueries.class);

    public ContextQueries(Collection<? extends CallRequirements> queries) {
        this.queries = queries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isContextRequired() {
        // Stops at the first query that requires context and returns true. It returns false for an
        // empty collection or when no member requires context.
        Iterator iterator = this.queries.iterator();

        CallRequirements q;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            q = (CallRequirements)iterator.next();
        } while(!q.isContextRequired());

        return true;
    }

    @Override
    public boolean isLocationRequired() {
        // Same short-circuit scan as isContextRequired, but over isLocationRequired. For example,
        // members answering false, true, false give true after the second member.
        Iterator iterator = this.queries.iterator();

        CallRequirements q;
        do {
            if(!iterator.hasNext()) {
                return false;
            }

            q = (CallRequirements)iterator.next();
        } while(!q.isLocationRequired());

        return true;
    }

    public ContextQueries(Parcel source) {
        // After unparcelling, the members are held in a fresh ArrayList, whatever collection type
        // was originally passed in.
        this.queries = ParcelUtils.readCollection(new ArrayList(), source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeCollection(this.queries, dest);
    }
}
