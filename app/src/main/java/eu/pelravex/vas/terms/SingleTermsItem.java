/*
 * One list row per Terms.SingleTerms, the entry being the item's data. createHolder builds a
 * SingleTermsViewHolder over list_item_single_line, whose constructor finds and formats the title
 * view once. The holder's initialize applies the TermsTitle colour, and applyStyle then fills in
 * the entry title.
 */
package eu.pelravex.vas.terms;

import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.utils.ViewUtils;

/**
 * List row showing the title of one terms entry, underlined and coloured from the TermsTitle style
 * node.
 */
public class SingleTermsItem<V extends SingleTermsItem.SingleTermsViewHolder> extends BaseListItem<V>
{

  public SingleTermsItem(Terms.SingleTerms singleTerms)
  {
    super(singleTerms);
  }

  public Terms.SingleTerms getSingleTerms()
  {
    // This cast holds because the constructor only takes Terms.SingleTerms.
    return (Terms.SingleTerms) super.getData();
  }

  /**
   * The StyleNode r is not used here, because the title colour is applied in the holder's
   * initialize.
   */
  @Override
  public void applyStyle(V holder, StyleNode r)
  {
    holder.getTitleView().setText(getSingleTerms().getTitle());
  }

  /**
   * Delegates to createViewHolder, so subclasses with another holder type V can override that
   * method instead.
   */
  @Override
  public BaseListItem.BaseItemHolder createHolder(View view)
  {
    return createViewHolder(view);
  }

  public SingleTermsViewHolder createViewHolder(View view)
  {
    return new SingleTermsViewHolder(getLayoutId(), view);
  }

  @Override
  public String getTypeName()
  {
    return "ListItemTerms";
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.list_item_single_line;
  }

  /**
   * Returns the same object as super.getData, typed as the entry.
   */
  @Override
  public Object getData()
  {
    return getSingleTerms();
  }

  public static class SingleTermsViewHolder extends BaseItemHolder
  {

    private TextView titleView;

    public SingleTermsViewHolder(int layout, View view)
    {
      super(layout, view);
      setupView();
    }

    private void setupView()
    {
      // Expects list_item_single_line to contain android.R.id.text1. Its padding is cleared and
      // margins are used instead.
      titleView = (TextView) getView().findViewById(android.R.id.text1);
      titleView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
      titleView.setPadding(0, 0, 0, 0);
      // Uses pixel units, so the value from getDimension is applied without further scaling.
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension(R.dimen.labeled_text_label_size));
      // The title takes the full row width and wraps its height. The margins below, medium left
      // and right and small top and bottom, replace the padding cleared above.
      LinearLayout.LayoutParams baseLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
      baseLayoutParams.setMargins(ViewUtils.MEDIUM_SPACING, ViewUtils.SMALL_SPACING, ViewUtils.MEDIUM_SPACING,
        ViewUtils.SMALL_SPACING);
      titleView.setLayoutParams(baseLayoutParams);

    }

    public TextView getTitleView()
    {
      return titleView;
    }


    @Override
    public void initialize(StyleNode node)
    {
      super.initialize(node);
      // The colour comes from the TermsTitle child of the node passed in.
      node.child("TermsTitle").getStyleable(TextColorStyle.class).apply(titleView);
    }
  }
}
