package eu.pelravex.vas.shoplist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.CheckableItem;
import eu.pelravex.vas.list.items.DoubleLineItem;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.list.items.SelectableItem;
import eu.pelravex.vas.style.IconStyle;

/**
 * Binds a shopping-list row whose title and subtitle come from a line-item model and whose
 * optional icon doubles as a delete button. The base class drives it through applyStyleExtras,
 * bindSelection and createHolder, which cast to or create the holder type declared below. The
 * holder looks up its views once and styles them when initialized.
 */
public class ShopListItemBinder<VR extends ShopListItemBinder.ShopListViewHolder> extends SelectableItem {
	private LineItemModel itemDelegate;
	/**
	 * When false, the scanner icon is hidden and no click listener is attached.
	 */
	private boolean deletable;
	private View.OnClickListener clickListener;

	public ShopListItemBinder(Object listItem, LineItemModel itemDelegate, boolean deletable) {
		super(listItem);
		this.itemDelegate = itemDelegate;
		this.deletable = deletable;
	}

	public void setOnDeleteClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void bindSelection(BaseListItem.BaseItemHolder holder, boolean checked) {
		// The cast checks against ShopListViewHolder, the bound of VR, so any other holder type
		// throws ClassCastException.
		bindSelection((VR) holder, checked);
	}

	protected void applyStyle(VR holder, StyleNode listItemStyle) {
		// The delete listener must be set before styling, since it is read only here.
		if (deletable) {
			holder.getScannerIcon().setOnClickListener(clickListener);
			holder.getScannerIcon().setVisibility(View.VISIBLE);
		} else {
			holder.getScannerIcon().setVisibility(View.GONE);
		}
		itemDelegate.bindTitle(holder.getTitleView());
		itemDelegate.bindSubtitle(holder.getDescView());
	}

	public void bindSelection(VR holder, boolean checked) {
		if (deletable) {
			// INVISIBLE rather than GONE keeps the icon's space, so checking a row does not shift
			// its layout.
			holder.getScannerIcon().setVisibility(checked ? View.INVISIBLE : View.VISIBLE);
		}
	}

	@Override
	public BaseListItem.BaseItemHolder createHolder(View view) {
		return new ShopListViewHolder(getLayoutId(), view);
	}

	@Override
	public String getTypeName() {
		return "ListItemShopList";
	}

	@Override
	protected void applyStyleExtras(BaseListItem.BaseItemHolder holder, StyleNode listItemStyle) {
		applyStyle((VR) holder, listItemStyle);
	}

	@Override
	public int getLayoutId() {
		return AppResourceIds.LayoutIds.list_item_shop_list;
	}


	/**
	 * Holds the row's scanner icon, checkbox and top container, each found once by id from the
	 * inflated row.
	 */
	protected static class ShopListViewHolder extends DoubleLineItem.DoubleLineHolder implements CheckableItem.CheckBoxHolder {
		private ImageView scannerIcon;
		private final CheckBox checkBox;
		private final View topContainer;

		public ShopListViewHolder(Integer layoutId, View itemView) {
			super(layoutId, itemView);
			scannerIcon = (ImageView) itemView.findViewById(AppResourceIds.IdRes.shop_list_scanner_icon);
			checkBox = (CheckBox) itemView.findViewById(CheckableItem.checkBoxId);
			topContainer = itemView.findViewById(AppResourceIds.IdRes.list_item_double_line_top_container);
		}

		private void applyShopListStyle(StyleNode listItemStyle) {
			// Styling is skipped entirely when the row has no icon view, which leaves the scanner
			// icon unstyled too.
			if (getIconView() != null) {
				IconStyle scannerIconStyle = listItemStyle.child("ShopList").getStyleable(IconStyle.class);
				scannerIconStyle.apply(getScannerIcon());
				scannerIconStyle.apply(getIconView());
				// The icon view is hidden when styling left it without a drawable, so an unset
				// icon takes no space.
				if (getIconView().getDrawable() == null) {
					getIconView().setVisibility(View.GONE);
					getIconView().setVisibility(View.GONE);
				} else {
					getIconView().setVisibility(View.VISIBLE);
					getIconView().setVisibility(View.VISIBLE);
				}
			}
		}

		@Override
		public CheckBox getCheckBox() {
			return checkBox;
		}

		@Override
		public void initialize(StyleNode view) {
			super.initialize(view);
			view.child("TopView").getStyleable(BackgroundStyle.class).apply(topContainer);
			view.child("CheckBox").getStyleable(CompoundButtonStyle.class).apply(checkBox);
			applyShopListStyle(view);
		}

		public ImageView getScannerIcon() {
			return scannerIcon;
		}
	}

}
