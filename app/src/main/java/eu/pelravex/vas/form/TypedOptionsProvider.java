package eu.pelravex.vas.form;

import eu.pelravex.vas.form.model.ItemType;

/**
 * Options provider that also reports the item type of its field.
 */
public interface TypedOptionsProvider extends ItemOptionsProvider {
  ItemType getItemType();
}
