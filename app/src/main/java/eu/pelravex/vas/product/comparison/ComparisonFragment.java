/*
 * Shows two products side by side with a property-by-property comparison, taking the candidates
 * from a list stored in the fragment arguments by newInstance. onCreateView reads that list, binds
 * the left and right header views, moves the names into an overlay when the layout has one, and
 * styles everything. onActivityCreated first requests units and statuses; UnitsResultListener
 * stores the result and calls loadComparison, and the comparison result comes back through accept
 * to be rendered. Tapping a side starts or retargets an action mode that offers details and, with
 * more than two products, replacements. Picking a replacement swaps it into list position 0 or 1
 * and reloads the comparison.
 */
package eu.pelravex.vas.product.comparison;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonKey;
import eu.pelravex.vas.product.comparison.model.ProductsComparisonResult;
import eu.pelravex.vas.product.details.ProductDetailsLauncher;
import eu.pelravex.vas.product.model.UnitsAndStatusesOperation;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;
import eu.pelravex.vas.style.RatingBarStyle;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.ui.widget.FixedRatingBar;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Fragment responsible for comparison results display.
 */
public class ComparisonFragment extends BaseFragment implements Consumer, PropertyViewHolder
{
  private TextView leftNameLabel;
  private TextView rightNameLabel;

  private DynamicImageView leftIcon;
  private DynamicImageView rightIcon;

  private DynamicImageView leftPromotedIcon;
  private DynamicImageView rightPromotedIcon;

  private FixedRatingBar leftRatingBar;
  private FixedRatingBar rightRatingBar;

  private TextView leftRatingValue;
  private TextView rightRatingValue;

  /**
   * Callback of the running action mode, kept so a tap on the other side can retarget it through
   * switchSide.
   */
  private ComparisonActionCallback actionCallback;

  /**
   * Only ever reset to null, by onDestroyActionMode; ItemClickListener starts a new action mode
   * while it is null.
   */
  private ActionMode actionMode;

  /**
   * Indices 0 and 1 hold the products shown on the left and right; swapSelectedProduct keeps this
   * true by swapping replacements into those slots.
   */
  private List<ComparedProduct> products;
  private ComparedProduct leftProduct;
  private ComparedProduct rightProduct;

  /**
   * Package-private so UnitsResultListener can set it; showComparison reads it, so it must be set
   * before any comparison is rendered.
   */
  UnitsAndStatusesResult unitsAndStatuses;
  private ComparisonRenderer comparisonPresenter;
  private ProductsComparisonLoader comparisonLoader;
  /**
   * Menu of the current action mode, kept so switchSide can clear and rebuild it.
   */
  private Menu menu;

  public static ComparisonFragment newInstance(Collection<? extends ComparedProduct> products)
  {
    ComparisonFragment fragment = new ComparisonFragment();
    Bundle bundle = new Bundle();
    // Copied into an ArrayList because Bundle stores only ArrayList parcelables;
    // readProductsFromArguments reads it back under the same key.
    bundle.putParcelableArrayList("PRODUCTS_TO_COMPARE", new ArrayList<ComparedProduct>(products));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The renderer gets the "Comparison" style node and this fragment as the holder of the
    // per-side views it fills.
    comparisonPresenter = new ComparisonRenderer(getFragmentHelper(), getStyleSheet().child("Comparison"), this);
    UnitsAndStatusesOperation unitsReader = new UnitsAndStatusesOperation(getFragmentHelper().queryFor(UnitsAndStatusesResult.class), getFragmentHelper());
    comparisonLoader = new ProductsComparisonLoader(getFragmentHelper().queryFor(ProductsComparisonResult.class), getFragmentHelper());
    // Only the units request starts here; the comparison request is issued from
    // UnitsResultListener, so units are always present before a result this chain loads is shown.
    unitsReader.request(new UnitsResultListener(this), null);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(LayoutIds.product_comparison, null, false);
    // Sets leftProduct and rightProduct, which later code needs for the comparison key and the
    // replacement menu.
    readProductsFromArguments();
    RelativeLayout leftBasicInfoLayout = (RelativeLayout) rootView.findViewById(IdRes.left_product_basic_info);
    // Side 1 is the left product and 2 the right one, matching ComparisonActionCallback and
    // ItemClickListener.
    leftBasicInfoLayout.setOnClickListener(new ItemClickListener(1));
    bindLeftProduct(leftBasicInfoLayout);
    RelativeLayout rightBasicInfoLayout = (RelativeLayout) rootView.findViewById(IdRes.right_product_basic_info);
    bindRightProduct(rightBasicInfoLayout);
    rightBasicInfoLayout.setOnClickListener(new ItemClickListener(2));
    // Must run after both bind methods, because it replaces the name labels they bound with the
    // overlay labels.
    bindOverlayLabels(rootView, leftBasicInfoLayout, rightBasicInfoLayout);
    // Styles are applied last so the name colour reaches whichever labels ended up bound.
    applyStyles(rootView);
    return rootView;
  }

  private void bindOverlayLabels(View view, RelativeLayout leftBasicInfoLayout, RelativeLayout rightBasicInfoLayout)
  {
    LinearLayout overlayNameLabelContainer = (LinearLayout) view.findViewById(IdRes.product_name_overlay);
    // The overlay exists only in some layouts; without it, the per-side labels inside each header
    // stay in use.
    if (overlayNameLabelContainer != null)
    {
      overlayNameLabelContainer.setVisibility(View.VISIBLE);
      rightBasicInfoLayout.findViewById(IdRes.product_label).setVisibility(View.GONE);
      leftBasicInfoLayout.findViewById(IdRes.product_label).setVisibility(View.GONE);
      leftNameLabel = (TextView) overlayNameLabelContainer.findViewById(IdRes.left_product_label);
      rightNameLabel = (TextView) overlayNameLabelContainer.findViewById(IdRes.right_product_label);
    }
  }

  private void bindRightProduct(RelativeLayout rightBasicInfoLayout)
  {
    rightNameLabel = (TextView) rightBasicInfoLayout.findViewById(IdRes.product_label);
    rightIcon = (DynamicImageView) rightBasicInfoLayout.findViewById(IdRes.item_icon);
    rightPromotedIcon = (DynamicImageView) rightBasicInfoLayout.findViewById(IdRes.product_promoted_indication);
    rightRatingBar = (FixedRatingBar) rightBasicInfoLayout.findViewById(IdRes.item_rating);
    // The rating bar is hidden when bound; the renderer receives it through ratingBars().
    rightRatingBar.setVisibility(View.GONE);
    rightRatingValue = (TextView) rightBasicInfoLayout.findViewById(IdRes.product_rating_value);
  }

  private void applyStyles(View view)
  {
    ViewStyles.applyActionBar(getStyleSheet(), view);

    StyleNode productStyle = getStyleSheet().child("Product");

    TextColorStyle nameStyle = productStyle.child("Name").getStyleable(TextColorStyle.class);
    nameStyle.applyTextColor(leftNameLabel);
    nameStyle.applyTextColor(rightNameLabel);

    RatingBarStyle ratingBarStyle = productStyle.child("RatingBar").getStyleable(RatingBarStyle.class);
    ratingBarStyle.apply(leftRatingBar);
    ratingBarStyle.apply(rightRatingBar);

    // The rating value texts get the action bar style, not the product style node.
    ViewStyles.applyActionBar(getStyleSheet(), leftRatingValue);
    ViewStyles.applyActionBar(getStyleSheet(), rightRatingValue);
  }

  private void bindLeftProduct(RelativeLayout leftBasicInfoLayout)
  {
    leftNameLabel = (TextView) leftBasicInfoLayout.findViewById(IdRes.product_label);
    leftIcon = (DynamicImageView) leftBasicInfoLayout.findViewById(IdRes.item_icon);
    leftPromotedIcon = (DynamicImageView) leftBasicInfoLayout.findViewById(IdRes.product_promoted_indication);
    leftRatingBar = (FixedRatingBar) leftBasicInfoLayout.findViewById(IdRes.item_rating);
    leftRatingBar.setVisibility(View.GONE);
    leftRatingValue = (TextView) leftBasicInfoLayout.findViewById(IdRes.product_rating_value);
  }

  /**
   * Clears the highlight that ItemClickListener put on the tapped icon once an action has been
   * chosen.
   */
  private void onLocationSelected()
  {
    leftIcon.setSelected(false);
    rightIcon.setSelected(false);
  }

  final void loadComparison()
  {
    // Needs both products set, which happens only when the arguments held at least two; the key is
    // built from their section ids, left first.
    ProductsComparisonKey key = new ProductsComparisonKey(leftProduct.getSectionId(), rightProduct.getSectionId());
    comparisonLoader.request(this, key);
  }

  private void readProductsFromArguments()
  {
    products = getArguments().getParcelableArrayList("PRODUCTS_TO_COMPARE");
    // With a missing list or fewer than two entries, leftProduct and rightProduct stay null.
    if (products == null || products.size() < 2)
    {
      return;
    }
    leftProduct = products.get(0);
    rightProduct = products.get(1);
  }

  private final class ComparisonActionCallback implements ActionMode.Callback
  {
    private boolean leftSide;

    public ComparisonActionCallback(int location)
    {
      // Location 1 selects the left side; any other value selects the right.
      leftSide = location == 1;
    }

    private void showProductDetails(ActionMode mode)
    {
      ProductDetailsLauncher.launchProductDetails(leftSide ? leftProduct : rightProduct, getBaseActivity().getWindowCaller(), getAppContext().getContextId());
      // Finishing the mode closes the action bar once the details screen has been launched.
      mode.finish();
    }

    private void swapSelectedProduct(MenuItem item)
    {
      // replacement menu item ids are product indices offset by 10
      int index = item.getItemId() - 10;
      // Example: item id 12 gives index 2; on the left side leftProduct becomes products[2], and
      // the old left product moves to index 2, so it can later be offered as a replacement.
      ComparedProduct product = products.get(index);
      if (leftSide)
      {
        leftProduct = product;
        Collections.swap(products, 0, index);
      }
      else
      {
        rightProduct = product;
        Collections.swap(products, 1, index);
      }
    }

    public void switchSide(int side)
    {
      // The menu is cleared before being rebuilt so the replacement list is made again, without
      // duplicates, for the newly chosen side.
      leftSide = side == 1;
      menu.clear();
      onCreateActionMode(actionMode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item)
    {
      boolean actionHandled = true;
      switch (item.getItemId())
      {
        // Id 1 is the Details entry added in onCreateActionMode.
        case 1:
          onLocationSelected();
          showProductDetails(mode);
          break;
        // Id 2 is the "replace with" submenu header, which is reported as not handled.
        case 2:
          actionHandled = false;
          break;

        default:
          // Group 1 holds the replacement entries, whose ids are the product index plus 10.
          if (item.getGroupId() == 1)
          {
            swapSelectedProduct(item);
            onLocationSelected();
            // After the swap, the comparison is requested again for the new left and right pair.
            loadComparison();
            mode.finish();
          }
          else
          {
            actionHandled = false;
          }
          break;
      }
      return actionHandled;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu)
    {
      ComparisonFragment.this.menu = menu;
      menu.add(0, 1, 0, StringIds.details).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
      // A replacement submenu is offered only when there are more than the two products already
      // shown.
      if (products != null && products.size() > 2)
      {
        SubMenu subMenu = menu.addSubMenu(1, 2, 0, getString(StringIds.replace_with));
        subMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        for (int i = 0; i < products.size(); i++)
        {
          String productName = products.get(i).getName();
          // Names are compared without regard to case, so any product that shares a name with
          // either shown product is left out.
          if (!productName.equalsIgnoreCase(leftProduct.getName()) && !productName.equalsIgnoreCase(rightProduct.getName()))
          {
            // Example: the product at index 3 gets item id 13, which swapSelectedProduct turns
            // back into index 3.
            subMenu.add(1, i + 10, 0, products.get(i).getName());
          }
        }
      }
      return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode)
    {
      actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu)
    {
      // Returning false tells the action mode that the menu was not changed.
      return false;
    }
  }

  private class ItemClickListener implements View.OnClickListener
  {
    // 1 for the left product, 2 for the right one
    private int side;

    public ItemClickListener(int side)
    {
      this.side = side;
    }

    private void setSelectedPair(View selected, View toDeselect)
    {
      selected.setSelected(true);
      toDeselect.setSelected(false);
    }

    @Override
    public void onClick(View view)
    {
      // Highlights the tapped side's icon and clears the other, so only one side is marked.
      if (side == 1)
      {
        setSelectedPair(leftIcon, rightIcon);
      }
      else
      {
        setSelectedPair(rightIcon, leftIcon);
      }
      // A tap while a mode is running retargets the existing callback instead of starting a second
      // mode.
      if (actionMode == null)
      {
        actionCallback = new ComparisonActionCallback(side);
        getBaseActivity().startActionMode(actionCallback);
      }
      else
      {
        actionCallback.switchSide(side);
      }
    }
  }

  @Override
  public ViewPair<RatingBar> ratingBars()
  {
    return new ViewPair<RatingBar>(leftRatingBar, rightRatingBar);
  }

  public void showComparison(ProductsComparisonResult comparisonResult)
  {
    // Needs the view to be created and unitsAndStatuses to be set; renders into the scroll
    // container using the product units.
    comparisonPresenter.render(comparisonResult, (ScrollView) getView().findViewById(IdRes.scrollable_data_container), this, unitsAndStatuses.getProductUnits());
  }

  @Override
  public void setNames(String leftProductName, String rightProductName)
  {
    // The names from the comparison are written back to the products, and onCreateActionMode later
    // uses them to filter the replacement list.
    leftProduct.setName(leftProductName);
    rightProduct.setName(rightProductName);

    leftNameLabel.setSelected(true);
    leftNameLabel.setText(leftProductName);
    rightNameLabel.setSelected(true);
    rightNameLabel.setText(rightProductName);
  }

  @Override
  public ViewPair<TextView> textViews()
  {
    return new ViewPair<TextView>(leftRatingValue, rightRatingValue);
  }

  @Override
  public void accept(Object data)
  {
    // Receives the comparison loader's result, requested in loadComparison with this fragment as
    // the consumer.
    showComparison((ProductsComparisonResult) data);
  }

  @Override
  public ViewPair<DynamicImageView> imageViews()
  {
    return new ViewPair<DynamicImageView>(leftIcon, rightIcon);
  }

  @Override
  public ViewPair<DynamicImageView> promotedViews()
  {
    return new ViewPair<DynamicImageView>(leftPromotedIcon, rightPromotedIcon);
  }

  @Override
  public String getWindowName()
  {
    return VasWindows.Fragments.PRODUCTS_COMPARISON.getWindowName();
  }
}
