// Part of the backend replacement (see Backend): support chat.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;

import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The chat backend ({@code backend/api/...}): chat users by phone, conversations per user and
 * category, their messages in order, and uploaded voice notes and images, served back under
 * {@code backend/uploads/}. The state belongs to the backend last started (one per test).
 */
public final class Chat {
    private Chat() {}

    /** The admin's user id: ChatMessage counts user 1 as the admin, so chat users get 2 and up. */
    static final int ADMIN = 1;

    /** One conversation of a chat user in a category; status "active" or "closed". */
    public static final class Conversation {
        public final int id;
        public final int userId;
        public final int categoryId;
        public String status = "active";
        public final List<Map<String, Object>> messages = new ArrayList<>();

        Conversation(int id, int userId, int categoryId) {
            this.id = id;
            this.userId = userId;
            this.categoryId = categoryId;
        }
    }

    public static final Map<String, Integer> users = new LinkedHashMap<>();
    public static final List<Conversation> chats = new ArrayList<>();
    /** The support categories, from the data file; a test may change them. */
    public static final List<Map<String, Object>> categories = new ArrayList<>();
    public static final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private static int lastMessageId;

    static void register(Backend b) {
        synchronized (Chat.class) {
            users.clear();
            chats.clear();
            uploads.clear();
            lastMessageId = 0;
            categories.clear();
            for (JsonElement e : b.data.getAsJsonArray("chat_categories")) {
                categories.add(map("id", e.getAsJsonObject().get("id").getAsInt(),
                        "name", e.getAsJsonObject().get("name").getAsString(),
                        "description", e.getAsJsonObject().get("description").getAsString()));
            }
        }
        b.route("backend/api/auth.php", req -> auth(req));
        b.route("backend/api/chat_new.php", req -> init(req));
        b.route("backend/api/chat.php", req -> chat(b, req));
        b.route("backend/api/categories.php", req -> "get".equals(req.str("action"))
                ? map("success", true, "categories", categories()) : fail("Unknown action"));
        b.route("backend/uploads/*", req -> upload(req.path.substring(req.path.lastIndexOf('/') + 1)));
    }

    private static synchronized List<Map<String, Object>> categories() {
        return new ArrayList<>(categories);
    }

    private static synchronized Object upload(String name) {
        byte[] file = uploads.get(name);
        return file != null ? file : new Backend.Status(404, fail("No such file"));
    }

    /** login finds a user by phone; signup makes one. */
    private static synchronized Object auth(Backend.Req req) {
        String phone = req.str("phone");
        if (phone.isEmpty()) return fail("Phone is required");
        Integer id = users.get(phone);
        switch (req.str("action")) {
            case "login":
                return id == null ? fail("User not found") : map("success", true, "user_id", id);
            case "signup":
                if (id != null) return fail("Phone already registered");
                id = users.size() + ADMIN + 1;
                users.put(phone, id);
                return map("success", true, "user_id", id);
            default:
                return fail("Unknown action");
        }
    }

    /** check_active_chat_init: the user of a phone (0 if none), the active chat, the categories. */
    private static synchronized Object init(Backend.Req req) {
        if (!"check_active_chat_init".equals(req.str("action"))) return fail("Unknown action");
        Integer userId = users.get(req.str("phone"));
        Conversation c = userId == null ? null : active(userId, 0);
        return map("success", true, "has_active_chat", c != null, "chat_id", c == null ? 0 : c.id,
                "status", c == null ? "none" : c.status, "user_id", userId == null ? 0 : userId,
                "category_id", c == null ? 0 : c.categoryId, "categories", categories());
    }

    private static synchronized Object chat(Backend b, Backend.Req req) {
        String action = req.str("action");
        int userId = (int) req.num("user_id");
        if ("history".equals(action)) {
            Conversation c = find((int) req.num("chat_id"));
            if (c == null) return fail("Chat not found");
            return map("success", true, "chat_status", c.status, "server_time", System.currentTimeMillis() / 1000,
                    "messages", c.messages);
        }
        if (!users.containsValue(userId)) return fail("User not found");
        if ("check_active_chat".equals(action)) {
            Conversation c = active(userId, 0);
            return map("success", true, "has_active_chat", c != null, "chat_id", c == null ? 0 : c.id,
                    "status", c == null ? "none" : c.status);
        }
        if ("create".equals(action)) {
            int categoryId = (int) req.num("category_id");
            if (categories.stream().noneMatch(cat -> cat.get("id").equals(categoryId))) return fail("Unknown category");
            Conversation c = active(userId, categoryId);
            boolean fresh = c == null;
            if (fresh) {
                c = new Conversation(chats.size() + 1, userId, categoryId);
                chats.add(c);
            }
            return map("success", true, "chat_id", c.id, "is_new_chat", fresh, "needs_category_info", fresh);
        }
        Conversation c = find((int) req.num("chat_id"));
        if (c == null || c.userId != userId) return fail("Chat not found");
        if (!"active".equals(c.status)) return fail("This chat is closed");
        switch (action) {
            case "send": {
                String text = req.str("message").trim();
                if (text.isEmpty()) return fail("Message is empty");
                Map<String, Object> m = add(c, userId, text, null);
                return map("success", true, "message_id", m.get("id"), "chat_id", c.id, "user_id", userId,
                        "content", text, "timestamp", m.get("created_at"));
            }
            case "upload_audio":
            case "upload_image": {
                boolean image = "upload_image".equals(action);
                byte[] file = req.files.get(image ? "image" : "audio");
                if (file == null || file.length == 0) return fail("No file uploaded");
                String name = "chat" + c.id + "_" + (lastMessageId + 1) + (image ? ".jpg" : ".aac");
                uploads.put(name, file);
                String url = b.url() + "backend/uploads/" + name;
                Map<String, Object> m = add(c, userId, (image ? "[image]" : "[audio]") + url, image ? url : null);
                return map("success", true, image ? "image_url" : "audio_url", url, "url", url, "message_id", m.get("id"));
            }
            default:
                return fail("Unknown action");
        }
    }

    /** The user's latest active chat (in the category, unless 0), or null. */
    private static Conversation active(int userId, int categoryId) {
        for (int i = chats.size() - 1; i >= 0; i--) {
            Conversation c = chats.get(i);
            if (c.userId == userId && "active".equals(c.status) && (categoryId == 0 || c.categoryId == categoryId)) return c;
        }
        return null;
    }

    private static Conversation find(int chatId) {
        return chatId >= 1 && chatId <= chats.size() ? chats.get(chatId - 1) : null;
    }

    private static Map<String, Object> add(Conversation c, int userId, String text, String imageUrl) {
        Date now = new Date();
        Map<String, Object> m = map("id", ++lastMessageId, "user_id", userId, "message", text,
                "is_admin", userId == ADMIN, "is_mine", userId != ADMIN,
                "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now),
                "formatted_time", new SimpleDateFormat("hh:mm a", Locale.US).format(now), "image_url", imageUrl);
        c.messages.add(m);
        return m;
    }

    /** Test hook: a chat the user of the phone (signed up if new) opened before in a category; its id. */
    public static synchronized int startChat(String phone, int categoryId) {
        int userId = users.computeIfAbsent(phone, p -> users.size() + ADMIN + 1);
        Conversation c = new Conversation(chats.size() + 1, userId, categoryId);
        chats.add(c);
        return c.id;
    }

    /** Test hook: the admin sends an image in a chat. */
    public static synchronized void adminImage(Backend b, int chatId, byte[] image) {
        String name = "chat" + chatId + "_" + (lastMessageId + 1) + ".jpg";
        uploads.put(name, image);
        String url = b.url() + "backend/uploads/" + name;
        add(find(chatId), ADMIN, "[image]" + url, url);
    }

    /** Test hook: the admin answers in a chat. */
    public static synchronized void adminReply(int chatId, String text) {
        add(find(chatId), ADMIN, text, null);
    }

    /** Test hook: the admin closes a chat. */
    public static synchronized void close(int chatId) {
        find(chatId).status = "closed";
    }

    /** The texts of a chat's messages, in order. */
    public static synchronized List<String> texts(int chatId) {
        List<String> texts = new ArrayList<>();
        for (Map<String, Object> m : find(chatId).messages) texts.add((String) m.get("message"));
        return texts;
    }
}
