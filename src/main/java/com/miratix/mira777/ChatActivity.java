/*
 * Runs a support chat screen. On creation it finds a chat user id, either from stored preferences
 * or by a login request that falls back to signup. It then creates a chat for the category passed
 * in the launching intent, or looks up the user's active chat, and only after that loads the
 * message history. While the screen is resumed, a main-thread handler re-fetches the history every
 * five seconds, and the isFullLoadInProgress flag makes poll results give way to full loads. Text,
 * recorded audio and picked images all go through the same API service, and each successful send
 * or upload schedules a full reload instead of inserting the server's copy. When the server
 * reports the chat closed, showChatEndedState sets isChatEnded, stops polling and hides every
 * input, and the reply-box helpers check that flag before showing the reply box again.
 */
package com.miratix.mira777;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.ChatMessageAdapter;
import com.miratix.mira777.models.ChatAuthResponse;
import com.miratix.mira777.models.ChatCreateResponse;
import com.miratix.mira777.models.ChatMessage;
import com.miratix.mira777.models.ChatMessagesResponse;
import com.miratix.mira777.models.ChatSendResponse;
import com.miratix.mira777.models.ChatStatusResponse;
import com.miratix.mira777.models.UploadResponse;

import helpers.ViewHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses applyWhiteStatusBar, which it inherits. Callers start it with EXTRA_CATEGORY to open a chat
 * for a category, or without it to resume the user's active chat.
 */
public class ChatActivity extends BaseActivity {

    // ── Extras ──────────────────────────────────────────────────
    public static final String EXTRA_CATEGORY = "extra_category";
    /**
     * Shown in the toolbar, with "Support Chat" when absent. It is also reused as the automatic
     * first message when there is no category_description extra.
     */
    public static final String EXTRA_TITLE    = "extra_title";

    // ── Constants ────────────────────────────────────────────────
    private static final int    POLL_INTERVAL_MS    = 5000;
    /**
     * The two request codes only need to differ from each other. onRequestPermissionsResult uses
     * them to decide whether a grant starts recording or opens the image picker.
     */
    private static final int    REQUEST_AUDIO_PERM  = 201;
    private static final int    REQUEST_STORAGE_PERM = 202;

    // ── Views ────────────────────────────────────────────────────
    private RecyclerView   rvMessages;
    private EditText       etMessage;
    private ImageButton    btnSend, btnMic, btnAttachImage;
    /**
     * Shared by audio and image uploads: both show it before enqueueing and hide it in every
     * callback.
     */
    View uploadProgressBar;
    /**
     * Holds the input row. It is hidden while a recording is running and once the chat has ended.
     */
    LinearLayout replyBox;
    private LinearLayout   recordingBar;
    private TextView       tvRecordingTimer;
    View           shimmerContainer;
    private ImageButton    btnRecordCancel, btnRecordSend;

    // ── State ────────────────────────────────────────────────────
    String chatId;
    private String       categoryId;
    /**
     * Numeric backend user id kept as a string for form parameters. It is filled from preferences,
     * the login or signup reply, or the active-chat check.
     */
    private String       chatUserId;
    private ChatApiService apiService;
    private ChatMessageAdapter adapter;
    private List<ChatMessage>  messageList;

    /**
     * Only showChatEndedState sets this and nothing resets it. After a close, every status branch
     * therefore stops re-showing the reply box.
     */
    boolean isChatEnded = false;

    /**
     * Bound to the main looper, so poll ticks, the delayed reloads and the automatic message all
     * run on the UI thread. stopPolling removes only pollRunnable, so those other delayed posts
     * stay queued.
     */
    private final Handler  pollHandler    = new Handler(Looper.getMainLooper());
    private boolean        isPolling      = false;
    /**
     * True from the start of a fetchMessages(true) call until its callback runs. While it is set,
     * poll ticks neither start a request nor apply a reply.
     */
    private boolean        isFullLoadInProgress = false;
    private long           lastTimestamp  = 0;
    /**
     * Re-posts itself after each fetch, so one startPolling call gives a fetch every
     * POLL_INTERVAL_MS (5000 ms) until isPolling turns false. Checking isPolling lets a tick that
     * was already dequeued end the chain.
     */
    private final Runnable pollRunnable   = new Runnable() {
        @Override public void run() {
            if (isPolling) {
                fetchMessages(false);
                pollHandler.postDelayed(this, POLL_INTERVAL_MS);
            }
        }
    };

    // ── Record audio state ───────────────────────────────────────
    private MediaRecorder  mediaRecorder = null;
    /**
     * Temp file for the recording in progress; it is cleared to null whenever it is deleted by
     * cancel or by a failed stop.
     */
    private File           audioFile     = null;
    private boolean        isRecording   = false;
    private int            recordingSeconds = 0;
    /**
     * Separate from pollHandler, so cleanupRecorder can remove timer ticks without touching the
     * poll chain.
     */
    private final Handler  timerHandler  = new Handler(Looper.getMainLooper());
    /**
     * Ticks once a second and shows the elapsed time as minutes and zero-padded seconds. For
     * example, 75 seconds gives 75/60 = 1 and 75%60 = 15, shown as "1:15".
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override public void run() {
            if (isRecording) {
                recordingSeconds++;
                tvRecordingTimer.setText(String.format(Locale.getDefault(), "%d:%02d",
                        recordingSeconds / 60, recordingSeconds % 60));
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    // ── Shimmer animator ─────────────────────────────────────────
    private android.animation.ObjectAnimator shimmerAnimator;

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleImagePicked(result));

    /**
     * Ignores cancelled picks and results with no data or no URI. Otherwise it passes the content
     * URI to uploadImage.
     */
    void handleImagePicked(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Uri uri = result.getData().getData();
            if (uri != null) uploadImage(uri);
        }
    }

    // ════════════════════════════════════════════════════════════
    //  LIFECYCLE
    // ════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        applyWhiteStatusBar();
        // Pads the root view's bottom by the larger of the keyboard and system-bar insets, so the
        // input row stays above both.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (v, insets) -> applyImePadding(v, insets));

        // ── Extras ──
        categoryId     = getIntent().getStringExtra(EXTRA_CATEGORY);
        String title   = getIntent().getStringExtra(EXTRA_TITLE);
        if (title == null) title = "Support Chat";

        // ── Views ──
        ImageButton btnBack   = findViewById(R.id.btn_back);
        TextView tvTitle = findViewById(R.id.tv_chat_title);
        if (btnBack != null) btnBack.setOnClickListener(v -> handleBackClick(this, v));
        if (tvTitle != null) tvTitle.setText(title);

        rvMessages     = findViewById(R.id.rv_messages);
        etMessage      = findViewById(R.id.et_message);
        btnSend        = findViewById(R.id.btn_send);
        btnMic         = findViewById(R.id.btn_mic);
        btnAttachImage = findViewById(R.id.btn_attach_image);
        replyBox       = findViewById(R.id.reply_box);
        recordingBar   = findViewById(R.id.recording_bar);
        tvRecordingTimer = findViewById(R.id.tv_recording_timer);
        btnRecordCancel  = findViewById(R.id.btn_record_cancel);
        btnRecordSend    = findViewById(R.id.btn_record_send);
        shimmerContainer = findViewById(R.id.shimmer_container);
        uploadProgressBar = findViewById(R.id.upload_progress_bar);

        // ── RecyclerView ──
        messageList = new ArrayList<>();
        adapter     = new ChatMessageAdapter(this, messageList);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, matching scrollToBottom,
        // which targets the last position.
        llm.setStackFromEnd(true);
        rvMessages.setLayoutManager(llm);
        rvMessages.setAdapter(adapter);

        // ── Retrofit ──
        ChatApiClient.init(this);
        apiService = ChatApiClient.getClient().create(ChatApiService.class);

        // ── Mark chat active in prefs ──
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // chat_active is true only while this screen is open and the chat has not ended.
        // onDestroy, onBackPressed and showChatEndedState set it back to false.
        prefs.edit().putBoolean("chat_active", true).apply();

        // ── Login to chat backend and start ──
        int prefsChatUserId = prefs.getInt("chat_user_id", 0);
        // 0 is the default when no id was saved, so any stored value above zero skips the login
        // round trip.
        if (prefsChatUserId > 0) {
            chatUserId = String.valueOf(prefsChatUserId);
            initChat();
        } else {
            String userMobile = prefs.getString("user_mobile", "");
            // Falls back from user_mobile to mobile. If both are empty, loginToChatBackend shows a
            // toast and the chat never starts.
            if (TextUtils.isEmpty(userMobile)) userMobile = prefs.getString("mobile", "");
            loginToChatBackend(userMobile);
        }

        // ── Text watcher → toggle send vs mic ──
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, so the mic stays visible; for example, "
                // " trims to length 0.
                boolean hasText = s.toString().trim().length() > 0;
                btnSend.setVisibility(hasText ? View.VISIBLE : View.GONE);
                btnMic.setVisibility(hasText ? View.GONE : View.VISIBLE);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        // ── Send on click ──
        btnSend.setOnClickListener(v -> handleSendClick(this, v));

        // ── Mic (record audio) ──
        btnMic.setOnClickListener(v -> handleRecordAudioClick(this, v));

        // ── Image picker ──
        btnAttachImage.setOnClickListener(v -> handlePickImageClick(this, v));

        // ── Recording bar buttons ──
        btnRecordCancel.setOnClickListener(v -> handleCancelRecordingClick(this, v));
        btnRecordSend.setOnClickListener(v -> handleStopRecordingClick(this, v));
    }

    /**
     * Keeps the existing left, top and right padding and returns the insets unconsumed, so child
     * views still receive them. Example: keyboard bottom 840 px and nav bar 48 px give 840 px of
     * padding; with the keyboard closed (0) it gives 48.
     */
    static WindowInsetsCompat applyImePadding(View v, WindowInsetsCompat insets) {
        Insets sb  = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                Math.max(ime.bottom, sb.bottom));
        return insets;
    }

    /**
     * These click handlers are static and take the activity explicitly; each one only forwards to
     * the instance method that does the work.
     */
    static void handleBackClick(ChatActivity act, View view) {
        act.onBackPressed();
    }

    static void handleSendClick(ChatActivity act, View v) {
        // Empty text is dropped here, so sendMessage is reached only with non-empty input. Whether
        // surrounding spaces are stripped depends on ViewHelper.getText.
        String text = ViewHelper.getText(act.etMessage);
        if (!TextUtils.isEmpty(text)) {
            act.sendMessage(text);
        }
    }

    static void handleRecordAudioClick(ChatActivity act, View v) {
        act.requestAudioAndRecord();
    }

    static void handlePickImageClick(ChatActivity act, View v) {
        act.requestStorageAndPick();
    }

    static void handleCancelRecordingClick(ChatActivity act, View v) {
        act.cancelRecording();
    }

    static void handleStopRecordingClick(ChatActivity act, View v) {
        act.stopAndSendRecording();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only while the screen is in the foreground. Each resume posts the first
        // tick five seconds later, not immediately.
        startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending tick, so no history requests go out while the screen is hidden.
        stopPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and deletes a recording in progress; cancelRecording returns at once when nothing
        // is being recorded.
        cancelRecording();
        adapter.releasePlayer();
        // ── Clear active flag when leaving chat regardless of how ──
        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                .putBoolean("chat_active", false)
                .putBoolean("returning_from_chat", true)
                .apply();
    }

    // ── When user presses Back ────────────────────────────────────
    @Override
    public void onBackPressed() {
        // Does not call super. It routes back to MainActivity explicitly, after stopping polling
        // and any recording.
        stopPolling();

        // Cancel any active recording
        cancelRecording();

        // Mark chat as no longer active
        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                .putBoolean("chat_active", false)
                .putBoolean("returning_from_chat", true)
                .apply();

        Intent goHome = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought forward and the
        // activities above it are removed. If that instance is already on top, it receives the
        // intent through onNewIntent and is not recreated.
        goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        goHome.putExtra("go_home", true);
        startActivity(goHome);
        // finish leads to onDestroy, which repeats the preference writes and releases the
        // adapter's player.
        finish();
    }

    // ════════════════════════════════════════════════════════════
    //  CHAT BACKEND INIT
    // ════════════════════════════════════════════════════════════

    private void loginToChatBackend(String mobile) {
        // An empty mobile stops chat setup here, with no retry on this screen.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "Mobile number not found. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Lookup by phone
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "login");
        params.put("phone", mobile);

        // Any reply that is unsuccessful or not isSuccess, including a non-2xx status, falls
        // through to signup with the same phone. Network failures only show a toast.
        apiService.loginUser(params).enqueue(new Callback<ChatAuthResponse>() {
            @Override
            public void onResponse(Call<ChatAuthResponse> call, Response<ChatAuthResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    int uid = response.body().getUserId();
                    chatUserId = String.valueOf(uid);
                    // Storing the id lets later openings skip this login through the check in
                    // onCreate.
                    getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                            .putInt("chat_user_id", uid).apply();
                    initChat();
                } else {
                    // Login failed — try signup
                    signupToChatBackend(mobile);
                }
            }

            @Override
            public void onFailure(Call<ChatAuthResponse> call, Throwable t) {
                Toast.makeText(ChatActivity.this, "Chat server error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses the same loginUser endpoint with action "signup". On success it stores the id and
     * continues exactly like a successful login; on any other reply setup stops with a toast.
     */
    private void signupToChatBackend(String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "signup");
        params.put("phone", mobile);

        apiService.loginUser(params).enqueue(new Callback<ChatAuthResponse>() {
            @Override
            public void onResponse(Call<ChatAuthResponse> call, Response<ChatAuthResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    int uid = response.body().getUserId();
                    chatUserId = String.valueOf(uid);
                    getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                            .putInt("chat_user_id", uid).apply();
                    initChat();
                } else {
                    Toast.makeText(ChatActivity.this, "Chat registration failed.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ChatAuthResponse> call, Throwable t) {
                Toast.makeText(ChatActivity.this, "Chat server error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initChat() {
        // The shimmer started here is hidden by every failure path below and, on the success
        // paths, by the callback in fetchMessages.
        showShimmer();
        // If categoryId available → create new chat with category
        if (categoryId != null && !categoryId.isEmpty()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("action",      "create");
            params.put("user_id",     chatUserId);
            params.put("category_id", categoryId);

            apiService.createChat(params).enqueue(new Callback<ChatCreateResponse>() {
                @Override
                public void onResponse(Call<ChatCreateResponse> call, Response<ChatCreateResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        chatId = String.valueOf(response.body().getChatId());
                        boolean isNew = response.body().isNewChat();
                        fetchMessages(true);
                        // The opening message goes out only when the server reports a newly
                        // created chat, so reopening an existing one does not repeat it.
                        if (isNew) {
                            // Auto-send category description as first message
                            pollHandler.postDelayed(() -> sendAutoMessageFromApi(), 800);
                        }
                    } else {
                        hideShimmer();
                        Toast.makeText(ChatActivity.this, "Could not start chat session.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ChatCreateResponse> call, Throwable t) {
                    hideShimmer();
                }
            });
        } else {
            // No category from extras — use check_active_chat_init
            SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
            // Reads only user_mobile, while onCreate also falls back to mobile.
            String phone = prefs.getString("user_mobile", "");
            HashMap<String, String> params = new HashMap<>();
            params.put("action", "check_active_chat_init");
            params.put("phone",  phone);

            apiService.checkActiveChat(params).enqueue(new Callback<ChatStatusResponse>() {
                @Override
                public void onResponse(Call<ChatStatusResponse> call, Response<ChatStatusResponse> response) {
                    // The branch depends on isActive, not isSuccess; an inactive chat is reported
                    // to the user as none found.
                    if (response.isSuccessful() && response.body() != null && response.body().isActive()) {
                        chatId = String.valueOf(response.body().getChatId());
                        // Save fresh user_id from response
                        int respUserId = response.body().getUserId();
                        // A non-positive id in the reply leaves the current chatUserId and the
                        // stored value unchanged.
                        if (respUserId > 0) {
                            chatUserId = String.valueOf(respUserId);
                            getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                                    .putInt("chat_user_id", respUserId).apply();
                        }
                        fetchMessages(true);
                    } else {
                        hideShimmer();
                        Toast.makeText(ChatActivity.this, "No active chat found.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ChatStatusResponse> call, Throwable t) {
                    // Network failures here only remove the shimmer and show no message.
                    hideShimmer();
                }
            });
        }
    }

    // ════════════════════════════════════════════════════════════
    //  FETCH MESSAGES
    // ════════════════════════════════════════════════════════════

    void fetchMessages(boolean showLoader) {
        // Nothing is fetched until initChat has set chatId, so poll ticks before that point do
        // nothing.
        if (TextUtils.isEmpty(chatId)) return;

        // If a full load is already in progress, ignore poll ticks to prevent race conditions
        if (!showLoader && isFullLoadInProgress) return;
        // Example: a send posts fetchMessages(true) while a poll is in flight. The flag goes true,
        // the poll's reply is dropped at the check in onResponse, and only the full load's list is
        // applied.
        if (showLoader) isFullLoadInProgress = true;

        HashMap<String, String> params = new HashMap<>();
        params.put("action",  "history");
        params.put("chat_id", chatId);

        apiService.getChatHistory(params).enqueue(new Callback<ChatMessagesResponse>() {
            @Override
            public void onResponse(Call<ChatMessagesResponse> call, Response<ChatMessagesResponse> response) {
                // Ignore poll results while a full load is in progress
                if (!showLoader && isFullLoadInProgress) return;
                // Only a full load clears the flag. Two overlapping full loads share it, so the
                // first reply clears it for both.
                if (showLoader) isFullLoadInProgress = false;

                // Runs on every reply, including poll replies and error bodies, so the placeholder
                // goes away once any history reply arrives.
                hideShimmer();
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    List<ChatMessage> msgs = response.body().getMessages();
                    // An empty or missing list leaves the adapter untouched, so locally added
                    // messages stay until a non-empty history is passed to setMessages.
                    if (msgs != null && !msgs.isEmpty()) {
                        adapter.setMessages(msgs);
                        scrollToBottom();
                    }

                    // ── Server se chat_status check karo ──────────────────
                    String serverChatStatus = response.body().getChatStatus();
                    // A non-empty status in the history reply makes a second request unnecessary.
                    // "closed" in any letter case ends the chat.
                    if (serverChatStatus != null && !serverChatStatus.isEmpty()) {
                        if ("closed".equalsIgnoreCase(serverChatStatus) && !isChatEnded) {
                            // Server ne chat close bola — locally bhi end karo
                            showChatEndedState();
                            // Returning here keeps the reply box hidden right after
                            // showChatEndedState has hidden it.
                            return;
                        }
                        // Sirf tab reply box dikhao jab chat actually active ho
                        if (!isChatEnded && replyBox != null) {
                            replyBox.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Server ne chat_status nahi bheja — fallback poll karo
                        if (!isChatEnded) {
                            // A separate check_active_chat request decides between ended and
                            // active only when the history reply carries no status.
                            checkChatStatusFromApi();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<ChatMessagesResponse> call, Throwable t) {
                if (showLoader) isFullLoadInProgress = false;
                hideShimmer();
            }
        });
    }

    /**
     * Acts only on a success reply. A non-success reply or a network failure changes nothing, so
     * the reply box keeps its current visibility.
     */
    private void checkChatStatusFromApi() {
        // user_id nahi hai toh poll mat karo
        if (TextUtils.isEmpty(chatUserId) || isChatEnded) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("action",  "check_active_chat");
        params.put("user_id", chatUserId);

        apiService.checkChatStatus(params).enqueue(new Callback<ChatStatusResponse>() {
            @Override
            public void onResponse(Call<ChatStatusResponse> call, Response<ChatStatusResponse> response) {
                // Another reply may already have ended the chat while this request was in flight.
                if (isChatEnded) return; // ← already ended? kuch mat karo
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    boolean active = response.body().isActive();
                    if (!active && !isChatEnded) {
                        // Chat closed — ended state dikhao
                        runOnUiThread(() -> showChatEndedState());
                    } else if (active && replyBox != null && !isChatEnded) {
                        // Chat active — reply box dikhao
                        runOnUiThread(() -> {
                            replyBox.setVisibility(View.VISIBLE);
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<ChatStatusResponse> call, Throwable t) {}
        });
    }

    // ════════════════════════════════════════════════════════════
    //  SEND MESSAGE
    // ════════════════════════════════════════════════════════════

    private void sendMessage(String text) {
        // Without a chatId the typed text stays in the box and nothing is sent.
        if (TextUtils.isEmpty(chatId)) {
            Toast.makeText(this, "Chat not ready yet. Please wait.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Optimistic UI
        String time = TextHelpers.formatDate(new SimpleDateFormat("hh:mm a", Locale.getDefault()));
        // The message appears before the server confirms it. It is replaced only when a later
        // history reply passes a non-empty list to the adapter.
        ChatMessage tmpMsg = new ChatMessage(text, true, time);
        adapter.addMessage(tmpMsg);
        scrollToBottom();
        // Clearing the box fires the text watcher, which swaps the send button back to the mic.
        etMessage.setText("");

        HashMap<String, String> params = new HashMap<>();
        params.put("action",  "send");
        params.put("chat_id", chatId);
        params.put("user_id", chatUserId);
        params.put("message", text);

        apiService.sendMessage(params).enqueue(new Callback<ChatSendResponse>() {
            @Override
            public void onResponse(Call<ChatSendResponse> call, Response<ChatSendResponse> response) {
                // Both a non-2xx status and a body without success count as failure.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    Toast.makeText(ChatActivity.this, "Message send failed. Please try again.", Toast.LENGTH_SHORT).show();
                }
                // Reload messages after a short delay
                pollHandler.postDelayed(() -> fetchMessages(true), 1500);
            }
            @Override
            public void onFailure(Call<ChatSendResponse> call, Throwable t) {
                Toast.makeText(ChatActivity.this, "Message send failed. Check connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes the first non-empty value among the category_description extra, the title extra and
     * the literal "Support". It sends that like typed text, so it also appears at once and
     * triggers a reload.
     */
    void sendAutoMessageFromApi() {
        if (TextUtils.isEmpty(chatId)) return;
        // Try to get description from intent, else use title, else fallback
        String description = getIntent().getStringExtra("category_description");
        if (description == null || description.isEmpty()) {
            description = getIntent().getStringExtra(EXTRA_TITLE);
            if (description == null || description.isEmpty()) {
                description = "Support";
            }
        }
        sendMessage(description);
    }

    // ════════════════════════════════════════════════════════════
    //  AUDIO RECORDING
    // ════════════════════════════════════════════════════════════

    private void requestAudioAndRecord() {
        // If permission is already granted, recording starts at once. Otherwise the answer arrives
        // in onRequestPermissionsResult under REQUEST_AUDIO_PERM, which starts recording on a
        // grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            startRecording();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_PERM);
        }
    }

    private void startRecording() {
        try {
            // Each recording gets a unique temp file in the cache directory.
            audioFile = File.createTempFile("chat_audio_", ".aac", getCacheDir());
            mediaRecorder = new MediaRecorder();
            // MediaRecorder setters must follow this order: source, output format, encoder and its
            // parameters, output file, then prepare and start. Calling them out of order throws
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // ADTS framing writes a raw AAC stream, which matches the audio/aac type used when the
            // file is uploaded.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(44100);
            mediaRecorder.setAudioEncodingBitRate(128000);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The state and the UI change only after start succeeds, so a failure leaves the reply
            // box showing.
            isRecording = true;
            recordingSeconds = 0;
            tvRecordingTimer.setText("0:00");
            replyBox.setVisibility(View.GONE);
            recordingBar.setVisibility(View.VISIBLE);
            // The first tick comes a second later, so the timer reads 0:00 until then.
            timerHandler.postDelayed(timerRunnable, 1000);
        } catch (IOException e) {
            Toast.makeText(this, "Recording start failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            cleanupRecorder();
        } catch (IllegalStateException e) {
            Toast.makeText(this, "Microphone unavailable. Please try again.", Toast.LENGTH_SHORT).show();
            cleanupRecorder();
        }
    }

    private void cancelRecording() {
        // Returns at once unless a recording is running, which is why onDestroy and onBackPressed
        // can call it without checking.
        if (!isRecording) return;
        cleanupRecorder();
        if (audioFile != null) {
            // A cancelled recording is never uploaded, so its file is removed at once.
            audioFile.delete();
            audioFile = null;
        }
        showReplyBox();
    }

    private void stopAndSendRecording() {
        if (!isRecording) return;
        try {
            // stop throws a RuntimeException when no valid audio was captured, typically when stop
            // comes right after start. That file cannot be used, so it is deleted.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Toast.makeText(this, "Recording too short", Toast.LENGTH_SHORT).show();
            cleanupRecorder();
            if (audioFile != null) { audioFile.delete(); audioFile = null; }
            showReplyBox();
            return;
        }
        // The recorder is released before the upload, so the file is closed and complete when it
        // is read.
        cleanupRecorder();
        showReplyBox();

        // Hands the file to uploadAudio, which deletes it in both of its callbacks.
        if (audioFile != null && audioFile.exists()) {
            uploadAudio(audioFile);
        }
    }

    private void cleanupRecorder() {
        // Clearing isRecording first means a timer tick that is already running stops without
        // re-posting. The file is never touched here; callers decide whether to delete it.
        isRecording = false;
        timerHandler.removeCallbacks(timerRunnable);
        if (mediaRecorder != null) {
            // Release errors are ignored, because the recorder is discarded either way.
            try { mediaRecorder.release(); } catch (Exception e) { /* ignore */ }
            mediaRecorder = null;
        }
    }

    private void showReplyBox() {
        recordingBar.setVisibility(View.GONE);
        // Sirf tab dikhao jab chat actually active ho
        if (!isChatEnded) {
            // The isChatEnded check keeps input hidden when the chat closed during a recording.
            replyBox.setVisibility(View.VISIBLE);
        }
    }

    // ════════════════════════════════════════════════════════════
    //  UPLOAD AUDIO
    // ════════════════════════════════════════════════════════════

    private void uploadAudio(File file) {
        // Sends action, chat_id and user_id as plain-text parts and the file under the "audio"
        // field. No local message is added; the list updates from the full reload 1000 ms after
        // success.
        if (TextUtils.isEmpty(chatId)) return;

        okhttp3.RequestBody reqFile = okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("audio/aac"), file);
        okhttp3.MultipartBody.Part audioPart = okhttp3.MultipartBody.Part
                .createFormData("audio", file.getName(), reqFile);

        okhttp3.RequestBody actionBody = okhttp3.RequestBody
                .create(okhttp3.MediaType.parse("text/plain"), "upload_audio");
        okhttp3.RequestBody chatIdBody = okhttp3.RequestBody
                .create(okhttp3.MediaType.parse("text/plain"), chatId);
        okhttp3.RequestBody userIdBody = okhttp3.RequestBody
                .create(okhttp3.MediaType.parse("text/plain"), chatUserId);

        if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.VISIBLE);

        apiService.uploadAudio(actionBody, chatIdBody, userIdBody, audioPart)
                .enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.GONE);
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            pollHandler.postDelayed(() -> fetchMessages(true), 1000);
                        } else {
                            Toast.makeText(ChatActivity.this, "Try again", Toast.LENGTH_SHORT).show();
                        }
                        // The recording is deleted whatever the outcome, so a failed upload cannot
                        // be retried from this file.
                        file.delete();
                    }
                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.GONE);
                        Toast.makeText(ChatActivity.this, "Upload error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                        file.delete();
                    }
                });
    }

    // ════════════════════════════════════════════════════════════
    //  IMAGE PICKER
    // ════════════════════════════════════════════════════════════

    private String storagePermission() {
        // Android 13 (API 33, TIRAMISU) replaced broad storage reads with per-media permissions.
        // Images therefore need READ_MEDIA_IMAGES there and READ_EXTERNAL_STORAGE below it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private void requestStorageAndPick() {
        // Uses the same version-dependent permission for the check and the request, so the answer
        // in onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, storagePermission()) == PackageManager.PERMISSION_GRANTED) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{storagePermission()}, REQUEST_STORAGE_PERM);
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result comes back through imagePickerLauncher to handleImagePicked.
        imagePickerLauncher.launch(intent);
    }

    private void uploadImage(Uri imageUri) {
        try {
            if (TextUtils.isEmpty(chatId)) {
                Toast.makeText(this, "Chat not ready yet.", Toast.LENGTH_SHORT).show();
                return;
            }

            // The picked content is copied into a cache file first, because the multipart body is
            // built from a File and the content URI is read only through the content resolver.
            File tempFile = File.createTempFile("chat_img_", ".jpg", getCacheDir());
            // try-with-resources closes both streams even when the copy fails. An IOException then
            // goes to the outer catch, which shows a file error.
            try (java.io.InputStream is = getContentResolver().openInputStream(imageUri);
                 java.io.FileOutputStream fos = new java.io.FileOutputStream(tempFile)) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = is.read(buf)) != -1) fos.write(buf, 0, len);
            }

            okhttp3.RequestBody reqFile = okhttp3.RequestBody.create(
                    okhttp3.MediaType.parse("image/*"), tempFile);
            okhttp3.MultipartBody.Part imgPart = okhttp3.MultipartBody.Part
                    .createFormData("image", tempFile.getName(), reqFile);

            okhttp3.RequestBody actionBody = okhttp3.RequestBody
                    .create(okhttp3.MediaType.parse("text/plain"), "upload_image");
            okhttp3.RequestBody chatIdBody = okhttp3.RequestBody
                    .create(okhttp3.MediaType.parse("text/plain"), chatId);
            okhttp3.RequestBody userIdBody = okhttp3.RequestBody
                    .create(okhttp3.MediaType.parse("text/plain"), chatUserId);

            if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.VISIBLE);

            apiService.uploadImage(actionBody, chatIdBody, userIdBody, imgPart)
                    .enqueue(new Callback<UploadResponse>() {
                        @Override
                        public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                            if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.GONE);
                            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                                // As with audio, the image appears only after the delayed full
                                // reload brings it back from the server.
                                pollHandler.postDelayed(() -> fetchMessages(true), 1000);
                            } else {
                                Toast.makeText(ChatActivity.this, "Image upload failed", Toast.LENGTH_SHORT).show();
                            }
                            // The copy is deleted in both callbacks once the request has finished
                            // with it.
                            tempFile.delete();
                        }
                        @Override
                        public void onFailure(Call<UploadResponse> call, Throwable t) {
                            if (uploadProgressBar != null) uploadProgressBar.setVisibility(View.GONE);
                            Toast.makeText(ChatActivity.this, "Upload error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            tempFile.delete();
                        }
                    });

        } catch (IOException e) {
            Toast.makeText(this, "File error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    // ════════════════════════════════════════════════════════════
    //  SHIMMER
    // ════════════════════════════════════════════════════════════

    private void showShimmer() {
        if (shimmerContainer == null) return;
        shimmerContainer.setVisibility(View.VISIBLE);
        // Pulses the placeholder's alpha between 1 and 0.4, 900 ms each way, reversing forever
        // until hideShimmer cancels it.
        shimmerAnimator = android.animation.ObjectAnimator.ofFloat(shimmerContainer, "alpha", 1f, 0.4f);
        shimmerAnimator.setDuration(900);
        shimmerAnimator.setRepeatCount(android.animation.ObjectAnimator.INFINITE);
        shimmerAnimator.setRepeatMode(android.animation.ObjectAnimator.REVERSE);
        shimmerAnimator.start();
    }

    void hideShimmer() {
        if (shimmerContainer == null) return;
        // The pulse is cancelled first, so it does not fight the fade below.
        if (shimmerAnimator != null) {
            shimmerAnimator.cancel();
            shimmerAnimator = null;
        }
        // Fades to fully transparent over 250 ms and only then sets GONE. Because every history
        // reply calls this, later calls re-run the fade on a view that is already hidden.
        shimmerContainer.animate().alpha(0f).setDuration(250)
                .withEndAction(() -> shimmerContainer.setVisibility(View.GONE)).start();
    }

    // ════════════════════════════════════════════════════════════
    //  HELPERS
    // ════════════════════════════════════════════════════════════

    /** Show chat ended banner and hide the reply box. Stops polling. */
    void showChatEndedState() {
        // The flag is set before anything else, so callbacks that arrive later see the ended
        // state.
        isChatEnded = true;
        stopPolling();
        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).edit()
                .putBoolean("chat_active", false).apply();
        if (replyBox != null) replyBox.setVisibility(View.GONE);
        if (recordingBar != null) recordingBar.setVisibility(View.GONE);
        if (etMessage != null) etMessage.setVisibility(View.GONE);
        if (btnSend != null) btnSend.setVisibility(View.GONE);
        if (btnMic != null) btnMic.setVisibility(View.GONE);
        if (btnAttachImage != null) btnAttachImage.setVisibility(View.GONE);
        // The end banner is the only view this method makes visible; every input control above is
        // hidden.
        View endBanner = findViewById(R.id.chat_end_banner);
        if (endBanner != null) endBanner.setVisibility(View.VISIBLE);
    }

    private void scrollToBottom() {
        // Example: 12 items scrolls to position 11. An empty list is skipped because position -1
        // would be invalid.
        if (adapter.getItemCount() > 0) {
            rvMessages.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void startPolling() {
        // Posts the runnable without removing an earlier post, so a single running chain relies on
        // onPause calling stopPolling before the next onResume.
        isPolling = true;
        pollHandler.postDelayed(pollRunnable, POLL_INTERVAL_MS);
    }

    private void stopPolling() {
        isPolling = false;
        pollHandler.removeCallbacks(pollRunnable);
    }

    // ════════════════════════════════════════════════════════════
    //  PERMISSION CALLBACK
    // ════════════════════════════════════════════════════════════

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Each request asks for one permission, so only the first result is checked. An empty
        // array means the request was interrupted, and it is treated as a denial.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_AUDIO_PERM) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else {
                Toast.makeText(this, "Microphone permission required", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_STORAGE_PERM) {
            // On a grant the picker opens at once, finishing the attach tap that asked for
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                // Show a dialog explaining why permission is needed,
                // with an option to open device Settings if permanently denied
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission())) {
                    // "Don't ask again" was selected — send user to Settings
                    new AlertDialog.Builder(this)
                            .setTitle("Storage Permission Required")
                            .setMessage("Please allow storage/media permission from Settings to select images.")
                            .setPositiveButton("Open Settings", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // Opens this app's page in system settings. The permission is not
                                // re-checked on return, so the user has to tap attach again.
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            })
                            .setNegativeButton("Cancel", null)
                            .show();
                } else {
                    // Denied once — show a simple retry prompt
                    new AlertDialog.Builder(this)
                            .setTitle("Storage Permission Required")
                            .setMessage("Storage permission is needed to select and send images.")
                            .setPositiveButton("Allow", (dialog, which) -> requestStorageAndPick())
                            .setNegativeButton("Cancel", null)
                            .show();
                }
            }
        }
    }
}
