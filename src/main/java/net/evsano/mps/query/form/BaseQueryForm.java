/*
 * Turns the annotated fields of a concrete form into a MyBatis-Plus page and a QueryWrapper.
 * fieldData reads every Where field by reflection, sorted by order, and resolves its column and
 * its group's join. buildNativeQueryFormData drops the fields whose value is empty. buildQuery
 * groups the rest by group name, wraps each group in parentheses and joins groups, and the fields
 * within them, by AND or OR. Field values are read on each build call, so values set after
 * construction are used.
 */
package net.evsano.mps.query.form;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.evsano.mps.query.form.annotation.ConcatType;
import net.evsano.mps.query.form.annotation.Where;
import net.evsano.mps.query.form.annotation.WhereGroupItem;
import net.evsano.mps.query.form.metadata.WhereGroupColumnValueData;

import org.springframework.util.ObjectUtils;

/**
 * A query form whose {@link Where} fields give the page and the query conditions.
 */
public abstract class BaseQueryForm<T> implements QueryForm<T> {
    /** SQL operator of each {@link Where.Type}, by ordinal. */
    private static final String[] OPERATORS = {"=", "<>", ">=", ">", "<=", "<", "LIKE", "LIKE", "LIKE", "IN", "NOT IN",
        "BETWEEN", "IS NOT NULL", "IS NULL"};

    /**
     * Page number as MyBatis-Plus Page counts it, starting at 1; buildPage hands it and size to
     * Page unchecked.
     */
    private long current = 1;

    private long size = 10;

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public Page<T> buildPage() {
        return new Page<>(current, size);
    }

    @Override
    public QueryWrapper<T> buildQuery() {
        QueryWrapper<T> query = new QueryWrapper<>();
        List<WhereGroupColumnValueData> set = buildNativeQueryFormData();
        // Groups follow the first appearance of their name among the sorted fields, even when that
        // field is later dropped as empty. A group whose fields are all empty adds nothing. Each
        // remaining group is a nested block joined to the previous one by OR when its
        // groupConcatType is OR. Reading group.get(0) is enough, because items sharing a group
        // name share that join. Inside a block, each field is joined by OR when its own concatType
        // is OR.
        fieldData().stream().map(d -> d.where().groupName()).distinct()
            .map(name -> set.stream().filter(d -> d.where().groupName().equals(name)).toList()).filter(group -> !group.isEmpty())
            .forEach(group -> query.or(group.get(0).groupConcatType() == ConcatType.OR)
                .nested(w -> group.forEach(d -> condition(w.or(d.where().concatType() == ConcatType.OR), d))));
        return query;
    }

    @Override
    public List<WhereGroupColumnValueData> buildNativeQueryFormData() {
        // Spring's isEmpty counts null, empty strings, arrays, collections and maps as empty, so a
        // field left null or "" sets no condition, while false or 0 still does.
        return fieldData().stream().filter(d -> !ObjectUtils.isEmpty(d.value())).toList();
    }

    @Override
    public void printMybatisWhereXml() {
        printMybatisWhereXml("mysql");
    }

    @Override
    public void printMybatisWhereXml(String dbName) {
        throw new UnsupportedOperationException();
    }

    /** Adds one field's condition, its values bound as parameters. */
    private static void condition(QueryWrapper<?> w, WhereGroupColumnValueData d) {
        var type = d.where().type();
        // The operator is picked by the type's ordinal, so OPERATORS must hold one entry per
        // Where.Type in declaration order.
        String c = d.column(), sql = c + " " + OPERATORS[type.ordinal()];
        Object v = d.value();
        switch (type) {
            case LIKE -> w.like(c, v);
            case LIKE_LEFT -> w.likeLeft(c, v);
            case LIKE_RIGHT -> w.likeRight(c, v);
            case IN -> w.in(c, values(v));
            case NOT_IN -> w.notIn(c, values(v));
            // The first two values are the bounds, so int[] {38, 42} on column age gives age
            // BETWEEN 38 AND 42; fewer than two values throws ArrayIndexOutOfBoundsException.
            case BETWEEN -> {
                Object[] range = values(v);
                w.between(c, range[0], range[1]);
            }
            // These take no value; a non-empty field value only switches the condition on.
            case NOT_NULL, IS_NULL -> w.apply(sql);
            // For a default-type field with alias p this applies "p.name = {0}", which binds x as
            // a parameter and renders as p.name = ?.
            default -> w.apply(sql + " {0}", v);
        }
    }

    private static Object[] values(Object value) {
        // Collections are copied to an array, and Spring boxes any array, primitive ones included,
        // into Object[]; any other non-null value makes it throw IllegalArgumentException.
        return value instanceof Collection<?> c ? c.toArray() : ObjectUtils.toObjectArray(value);
    }

    /** The data of every {@link Where} field of this form, sorted by order. */
    private List<WhereGroupColumnValueData> fieldData() {
        // Only the group named by this class-level annotation takes its concatType; every other
        // group, and every group when the annotation is absent, joins with AND.
        WhereGroupItem item = getClass().getAnnotation(WhereGroupItem.class);
        return ReflectionKit.getFieldList(getClass()).stream().filter(f -> f.isAnnotationPresent(Where.class))
            .sorted(Comparator.comparingInt(f -> f.getAnnotation(Where.class).order())).map(f -> {
                Where where = f.getAnnotation(Where.class);
                // A blank columnName falls back to the field name in snake case, so homeCity
                // becomes home_city; an alias is then prefixed, as in p.name.
                String column = StringUtils.isBlank(where.columnName()) ? StringUtils.camelToUnderline(f.getName()) : where.columnName();
                return new WhereGroupColumnValueData(item != null && item.name().equals(where.groupName()) ? item.concatType() : ConcatType.AND,
                    where.tableAliasName().isEmpty() ? column : where.tableAliasName() + "." + column, where, f,
                    ReflectionKit.getFieldValue(this, f.getName()));
            }).toList();
    }
}
