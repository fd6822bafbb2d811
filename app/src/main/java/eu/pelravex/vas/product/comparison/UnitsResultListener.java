/*
 * Stores the loaded units and statuses on the owning fragment, then starts its comparison load, so
 * units arrive first.
 */
package eu.pelravex.vas.product.comparison;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;

class UnitsResultListener implements Consumer
{
  final ComparisonFragment owner;

  UnitsResultListener(ComparisonFragment owner)
  {
    this.owner = owner;
  }

  public void onUnitsLoaded(UnitsAndStatusesResult unitsAndStatusesResult)
  {
    owner.unitsAndStatuses = unitsAndStatusesResult;
    owner.loadComparison();
  }

  @Override
  public void accept(Object data)
  {
    onUnitsLoaded((UnitsAndStatusesResult) data);
  }
}
