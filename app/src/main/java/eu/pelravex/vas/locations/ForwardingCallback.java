/*
 * Selection listener that passes confirmations on to the wrapped LocationCallback, skipping the
 * call when it is null, and ignores cancellations.
 */
package eu.pelravex.vas.locations;

public class ForwardingCallback
implements LocationSelector.SelectionListener {
    private LocationCallback presenter;

    public ForwardingCallback(LocationCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConfirmed() {
        if (this.presenter != null) {
            this.presenter.onConfirmed();
        }
    }

    @Override
    public void onCancel() {
    }
}
