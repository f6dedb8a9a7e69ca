/*
 * Lazily builds one shared Retrofit instance. Its OkHttp client logs request lines, applies
 * 30-second connect, read and write timeouts, and passes every request through addAuthHeaders.
 * addAuthHeaders reads the stored token from the Context given to init on each request. So init
 * must run before any call that needs the session header, and token changes take effect without a
 * rebuild. resetClient clears the cache so the next getClient builds a fresh client.
 */
package com.miratix.mira777;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatApiClient {
    
    public static final String CHAT_BASE_URL = System.getProperty("mira777.server", "https://chat-backend.example/") + "backend/";
    
    private static Retrofit retrofit = null;
    private static android.content.Context context;

    /**
     * Stores the context used to read the session token
     */
    public static void init(android.content.Context ctx) {
        context = ctx;
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Bodies may carry credentials and tokens, so only request lines and status codes are logged
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            
            // Application interceptors run in the order they are added, so the logger sees the
            // request before addAuthHeaders sets the JSON and session headers.
            OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ChatApiClient::addAuthHeaders)
                .build();
            
            retrofit = new Retrofit.Builder()
                .baseUrl(CHAT_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        }
        return retrofit;
    }

    /**
     * Adds auth headers - uses the session token from SharedPreferences
     */
    static Response addAuthHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        
        Request.Builder builder = original.newBuilder()
            .header("Accept", "application/json")
            .header("Content-Type", "application/json");

        // Add session token if available
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("SattaMatkaPrefs", android.content.Context.MODE_PRIVATE);
            // auth_token wins, and session_token is read only when auth_token is missing or empty;
            // if both are missing or empty, no session header is sent.
            String sessionToken = prefs.getString("auth_token", null);
            if (sessionToken == null || sessionToken.isEmpty()) {
                sessionToken = prefs.getString("session_token", null);
            }
            if (sessionToken != null && !sessionToken.isEmpty()) {
                builder.header("session", sessionToken);
            }
        }
        
        Request request = builder.build();
        return chain.proceed(request);
    }

    /**
     * Drops the cached client so the next call rebuilds it
     */
    public static void resetClient() {
        retrofit = null;
    }

    /**
     * Get the base URL
     */
    public static String getChatBaseUrl() {
        return CHAT_BASE_URL;
    }
}
