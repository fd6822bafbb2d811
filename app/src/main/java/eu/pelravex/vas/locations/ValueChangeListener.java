/*
 * Forwards the form library's value-change callback to LocationSelectionPresenter.onValueChanged,
 * passing along the comparator and validator chosen when the field was attached.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.base.EqualityChecker;

class ValueChangeListener
implements eu.pelravex.form.input.ValueChangeListener {
    final LocationSelectionPresenter presenter;
    final EqualityChecker comparator;
    final Validator validation;

    ValueChangeListener(LocationSelectionPresenter presenter, EqualityChecker comparator, Validator validation) {
        this.presenter = presenter;
        this.comparator = comparator;
        this.validation = validation;
    }

    @Override
    public void onValueChanged(ObservableValue field) {
        // Raw types let any field reach the presenter's generic method; the types are not checked
        // here.
        presenter.onValueChanged(field, comparator, validation);
    }
}
