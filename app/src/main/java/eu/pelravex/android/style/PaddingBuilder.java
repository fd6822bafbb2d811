/*
 * A Styleable that fills its paddings from the style lookup in onInit and sets them on a view in
 * onApply. Both steps go through one PaddingApplier built with the given integer parser.
 */
package eu.pelravex.android.style;

import android.view.View;
import eu.pelravex.config.KeyLookup;

public class PaddingBuilder extends LazyStyleable {
    private KeyLookup<Integer> parser;
    private PaddingApplier padding;

    protected PaddingBuilder(ValueLookup styleLookup, KeyLookup<Integer> parser) {
        super(styleLookup);
        this.parser = parser;
        padding = new PaddingApplier(parser);
    }

    @Override
    protected void onApply(View view) {
        padding.applyPadding(view);
    }

    @Override
    protected void onInit(ValueLookup styleLookup) {
        padding.loadPaddings(styleLookup);
    }

    protected KeyLookup<Integer> getParser() {
        return parser;
    }

    /**
     * Factory that passes each style lookup, together with its stored parser, to the subclass's
     * build method. The subclass chooses the concrete PaddingBuilder, and the parser stays fixed
     * for the factory.
     */
    public static abstract class PaddingFactory implements StyleableFactory {
        private KeyLookup<Integer> parser;

        protected PaddingFactory(KeyLookup<Integer> parser) {
            this.parser = parser;
        }

        public PaddingBuilder createPaddingBuilder(ValueLookup styleLookup) {
            return build(styleLookup, parser);
        }

        @Override
        public Styleable create(ValueLookup styleLookup) {
            return createPaddingBuilder(styleLookup);
        }

        protected abstract PaddingBuilder build(ValueLookup styleLookup, KeyLookup<Integer> parser);
    }
}
