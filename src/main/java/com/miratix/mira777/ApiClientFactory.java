package com.miratix.mira777;

/**
 * The selector picks the interceptor: 0 the user-block check, 1 ApiClient headers, anything else
 * ChatApiClient headers.
 */
public final class ApiClientFactory implements w0.z_2 {
    public final int selector;

    public ApiClientFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final w0.O_2 a(B0.f_2 chain) {
        int i = selector;
        if (i == 0) {
            return ApiClient.checkUserBlocked(chain);
        } else if (i == 1) {
            return ApiClient.addAuthHeaders(chain);
        } else {
            return ChatApiClient.addAuthHeaders(chain);
        }
    }
}
