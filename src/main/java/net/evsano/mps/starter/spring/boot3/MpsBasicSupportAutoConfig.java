/*
 * Spring configuration exposing one bean, a MapperSupportSqlInjector built with its no-argument
 * constructor, so the container can supply it wherever an SQL injector is needed.
 */
package net.evsano.mps.starter.spring.boot3;

import net.evsano.mps.injector.MapperSupportSqlInjector;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MPS基础类自动配置
 *
 */
@Configuration
public class MpsBasicSupportAutoConfig {

    /**
     * 启动注册自定义的 BaseMapper 中方法
     * @return SqlInjector
     */
    @Bean
    public MapperSupportSqlInjector mapperSupportSqlInjector() {
        return new MapperSupportSqlInjector();
    }

}
