/*
 * Presents one loaded ProductDetails. The inherited item-details section fills the view, and this
 * class adds attachment handling and a cart manipulator. bindAttachments registers a handler per
 * attachment type when the view is bound, initialize styles the film and web handlers, and accept
 * rebuilds the cart button after every update. The content filler draws names with the injected
 * binder, icons through the image cache at the icon view's size, and ratings as stars or progress
 * bars.
 */
package eu.pelravex.vas.product.details;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.R;
import eu.pelravex.vas.cart.ui.CartManipulatorBinder;
import eu.pelravex.vas.items.SourcedImageItemView;
import eu.pelravex.vas.items.StyledProgressItemView;
import eu.pelravex.vas.items.RatingItemView;
import eu.pelravex.vas.items.sections.details.ItemDetailsSection;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentChooserDialog;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentGroup;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentType;
import eu.pelravex.vas.items.sections.details.attachment.ImageAttachmentSection;
import eu.pelravex.vas.items.sections.details.attachment.TrailerAttachmentHandler;
import eu.pelravex.vas.items.sections.details.attachment.WebAttachmentHandler;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.product.CartProductEntry;
import eu.pelravex.vas.product.ProductItemContentFiller;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.details.model.ProductDetails;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.widget.DynamicImageView;
import eu.pelravex.vas.windows.caller.WindowCaller;

public abstract class ProductDetailsSection
extends ItemDetailsSection<ProductDetails, ProductDetails.Product> {
    private ButtonProvider cartProductFactory;
    private DialogManager dialogs;
    /**
     * Kept from initialize to style the cart manipulator; it is null until initialize runs.
     */
    private StyleNode style;
    private ImageAttachmentSection filmAttachment;
    private ImageAttachmentSection webAttachment;
    /**
     * One binder is reused for every update and binds the container again each time accept runs.
     */
    private CartManipulatorBinder cartManipulator = new CartManipulatorBinder();
    private Binder<ProductDetails.Product> contentFactory;
    private WindowCaller caller;
    private ImageCacheProvider staticContent;
    private ProductDetailsSettings settings;

    public ProductDetailsSection(DialogManager dialogs, final WindowCaller caller, ButtonProvider cartProductFactory, ImageCacheProvider staticContent, ProductDetailsSettings settings, Binder<ProductDetails.Product> contentFactory) {
        this.dialogs = dialogs;
        this.caller = caller;
        this.settings = settings;
        this.cartProductFactory = cartProductFactory;
        this.staticContent = staticContent;
        this.contentFactory = contentFactory;
    }

    private void updateCartManipulator(ProductDetails item) {
        // Needs a bound view. The container is looked up and the button rebuilt on every call,
        // from the item's order mode, its details and its cart entry.
        ViewGroup cartManipulatorContainer = (ViewGroup)getView()
                .findViewById(R.id.cart_manipulator_container);
        ProductButton productEntry = cartProductFactory
                .createButton(
                        item.getDetails().getOrderMode(),
                        new CartProductEntry(item.getDetails(), item
                                .getCartEntry()));
        // Availability is taken from the product status and passed to the binder with the button.
        boolean availableStatus = ProductStatuses.isAvailable(item
                .getDetails().getStatus());

        cartManipulator.bindManipulator(cartManipulatorContainer, style,
                productEntry, availableStatus);
    }

    @Override
    protected Binder createNameView(View view) {
        return createDescriptionView(view);
    }


    @Override
    public void initialize(StyleNode style) {
        this.style = style;
        super.initialize(style);
        StyleNode attachmentStyle = style.child("Attachment");
        // filmAttachment and webAttachment are only created in bindAttachments, so that must
        // already have run when initialize reaches this point.
        filmAttachment.initialize(attachmentStyle);
        webAttachment.initialize(attachmentStyle);
    }

    @Override
    protected void bindAttachments(AttachmentGroup attachments, View view) {
        View zoomIndication = view.findViewById(R.id.zoom_indication);
        ViewGroup attachmentsContainer = (ViewGroup)view.findViewById(R.id.product_attachments_container);
        // One section serves both film types, so RTSP and link films share a single container and
        // chooser.
        filmAttachment = new ImageAttachmentSection(attachmentsContainer, new AttachmentChooserDialog(dialogs, new TrailerAttachmentHandler(caller)), AttachmentType.RTSP_FILM);
        attachments.put(AttachmentType.RTSP_FILM, filmAttachment);
        attachments.put(AttachmentType.LINK_FILM, filmAttachment);

        // Pictures get no container section; both picture sources share one button that toggles
        // the zoom indication and opens a gallery on tap.
        ProductAttachmentButton pictureButton = new ProductAttachmentButton(caller, zoomIndication);
        attachments.put(AttachmentType.STATIC_CONTENT_PICTURE, pictureButton);
        attachments.put(AttachmentType.OUTER_SERVER_PICTURE, pictureButton);

        // Web links open through a chooser dialog backed by the view's context.
        webAttachment = new ImageAttachmentSection(attachmentsContainer, new AttachmentChooserDialog(dialogs, new WebAttachmentHandler(view.getContext())), AttachmentType.WEB_SITE);
        attachments.put(AttachmentType.WEB_SITE, webAttachment);
    }

    @Override
    public void accept(ProductDetails details) {
        super.accept(details);
        // Runs after the base update, so the cart button matches the details just shown. It uses
        // the style stored by initialize.
        updateCartManipulator(details);
    }


    protected ContentFiller createDescriptionView(View view) {
        return new ContentFiller(view);
    }

    protected class ContentFiller extends ProductItemContentFiller<ProductDetails.Product> {


        public ContentFiller(View view) {
            super(view, settings);
        }


        @Override
        protected Binder<ProductDetails.Product> createNameView(View view) {
            return contentFactory;
        }

        @Override
        protected Binder<ProductDetails.Product> createSecondaryView(View view) {
            // Each filler gets a new loader wrapping the shared image cache.
            ImageLoader staticContent = new ImageLoader(ProductDetailsSection.this.staticContent);
            SourcedImageItemView secondaryView = new SourcedImageItemView<>(view,
                    R.id.item_icon, staticContent);
            DynamicImageView iconView = (DynamicImageView) view.findViewById(R.id.item_icon);
            // The image size is taken from the icon view, so loaded images are sized for the view
            // that shows them.
            ImageSize imageSize = new ImageSize(iconView);
            secondaryView.setImageStyle(imageSize);

            return secondaryView;
        }

        @Override
        protected StyledProgressItemView<ProductDetails.Product> createProgressFiller(View view) {
            return new StyledProgressItemView<>(view, 8);
        }

        @Override
        protected RatingItemView<ProductDetails.Product> createStarsFiller(View view) {
            return new RatingItemView<>(view, 8);
        }
    }

}
