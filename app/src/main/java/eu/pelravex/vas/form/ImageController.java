/*
 * Form field whose input is an image chosen through an ImagePicker. Its bounds become image
 * validators: the lower bound a MinImageValidator and the upper bound a MaxImageValidator.
 * Validation errors are shown as toasts.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.form.validation.ToastErrorView;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.ui.image.DrawableProvider;
import eu.pelravex.vas.ui.image.ImagePicker;
import eu.pelravex.vas.ui.image.InputImage;
import eu.pelravex.vas.i.MaxImageValidator;
import eu.pelravex.vas.i.MinImageValidator;

public class ImageController extends ValidatedFormItem {
    /**
     * Registry handed to each ImagePicker that this controller creates.
     */
    private ResultRegistry valueResolver;

    public ImageController(BoundsProvider bounds, ResultRegistry valueResolver) {
        super(bounds);
        this.valueResolver = valueResolver;
    }

    @Override
    public String getStyleName() {
        return "Spinner";
    }

    @Override
    protected View createWidget(Context context) {
        return createImageInput(context);
    }

    protected Validator<DrawableProvider> createResourceValidator(Integer minResourceSize) {
        return new MinImageValidator(minResourceSize);
    }

    /**
     * Casts the view to InputImage, so this must run after createWidget has built the view.
     */
    @Override
    protected ValidationView createValidationState() {
        return new ToastErrorView(getView(), ((InputImage) getView()).getContext());
    }

    protected Validator<DrawableProvider> createDrawableValidator(Integer maxResourceSize) {
        return new MaxImageValidator(maxResourceSize);
    }

    /**
     * Bounds must be Integer values here; any other type fails the cast with a ClassCastException.
     */
    @Override
    protected Validator createUpperBoundValidator(Object value) {
        return createDrawableValidator((Integer) value);
    }

    @Override
    protected Validator createLowerBoundValidator(Object value) {
        return createResourceValidator((Integer) value);
    }

    /**
     * The picker receives both the context and the input it fills, and the input then gets its
     * standard layout params.
     */
    protected InputImage createImageInput(Context context) {
        InputImage imageInput = new InputImage(context);
        imageInput.setValueResolver(new ImagePicker(context, imageInput, valueResolver));
        imageInput.setLayoutParams(InputImage.createLayoutParams());
        return imageInput;
    }
}
