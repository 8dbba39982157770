package net.evsano.mps.query.form.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Query Conditions Annotation
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Where {
    /**
     * Conditional operation type
     */
    enum Type {
        EQ,
        NE,
        GE,
        GT,
        LE,
        LT,
        LIKE,
        LIKE_LEFT,
        LIKE_RIGHT,
        IN,
        NOT_IN,
        BETWEEN,
        NOT_NULL,
        IS_NULL
    }

    /**
     * Default grouping name
     */
    String DEFAULT_GROUP = "DEFAULT_GROUP";


    /**
     *  Table field name of the query field, empty if not specified
     */
    String columnName() default "";

    /**
     *  Group name of the query field
     */
    String groupName() default DEFAULT_GROUP;

    /**
     *  The join mode of the query field
     */
    ConcatType concatType() default ConcatType.AND;

    /**
     *  Ordering of query fields
     */
    int order() default Integer.MAX_VALUE;

    /**
     *  The table class where the query field is located
     */
    Class tableClass() default Void.class;

    /**
     *  Table alias where query fields are located
     */
    String tableAliasName() default "";

    /**
     *  Operational information
     */
    Type type() default Type.EQ;

}
