package eu.pelravex.quickscroll;

/**
 * Updates position of handlebar, which then rerenders after this update
 */
public interface HandlebarHandler {

    /**
     * @param position : float value in range 0 - 1
     */
    void setPosition(float position);

}
