/*
 * Spring configuration, pulled in through the import on EnabledAutoQueryForm, that builds one
 * MybatisPlusInterceptor chaining a QueryFormInterceptor followed by a PaginationInnerInterceptor.
 */
package net.evsano.mps.starter.spring.boot3;

import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import net.evsano.mps.query.form.interceptor.QueryFormInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Query 查询自动表单自动配置
 */
@Configuration
public class MpsQueryFormAutoConfig {

    //添加 inner interceptor
    @Bean
    public MybatisPlusInterceptor baseMybatisPlusInterceptor() {
        // Inner interceptors run in the order they are added, so the query form interceptor acts
        // on each statement before pagination does.
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        //查询表单增强
        interceptor.addInnerInterceptor(new QueryFormInterceptor());
        //分页功能
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor());
        return interceptor;
    }


}
