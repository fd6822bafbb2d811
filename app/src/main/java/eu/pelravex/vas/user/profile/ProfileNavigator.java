/*
 * Contract for a profile screen that can reload its data and replace its displayed content.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.vas.fragments.Cancellable;

public interface ProfileNavigator {
  void reload();

  void setContent(Cancellable content);
}
