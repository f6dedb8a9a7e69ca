/*
 * Retrofit interface for a login call that posts the request body to login.php, with the server
 * base URL taken from ApiClient.
 */
package com.miratix.mira777;

import com.miratix.mira777.models.LoginRequest;
import com.miratix.mira777.models.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DirectApiService {
    String BASE_URL = ApiClient.getServerBaseUrl();

    @POST("login.php")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);
}
