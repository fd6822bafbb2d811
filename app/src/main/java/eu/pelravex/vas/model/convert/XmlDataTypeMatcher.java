/*
 * Hands the library a transform for XmlDataType values and defers every other class to
 * XmlDataType.getTransformType.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.XmlDataType;

import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;

final class XmlDataTypeMatcher implements Matcher {

    @Override
    public Transform match(Class cls) {
        // isAssignableFrom also catches subclasses of XmlDataType, so they get the same name-based
        // transform.
        if (XmlDataType.class.isAssignableFrom(cls)) {
            return XmlUtils.XML_DATA_TYPE_TRANSFORM;
        }
        return XmlDataType.getTransformType(cls);
    }

}
