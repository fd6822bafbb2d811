package eu.pelravex.vas.form;

import eu.pelravex.vas.adapters.ChoiceDoubleValueItem;

/**
 * An option of a choice item in a form.
 */
public interface ItemOption extends ChoiceDoubleValueItem {

    /**
     * Code identifying the option.
     */
    public String getCode();
}
