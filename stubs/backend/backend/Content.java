// Part of the backend replacement (see Backend): content pages, videos, ideas, push token, app checks.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** State of the running backend (one at a time): it starts empty with each {@link Backend}. */
public final class Content {
    private Content() {}

    /** The push token each user's device registered, by mobile. */
    public static final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    /** Submitted ideas in order: mobile, title, idea. */
    public static final List<Map<String, Object>> ideas = Collections.synchronizedList(new ArrayList<>());
    /** The file the update link serves when set (a test may publish a broken one), else a built one. */
    public static volatile byte[] apk;

    static void register(Backend b) {
        fcmTokens.clear();
        ideas.clear();
        apk = null;

        // A session is valid while the server holds it for an existing user.
        b.route("api/update-fcm-token", req -> {
            Backend.User u = b.user(req);
            if (u == null) return new Backend.Status(401, fail("Invalid session"));
            if (u.blocked) return blocked(u);
            if (req.str("fcm_token").isEmpty()) return fail("fcm_token is required");
            fcmTokens.put(u.mobile, req.str("fcm_token"));
            return map("success", true, "message", "Token updated");
        });
        b.route("api/content", req -> {
            Backend.User u = b.user(req);
            if (u == null) return map("auth", false, "error", "Invalid session");
            if (u.blocked) return blocked(u);
            JsonElement page = b.data.getAsJsonObject("content").get(req.str("content_type"));
            if (page == null) return map("auth", true, "error", "Unknown content type");
            return map("auth", true, "content", page.getAsString());
        });
        b.route("api/videos", req -> {
            Backend.User u = b.user(req);
            if (u == null) return fail("Invalid session");
            if (u.blocked) return blocked(u);
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement v : b.data.getAsJsonArray("videos")) {
                if (v.getAsJsonObject().get("lang").getAsString().equals(req.str("lang"))) list.add(v);
            }
            return map("success", true, "data", list, "message", list.isEmpty() ? "No videos found" : "Videos found");
        });
        b.route("api/submit-idea", req -> {
            Backend.User u = b.user(req);
            if (u == null) return fail("Invalid session");
            if (u.blocked) return blocked(u);
            if (req.str("idea").trim().isEmpty()) return fail("Please enter your idea");
            ideas.add(map("mobile", u.mobile, "title", req.str("title"), "idea", req.str("idea")));
            return map("success", true, "message", "Idea submitted");
        });
        // The update link of api/check-app-update.
        b.route("download/app.apk", req -> apk != null ? apk : buildApk(b.data.get("app_version_name").getAsString()));
    }

    /** The answer to any call of a user the admin blocked; the app looks for block_type. */
    static Map<String, Object> blocked(Backend.User u) {
        Map<String, Object> m = fail("Your account has been blocked");
        m.put("valid", false);
        m.put("block_type", "user");
        m.put("blocked_mobile", u.mobile);
        return m;
    }

    /** A small zip (the APK format) that names the version it carries. */
    static byte[] buildApk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
