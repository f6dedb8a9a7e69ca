/*
 * OkHttp interceptor whose selector picks which static handler processes each request chain and
 * supplies the Response.
 */
package com.miratix.mira777;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ApiClientFactory implements Interceptor {
    public final int selector;

    public ApiClientFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // 0 runs the user-blocked check and 1 adds the ApiClient auth headers; any other value
        // uses the ChatApiClient header step.
        if (selector == 0) {
            return ApiClient.checkUserBlocked(chain);
        } else if (selector == 1) {
            return ApiClient.addAuthHeaders(chain);
        } else {
            return ChatApiClient.addAuthHeaders(chain);
        }
    }
}
