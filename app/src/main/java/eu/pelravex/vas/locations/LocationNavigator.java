package eu.pelravex.vas.locations;

/*
Component opened by the location selection screen once a location has been selected.
*/
public interface LocationNavigator {
    /**
     * Opened after a location is confirmed and saved; the selection fragment requires this
     * component.
     */
    public void open();
}
