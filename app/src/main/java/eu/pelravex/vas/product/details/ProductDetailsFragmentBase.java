/*
 * Shared base for product details fragments. It builds the presenter that renders loaded details
 * and gets the cart button provider from the subclass through setupTabs. The nested presenter
 * reads the layout name of the details section from the style sheet's ProductDetails node, and
 * that name chooses both the section layout and the rating display. "progressBar" selects the
 * progress layout, progress ratings and no extra fillers; any other name keeps the horizontal
 * layout with star ratings.
 */
package eu.pelravex.vas.product.details;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.items.sections.SectionType;
import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.style.LayoutStyle;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.Receiver;

import java.util.List;

public abstract class ProductDetailsFragmentBase
        extends BaseProductDetailsFragment {

    private static class ProductDetailsPresenter
            extends ProductDetailsSection {
        /**
         * These defaults hold for every layout name other than "progressBar", including
         * "horizontal".
         */
        private int sectionLayout = R.layout.product_details_section_for_horizontal_manipulator;
        private ProductItemContentFiller.RatingMode ratingMode = ProductItemContentFiller.RatingMode.STARS;
        /**
         * Set once during construction; the content filler reads it again when it decides whether
         * to add extra fillers.
         */
        private String sectionStyle;

        public ProductDetailsPresenter(BaseFragment fragment, ButtonProvider cartProductFactory, Binder<ProductDetails.Product> contentFactory) {
            super(fragment.getDialogHost(), fragment.getBaseActivity().getWindowCaller(), cartProductFactory,
                    fragment, new ProductDetailsSettings(
                    ProductSettings.getCurrency(fragment.getAppContext()),
                    ProductSettings.isShowUnitsOnList(),
                    ProductSettings.isFeatureEnabled(fragment.getAppContext())), contentFactory);

            // Runs in the constructor; getLayoutId and the content fillers read the fields it
            // sets.
            applyStyle(fragment.getStyleSheet());
        }

        private void applyStyle(StyleChildren style) {
            sectionStyle = style.child("ProductDetails").child(SectionType.DETAILS.getStyleEntryName())
                    .getStyleable(LayoutStyle.class)
                    .layoutName();

            // equals is called on the style value, so the style sheet must supply a non-null
            // layout name.
            if (sectionStyle.equals("horizontal")) {
                sectionLayout = R.layout.product_details_section_for_horizontal_manipulator;
            } else if (sectionStyle.equals("progressBar")) {
                ratingMode = ProductItemContentFiller.RatingMode.PROGRESS;
                sectionLayout = R.layout.product_details_section_progress_no_price;
            }
        }

        @Override
        protected int getLayoutId() {
            return sectionLayout;
        }

        /**
         * Name and description share one filler type, so the name slot gets the same style-aware
         * filler.
         */
        @Override
        protected Binder createNameView(View view) {
            return createDescriptionView(view);
        }


        @Override
        protected ProductDetailsSection.ContentFiller createDescriptionView(View view) {
            return new HorizontalAwareContentFiller(view);
        }

        private class HorizontalAwareContentFiller
                extends ProductDetailsSection.ContentFiller {

            public HorizontalAwareContentFiller(View view) {
                super(view);
            }

            // the progress bar layout skips the extra fillers
            @Override
            protected void addExtraFillers(List<Binder<? super ProductDetails.Product>> list, View view) {
                if (!sectionStyle.equals("progressBar")) {
                    super.addExtraFillers(list, view);
                }
            }

            @Override
            protected ProductItemContentFiller.RatingMode getRatingMode() {
                // Uses the mode chosen from the style sheet and falls back to the base filler's
                // mode when none is set.
                return ratingMode != null ? ratingMode : super.getRatingMode();
            }
        }
    }

    abstract protected ButtonProvider setupTabs();

    @Override
    protected Receiver<ProductDetails> createDetailsLoader(Binder<ProductDetails.Product> contentFactory) {
        // setupTabs runs each time a loader is created, so any subclass state it reads must be
        // ready by then.
        return new ProductDetailsPresenter(this, setupTabs(), contentFactory);
    }

    @Override
    protected int onLocationSelected() {
        return R.layout.product_details_store_fragment;
    }


}
