/*
 * Renders an object's properties as one spannable text for the properties text view. formatText
 * casts the bound object to HasProperties, and each property becomes its own line.
 */
package eu.pelravex.vas.items.sections.details;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.ui.TextViewBinder;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class PropertiesSection extends TextViewBinder {

    public PropertiesSection(View view) {
        super(view, AppResourceIds.IdRes.item_properties, "Properties");
    }

    private SpannableStringBuilder buildText(List<AbsItemDetails.Property> properties) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendProperties(properties, builder);
        return builder;
    }

    private void appendProperties(List<AbsItemDetails.Property> properties, SpannableStringBuilder builder) {
        // Example: name "Genre" and value "Drama" give "Genre: Drama\n", with start and nameEnd
        // bounding "Genre: ".
        for (AbsItemDetails.Property property : properties) {
            int start = builder.length();
            int nameEnd = start;
            // With an empty name, nameEnd stays equal to start, so both spans below cover no
            // characters and only the value is shown, unstyled.
            if (StringUtils.isNotEmpty(property.getName())) {
                builder.append(property.getName() + ": ");
                nameEnd = builder.length();
            }
            builder.append(property.getValue() + "\n");
            // Bold and the details text size apply only to the name prefix; the value keeps the
            // text view's own style.
            builder.setSpan(new StyleSpan(Typeface.BOLD),
                    start, nameEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // getDimension yields pixels, so the size span gets dip=false; the int cast drops any
            // fraction.
            builder.setSpan(new AbsoluteSizeSpan((int)ResourceUtils.getDimension(R.dimen.item_details_text_size), false),
                            start, nameEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    protected CharSequence getPropertiesText(HasProperties hasProperties) {
        return buildText(hasProperties.getProperties());
    }

    @Override
    protected CharSequence formatText(Object o) {
        return getPropertiesText((HasProperties) o);
    }
}
