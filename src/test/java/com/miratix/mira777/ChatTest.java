/*
 * Robolectric tests that drive the support chat from the user's side against the fake server in
 * backend and the static Chat state. Each test seeds the preferences the app reads, launches a
 * screen and clicks its views, then checks both the UI and what the server recorded: requests,
 * message texts and uploads. The helpers are used in order: signIn or resumeChat seed the state
 * first, picker waits for the category dialog, tapRow clicks a row in it, and assertOpensChat
 * reads the launch that follows. Polling, send delays and the recording timer all run on the clock
 * moved by advance and waitUntil, and Microphone is installed as a shadow so recording works under
 * Robolectric.
 */
package com.miratix.mira777;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.net.URL;

import backend.Chat;
import host.Microphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Support chat: opening it, text chat with polling, voice notes, images, full-screen images. */
@Config(shadows = Microphone.class)
public class ChatTest extends TestSupport {
    /**
     * The one phone number used by every test; it keys Chat.users and is saved as user_mobile.
     */
    private static final String PHONE = "9876543210";

    /**
     * Every value the tests seed or check lives in this private preferences file, so its name must
     * match the one the app opens or the seeded values would go unseen.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    }

    /**
     * A bare explicit intent with no extras; callers add the extras a screen needs.
     */
    private static Intent screen(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The preferences the sign-in screens leave for a signed-in user. */
    private void signIn() {
        // Both values are written with commit rather than apply, so the write is synchronous and
        // the next screen launched reads the signed-in state.
        prefs().edit().putString("auth_token", backend.newSession(backend.signUp(PHONE))).putString("user_mobile", PHONE).commit();
    }

    /** Clicks the list row (the nearest parent with a listener) that shows the text. */
    private static void tapRow(View root, String text) {
        View view = withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    private static View picker() {
        // The dialog counts as ready only once it is showing and its rows include Deposit Issue,
        // so no caller taps before the category list has loaded.
        waitUntil(() -> dialog() != null && dialog().isShowing() && withText(dialog().getWindow().getDecorView(), "Deposit Issue") != null);
        return dialog().getWindow().getDecorView();
    }

    private static void assertOpensChat(Activity from, String category, String title, String description) {
        // getNextStartedActivity consumes the launch, so each call checks the next one in order;
        // passing null for an extra asserts that it is absent, as with a resumed chat.
        Intent chat = shadowOf(from).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(category, chat.getStringExtra("extra_category"));
        assertEquals(title, chat.getStringExtra("extra_title"));
        assertEquals(description, chat.getStringExtra("category_description"));
    }

    /** A chat user with an open chat (in Withdrawal Issue), whose id the app has saved; the chat screen resumes it. */
    private ChatActivity resumeChat() {
        // startChat returns the server's chat id, which is compared below with the id the screen
        // resumes.
        int chatId = Chat.startChat(PHONE, 2);
        // No category extra is passed, so the screen can only find the chat through the saved
        // chat_user_id.
        prefs().edit().putString("user_mobile", PHONE).putInt("chat_user_id", Chat.users.get(PHONE)).commit();
        ChatActivity chat = launch(ChatActivity.class, screen(ChatActivity.class)
                .putExtra("extra_title", "Support Chat"));
        // chatId is filled in asynchronously, and the reply box appears only once the chat is
        // live, so both are awaited.
        waitUntil(() -> chat.chatId != null && chat.replyBox.isShown());
        assertEquals(String.valueOf(chatId), chat.chatId);
        return chat;
    }

    private long asked(String path) {
        // Counts exact path matches among the recorded requests, which lets a test prove that a
        // call was not repeated.
        return backend.requests.stream().filter(path::equals).count();
    }

    /** Waits until the chat holds that many messages, then lets the list lay them out. */
    private static void waitForMessages(ChatActivity chat, int count) {
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        // The adapter count reaches the target before layout; the extra 100 ms lets the list bind
        // rows so their views can be found.
        waitUntil(() -> list.getAdapter().getItemCount() == count);
        advance(100);
    }

    @Test
    public void supportButtonOffersCategoriesAndOpensTheChosenChat() {
        // No phone saved: the categories come from the category list; Cancel closes the picker.
        FundsActivity funds = launch(FundsActivity.class, screen(FundsActivity.class));
        click(funds.findViewById(R.id.support_btn));
        click(picker().findViewById(R.id.btnCancel));
        assertFalse(dialog().isShowing());
        // No phone is saved yet, so the picker had to fetch from the category list endpoint.
        assertTrue(backend.requests.contains("backend/api/categories.php"));

        // Signed in: the active-chat check answers with the categories, which are cached.
        assertTrue(prefs().getString("cached_chat_categories", "").contains("Bank Details Change"));
        // The cache was filled by that first fetch; removing it makes the signed-in path load the
        // categories again, and the single fetch counted below shows they arrived with the
        // active-chat check.
        prefs().edit().remove("cached_chat_categories").commit();
        signIn();
        click(funds.findViewById(R.id.support_btn));
        tapRow(picker(), "Withdrawal Issue");
        assertFalse(dialog().isShowing());
        // The tapped row's category id, title and description travel to the chat as intent extras.
        assertOpensChat(funds, "2", "Withdrawal Issue", "I need help with a withdrawal.");
        assertEquals(1, asked("backend/api/categories.php"));
        assertTrue(prefs().getString("cached_chat_categories", "").contains("Bank Details Change"));
    }

    @Test
    public void knownChatUserResumesTheActiveChat() {
        signIn();
        Chat.startChat(PHONE, 1);
        prefs().edit().putInt("chat_user_id", Chat.users.get(PHONE)).commit();
        MainActivity main = launch(MainActivity.class, screen(MainActivity.class));
        // With a saved chat_user_id whose chat is active, support skips the picker and opens the
        // chat titled Support Chat.
        click(main.findViewById(AppResources.id.support));
        ChatActivity chat = follow(main, ChatActivity.class);
        assertEquals("Support Chat", chat.getIntent().getStringExtra("extra_title"));
        waitUntil(() -> chat.replyBox.isShown());

        GameRatesActivity rates = launch(GameRatesActivity.class, screen(GameRatesActivity.class));
        click(rates.findViewById(R.id.support));
        ChatActivity resumed = follow(rates, ChatActivity.class);
        assertEquals("Support Chat", resumed.getIntent().getStringExtra("extra_title"));
        waitUntil(() -> resumed.replyBox.isShown());
        // While a chat screen is open (chat_active), support opens it without asking the server.
        long checks = asked("backend/api/chat_new.php");
        click(rates.findViewById(R.id.support));
        // A resumed chat carries no category or description extras.
        assertOpensChat(rates, null, "Support Chat", null);
        assertEquals(checks, asked("backend/api/chat_new.php"));
    }

    @Test
    public void chatPopupOffersCategoriesOrTheActiveChat() {
        MainActivity main = launch(MainActivity.class, screen(MainActivity.class));
        // Nothing is saved in this test, so the first popup offers the picker.
        ChatHelper.showChatPopup(main);
        tapRow(picker(), "Bank Details Change");
        assertOpensChat(main, "6", "Bank Details Change", "I want to change my bank details.");

        // With a phone, the categories come with the active-chat check (no second category fetch).
        prefs().edit().remove("cached_chat_categories").putString("user_mobile", PHONE).commit();
        ChatHelper.showChatPopup(main);
        tapRow(picker(), "Deposit Issue");
        assertOpensChat(main, "1", "Deposit Issue", "I need help with a deposit.");
        // Still one category fetch across both popups, since the second took its list from the
        // active-chat check.
        assertEquals(1, asked("backend/api/categories.php"));

        Chat.startChat(PHONE, 1);
        prefs().edit().putInt("chat_user_id", Chat.users.get(PHONE)).commit();
        // Once the user has an active chat, the popup opens it directly instead of the picker.
        ChatHelper.showChatPopup(main);
        ChatActivity chat = follow(main, ChatActivity.class);
        assertEquals("Support Chat", chat.getIntent().getStringExtra("extra_title"));
        waitUntil(() -> chat.replyBox.isShown());
    }

    @Test
    public void fundsOwnSupportFallsBackToBuiltInCategories() {
        signIn();
        // The server now has no categories, yet the picker still lists Other Query with an empty
        // description, so that row comes from the app's own list.
        Chat.categories.clear();
        FundsActivity funds = launch(FundsActivity.class, screen(FundsActivity.class));
        funds.openChatSupport();
        tapRow(picker(), "Other Query");
        assertOpensChat(funds, "5", "Other Query", "");
    }

    @Test
    public void chatFragmentListsCategoriesAndOpensOne() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        ChatFragment fragment = new ChatFragment();
        // commitNow attaches the fragment synchronously, so requireView is valid right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> withText(fragment.requireView(), "Game Result Issue") != null);
        tapRow(fragment.requireView(), "Game Result Issue");
        assertOpensChat(host, "3", "Game Result Issue", "I have a question about a game result.");
    }

    @Test
    public void chatSignsUpSendsTextAndPollsTheAdminReply() {
        // Only the phone is saved, with no chat_user_id, so the screen must sign up and then store
        // the id the server assigned.
        prefs().edit().putString("user_mobile", PHONE).commit();
        ChatActivity chat = launch(ChatActivity.class, screen(ChatActivity.class)
                .putExtra("extra_category", "2").putExtra("extra_title", "Withdrawal Issue")
                .putExtra("category_description", "I need help with a withdrawal."));
        assertNotNull(withText(chat.findViewById(R.id.chat_toolbar), "Withdrawal Issue"));
        waitUntil(() -> chat.chatId != null && chat.replyBox.isShown());
        int chatId = Integer.parseInt(chat.chatId);
        assertEquals(Chat.users.get(PHONE).intValue(), prefs().getInt("chat_user_id", 0));
        // After this delay the category description is posted as the chat's first message.
        advance(800);
        waitUntil(() -> Chat.texts(chatId).size() == 1);
        assertEquals("I need help with a withdrawal.", Chat.texts(chatId).get(0));

        // Spaces only: the send button stays hidden and nothing is sent.
        type(chat, R.id.et_message, "   ");
        assertFalse(chat.findViewById(R.id.btn_send).isShown());
        // The click on the hidden button sends nothing; waiting for exactly two texts below shows
        // that only the real message went out.
        click(chat.findViewById(R.id.btn_send));
        type(chat, R.id.et_message, "Where is my money?");
        click(chat.findViewById(R.id.btn_send));
        waitUntil(() -> Chat.texts(chatId).size() == 2);
        assertEquals("Where is my money?", Chat.texts(chatId).get(1));

        Chat.adminReply(chatId, "We are checking it.");
        // Five seconds of clock time let a poll fetch the admin reply, giving three messages:
        // description, user text and reply.
        advance(5000);
        waitForMessages(chat, 3);
        assertNotNull(withText(chat.findViewById(R.id.rv_messages), "We are checking it."));
    }

    @Test
    public void closedChatShowsTheEndBannerAndBackGoesHome() {
        ChatActivity chat = resumeChat();
        // Closing the chat on the server; the next poll shows the end banner, hides the reply box
        // and clears chat_active.
        Chat.close(Integer.parseInt(chat.chatId));
        advance(5000);
        waitUntil(() -> chat.findViewById(R.id.chat_end_banner).isShown());
        assertFalse(chat.replyBox.isShown());
        assertFalse(prefs().getBoolean("chat_active", true));
        // Back from a closed chat starts the main screen with go_home, finishes the chat and sets
        // returning_from_chat.
        click(chat.findViewById(R.id.btn_back));
        Intent home = shadowOf(chat).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("go_home", false));
        assertTrue(chat.isFinishing());
        assertTrue(prefs().getBoolean("returning_from_chat", false));
    }

    @Test
    public void voiceNoteIsRecordedAndUploaded() {
        // Granting the permission up front lets the mic click start recording without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = resumeChat();
        int chatId = Integer.parseInt(chat.chatId);
        click(chat.findViewById(R.id.btn_mic));
        assertTrue(chat.findViewById(R.id.recording_bar).isShown());
        // Sending at once is rejected as too short and returns the user to the reply box.
        click(chat.findViewById(R.id.btn_record_send));
        assertEquals("Recording too short", toast());
        assertTrue(chat.replyBox.isShown());

        click(chat.findViewById(R.id.btn_mic));
        advance(3000);
        // After 3000 ms the timer reads minutes, a colon and two-digit seconds.
        assertEquals("0:03", ((TextView) chat.findViewById(R.id.tv_recording_timer)).getText().toString());
        click(chat.findViewById(R.id.btn_record_send));
        waitUntil(() -> !chat.uploadProgressBar.isShown());
        // An audio message is stored as the [audio] prefix followed by the uploaded file's URL
        // under backend/uploads/.
        assertTrue(Chat.texts(chatId).get(0).startsWith("[audio]" + backend.url() + "backend/uploads/"));
        assertEquals(300, Chat.uploads.values().iterator().next().length);
        advance(1000);
        waitForMessages(chat, 1);
        assertTrue(chat.findViewById(R.id.layout_sent_audio).isShown());
    }

    @Test
    public void pickedImageIsUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        ChatActivity chat = resumeChat();
        int chatId = Integer.parseInt(chat.chatId);
        byte[] photo = {1, 2, 3, 4, 5};
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));

        // The picker closed without a choice: nothing is sent.
        click(chat.findViewById(R.id.btn_attach_image));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick must leave the upload store empty.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(Chat.uploads.isEmpty());
        click(chat.findViewById(R.id.btn_attach_image));
        pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitUntil(() -> !chat.uploadProgressBar.isShown());
        assertTrue(Chat.texts(chatId).get(0).startsWith("[image]"));
        // The uploaded bytes are exactly the bytes registered for the picked URI.
        assertArrayEquals(photo, Chat.uploads.values().iterator().next());
        advance(1000);
        waitForMessages(chat, 1);
        assertTrue(chat.findViewById(R.id.iv_sent_image).isShown());
    }

    @Test
    public void chatImageOpensFullScreen() throws Exception {
        ChatActivity chat = resumeChat();
        byte[] screenshot = {9, 8, 7};
        // The admin's image is uploaded and posted on the server; the chat sees it only after a
        // poll.
        Chat.adminImage(backend, Integer.parseInt(chat.chatId), screenshot);
        advance(5000);
        waitForMessages(chat, 1);
        click(chat.findViewById(R.id.iv_received_image));
        FullScreenImageActivity full = follow(chat, FullScreenImageActivity.class);
        String url = full.getIntent().getStringExtra(FullScreenImageActivity.EXTRA_IMAGE_URL);
        // Reading the URL passed to the full-screen screen and comparing bytes proves it points at
        // the uploaded file.
        try (java.io.InputStream in = new URL(url).openStream()) {
            assertArrayEquals(screenshot, in.readAllBytes());
        }
        View close = full.findViewById(R.id.btn_close);
        // A tap on the image toggles the close button, so the second tap shows it again before it
        // is clicked.
        click(full.findViewById(R.id.iv_fullscreen));
        assertFalse(close.isShown());
        click(full.findViewById(R.id.iv_fullscreen));
        click(close);
        assertTrue(full.isFinishing());
    }
}
