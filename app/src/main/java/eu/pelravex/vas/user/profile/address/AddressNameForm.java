/*
 * Adds an address-name field to the base address form views: bindViews finds it in the parent
 * layout after the base fields, initialize styles it, and getNameField hands it to the edit form.
 */
package eu.pelravex.vas.user.profile.address;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.AddressFormViews;

@SuppressWarnings("unchecked")
public class AddressNameForm<Field extends View & StyleInitializer> extends AddressFormViews<Field> {
  private Field nameField;

  @Override
  public void bindViews(ViewGroup parent) {
    super.bindViews(parent);
    nameField = findField(parent, AppResourceIds.IdRes.address_name);
  }

  @Override
  public void initialize(StyleNode children) {
    super.initialize(children);
    styleField(nameField, children);
  }

  /**
   * Returns null until bindViews has run.
   */
  public Field getNameField() {
    return nameField;
  }
}
