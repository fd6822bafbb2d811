/*
 * Wizard step screen that shows the order's product rows and total price. onCreateView inflates
 * the layout, creates the total holder and the product list, and puts the list's view at the top
 * of the content container. onViewCreated then applies styles, and onActivityCreated fills both
 * from the order summary. Stepping forward continues the wizard without recording a choice.
 */
package eu.pelravex.vas.order.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.order.OrderStepFragment;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.style.SizeStyle;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.wizard.model.WizardController;

import java.util.List;

public class OrderSummaryFragment extends OrderStepFragment {

    private TotalPriceHolder totalHolder;
    private Receiver<List<OrderSummary.Product>> productList;

    @Override
    public void onStepForward(WizardController<OrderPackage> controller) {
        // Nothing is selected on this screen, so the wizard advances without storing a value.
        controller.continueWithoutChoice();
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.ORDER_SIMPLE_SUMMARY.getWindowName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here runs after onCreateView and onViewCreated, so both binders already have
        // their views and styles when the data arrives.
        loadSummary();
    }

    private void loadSummary() {
        // A null summary or a null product list would throw in the calls below.
        OrderSummary summary = onLocationSelected().getOrderSummary();
        List<OrderSummary.Product> products = summary.getProducts();

        productList.accept(products);
        totalHolder.accept(summary);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResourceIds.LayoutIds.order_summary_fragment, container, false);
        // The holder is given the freshly inflated layout and the currency. It must be created
        // after inflation and before onViewCreated initializes it.
        totalHolder = new TotalPriceHolder(view, getCurrency());

        productList = OrderSummaryItems.createProductList(getStyleSheet(), getAppContext());

        ViewGroup content = (ViewGroup) view.findViewById(AppResourceIds.IdRes.order_summary_content_container);
        // Index 0 places the product rows before any children the content container already holds
        // from its own layout.
        content.addView(productList.createView(getContext()), 0);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Styles are set before data arrives. ProductListView keeps its style and applies it to
        // the rows once accept builds them.
        totalHolder.initialize(getStyleSheet().child("LabeledText"));
        // Sizes the separator view from the Order/Separator node of the style sheet.
        getStyleSheet().child("Order").child("Separator").getStyleable(SizeStyle.class).apply(view.findViewById(AppResourceIds.IdRes.order_summary_separator));
        productList.initialize(getSummaryStyle());
    }

    private StyleNode getSummaryStyle() {
        return getStyleSheet().child("OrderSummary");
    }
}
