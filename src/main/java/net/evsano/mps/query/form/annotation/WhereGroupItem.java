/*
 * Declares a runtime-visible annotation for classes or other annotation types that names a group
 * of query fields and how that group is joined.
 */
package net.evsano.mps.query.form.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  Grouping of query fields
 *
 */
@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WhereGroupItem {
    // Has no default, so every use must give a group name.
    String name();
    // AND unless OR is given.
    ConcatType concatType() default ConcatType.AND;
}
