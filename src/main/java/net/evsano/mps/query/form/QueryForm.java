/*
 * Declares a query form contract that yields a MyBatis-Plus page and QueryWrapper, a list of
 * where-group column values, and printouts of MyBatis where XML.
 */
package net.evsano.mps.query.form;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import net.evsano.mps.query.form.metadata.WhereGroupColumnValueData;

public interface QueryForm<T> {
    IPage buildPage();

    QueryWrapper buildQuery();

    List<WhereGroupColumnValueData> buildNativeQueryFormData();

    /**
     * Returns true unless an implementation overrides it.
     */
    default boolean autoAppendNativeSql(){
        return true;
    }

    void printMybatisWhereXml();

    void printMybatisWhereXml(String dbName);
}
