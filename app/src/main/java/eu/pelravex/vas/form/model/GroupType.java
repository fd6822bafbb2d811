package eu.pelravex.vas.form.model;

/**
 * Klasa wyliczeniowa informująca o charakterze grupy elementów formularza.
 * <ul>
 * 	<li>{@link GroupType#SINGLE}, jeśli grupa zawiera pojedynczy widget (nie istotne czy pojedynczy lub wieloelementowy, jak
 * 		choice object)
 * 	<li>{@link #RANGE}, jeśli grupa zawiera dwa widget'y, które będą podstawą do walidacji
 * </ul>
 *
 */
public enum GroupType {
    /*
     * Nieistotne, czy pole jest pojedyncze (par: ItemCode typu long, "Date")
     * czy wieloelementowe (np. Number)
     */
    SINGLE,
    // W grupie pól jest więcej niż jedno pole (np. Number), grupa ma typ Range
    RANGE
}
