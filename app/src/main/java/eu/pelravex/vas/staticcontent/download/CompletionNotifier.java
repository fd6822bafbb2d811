/*
 * Runnable that StaticContentManager.refresh posts to the main thread, so the manager's listener
 * is refreshed there.
 */
package eu.pelravex.vas.staticcontent.download;

class CompletionNotifier implements Runnable {

    final StaticContentManager manager;

    CompletionNotifier(StaticContentManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.listener.refresh();
    }

}
