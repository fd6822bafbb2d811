package eu.pelravex.vas.menu;

import android.graphics.drawable.Drawable;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.SubMenu;

import eu.pelravex.android.style.StateMap;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.menu.model.Feature;
import eu.pelravex.vas.menu.model.FeatureItem;
import eu.pelravex.vas.menu.model.FeaturesGroup;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.Refreshable;
import eu.pelravex.vas.staticcontent.image.DrawableCache;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.QueuedImageLoader;
import eu.pelravex.vas.staticcontent.image.StateDrawableTarget;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for building feature menu and loading content.
 */
public class FeatureMenuBuilder {
	FeatureClickListener listener;
	private QueuedImageLoader contentLoader;
	/**
	 * Icons keyed by group or feature, filled by FeatureIconCallback. An item built before its
	 * icon arrives shows none until the menu is built again.
	 */
	Map<FeatureItem, Drawable> drawableCache = new LinkedHashMap<FeatureItem, Drawable>();
	private List<FeaturesGroup> groups;
	private ImageCacheProvider contentProvider;

	public FeatureMenuBuilder(FeatureClickListener listener, ImageCacheProvider contentProvider,
			List<FeaturesGroup> groups2) {
		this.listener = listener;
		this.contentProvider = contentProvider;
		this.groups = groups2;
		drawableCache.clear();
	}

	/*
	 * Create menu item click listener for feature.
	 */
	private MenuItem.OnMenuItemClickListener createClickListener(Feature feature) {
		return new FeatureItemClickListener(this, feature);
	}

	/*
	 * Icon callback for feature.
	 */
	private DrawableCache.SingleDrawableCallback createIconCallback(FeatureItem feature) {
		return  new FeatureIconCallback(this, feature);
	}

	/**
	 * Adds single feature item.
	 * 
	 * @param root
	 *            menu to which the item is added.
	 * @param feature
	 *            feature.
	 */
	private void addFeatureItem(Menu root, Feature feature) {
		// Added with an empty title. applyItemStyle sets the real title and any cached icon.
		MenuItem stub = root.add("");

		stub.setOnMenuItemClickListener(createClickListener(feature));
		applyItemStyle(feature, stub);
	}

	/**
	 * Adds menu for group.
	 * 
	 * @param root
	 *            root menu.
	 * @param group
	 *            group.
	 */
	private void addGroupMenu(Menu root, FeaturesGroup group) {
		SubMenu groupMenu = root.addSubMenu("");
		applyItemStyle(group, groupMenu.getItem());

		for (Feature feature : group.getFeatures()) {
			addFeatureItem(groupMenu, feature);
		}
	}

	/**
	 * Add feature item as single feature.
	 * 
	 * @param root
	 *            root menu.
	 * @param group
	 *            group with single feature.
	 * @param feature
	 *            single feature.
	 */
	private void addSingleFeatureItem(Menu root, FeaturesGroup group, Feature feature) {
		MenuItem stub = root.add("");
		stub.setOnMenuItemClickListener(createClickListener(feature));
		applyItemStyle(group, stub);
	}

	private void applyItemStyle(FeatureItem item, MenuItem stub) {
		// Every feature item and group item is shown as an action.
		stub.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		Drawable icon = drawableCache.get(item);
		if (icon != null) {
			stub.setIcon(icon);
		}

		stub.setTitle(item.getTitle());
	}

	private void registerItemContent(ImageLoader imageLoader, DrawableCache.SingleDrawableCallback callback, String icon,
			String iconPressed) {
		// Nothing loads without a normal icon. The normal and pressed images both feed the same
		// state target.
		if (StringUtils.isNotEmpty(icon)) {
			StateMap<String> states = new StateMap<String>(icon, iconPressed);
			StateDrawableTarget target = new StateDrawableTarget(callback, states);
			imageLoader.load(target, icon, ImageSize.SMALL);
			imageLoader.load(target, iconPressed, ImageSize.SMALL);
		}
	}

	private void registerAllContent(QueuedImageLoader imageLoader) {
		for (FeaturesGroup group : groups) {
			registerItemContent(imageLoader, createIconCallback(group), group.getIcon(), group.getIconPressed());

			// Feature icons load only for groups with more than one feature. A single-feature
			// group is shown with the group's own title and icon.
			if (group.getFeatures().size() > 1) {
				for (Feature feature : group.getFeatures()) {
					registerItemContent(imageLoader, createIconCallback(feature), feature.getIcon(), feature
							.getIconPressed());
				}
			}
		}
	}

	/**
	 * Builds feature menu.
	 * 
	 * @param root
	 *            root menu to which the items are added.
	 */
	public void buildMenu(Menu root) {
		for (FeaturesGroup group : groups) {
			// Several features make a submenu. One feature makes a single item styled as its group
			// but firing that feature. An empty group adds nothing.
			if (group.getFeatures().size() > 1) {
				addGroupMenu(root, group);
			} else if (!group.getFeatures().isEmpty()) {
				addSingleFeatureItem(root, group, group.getFeatures().get(0));
			}
		}
	}

	/**
	 * Loads icons of all groups and features.
	 * 
	 * @param progressCallback
	 *            progress callback.
	 */
	public void loadContent(Refreshable progressCallback) {
		// All loads are queued before loadQueued. progressCallback is handed to the loader.
		contentLoader = new QueuedImageLoader(contentProvider, progressCallback);
		registerAllContent(contentLoader);
		contentLoader.loadQueued();
	}
}
