/*
 * Key-value settings backed by one SharedPreferences file, also exposed through the Cache
 * interface with String keys and values. A string may be stored encrypted with AesCipher and
 * Base64-encoded, using a key built from getDeviceId. getString always tries to decrypt and falls
 * back to the raw stored text when decryption throws. Every write commits synchronously. The
 * shared instance comes from VasContext.
 */
package eu.pelravex.vas.system;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import eu.pelravex.android.Cache;
import eu.pelravex.vas.utils.AesCipher;
import eu.pelravex.vas.utils.AesKeys;
import eu.pelravex.vas.utils.DeviceUtils;

public class SettingsStore implements Cache {

    private SharedPreferences preferences;

    SettingsStore(Context context) {
        super();
        // The file name is the package name plus "_preferences"; mode 0 is MODE_PRIVATE.
        preferences = context.getSharedPreferences(context.getPackageName()+"_preferences", 0);
    }

    /**
     * Delegates to the VasContext singleton, so it works only after that context has been
     * constructed.
     */
    public static synchronized SettingsStore getInstance() {
        return VasContext.getInstance().getSettings();
    }

    /**
     * The key is built from getDeviceId(). If encryption throws, the plain text is stored
     * instead.
     */
    private String encrypt(String text) {
        String result = null;

        if (text == null) {
            return result;
        }

        String imei = DeviceUtils.getDeviceId();
        try {
            byte[] enc = new AesCipher(new AesKeys(imei)).encrypt(text.getBytes());
            result = Base64.encodeToString(enc, Base64.DEFAULT);
        } catch (Exception e) {
            result = text;
        }

        return result;
    }

    /**
     * Reverses encrypt: Base64-decode, then decrypt with the key built from the device id. If
     * either step throws, the stored text is returned as it is. Both directions use the platform
     * default charset.
     */
    private String decrypt(String text) {
        String result = null;
        if (text == null) {
            return result;
        }

        String imei = DeviceUtils.getDeviceId();
        try {
            byte[] enc = new AesCipher(new AesKeys(imei)).decrypt(Base64.decode(text, Base64.DEFAULT));
            result = new String(enc);
        } catch (Exception e) {
            result = text;
        }
        return result;
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public Object get(Object key) {
        // Cache view: the key must be a String, or the cast throws ClassCastException.
        return getText((String) key);
    }

    public String getString(String key) {
        return decrypt(preferences.getString(key, null));
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void put(Object key, Object value) {
        // Both key and value must be Strings; the value is stored unencrypted through putString.
        put((String) key, (String) value);
    }

    /**
     * Puts new string value without encrypting it.
     *
     * @see #putStringOptionallyEncrypted(String, String, boolean)
     */
    public void putString(String key, String value) {
        putStringOptionallyEncrypted(key, value, /* encrypt */false);
    }

    /**
     * {@code value} may be encrypted or not. But it has to be consistent when
     * read through {@link #getString(String)}.
     *
     * @param encrypted iff true and {@code value != null} the value will be
     *                  stored in an encrypted form, otherwise it won't be encrypted
     */
    public void putStringOptionallyEncrypted(String key, String value, boolean encrypted) {
        // A null value is written as null whether or not encryption is asked for, and
        // SharedPreferences treats that as removing the key.
        String toWrite = encrypted ? encrypt(value) : value;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, toWrite);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public Object remove(Object key) {
        // The cast makes this call the String overload instead of recursing into itself.
        return remove((String) key);
    }

    public String getText(String key) {
        return getString(key);
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String remove(String key) {
        // Reads and decrypts the old value before deleting so it can be returned; a missing key
        // returns null.
        String val = getString(key);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
        return val;
    }
}
