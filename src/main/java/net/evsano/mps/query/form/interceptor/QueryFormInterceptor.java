package net.evsano.mps.query.form.interceptor;

import com.baomidou.mybatisplus.extension.plugins.inner.InnerInterceptor;

/**
 * Query form inner interceptor, added before pagination.
 */
public class QueryFormInterceptor implements InnerInterceptor {
}
