/*
 * Bounds provider that also offers a collection of item options.
 */
package eu.pelravex.vas.form;

import java.util.Collection;

public interface ItemOptionsProvider extends BoundsProvider {

  Collection<? extends ItemOption> getItemOptions();

}
