package net.evsano.mps.starter.spring.boot3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Description:
 * 启动查询自动表单功能
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({MpsQueryFormAutoConfig.class})
public @interface EnabledAutoQueryForm {
}
