/*
 * Labelled delivery time input whose inner spinner shows a range as the start date and time
 * followed by the end time, or a hint when empty. Errors decorate both the label and the spinner.
 * The value survives state saving by being pushed onto a queued saved state after the superclass
 * state and popped back on restore.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.input.ResolvableInput;
import eu.pelravex.form.input.ViewInput;
import eu.pelravex.form.labeled.LabeledExternalReceivingInputView;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;
import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.ui.widget.spinner.ExternalValueInputSpinner;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

public class DeliveryTimeView extends LabeledExternalReceivingInputView<DeliveryTime> {

    public DeliveryTimeView(Context context) {
        super(context, new InputDateView(context));
    }

    public DeliveryTimeView(Context context, AttributeSet attrs) {
        super(context, attrs, new InputDateView(context));
    }

    @Override
    protected ResolvableInput getReceiver() {
        return getInputDateView();
    }

    @Override
    protected ValidationView createValidator() {
        return new ErrorViewDecorator(getLabelView(), getInputDateView());
    }

    protected InputDateView getInputDateView() {
        // The superclass receiver is cast to InputDateView, and the input and validator overrides
        // reuse this same view.
        return (InputDateView) super.getReceiver();
    }

    @Override
    protected ViewInput getInput() {
        return getInputDateView();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Other state types go to the superclass unchanged.
        if (!(state instanceof QueuedSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            QueuedSavedState savedState = (QueuedSavedState) state;
            // The superclass state is restored before the value is set, the reverse of the saving
            // order.
            super.onRestoreInstanceState(savedState.getSuperState());
            setValue((DeliveryTime) savedState.pop());
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        QueuedSavedState savedState = new QueuedSavedState(super.onSaveInstanceState());
        // Each push here must be matched by exactly one pop on restore.
        savedState.push(getValue());
        return savedState;
    }

    private static class InputDateView extends ExternalValueInputSpinner {
        /**
         * Uses the default locale's medium date style and short time style.
         */
        private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
        private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

        public InputDateView(Context context) {
            super(context);
        }

        public InputDateView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public InputDateView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private String formatRange(Date from, Date to) {
            return dateFormat.format(from) + " " + timeFormat.format(from) + " - " + timeFormat.format(to);
        }

        private Calendar createDefaultLayoutParams() {
            DeliveryTime value = (DeliveryTime) getValue();
            // Returns the value's end date, or null when there is no value.
            return value != null ? value.getEndDate() : null;
        }

        private Calendar getEndCalendar() {
            DeliveryTime value = (DeliveryTime) getValue();
            // Returns the value's start date, or null when there is no value.
            return value != null ? value.getStartDate() : null;
        }

        @Override
        protected CharSequence formatItem(Object item) {
            return formatTime((DeliveryTime) item);
        }

        protected CharSequence formatTime(DeliveryTime value) {
            // The start comes from getEndCalendar and the end from createDefaultLayoutParams; only
            // the start carries a date. A slot from 14:00 to 16:00 prints the date, 14:00, then -
            // 16:00. The null check uses the passed item, while the dates are read from the
            // current value.
            return value == null ? defaultHint() : formatRange(getEndCalendar().getTime(), createDefaultLayoutParams().getTime());
        }
    }
}
