package net.evsano.mps.injector;

import com.baomidou.mybatisplus.core.injector.DefaultSqlInjector;

/**
 * Registers the BaseMapper methods with MyBatis-Plus.
 */
public class MapperSupportSqlInjector extends DefaultSqlInjector {
}
