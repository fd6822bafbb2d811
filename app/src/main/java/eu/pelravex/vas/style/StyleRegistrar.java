/*
 * Fills a StyleRegistry with one factory per style class. The factories are static finals built
 * when the class initializes. Several receive SystemResources.INSTANCE as their resource key
 * lookup, and the theme factory receives the VasContext instance. registerAll pairs each of the 21
 * factory fields with exactly one style class, so the registry can find the factory for a
 * requested class.
 */
package eu.pelravex.vas.style;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleRegistry;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.tile.TilesStyle;
import eu.pelravex.vas.system.VasContext;

/**
 * Maps each style class to the factory that builds it.
 */
class StyleRegistrar {
    /**
     * Factories are created once, when this class initializes, and shared by every registry passed
     * to registerAll.
     */
    @SuppressWarnings("rawtypes")
    private static final BackgroundStyle.BackgroundStyleFactory baseStyleFactory = new BackgroundStyle.BackgroundStyleFactory(
	    SystemResources.INSTANCE);
    @SuppressWarnings("rawtypes")
    private static final TextColorStyle.TextColorStyleFactory textColorStyleFactory = new TextColorStyle.TextColorStyleFactory(
	    SystemResources.INSTANCE);
    /**
     * The declared type of each field, not its name, shows which style it builds. For example,
     * pagerStyleFactory builds ActionBarStyle and frameStyleFactory builds CompoundButtonStyle.
     */
    private static final ActionBarStyle.ActionBarStyleFactory pagerStyleFactory = new ActionBarStyle.ActionBarStyleFactory();
    private static final CompoundButtonStyle.CompoundButtonStyleFactory frameStyleFactory = new CompoundButtonStyle.CompoundButtonStyleFactory(
	    SystemResources.INSTANCE);
    /**
     * The raw type is kept here, as with the other suppressed fields, and the annotation silences
     * the generic warning that causes.
     */
    @SuppressWarnings("rawtypes")
    private static final CompoundDrawableStyle.CompoundDrawableStyleFactory segmentStyleFactory = new CompoundDrawableStyle.CompoundDrawableStyleFactory();
    private static final GridViewStyle.GridViewStyleFactory indicatorFactory = new GridViewStyle.GridViewStyleFactory();
    /**
     * Built from DividedListViewStyle's nested ListViewStyleFactory and registered under
     * DividedListViewStyle.
     */
    private static final DividedListViewStyle.ListViewStyleFactory dividerFactory = new DividedListViewStyle.ListViewStyleFactory();
    private static final IconStyle.IconStyleFactory iconFactory = new IconStyle.IconStyleFactory();
    @SuppressWarnings("rawtypes")
    private static final LinearLayoutStyle.LinearLayoutStyleFactory linearLayoutFactory = new LinearLayoutStyle.LinearLayoutStyleFactory(
	    SystemResources.INSTANCE);
    private static final LayoutStyle.LayoutStyleFactory layoutFactory = new LayoutStyle.LayoutStyleFactory();
    private static final MenuItemIconStyle.MenuItemIconStyleFactory menuFactory = new MenuItemIconStyle.MenuItemIconStyleFactory();
    private static final TitlePageIndicatorStyle.TitlePageIndicatorStyleFactory titlePageFactory = new TitlePageIndicatorStyle.TitlePageIndicatorStyleFactory();
    private static final RatingBarStyle.RatingBarStyleFactory ratingBarFactory = new RatingBarStyle.RatingBarStyleFactory();

    /**
     * SizeStyleFactory's constructor is protected. This class can call it because it is in the
     * same package.
     */
    private static final SizeStyle.SizeStyleFactory sizeFactory = new SizeStyle.SizeStyleFactory(SystemResources.INSTANCE);
    private static final StyleTypeStyle.StyleTypeFactory styleTypeFactory = new StyleTypeStyle.StyleTypeFactory();

    /**
     * Reads VasContext.getInstance() during class initialization, so that context must exist
     * before StyleRegistrar is first used.
     */
    private static final ThemeStyle.ThemeStyleFactory themeFactory = new ThemeStyle.ThemeStyleFactory(VasContext.getInstance());
    /**
     * The tile factory resolves resource keys through SystemResources, like the background
     * factory.
     */
    private static final TilesStyle.Factory tileFactory = new TilesStyle.Factory(SystemResources.INSTANCE);

    private static final BackgroundColorStyle.BackgroundColorStyleFactory backgroundColorFactory = new BackgroundColorStyle.BackgroundColorStyleFactory();
    private static final ProgressBarStyle.ProgressBarStyleFactory progressFactory = new ProgressBarStyle.ProgressBarStyleFactory();

    private static final ProgressBarWithTextStyle.ProgressBarWithTextStyleFactory progressTextFactory = new ProgressBarWithTextStyle.ProgressBarWithTextStyleFactory();

    private static final CheckBoxStyle.CheckBoxStyleFactory checkBoxFactory = new CheckBoxStyle.CheckBoxStyleFactory();

    /**
     * Each class is its own key. A subclass such as ProgressBarWithTextStyle needs its own entry,
     * and DividedListViewStyle is the class registered for list styling.
     */
    static void registerAll(StyleRegistry registry) {
	// Each call takes a style class and a factory for that class. No class appears twice, so the
	// order of the calls does not pick between competing factories.
	registry.register(BackgroundStyle.class, baseStyleFactory);
	registry.register(TextColorStyle.class, textColorStyleFactory);
	registry.register(ActionBarStyle.class, pagerStyleFactory);
	registry.register(CompoundButtonStyle.class, frameStyleFactory);
	registry.register(CompoundDrawableStyle.class, segmentStyleFactory);
	registry.register(GridViewStyle.class, indicatorFactory);
	registry.register(DividedListViewStyle.class, dividerFactory);
	registry.register(IconStyle.class, iconFactory);
	registry.register(LinearLayoutStyle.class, linearLayoutFactory);
	registry.register(LayoutStyle.class, layoutFactory);
	registry.register(MenuItemIconStyle.class, menuFactory);
	registry.register(TitlePageIndicatorStyle.class, titlePageFactory);
	registry.register(RatingBarStyle.class, ratingBarFactory);
	registry.register(SizeStyle.class, sizeFactory);
	registry.register(StyleTypeStyle.class, styleTypeFactory);
	// themeFactory was given the VasContext returned when this class initialized, not the one
	// current when registerAll runs.
	registry.register(ThemeStyle.class, themeFactory);
	registry.register(TilesStyle.class, tileFactory);
	registry.register(BackgroundColorStyle.class, backgroundColorFactory);
	registry.register(ProgressBarStyle.class, progressFactory);
	// Separate from the ProgressBarStyle entry, so a lookup by ProgressBarStyle still yields a
	// plain ProgressBarStyle.
	registry.register(ProgressBarWithTextStyle.class, progressTextFactory);
	// CheckBoxStyle has its own entry, like every other class here. Registering a parent class
	// does not cover it.
	registry.register(CheckBoxStyle.class, checkBoxFactory);
    }
}
