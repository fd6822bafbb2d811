/*
 * Refreshes a hint spinner's text when it runs from the view's message queue, after construction
 * has finished.
 */
package eu.pelravex.vas.ui.widget.spinner;

class PostRefreshTask implements Runnable {
    final AbsHintSpinner spinner;

    PostRefreshTask(AbsHintSpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void run() {
        spinner.updateText();
    }
}
