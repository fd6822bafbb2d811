/*
 * Builds and fills an item details screen. createView inflates the layout and wires three parts: a
 * details binder, a properties block and the attachment sections. initialize styles them, and
 * accept pushes one item into all three. createView must run before initialize or accept, because
 * both use the fields it sets.
 */
package eu.pelravex.vas.items.sections.details;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentGroup;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentGrouper;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.Receiver;

public abstract class ItemDetailsSection<ID extends AbsItemDetails<D>, D extends AbsItemDetails.Details>
        implements Receiver<ID> {
    private View view;
    private Binder<D> detailsPresenter;

    private PropertiesSection propertiesSection;
    private AttachmentGrouper attachmentsSection;

    private AttachmentGroup attachmentGroup = new AttachmentGroup();

    @Override
    public View createView(Context context) {
        view = View.inflate(context, getLayoutId(), null);

        detailsPresenter = createNameView(view);
        propertiesSection = new PropertiesSection(view);
        // Subclasses register their per-type attachment listeners in the group here, before the
        // grouper that feeds the group is built.
        bindAttachments(attachmentGroup, view);
        attachmentsSection = new AttachmentGrouper(attachmentGroup);

        return view;
    }

    protected abstract int getLayoutId();

    protected abstract Binder<D> createNameView(View view);

    protected abstract void bindAttachments(AttachmentGroup attachmentGroup, View view);

    @Override
    public void initialize(StyleNode node) {
        // The root view takes the node's background style, and the header view takes the
        // background style of the node's Header child.
        node.getStyleable(BackgroundStyle.class).apply(view);
        View header = view.findViewById(AppResourceIds.IdRes.item_header);
        node.child("Header").getStyleable(BackgroundStyle.class).apply(header);

        detailsPresenter.initialize(node);
        propertiesSection.initialize(node);
    }

    @Override
    public void accept(ID item) {
        detailsPresenter.accept(item.getDetails());
        // The item must also implement HasProperties, or formatText's cast throws ClassCastException.
        propertiesSection.accept(item);
        // Handing the list to the grouper resets every registered attachment section before the
        // new attachments are distributed by type.
        attachmentsSection.setAttachments(item.getAttachments());
    }

    protected View getView() {
        return view;
    }
}
