package eu.pelravex.quickscroll;

/**
 * Header fixed at the top edge of ListView. Objects of this kind update current header position according to
 * distance between top view in ListView and current header
 */
public interface HeaderHandler {
    /**
     * Set position of header view
     */
    void handleHeader();
}
