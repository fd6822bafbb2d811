/*
 * A plain mutable row holding an id, a partner id, a phone, a pass and an active value. Each field
 * is set independently with no checks; id has a setter but no getter.
 */
package pl.tallatia.api.prefs;

/**
 * One row of the logins table (see MySqlLoginHelper): a partner's stored phone and code.
 */
public class MySqlLogin
{
    private int id;
    private int partnerId;
    private String phone;
    private String pass;
    /**
     * Held as an int; nothing here limits which values it may take.
     */
    private int active;

    public void setId(int id)
    {
        this.id = id;
    }

    public int getPartnerId()
    {
        return partnerId;
    }

    public void setPartnerId(int partnerId)
    {
        this.partnerId = partnerId;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getPass()
    {
        return pass;
    }

    public void setPass(String pass)
    {
        this.pass = pass;
    }

    public int getActive()
    {
        return active;
    }

    public void setActive(int active)
    {
        this.active = active;
    }
}
