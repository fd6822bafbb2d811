package pl.tallatia.api.prefs;

import android.content.Context;

/**
 * Klasa do zapisywania danych logowania. Najpierw próbuje zapisać dane w SharedPreferences a w
 * przypadku błędu wykorzystuje bazę danych.
 */

public class LoginPrefs extends Preferences
{
    private Context context;

    public LoginPrefs(Context context)
    {
        super(context);

        this.context = context;
    }

    /**
     * prywatna klasa pomocnicza do pobierania danych. Próbuje pobrać dane z SharedPrefs, a jesli
     * to się nie uda, próbuje pobrać je z bazy sqlite
     *
     * @return dana jako String w postaci "telefon,kod". Może być pusta, więc należy obsłużyć takie
     * przypadki.
     */

    private String getPhoneAndCode(String externalId)
    {
        String rData;

        try
        {
            // getString throws ClassCastException when the key holds a non-String value, and only
            // then is the SQLite table read. A missing key yields "" with no fallback to the
            // database.
            rData = super.getField(externalId);
        }
        catch (Exception ignored)
        {
            MySqlLoginDatabase loginsDB = new MySqlLoginDatabase(this.context);

            loginsDB.open();
            MySqlLogin mySqlLogin = loginsDB.getRow(externalId);
            loginsDB.close();

            // Builds the same "phone,code" shape as the preferences value, so both sources are
            // split the same way.
            rData = (mySqlLogin == null) ? "" : mySqlLogin.getPhone() + "," + mySqlLogin.getPass();
        }

        return rData;
    }

    /**
     * Sprawdz, czy dane logowania dla danego ID zostaly podane
     *
     * @param externalId - id partnera
     * @return true, jesli dane logowania znaleziono, false - jesli nie zostaly
     * znalezione
     */

    public boolean checkExist(String externalId)
    {
        return !getPhoneAndCode(externalId).equals("");
    }

    /**
     * pobierz kod zwrotny
     *
     * @param externalId - ID partnera, dla ktorego chcesz poznac kod
     * @return kod licencji jako String. Jesli nie zostal wczesniej ustawiony, poczytuje
     * go za pusty ""
     */

    public String getCode(String externalId)
    {
        String data = getPhoneAndCode(externalId);
        String rCode = "";
        try
        {
            // split drops trailing empty parts. "600,1234" gives code "1234", but "600," gives a
            // one-element array, so the index fails and "" is returned.
            rCode = !data.equals("") ? data.split(",")[1] : "";
        }
        catch (Exception exc)
        {

        }

        return rCode;
    }

    /**
     * pobierz numer telefonu
     *
     * @param externalId - ID partnera, dla ktorego chcesz poznac kod
     * @return numer telefonu jako String.
     */

    public String getPhone(String externalId)
    {
        String data = getPhoneAndCode(externalId);
        String rPhone = "";
        try
        {
            // The phone is the text before the first comma, so neither the phone nor the code may
            // contain a comma.
            rPhone = !data.equals("") ? data.split(",")[0] : "";
        }
        catch (Exception exc)
        {

        }

        return rPhone;
    }

    /**
     * Ustaw dane
     *
     * @param externalId - ID partnera, dla ktorego chesz ustawic dane
     * @param phone      - numer telefonu
     * @param code       - kod
     */

    public void setPhoneAndCode(String externalId, String phone, String code)
    {
        try
        {
            super.saveField(externalId, (phone + "," + code));
        }
        catch (Exception e)
        {
            MySqlLoginDatabase loginsDB = new MySqlLoginDatabase(context);
            loginsDB.open();
            loginsDB.addRow(externalId, phone, code);
            loginsDB.close();
        }
    }

    /**
     * funkcja usuwająca dane z sharedprefs oraz oznaczająca jednoznacznie użytkownika w bazie użyte
     *
     * @param externalId - użyte i niepodmieniane ID użytkownika, dla którego oznaczyć, że wylogował
     *                   się z konta
     */

    public void update(String externalId)
    {
        try
        {
            // setPhoneAndCode already catches save errors, so this branch runs only if its
            // database fallback throws as well.
            setPhoneAndCode(externalId, "", "");
        }
        catch (Exception e)
        {
            MySqlLoginDatabase loginsDB = new MySqlLoginDatabase(context);
            loginsDB.open();
            loginsDB.updateRowLogout(externalId);
            loginsDB.close();
        }
    }
}
