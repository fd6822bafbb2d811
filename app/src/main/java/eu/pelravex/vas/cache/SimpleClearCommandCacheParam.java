/*
 * Parcelable holder that pairs an app id from AppIdHolder with a cache key, and compares by value
 * over both.
 */
package eu.pelravex.vas.cache;

import android.os.Parcel;

import eu.pelravex.vas.actions.AppIdHolder;

public class SimpleClearCommandCacheParam extends AppIdHolder implements ClearCommandCacheParam {
    private String cacheKey;

    /**
     * Reads the superclass fields first and then the cache key, in the same order writeToParcel
     * writes them. Changing one side without the other would misalign the parcel.
     */
    public SimpleClearCommandCacheParam(Parcel parcel) {
        super(parcel);
        this.cacheKey = parcel.readString();
    }

    public SimpleClearCommandCacheParam(String appId, String cacheKey) {
        super(appId);
        this.cacheKey = cacheKey;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    /**
     * Equal only to an object of exactly the same class whose inherited fields and cache key
     * match; two null keys count as equal.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            if(!super.equals(o)) {
                return false;
            } else {
                SimpleClearCommandCacheParam param = (SimpleClearCommandCacheParam)o;
                return this.cacheKey != null?this.cacheKey.equals(param.cacheKey):param.cacheKey == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = super.hashCode();
        // Folds the key hash into the inherited hash with a multiplier of 31, using 0 for a null
        // key so that equal objects hash alike.
        result = 31 * result + (this.cacheKey != null?this.cacheKey.hashCode():0);
        return result;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.cacheKey);
    }
}
