/*
 * Lets a view receive the style node it should apply to the selection dialog it opens.
 */
package eu.pelravex.vas.ui.widget.spinner;

import eu.pelravex.android.style.StyleChildren;

public interface DialogStyleAware {
    void setDialogStyleNode(StyleChildren styleNode);
}
