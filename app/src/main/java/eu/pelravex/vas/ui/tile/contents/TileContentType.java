/*
 * Maps the "Type" entry of a tile's content map to the tile item that renders it. Each constant
 * overrides create to build its item from the model; only SUBMENU also passes the binder on.
 * createContent reads the type name, resolves it with valueOf and delegates to the matching
 * constant. getParameterValue is the shared lookup the content classes use to read their other
 * parameters from the same map.
 */
package eu.pelravex.vas.ui.tile.contents;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.tile.TileBinder;
import eu.pelravex.form.tile.TileFactory;
import eu.pelravex.form.tile.TileItem;
import eu.pelravex.vas.menu.model.Tile;

import java.util.Map;

public enum TileContentType {
	STATIC_IMAGE {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new StaticImageContent(model);
		}
	},
	CORNER_IMAGE {

		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new CornerImageTileContent(model);
		}
	},
	CENTERED {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new CenteredTileContent(model);
		}
	},
	DOUBLE_TEXT {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new DoubleTextTileContent(model);
		}
	},
	SINGLE_TEXT {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new SingleTextContent(model);
		}
	},
	ITEM_MENU {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new MenuItemTileContent(model);
		}
	},
	PROGRESS_BAR {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new ProgressBarTileContent(model);
		}
	},
	SUBMENU {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new SubMenuContent(model, handler);
		}
	},
	TITLE {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new TitleContent(model);
		}
	},
	TRANSPARENT_BAR {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new TransparentBarContent(model);
		}
	},
	EMPTY {
		@Override
		public TileItem create(Tile model, TileBinder<Tile> handler) {
			return new EmptyTileContent();
		}
	};

	public static final String KEY_TYPE = "Type";
	public static final String KEY_BACKGROUND = "Background";
	public static final String KEY_BACKGROUND_PRESSED = "BackgroundPressed";

	public abstract TileItem create(Tile model, TileBinder<Tile> handler);

	static TileItem createContent(Tile model, TileBinder<Tile> handler) {
		Map<String, Object> content = model.getContent();
		if (content != null) {
			String type = (String) content.get(KEY_TYPE);
			if (StringUtils.isNotEmpty(type)) {
				// The name must match a constant exactly, for example "DOUBLE_TEXT". An unknown or
				// differently cased name makes valueOf throw IllegalArgumentException.
				TileContentType contentType = valueOf(type);
				return contentType.create(model, handler);
			}
		}
		// Returns null when the model has no content map or no non-empty type.
		return null;
	}

	public static TileFactory<Tile> getCreator(TileBinder<Tile> binder) {
		return new TileContentProvider(binder);
	}

	static Object getParameterValue(String key, Tile model) {
		// Stays null for a null model, a missing content map or an absent key. Callers cast the
		// result to String.
		Object result = null;
		if (model != null && model.getContent() != null) {
			result = model.getContent().get(key);
		}
		return result;
	}

}
