package net.evsano.mps.query.form.metadata;

import java.lang.reflect.Field;

import net.evsano.mps.query.form.annotation.ConcatType;
import net.evsano.mps.query.form.annotation.Where;

/**
 * One query field of a form: its group's join, its column, its annotation, the field and its value.
 */
public record WhereGroupColumnValueData(ConcatType groupConcatType, String column, Where where, Field field, Object value) {
}
