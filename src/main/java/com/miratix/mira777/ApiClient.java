/*
 * Builds and caches one process-wide Retrofit instance whose OkHttp stack adds JSON headers and a
 * stored session token to every request and inspects JSON responses for a block marker. init must
 * be called with a Context first; both custom interceptors skip their work while context is null.
 * resetClient drops the cached instance so that the next getClient call builds a fresh one.
 */
package com.miratix.mira777;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miratix.mira777.utils.UserBlockedHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {


    /**
     * Built lazily by the first getClient call and reused until resetClient clears it.
     */
    private static Retrofit retrofit = null;
    private static Context context;

    /**
     * Both constants read the same system property with the same default, so the two URLs are
     * always equal.
     */
    private static final String API_BASE_URL = System.getProperty("mira777.server", "https://app-backend.example/");
    private static final String SERVER_BASE = System.getProperty("mira777.server", "https://app-backend.example/");

    /**
     * Initialize with the application Context.
     */
    public static void init(Context ctx) {
        // Keeps the application context rather than the one passed in, so this static field does
        // not hold an Activity alive.
        context = ctx.getApplicationContext();
    }

    public static String getApiBaseUrl() {
        return API_BASE_URL;
    }

    public static String getServerBaseUrl() {
        return SERVER_BASE;
    }

    public static Retrofit getClient() {
        if (retrofit == null) {



            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE means this interceptor logs nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.addInterceptor(loggingInterceptor);
            httpClient.connectTimeout(30L, TimeUnit.SECONDS);
            httpClient.readTimeout(30L, TimeUnit.SECONDS);
            httpClient.writeTimeout(30L, TimeUnit.SECONDS);
            // Application interceptors run in the order added, so the block check wraps the header
            // step and sees the response to the request as finally sent.
            httpClient.addInterceptor(ApiClient::checkUserBlocked);
            httpClient.addInterceptor(ApiClient::addAuthHeaders);


            retrofit = new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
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
    static Response checkUserBlocked(Interceptor.Chain chain) throws IOException {
        // The request is sent first; everything after this line inspects the response on its way
        // back.
        Response response = chain.proceed(chain.request());

        // Guard: skip if no context or no response body
        if (response.body() == null || context == null) {
            return response;
        }

        // Guard: only parse JSON responses
        ResponseBody body = response.body();
        String contentType = body.contentType() != null
                ? body.contentType().toString() : "";
        if (!contentType.contains("application/json")) {
            return response;
        }

        // Read body into a buffer
        Buffer buffer = new Buffer();
        // peek() reads a copy, so the body stays unread for the Retrofit converter. The whole body
        // is buffered in memory to do this.
        body.source().peek().readAll(buffer);
        String bodyStr = buffer.readUtf8();

        // A plain substring test, so the key anywhere in the body, even nested, counts as a block.
        // blocked_mobile is read only from the top level, and a parse failure leaves it empty.
        if (bodyStr.contains("\"block_type\"")) {
            String blockedMobile = "";
            try {
                blockedMobile = new JSONObject(bodyStr).optString("blocked_mobile", "");
            } catch (Exception ignore) {}

            // The static flag is set before the broadcast, so receivers can already see it.
            UserBlockedHelper.blockDetected = true;
            Intent i = new Intent("ACTION_USER_BLOCKED");
            i.putExtra("blocked_mobile", blockedMobile);
            LocalBroadcastManager.getInstance(context).sendBroadcast(i);
        }

        return response;
    }
    static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        requestBuilder.header("Accept", "application/json");
        requestBuilder.header("Content-Type", "application/json");

        // Enforce SESSION Authentication
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);

            // Check for standard session token
            String token = prefs.getString("auth_token", null);
            // The first non-empty key wins, in the order auth_token, session_token, api_token. For
            // example, an empty auth_token and a session_token of abc send the header "session:
            // abc".
            if (token == null || token.isEmpty()) token = prefs.getString("session_token", null);
            if (token == null || token.isEmpty()) token = prefs.getString("api_token", null);

            // Only attach if we have one
            if (token != null && !token.isEmpty()) {
                requestBuilder.header("session", token);
            }
        }
        return chain.proceed(requestBuilder.build());
    }
}
