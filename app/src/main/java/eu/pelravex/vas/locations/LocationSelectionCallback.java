package eu.pelravex.vas.locations;

/*
Notified when a location has been selected and stored.
*/
public interface LocationSelectionCallback {
    /**
     * Called only after the location has been saved, so the stored value is already current.
     */
    public void onLocationSelected();
}
