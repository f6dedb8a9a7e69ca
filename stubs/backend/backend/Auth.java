// Part of the backend replacement (see Backend): sign-in, OTPs, MPINs, sessions, devices.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Auth {
    private Auth() {}

    /** The last OTP the server sent to a mobile (and printed), or null once it was used. */
    public static String lastOtp(Backend b, String mobile) {
        return b.otps.get(mobile);
    }

    static void register(Backend b) {
        // Mobiles whose OTP was verified and that may now set a new MPIN without a session.
        Set<String> verified = ConcurrentHashMap.newKeySet();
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
        b.route("api/sendOTP", req -> sendOtp(b, req, false));
        b.route("api/forgotOTP", req -> sendOtp(b, req, true));
        b.route("api/verifyOTP", req -> verifyOtp(b, req, verified, false));
        b.route("api/verifyForgotOTP", req -> verifyOtp(b, req, verified, true));
        b.route("api/register", req -> {
            String mobile = req.str("mobile");
            String mpin = req.str("password");
            if (!mobile.matches("\\d{10}") || req.str("username").trim().length() < 3 || mpin.isEmpty()
                    || !mpin.equals(req.str("password_confirmation"))) {
                return new Backend.Status(422, fail("The given data was invalid."));
            }
            Backend.User existing = b.users.get(mobile);
            if (existing != null && existing.mpin != null) return fail("Mobile number already registered");
            Backend.User u = b.signUp(mobile);
            u.username = req.str("username").trim();
            u.name = u.username;
            u.email = req.str("email");
            u.mpin = mpin;
            if (!req.str("device_id").isEmpty()) u.deviceId = req.str("device_id");
            return map("success", true, "message", "Registration successful", "token", b.newSession(u), "user", user(u));
        });
        b.route("api/login", req -> {
            Backend.User u = b.users.get(req.str("mobile"));
            if (u == null || u.mpin == null) return fail("Mobile number not registered");
            if (u.blocked) return fail("blocked");
            if (!u.mpin.equals(req.str("password"))) return fail("Invalid MPIN. Please try again.");
            return map("success", true, "message", "Login successful", "token", b.newSession(u), "user", user(u));
        });
        // Allowed for the signed-in user's own mobile, or once after an OTP check of that mobile.
        b.route("api/updatePassword", req -> {
            String mobile = req.str("mobile");
            Backend.User u = b.users.get(mobile);
            Backend.User signedIn = b.user(req);
            if (u == null) return fail("Mobile number not registered");
            if (signedIn != u && !verified.remove(mobile)) return fail("Please verify the OTP first");
            if (!req.str("password").matches("\\d{4,6}")) return fail("MPIN must be 4-6 digits");
            u.mpin = req.str("password");
            return map("success", true, "message", "MPIN updated successfully");
        });
        b.route("validate-session", req -> {
            Backend.User u = b.user(req);
            if (u == null) return new Backend.Status(401, map("valid", false, "message", "Session expired", "error", "invalid_session"));
            if (u.blocked) return Content.blocked(u);
            return map("valid", true, "message", "Session valid");
        });
    }

    /** A new random 4-digit OTP for the mobile (printed), unless the mobile or device may not sign in. */
    private static Object sendOtp(Backend b, Backend.Req req, boolean forgot) {
        String mobile = req.str("mobile");
        if (!mobile.matches("\\d{10}")) return fail("Enter valid mobile number");
        Backend.User u = b.users.get(mobile);
        if (u != null && u.blocked) return fail("blocked");
        if (forgot && (u == null || u.mpin == null)) return fail("Mobile number not registered");
        String device = req.str("device_id");
        for (Backend.User other : b.users.values()) {
            if (!device.isEmpty() && device.equals(other.deviceId) && !other.mobile.equals(mobile)) {
                Map<String, Object> answer = fail("This device is already associated with another account");
                answer.put("existing_mobile", other.mobile);
                return answer;
            }
        }
        String otp = String.format("%04d", Backend.RANDOM.nextInt(10000));
        b.otps.put(mobile, otp);
        System.out.println("[backend] OTP for " + mobile + ": " + otp);
        boolean exists = u != null && u.mpin != null;
        return map("success", true, "message", "OTP sent", "user_exists", exists, "has_mpin", exists);
    }

    /**
     * A right OTP is used up and lets the mobile set a new MPIN once. After sign-in's check an
     * existing user gets a session at once (MPIN login follows); a new mobile goes on to set up.
     */
    private static Object verifyOtp(Backend b, Backend.Req req, Set<String> verified, boolean forgot) {
        String mobile = req.str("mobile");
        Backend.User u = b.users.get(mobile);
        if (u != null && u.blocked) return fail("blocked");
        String otp = b.otps.get(mobile);
        if (otp == null || !otp.equals(req.str("otp"))) return fail("Invalid OTP");
        b.otps.remove(mobile);
        verified.add(mobile);
        if (forgot || u == null || u.mpin == null) return map("success", true, "message", "OTP verified", "user_exist", u != null && u.mpin != null);
        if (!req.str("device_id").isEmpty()) u.deviceId = req.str("device_id");
        Map<String, Object> info = user(u);
        info.put("session", b.newSession(u));
        return map("success", true, "message", "OTP verified", "user_exist", true, "user_info", info);
    }

    private static Map<String, Object> user(Backend.User u) {
        return map("id", u.id, "mobile", u.mobile, "user_number", u.mobile, "username", u.username,
                "name", u.name, "email", u.email);
    }
}
