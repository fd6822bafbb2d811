/*
 * Shows each message in a text view, then calls the presenter's refresh after the text is set.
 */
package eu.pelravex.vas.operations;

import android.widget.TextView;
import eu.pelravex.vas.ui.HasView;

public class TextViewSink implements TextConsumer {

    private HasView<? extends TextView> view;
    private Refreshable presenter;

    public TextViewSink(HasView<? extends TextView> view, Refreshable presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void accept(CharSequence message) {
        view.getView().setText(message);
        presenter.refresh();
    }
}
