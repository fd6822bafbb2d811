/*
 * Describes one profile field by name, XML data type and feature flags. UserProfile uses the name
 * as the map key and the type's primary class as the target when converting a stored value.
 */
package eu.pelravex.vas.user.profile.fields;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.model.XmlDataType;

import java.util.Arrays;
import java.util.List;

public class ProfileField implements Named {
    private XmlDataType type;
    private String name;
    private List<FieldFeature> features;

    public ProfileField(String name, XmlDataType type, FieldFeature... features) {
        this.name = name;
        this.type = type;
        // Arrays.asList gives a fixed-size list backed by the varargs array; passing no features
        // yields an empty list.
        this.features = Arrays.asList(features);
    }

    public XmlDataType getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
