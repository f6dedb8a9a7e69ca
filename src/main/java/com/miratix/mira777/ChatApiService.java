/*
 * Declares the Retrofit endpoints of the chat backend. Every call is a POST whose relative path
 * resolves against the base URL from ChatApiClient, so api/chat.php becomes
 * .../backend/api/chat.php. JSON calls take a string map that Gson serializes as the body, and the
 * caller picks the server operation through an action entry in that map, as ChatFragment does. The
 * two upload methods send action, chat_id and user_id as text parts beside one file part.
 */
package com.miratix.mira777;

import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.CategoryResponse;
import com.miratix.mira777.models.ChatAuthResponse;
import com.miratix.mira777.models.ChatCreateResponse;
import com.miratix.mira777.models.ChatMessagesResponse;
import com.miratix.mira777.models.ChatSendResponse;
import com.miratix.mira777.models.ChatStatusResponse;
import com.miratix.mira777.models.UploadResponse;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ChatApiService {
    
    // Authentication
    @POST("api/auth.php")
    Call<ChatAuthResponse> loginUser(@Body Map<String, String> body);
    
    // Chat operations
    @POST("api/chat_new.php")
    Call<ChatStatusResponse> checkActiveChat(@Body Map<String, String> body);
    
    /**
     * These methods share one URL and differ only in the action the caller puts in the body and in
     * the response type Gson maps the reply to.
     */
    @POST("api/chat.php")
    Call<ChatStatusResponse> checkChatStatus(@Body Map<String, String> body);
    
    @POST("api/chat.php")
    Call<ChatCreateResponse> createChat(@Body Map<String, String> body);
    
    @POST("api/chat.php")
    Call<ChatSendResponse> sendMessage(@Body Map<String, String> body);
    
    @POST("api/chat.php")
    Call<ChatMessagesResponse> getChatHistory(@Body Map<String, String> body);
    
    @POST("api/chat.php")
    Call<ApiResponse> endChat(@Body Map<String, String> body);
    
    // Categories
    @POST("api/categories.php")
    Call<CategoryResponse> getCategories(@Body Map<String, String> body);
    
    // File uploads
    @Multipart
    @POST("api/chat.php")
    Call<UploadResponse> uploadAudio(
        @Part("action") RequestBody action,
        @Part("chat_id") RequestBody chatId,
        @Part("user_id") RequestBody userId,
        @Part MultipartBody.Part audioFile
    );
    
    @Multipart
    @POST("api/chat.php")
    Call<UploadResponse> uploadImage(
        @Part("action") RequestBody action,
        @Part("chat_id") RequestBody chatId,
        @Part("user_id") RequestBody userId,
        @Part MultipartBody.Part imageFile
    );
}
