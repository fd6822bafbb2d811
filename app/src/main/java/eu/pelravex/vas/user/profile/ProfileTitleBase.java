/*
 * Tab base for profile screens that fixes the title to the localized user-profile string;
 * subclasses supply the rest TitledTab needs.
 */
package eu.pelravex.vas.user.profile;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.utils.ResourceUtils;

public abstract class ProfileTitleBase extends TitledTab {

  public ProfileTitleBase(ActionBar actionBar) {
    super(actionBar);
  }

  @Override
  protected CharSequence getTitle() {
    return ResourceUtils.getString(StringIds.user_profile);
  }
}
