package net.evsano.mps.query.form.annotation;

/**
 *    查询字段连接方式
 *
 */
public enum ConcatType {
    /**
     *  与连接
     */
    AND,
    /**
     *  或连接
     */
    OR
}
