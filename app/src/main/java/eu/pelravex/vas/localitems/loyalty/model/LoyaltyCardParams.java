/*
 * Holds the fields of a new loyalty card and writes them into a Parameters collection when
 * configure is called.
 */
package eu.pelravex.vas.localitems.loyalty.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Calendar;

public class LoyaltyCardParams implements Configurer {

    private long typeId;
    private String number;
    private Calendar validTo;
    private String name;

    public LoyaltyCardParams(long typeId, String number, Calendar validTo, String name) {
        super();
        this.typeId = typeId;
        this.number = number;
        this.validTo = validTo;
        this.name = name;
    }

    /**
     * Writes all four fields under fixed parameter names. A null number, date or name is passed on
     * as it is, and Parameters decides how to handle it.
     */
    @Override
    public void configure(Parameters params) {
        params.addParameter("TypeID", typeId);
        params.addParameter("Number", number);
        params.addParameter("ValidTo", validTo);
        params.addParameter("Name", name);
    }
}
