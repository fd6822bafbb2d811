package pl.tallatia.api.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Klasa odpowiedzialna za kontakty z SharedPrefs. Udostępnia uproszczoną
 * funkcjonalność GSON'a jako bezpośrednie zapisywanie i odbieranie ArrayList'y w pamięci.
 */

public class Preferences
{
    private SharedPreferences preferences;

    /**
     * This constructor is package-private, so only classes in this package can create or extend
     * Preferences.
     */
    Preferences(Context context)
    {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Dodaj obiekt do obecnej listy
     *
     * @param object - obiekt do dodania
     * @param pref   - nazwa preferencji, pod którą zapisana jest tablica
     * @return ArrayList, do której wciągnięto nowy Object
     */

    private ArrayList<Object> addObject(Object object, String pref)
    {
        ArrayList<Object> currentList = loadObjects(pref);
        if (currentList != null)
        {
            // New items go to the front, so the stored list is kept newest first.
            currentList.add(0, object);
        }
        else
        {
            currentList = new ArrayList<>();
            currentList.add(object);
        }

        return currentList;
    }

    /**
     * Wyczyść pamięć pod daną nazwą
     *
     * @param pref - nazwa pamięci
     */

    private void clear(String pref)
    {
        SharedPreferences.Editor editor = this.preferences.edit();
        // The key is set to "" rather than removed, so loadObjects returns null and the next add
        // starts a fresh list.
        editor.putString(pref, "");
        editor.commit();
    }

    /**
     * Dodaj obiekt i zapisz całą listę
     *
     * @param object - obiekt do dodania
     * @param pref   - nazwa tablicy w pamięci, do które należy wprowadzić zmiany
     */

    protected void addAndStoreObject(Object object, String pref)
    {
        ArrayList<Object> objects = addObject(object, pref);
        if (objects != null)
        {
            storeObjects(objects, pref);
        }
    }

    /**
     * Usuń Obiekt z listy
     *
     * @param position   - pozycja obiektu do usunięcia
     * @param objectList - lista obiektów
     * @param pref       - nazwa tablicy Array w pamięci, do której należy wprowadzić zmiany
     */

    protected void deleteObject(int position, Object[] objectList, String pref)
    {
        ArrayList<Object> list = new ArrayList<>();
        Collections.addAll(list, objectList);

        // position must be in 0..length-1. Otherwise remove throws IndexOutOfBoundsException and
        // nothing is stored.
        list.remove(position);
        storeObjects(list, pref);
    }

    /**
     * Pobierz część pamięci z SharedPrefs
     *
     * @param key - String - nazwa preferencji do pobrania
     * @return String - wartość preferencji, jesli nie istnieje - "" (pusty string).
     */

    protected String getField(String key)
    {
        // A missing key returns "", which LoginPrefs reads as no saved login. getString throws
        // ClassCastException if the key holds another type.
        return this.preferences.getString(key, "");
    }

    /**
     * pobierz dane logiczne z pamięci
     *
     * @param key - nazwa preferencji do pobrania
     * @return true/false
     */

    protected boolean getFieldAsBoolean(String key)
    {
        return this.preferences.getBoolean(key, false);
    }

    /**
     * Pobierz obiekt zapisany jako ciąg JSON'a
     *
     * @param pref - nazwa tablicy, jaką chcesz pobrać
     * @return Ciąg JSONa
     */

    protected String loadObjectAsJson(String pref)
    {
        return this.preferences.getString(pref, "");
    }

    /**
     * Pobierz listę obiektów z SharedPrefs
     *
     * @param pref - Nazwa tablicy, jaką chcesz pobrać
     * @return ArrayList<Object> lub null, jeśli tablica nie istnieje
     */

    protected ArrayList<Object> loadObjects(String pref)
    {
        String objects = loadObjectAsJson(pref);
        ArrayList<Object> objectList;

        if (!objects.equals(""))
        {
            Gson gson = new Gson();
            // With Object as the target, Gson reads JSON numbers back as Double, so a stored 5
            // comes back as 5.0.
            Object[] objectTabela = gson.fromJson(objects, Object[].class);
            objectList = new ArrayList<>(Arrays.asList(objectTabela));
        }
        else
        {
            objectList = null;
        }


        return objectList;
    }

    /**
     * Zapisz dane do SharedPrefs
     *
     * @param key  - Nazwa pola
     * @param data - String do zapisania
     */

    protected void saveField(String key, String data)
    {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * zapisz dane logiczne w pamięci
     *
     * @param key  - Nazwa pola
     * @param data - prawda / fałsz
     */

    protected void saveField(String key, boolean data)
    {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(key, data);
        editor.commit();
    }

    /**
     * Zapisz listę obiektów do SharedPrefs
     *
     * @param objects - lista, która ma być zapisana
     * @param pref    - nazwa pamięci
     */

    protected void storeObjects(ArrayList<Object> objects, String pref)
    {
        Gson gson = new Gson();
        String jsonObject = gson.toJson(objects);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(pref, jsonObject);
        // commit writes synchronously and blocks the calling thread until the value is on disk.
        editor.commit();
    }

    /**
     * Uaktualnij pamięć sharedprefs
     *
     * @param pref  - Nazwa SharedPref_Array, do którego należy zapisać dane
     * @param stany - lista zawierająca dane do zapisu
     */

    protected void update(String pref, String[] stany)
    {
        //Wyzeruj pamięć i zapisz nowe dane
        clear(pref);
        // Each element reloads, parses and commits the whole list, and prepending reverses the
        // order: {"a","b","c"} is stored as ["c","b","a"]. An empty array leaves the value as "".
        for (String act : stany)
        {
            addAndStoreObject(act, pref);
        }
    }
}
