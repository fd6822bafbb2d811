/*
 * Order activity whose wizard consists of one quick order step with an empty name. After the base
 * setup it hides the progress layout.
 */
package eu.pelravex.vas.order.quick;

import android.os.Bundle;
import android.view.View;

import eu.pelravex.vas.order.BaseOrderActivity;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.wizard.model.StepGraph;
import eu.pelravex.vas.wizard.model.WizardBuilder;

public class QuickOrderActivity extends BaseOrderActivity {

    @Override
    protected StepGraph<OrderPackage> buildGraph(WizardBuilder<OrderPackage> builder) {
        // The graph starts at this step and no further steps are added, so it has one node.
        return builder.start(new QuickOrderWizardStep("")).getGraph();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base layout setup has happened before the progress
        // view is hidden.
        getProgress().setupLayout().setVisibility(View.GONE);
    }
}
