/*
 * Builds the widgets for one group of form items. For each item it finds the ControllerType whose
 * ItemType matches, and that constant creates the item's field, using the shared result registry
 * and style provider where it needs them. The fields are then wrapped in one group widget chosen
 * by the group's GroupType. A SINGLE group whose last item is BOOL and whose first field is a
 * CheckBoxField uses that check box itself as the group widget. The returned ControllerGroup pairs
 * the group widget with a map from each item to its field, kept in item order. Both enums are
 * matched by the value their getValue returns, through EnumValueLookup.
 */
package eu.pelravex.vas.form;

import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.GroupType;
import eu.pelravex.vas.form.model.ItemType;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.utils.EnumValueLookup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one controller per form item and one group controller that wraps them.
 */
public class ItemControllerFactory<I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>> implements GroupControllerFactory<I, C, G> {
    /**
     * Only the IMAGE constant uses this registry, handing it to ImageController so that picked
     * images can come back.
     */
    private ResultRegistry valueResolver;
    /**
     * Only the DATETIME, DATE, TIME and both choice constants pass this on; the other controllers
     * are built without it.
     */
    private StyleChildren styleProvider;

    public ItemControllerFactory(ResultRegistry valueResolver, StyleChildren styleProvider) {
        this.valueResolver = valueResolver;
        this.styleProvider = styleProvider;
    }

    /**
     * Returns null for an item type that has no ControllerType entry.
     */
    private static ControllerType resolveControllerType(ItemType type) {
        // The null default is what callers get for an unmapped type; there is no fallback constant
        // here, unlike the group lookup.
        return EnumValueLookup.findEnumByValue(type, ControllerType.values(), null);
    }

    /**
     * Expects the first controller to be the CheckBoxField made for a BOOL item.
     */
    private FormGroupItem bindSingleController(String title, List<ValidatedField<?>> controls) {
        // The cast throws ClassCastException if the first field is of another type;
        // buildControllers checks with instanceof before calling.
        CheckBoxField checkBox = (CheckBoxField) controls.get(0);
        // The group title becomes the check box label, so the title is not shown a second time by
        // a group wrapper.
        checkBox.setText(title);
        return checkBox;
    }

    private ValidatedField<?> buildItemController(TypedOptionsProvider optionsProvider) {
        ItemType itemType = optionsProvider.getItemType();
        // Every item type that reaches this point needs a ControllerType entry.
        ControllerType controllerType = resolveControllerType(itemType);
        // Each constant overrides this method and picks which of the registry and style provider
        // its controller gets.
        return controllerType.createItemController(optionsProvider, valueResolver, styleProvider);
    }

    @SuppressWarnings({"serial", "unchecked"})
    @Override
    public ControllerGroup<I, C> buildControllers(G group) {
        List<I> items = group.getItems();
        // Insertion order keeps controllers in item order.
        Map<I, ValidatedField<?>> itemsControllers = new LinkedHashMap<I, ValidatedField<?>>(items.size());
        GroupType groupType = group.getGroupType();
        // With no items this stays false, so the && below short-circuits and get(0) is never
        // called on the empty list.
        boolean asSingle = false;
        FormGroupItem controller;
        for (I item : items) {
            // The item itself is passed as its options provider, through the overridable hook, so
            // a subclass can swap controllers per item.
            ValidatedField<?> itemController = newItemController(item);
            // the last item and the first controller decide whether the group is shown as a single check box
            asSingle = groupType == GroupType.SINGLE && item.getItemType() == ItemType.BOOL;
            // An item equal to an earlier one replaces that entry's field but keeps its first
            // position, so both the map and the list below hold one field per distinct item.
            itemsControllers.put(item, itemController);
        }
        // An empty group yields an empty list.
        ArrayList<ValidatedField<?>> controllers = new ArrayList<ValidatedField<?>>(itemsControllers.values());
        // Example: a SINGLE group holding one BOOL item gets a CheckBoxField from the BOOL
        // constant, so the check box is returned as the group widget. A SINGLE group of STRING
        // then BOOL also passes the first test, but fails the instanceof test and goes to the else
        // branch.
        if (asSingle && controllers.get(0) instanceof CheckBoxField) {
            controller = bindSingleController(group.getTitle(), controllers);
        } else {
            // Group types without a GroupControllerType entry fall back to SINGLE.
            GroupControllerType controllerType = EnumValueLookup.findEnumByValue(groupType,
                    GroupControllerType.values(), GroupControllerType.SINGLE);
            // The group widget gets every field in item order, together with the group title.
            controller = controllerType.createController(group.getTitle(), controllers);
        }
        // The caller gets the map as well as the widget, so it can find each item's field by item.
        return new ControllerGroup<I, C>(controller, itemsControllers);
    }

    /**
     * Overridable hook; subclasses can replace how one item's controller is created.
     */
    protected ValidatedField<?> newItemController(TypedOptionsProvider opts) {
        // By default this uses the ControllerType lookup. An override replaces it for every item,
        // BOOL included, and that can change whether the single check box path is taken.
        return buildItemController(opts);
    }

    /**
     * Maps each ItemType to the controller class for it.
     */
    private enum ControllerType implements EnumValueLookup.ValueProvider<ItemType> {
        /**
         * Each constant gets the ItemType it answers for. The lookup matches an item's type
         * against these values, so two constants with the same type would make the lookup depend
         * on declaration order.
         */
        PASSWORD(ItemType.PASSWORD) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new PasswordController(optionsProvider);
            }
        },
        STRING(ItemType.STRING) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new StringController(optionsProvider);
            }
        },
        LONG(ItemType.LONG) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new LongController(optionsProvider);
            }
        },
        FLOAT(ItemType.FLOAT) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new FloatController(optionsProvider);
            }
        },
        DATETIME(ItemType.DATETIME) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new DateTimeField(optionsProvider, styleProvider);
            }
        },
        DATE(ItemType.DATE) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new DateField(optionsProvider, styleProvider);
            }
        },
        TIME(ItemType.TIME) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new TimeController(optionsProvider, styleProvider);
            }
        },
        BOOL(ItemType.BOOL) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                // Gets no options provider, so none of the item's bounds reach this field.
                return new CheckBoxField(null);
            }
        },
        IMAGE(ItemType.IMAGE) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                // This is the only controller that is given the result registry.
                return new ImageController(optionsProvider, valueResolver);
            }
        },
        /**
         * ItemType.CHOICE is the multi-select type; single selection has its own SINGLE_CHOICE.
         */
        MULTI_CHOICE(ItemType.CHOICE) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new MultiChoiceController(optionsProvider, styleProvider);
            }
        },
        SINGLE_CHOICE(ItemType.SINGLE_CHOICE) {
            @Override
            ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider) {
                return new SingleChoiceController(optionsProvider, styleProvider);
            }
        };

        /**
         * Returned by getValue; this is the value EnumValueLookup compares with the item's type.
         */
        private ItemType itemType;

        private ControllerType(ItemType itemType) {
            this.itemType = itemType;
        }

        abstract ValidatedField<?> createItemController(TypedOptionsProvider optionsProvider, ResultRegistry valueResolver, StyleChildren styleProvider);

        @Override
        public ItemType getValue() {
            return itemType;
        }
    }

    /**
     * Maps a GroupType to the widget that lays out the group's item controllers.
     */
    private enum GroupControllerType implements EnumValueLookup.ValueProvider<GroupType> {

        /**
         * This constant is also the fallback for a group type that no constant matches, so such
         * groups are laid out as SINGLE.
         */
        SINGLE(GroupType.SINGLE) {
            @Override
            public FormGroupItem createController(String title, List<ValidatedField<?>> controllers) {
                return new SingleFieldGroupItem(title, controllers);
            }
        },
        /**
         * RangeFormItem gets all of the group's fields in item order, with no check of how many
         * there are.
         */
        RANGE(GroupType.RANGE) {
            @Override
            public FormGroupItem createController(String title, List<ValidatedField<?>> controllers) {
                return new RangeFormItem(title, controllers);
            }
        };
        /**
         * Returned by getValue and matched against the group's GroupType.
         */
        private GroupType type;

        private GroupControllerType(GroupType type) {
            this.type = type;
        }


        public abstract FormGroupItem createController(String title, List<ValidatedField<?>> controllers);

        @Override
        public GroupType getValue() {
            return type;
        }
    }
}
