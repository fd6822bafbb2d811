/*
 * Builds the controllers for one form group and bundles them in a ControllerGroup: a FormGroupItem
 * for the group itself, plus a map from each item to the ValidatedField that handles its input.
 */
package eu.pelravex.vas.form;

import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;

import java.util.Map;

public interface GroupControllerFactory<I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>> {

    public ControllerGroup<I, C> buildControllers(G grp);

    public class ControllerGroup<I extends FormItem<C>, C extends ChoiceOption> {
        private FormGroupItem controller;
        /**
         * The map is keyed by item, so lookups rely on the item's equals and hashCode, and equal
         * items share one entry.
         */
        private Map<I, ValidatedField<?>> itemControllers;

        public ControllerGroup(FormGroupItem controller, Map<I, ValidatedField<?>> itemControllers) {
            this.controller = controller;
            this.itemControllers = itemControllers;
        }

        public FormGroupItem getController() {
            return controller;
        }

        public Map<I, ValidatedField<?>> getItemControllers() {
            return itemControllers;
        }
    }
}
