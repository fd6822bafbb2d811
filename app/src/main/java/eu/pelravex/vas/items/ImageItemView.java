/*
 * Binds an item's image into a DynamicImageView in two steps. bindValue only records the item's
 * identifier as the image name. bindImage then asks an ImageLoader to load that name, at the
 * chosen size, into the bound view. bindImage must therefore follow bindValue, as
 * SourcedImageItemView does, or it loads a stale or null name.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.R;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.ImageTarget;
import eu.pelravex.vas.ui.StyledViewBinder;
import eu.pelravex.vas.ui.widget.DynamicImageView;

public class ImageItemView<ID extends Identifiable> extends StyledViewBinder<ID, DynamicImageView> {
    private static final int ICON_RES = R.id.icon;
    private String imageName;
    /**
     * Stays SMALL unless setImageStyle is called before bindImage.
     */
    private ImageSize imageStyle = ImageSize.SMALL;

    public ImageItemView(View view) {
        this(view, ICON_RES);
    }

    public ImageItemView(View view, final int relativeViewId) {
        super(view, relativeViewId);
    }

    protected void bindImage(ImageLoader imageSource) {
        // The bound view is cast to ImageTarget so the loader can place the image in it.
        imageSource.load((ImageTarget) getBoundView(), imageName, imageStyle);
    }

    public void setImageStyle(ImageSize imageSize) {
        imageStyle = imageSize;
    }

    @Override
    protected void bindValue(DynamicImageView view, ID content) {
        imageName = content.getIdentifier();
    }

    @Override
    protected Styleable createStyleable(StyleNode rootStyle) {
        return rootStyle.child("Image").getStyleable(BackgroundStyle.class);
    }

}
