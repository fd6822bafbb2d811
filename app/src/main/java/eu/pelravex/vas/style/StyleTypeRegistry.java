/*
 * Builds the table that maps a theme entry's type name ("color", "drawable" or "value") to the
 * binding that resolves it. The resolvers held in static fields are shared by every map built.
 * Each buildTypeMap call creates a new HashMap, a new drawable model and a new value model. The
 * drawable model picks a resolver by DrawableType name: tiled files, state lists, colors,
 * gradients, shaders and tiled layers. The value model picks a handler by ValueType name: integer,
 * string or dip.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;

import eu.pelravex.android.style.ColorValueResolver;
import eu.pelravex.android.style.DrawableLoader;
import eu.pelravex.android.style.DrawableStateBuilder;
import eu.pelravex.android.style.GradientCenterStyle;
import eu.pelravex.android.style.IntegerParser;
import eu.pelravex.android.style.LinearGradientBuilder;
import eu.pelravex.android.style.RadialGradientBuilder;
import eu.pelravex.android.style.ShaderDrawableBuilder;
import eu.pelravex.android.style.TiledDrawableResolver;
import eu.pelravex.config.EntryBinding;
import eu.pelravex.config.IdentityLookup;
import eu.pelravex.vas.style.model.ColorStatePresenter;
import eu.pelravex.vas.style.model.DrawableLookup;
import eu.pelravex.vas.style.model.DrawableResource;
import eu.pelravex.vas.style.model.DrawableType;
import eu.pelravex.vas.style.model.ThemeModel;
import eu.pelravex.vas.style.model.TypedEntryPresenter;
import eu.pelravex.vas.style.model.ValueResourcePresenter;
import eu.pelravex.vas.style.model.ValueType;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

class StyleTypeRegistry {
    private static final ColorStatePresenter colorModel = new ColorStatePresenter();
    private static final DrawableLookup drawableResourceModel = new DrawableLookup();
    private static final DrawableStateBuilder stateListStyle = new DrawableStateBuilder();
    private static final ColorValueResolver colorStyle = new ColorValueResolver();
    /**
     * Each gradient builder calls getAppResources once, during class initialization, and not on
     * each buildTypeMap call.
     */
    private static final LinearGradientBuilder linearGradientStyle = new LinearGradientBuilder(ResourceUtils.getAppResources());
    private static final GradientCenterStyle sweepGradientStyle = new GradientCenterStyle(ResourceUtils.getAppResources());
    private static final RadialGradientBuilder radialGradientStyle = new RadialGradientBuilder(ResourceUtils.getAppResources());
    private static final ShaderDrawableBuilder shaderStyle = new ShaderDrawableBuilder();
    /**
     * Handles the LAYER type by rebuilding bitmap layers as tiled drawables.
     */
    private static final TileDrawableStyle layerStyle = new TileDrawableStyle();

    private static ValueResourcePresenter buildValueModel() {
	ValueResourcePresenter valueModel = new ValueResourcePresenter();
	// Each handler is keyed by its ValueType's type string, so an entry's declared type chooses
	// the parser: an integer, a string returned as is, or a dip value through SystemResources.
	valueModel.registerHandler(ValueType.INTEGER.getType(), IntegerParser.INSTANCE);
	valueModel.registerHandler(ValueType.STRING.getType(), IdentityLookup.IDENTITY);
	valueModel.registerHandler(ValueType.DIP.getType(), SystemResources.INSTANCE);
	return valueModel;
    }

    /**
     * Uses the loader only for file drawables. Every call returns a new HashMap, so changes a
     * caller makes do not affect later maps.
     */
    static Map<String, EntryBinding<ThemeModel, ?, ?>> buildTypeMap(DrawableLoader drawableLoader) {
	Map<String, EntryBinding<ThemeModel, ?, ?>> typeMap = new HashMap<String, EntryBinding<ThemeModel, ?, ?>>();
	typeMap.put("color", colorModel);
	typeMap.put("drawable", buildDrawableModel(drawableLoader));
	typeMap.put("value", buildValueModel());
	return typeMap;
    }

    private static TypedEntryPresenter<Drawable, DrawableResource> buildDrawableModel(DrawableLoader drawableLoader) {
	TypedEntryPresenter<Drawable, DrawableResource> drawableValueModel = new TypedEntryPresenter<Drawable, DrawableResource>(
		drawableResourceModel);
	// This is the only drawable resolver created per call, because it needs the caller's loader.
	drawableValueModel.registerResolver(DrawableType.FILE.getType(),
		new TiledDrawableResolver(drawableLoader, ResourceUtils.getAppResources()));
	drawableValueModel.registerResolver(DrawableType.STATE_LIST.getType(), stateListStyle);
	drawableValueModel.registerResolver(DrawableType.COLOR.getType(), colorStyle);
	drawableValueModel.registerResolver(DrawableType.LINEAR_GRADIENT.getType(), linearGradientStyle);
	drawableValueModel.registerResolver(DrawableType.SWEEP_GRADIENT.getType(), sweepGradientStyle);
	drawableValueModel.registerResolver(DrawableType.RADIAL_GRADIENT.getType(), radialGradientStyle);
	drawableValueModel.registerResolver(DrawableType.SHADER.getType(), shaderStyle);
	drawableValueModel.registerResolver(DrawableType.LAYER.getType(), layerStyle);
	return drawableValueModel;
    }

}
