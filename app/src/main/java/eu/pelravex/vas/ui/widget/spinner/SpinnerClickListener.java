/*
 * A click listener that opens a hint spinner's selector; each subclass decides what a click shows.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
    final AbsHintSpinner spinner;

    SpinnerClickListener(AbsHintSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(final View v) {
        spinner.showSelector();
    }
}
