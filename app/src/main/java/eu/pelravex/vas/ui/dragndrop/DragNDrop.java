/*
 * Declares a private enum of three drag states and nothing else.
 */
package eu.pelravex.vas.ui.dragndrop;

public class DragNDrop
{
    private enum DragStatus
    {
        START_DRAGGING,STOP_DRAGGING,IS_OVER_TARGET,
    }

}
