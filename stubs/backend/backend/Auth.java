// Part of the backend replacement (see Backend): sign-in, OTPs, MPINs, sessions, devices.
package backend;

import static backend.Backend.map;

final class Auth {
    private Auth() {}

    static void register(Backend b) {
        // An update is offered while the app's version code is below the one in the data file.
        b.route("api/check-app-update", req -> {
            int latest = b.data.get("app_version_code").getAsInt();
            return map("success", true, "update", (int) req.num("app_version") < latest,
                    "new_version", b.data.get("app_version_name").getAsString(),
                    "update_link", b.url() + "download/app.apk", "update_log", b.data.get("update_log").getAsString(),
                    "maintenance_mode", b.data.get("maintenance_mode").getAsBoolean(),
                    "maintenance_message", b.data.get("maintenance_message").getAsString());
        });
        // A device that a blocked user signed in on is answered with its block.
        b.route("api/checkDevice", req -> {
            for (Backend.User u : b.users.values()) {
                if (u.deviceId.equals(req.str("device_id")) && !u.deviceId.isEmpty()) {
                    if (u.blocked) {
                        return map("success", false, "message", "This device is blocked", "block_type", "device",
                                "blocked_mobile", u.mobile);
                    }
                    return map("success", true, "message", "Device known", "user", map("mobile", u.mobile, "username", u.username));
                }
            }
            return map("success", true, "message", "New device");
        });
    }
}
