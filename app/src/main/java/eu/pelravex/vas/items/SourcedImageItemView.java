/*
 * Image item view that holds its own ImageLoader and starts loading the image as soon as a value
 * is bound.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.widget.DynamicImageView;

public class SourcedImageItemView<ID extends Identifiable> extends ImageItemView<ID> {

    private ImageLoader imageSource;

    public SourcedImageItemView(View view, final int relativeViewId, ImageLoader imageSource) {
        super(view, relativeViewId);
        this.imageSource = imageSource;
    }

    public SourcedImageItemView(View view, ImageLoader imageSource) {
        super(view);
        this.imageSource = imageSource;
    }

    @Override
    protected void bindValue(DynamicImageView view, ID content) {
        // The superclass call must come first, because it stores the identifier that bindImage
        // then loads.
        super.bindValue(view, content);
        bindImage(imageSource);

    }

}
