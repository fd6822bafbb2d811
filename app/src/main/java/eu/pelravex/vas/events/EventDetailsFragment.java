/*
 * Product details fragment for events that keeps the base details flow but uses event layouts and
 * an events-specific details section. newInstance stores the product in the fragment arguments.
 * createDetailsLoader wraps the details binder it is given in an EventDetailsPresenter, a Receiver
 * of ProductDetails. On compact-layout tablets a view-factory fragment helper takes the place of
 * the inherited one.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.buttons.DefaultButtonProvider;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.product.details.ProductDetailsSection;
import eu.pelravex.vas.product.details.ProductDetailsSettings;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.utils.DeviceUtils;

/** Fragment with event details */
public class EventDetailsFragment extends BaseProductDetailsFragment {

    /** Create instance of fragment */
    public static EventDetailsFragment newInstance(ProductWithTypeRepresentation product) {
        EventDetailsFragment fragment = new EventDetailsFragment();
        // The product goes into the fragment arguments rather than a field, so it survives when
        // Android recreates the fragment.
        setProductArguments(fragment, product);
        return fragment;
    }

    @Override
    protected Receiver<ProductDetails> createDetailsLoader(Binder<ProductDetails.Product> detailsPresenter) {
        return new EventDetailsPresenter(this, detailsPresenter);
    }

    @Override
    protected int onLocationSelected() {
        // Supplies the event details fragment layout resource id to the base class.
        return AppResourceIds.LayoutIds.event_details_fragment;
    }

    @Override
    protected FragmentHelper createFragmentHelper() {
        // The ViewFactoryFragmentHelper is chosen only when the compact-layout flag is set and the
        // device is a tablet. A compact phone or a non-compact tablet gets the base helper.
        return (DeviceUtils.isCompactLayout() && DeviceUtils.isTablet(getContext())) ? new ViewFactoryFragmentHelper(this) : super
                .createFragmentHelper();
    }

    /** Section displaying event details */
    private static class EventDetailsPresenter extends ProductDetailsSection {

        private EventDetailsPresenter(BaseFragment fragment, Binder<ProductDetails.Product> productViewer) {
            // Builds the section from the fragment's dialog host and window caller, a default
            // button provider, and settings read from ProductSettings: the currency, whether units
            // show on lists, and a feature flag.
            super(fragment.getDialogHost(), fragment.getBaseActivity().getWindowCaller(), new DefaultButtonProvider(), fragment,
                    new ProductDetailsSettings(ProductSettings.getCurrency(fragment.getAppContext()), ProductSettings.isShowUnitsOnList(),
                            ProductSettings.isFeatureEnabled(fragment.getAppContext())), productViewer);
        }

        @Override
        protected int getLayoutId() {
            // Layout of the details section itself, separate from the fragment layout returned by
            // onLocationSelected.
            return AppResourceIds.LayoutIds.event_details_section;
        }

    }
}
