/*
 * Runtime-retained marker on methods; AnnotationScanner.getPostFillMethods finds and caches the
 * methods that carry it.
 */
package eu.pelravex.vas.model.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PostFill {
}
