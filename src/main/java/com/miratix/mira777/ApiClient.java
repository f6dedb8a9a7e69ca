package com.miratix.mira777;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miratix.mira777.utils.UserBlockedHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    private static Retrofit retrofit = null;
    private static Context context;

    private static final String API_BASE_URL = "https://app-backend.example/";
    private static final String SERVER_BASE = "https://app-backend.example/";

    /**
     * Initialize with the application Context.
     */
    public static void init(Context ctx) {
        // Keeps only the application context, so no Activity is held by the static field. Until
        // init runs, context is null and both interceptors skip their preference and broadcast
        // work.
        context = ctx.getApplicationContext();
    }

    public static String getApiBaseUrl() {
        return API_BASE_URL;
    }

    public static String getServerBaseUrl() {
        return SERVER_BASE;
    }

    /**
     * Built once and reused until resetClient. The token is read per request in addAuthHeaders, so
     * a new login needs no rebuild.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {



            I0.a loggingInterceptor = new I0.a();
            loggingInterceptor.a_2 = 1;

            w0.E_2 httpClient = new w0.E_2();
            httpClient.c_2.add(loggingInterceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            httpClient.a(30L, unit);
            httpClient.b(30L, unit);
            httpClient.t = x0.b_2.b(30L, unit);
            httpClient.c_2.add(ApiClient::checkUserBlocked);
            httpClient.c_2.add(ApiClient::addAuthHeaders);


            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(new w0.F_2(httpClient))
                    .build();
        }
        return retrofit;
    }

    /**
     * Clear Retrofit instance.
     */
    public static void resetClient() {
        retrofit = null;
    }

    /**
     * Interceptor that checks every JSON response for a "block_type" field
     * and broadcasts a user-blocked event when it is present.
     */
    private static w0.O_2 checkUserBlocked(w0.y_2 interceptorChain) throws IOException {
        B0.f_2 chain = (B0.f_2) interceptorChain;
        w0.O_2 response = chain.b(chain.e);

        // Guard: skip if no context or no response body
        if (response.k == null || context == null) {
            return response;
        }

        // Guard: only parse JSON responses
        w0.T_2 body = response.k;
        // A body with no content type is treated as "" and passed through unscanned.
        String contentType = body.contentType() != null
                ? body.contentType().a : "";
        if (!contentType.contains("application/json")) {
            return response;
        }

        // Read body into a buffer
        J0.h_2 buffer = new J0.h_2();
        body.source().z().e(buffer);
        String bodyStr = buffer.O();

        // A plain substring test for the quoted key. The JSON is parsed only to pull out
        // blocked_mobile, which stays "" if parsing fails.
        if (bodyStr.contains("\"block_type\"")) {
            String blockedMobile = "";
            try {
                blockedMobile = new JSONObject(bodyStr).optString("blocked_mobile", "");
            } catch (Exception ignore) {}

            // The flag is set before the broadcast so receivers observe it. The response is
            // returned either way.
            UserBlockedHelper.blockDetected = true;
            Intent i = new Intent("ACTION_USER_BLOCKED");
            i.putExtra("blocked_mobile", blockedMobile);
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        return response;
    }
    private static w0.O_2 addAuthHeaders(w0.y_2 interceptorChain) throws IOException {
        B0.f_2 chain = (B0.f_2) interceptorChain;
        w0.H_2 requestBuilder = chain.e.a();
        requestBuilder.b("Accept", "application/json");
        requestBuilder.b("Content-Type", "application/json");

        // Enforce SESSION Authentication
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);

            // Check for standard session token
            String token = prefs.getString("auth_token", null);
            // The first non-empty value among auth_token, session_token and api_token is used. It
            // is sent as the "session" header, and if none is found the header is omitted.
            if (token == null || token.isEmpty()) token = prefs.getString("session_token", null);
            if (token == null || token.isEmpty()) token = prefs.getString("api_token", null);

            // Only attach if we have one
            if (token != null && !token.isEmpty()) {
                requestBuilder.b("session", token);
            }
        }
        return chain.b(requestBuilder.a());
    }
}
