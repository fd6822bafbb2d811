/*
 * Vertical dialog body. It inflates a given layout into itself, then finds the title, the title
 * separator and the button section by id, so each layout used must hold those ids. Buttons are
 * kept grouped by type, and the section is rebuilt on every add. initialize applies the
 * background, the title and per-type button colors, the separator sizing and the button divider.
 * It styles only the buttons present when it runs, so buttons must be added first.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.SizeStyle;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BaseDialogView extends LinearLayout implements StyleInitializer {
  private TextView titleView;

  private IcsLinearLayout buttonSection;

  private View separator;

  /**
   * A TreeMap orders enum keys by their declaration, so buttons are placed negative, then neutral,
   * then positive.
   */
  private CollectionMap<DialogButtonType, View, List<View>> buttons = new CollectionMap<>(new TreeMap<DialogButtonType,
      List<View>>(), new ListCollectionCreator<View>());


  public BaseDialogView(Context context, int layoutId) {
    super(context);
    initLayout();
    // initLayout runs before inflation and bindViews after it, because the ids exist only once the
    // layout has been inflated.
    LayoutInflater.from(context).inflate(layoutId, this);
    bindViews();
  }

  private void initLayout() {
    setOrientation(LinearLayout.VERTICAL);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /**
   * Sizes the divider view from the ButtonSeparator style. When that style also gives a drawable,
   * the drawable becomes the divider between buttons; otherwise the section keeps the divider it
   * has.
   */
  public static void applyButtonDivider(StyleNode styles, View buttonDivider, IcsLinearLayout buttonSection) {

    SizeStyle sizeStyle = styles.child("ButtonSeparator").getStyleable(SizeStyle.class);
    sizeStyle.apply(buttonDivider);
    Drawable dividerDrawable = sizeStyle.copyDrawable();
    if (dividerDrawable != null) {
      buttonSection.setDividerDrawable(dividerDrawable);
    }
  }

  private void bindViews() {
    titleView = (TextView) findViewById(AppResourceIds.IdRes.title_view);
    separator = findViewById(AppResourceIds.IdRes.base_separator);
    buttonSection = (IcsLinearLayout) findViewById(AppResourceIds.IdRes.dialog_button_section);
  }

  private void styleTitleSeparator(StyleNode styles) {
    styles.child("TitleSeparator").getStyleable(SizeStyle.class).apply(separator);
  }

  private void applyTitleHeight() {
    ViewGroup.LayoutParams layoutParams = separator.getLayoutParams();
    // The minimum title height is the dimension minus the separator's layout height, so title and
    // separator together fill the dimension. For example, 48 minus a 2 pixel separator gives 46.
    int titleHeight = (int) (getContext().getResources().getDimension(R.dimen.dialog_title_height)
        - layoutParams.height);
    titleView.setMinimumHeight(titleHeight);
    titleView.setMinHeight(titleHeight);
  }


  private View getButtonsSeparator() {
    return findViewById(AppResourceIds.IdRes.dialog_buttons_horizontal_separator);
  }

  private void showTitle() {
    titleView.setVisibility(VISIBLE);
    separator.setVisibility(VISIBLE);
  }

  private LinearLayout.LayoutParams createButtonLayoutParams() {
    // Zero width with weight 1 makes the buttons share the section width equally.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams.weight = 1.0F;
    return layoutParams;
  }

  public void addButton(View button, DialogButtonType buttonType) {
    buttons.add(buttonType, button);
    // Clearing and re-adding every button keeps the section in type order, whatever the order of
    // adds.
    buttonSection.removeAllViews();
    for (List<View> list : buttons.values()) {
      for (View btn : list) {
        buttonSection.addView(btn, createButtonLayoutParams());
      }
    }
  }

  @Override
  public void initialize(StyleNode styles) {
    styles.getStyleable(BackgroundStyle.class).apply(this);
    styles.child("Title").getStyleable(TextColorStyle.class).apply(titleView);
    StyleNode buttonsNode = styles.child("Button");
    for (Map.Entry<DialogButtonType, List<View>> entry : buttons.entrySet()) {
      // Each type's buttons take their text color from the child node named after that type, such
      // as Positive under Button.
      TextColorStyle textStyle = buttonsNode.child(entry.getKey().getStyleName()).getStyleable(TextColorStyle.class);
      for (View button : entry.getValue()) {
        textStyle.apply(button);
      }
    }

    styleTitleSeparator(styles);
    applyTitleHeight();
    applyButtonDivider(styles, getButtonsSeparator(), buttonSection);
  }

  public void setTitle(int resource) {
    titleView.setText(resource);
    showTitle();
  }

  /**
   * Sets the title, or hides the title separator if the title is null or empty.
   */
  public void setTitle(String title) {
    // An empty title leaves the title view's visibility as it was and only hides the separator.
    if (StringUtils.isNotEmpty(title)) {
      titleView.setText(title);
      showTitle();
    } else if (separator != null) {
      separator.setVisibility(View.GONE);
    }
  }
}
