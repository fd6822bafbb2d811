/*
 * Tile laid out like a list line. A LineItemModel built from the Title, Description and Icon
 * parameters supplies the layout and binds the title and subtitle. When an icon name is set, the
 * tile hands itself to an ImageLoader as the request source; the loader gets the icon view as
 * target, the icon name as URL and the small image size. Otherwise the model's hide is called
 * before hideIfHidden is applied to the icon view. initialize styles the title and description
 * from the Title and Description nodes.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ContextCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageRequestHolder;
import eu.pelravex.vas.staticcontent.image.ImageTarget;
import eu.pelravex.vas.ui.widget.DynamicImageView;

public class MenuItemTileContent extends BackgroundTileContent implements ImageRequestHolder.ImageRequestSource {
	private TextView titleView;
	private TextView descriptionView;
	private LineItemModel item;

	public MenuItemTileContent(Tile model) {
		super(model);
		String title = (String) TileContentType.getParameterValue("Title", model);
		String description = (String) TileContentType.getParameterValue("Description", model);
		String iconName = (String) TileContentType.getParameterValue("Icon", model);
		// The three parameters are not checked here; any of them is null when its key is missing
		// from the tile content.
		item = new LineItemModel(title, description, iconName);
	}

	private DynamicImageView iconView;
	private View itemView;

	@Override
	public ImageSize getCallback() {
		// Asks the loader for the small image size.
		return ImageSize.SMALL;
	}

	@Override
	public View createView(Context context) {
		itemView = View.inflate(context, item.getLayoutId(), null);

		titleView = (TextView) itemView.findViewById(R.id.list_item_double_line_text);
		item.bindTitle(titleView);

		descriptionView = (TextView) itemView.findViewById(R.id.list_item_double_line_desc);
		item.bindSubtitle(descriptionView);

		// iconView must be set before the loader starts, because getTarget hands it to the loader.
		iconView = (DynamicImageView) itemView.findViewById(R.id.icon);
		if (StringUtils.isNotEmpty(item.getIconName())) {
			new ImageLoader(new ContextCacheProvider(context)).load(this);
		} else {
			item.hide();
		}
		item.hideIfHidden(iconView);
		return itemView;
	}

	@Override
	public ImageTarget getTarget() {
		return iconView;
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		node.child("Title").getStyleable(TextColorStyle.class).apply(titleView);
		node.child("Description").getStyleable(TextColorStyle.class).apply(descriptionView);
	}

	@Override
	public String getUrl() {
		// The icon name is used as the image URL.
		return item.getIconName();
	}

	@Override
	protected View getContentView() {
		return itemView;
	}

	@Override
	public String getStyleName() {
		return "MenuItem";
	}
}
