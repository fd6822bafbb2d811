/*
 * Terms list presenter that wraps the base list view in a ScrollView so long term lists can
 * scroll. A ScrollView holds a single direct child, which the one list view satisfies.
 */
package eu.pelravex.vas.terms;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;

public class ScrollableTermsDialog extends TermsListPresenter
{
  public ScrollableTermsDialog(ImageCacheProvider imageCacheProvider, TermsItemMapper factory)
  {
    super(imageCacheProvider, factory);
  }

  @Override
  public View createView(Context context)
  {
    View terms = super.createView(context);
    ScrollView result = new ScrollView(context);
    result.addView(terms);
    return result;
  }
}
