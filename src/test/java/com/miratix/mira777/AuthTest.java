/*
 * Robolectric tests that drive the sign-in screens through their views against an in-process
 * backend. They check what each screen shows and which api paths reached backend.requests. Each
 * test builds the user and stored session it needs with user() and saveSession(), launches a
 * screen by explicit intent, types and clicks, then inspects the next started intent through
 * started(). Preferences are read from the same file the screens write, so token, mobile and
 * login-flag assertions see the screens' own writes. Timed steps are moved on with advance().
 */
package com.miratix.mira777;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.util.List;

import backend.Auth;
import backend.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and sign-in: splash, permissions, phone + OTP, MPIN setup, login, forgot/reset/change, register. */
public class AuthTest extends TestSupport {
    /**
     * The test user's mobile. sendOtp types it and user() signs it up, so comparisons against it
     * rely on both.
     */
    private static final String MOBILE = "9876543210";
    /**
     * Box ids in entry order; enter() puts digit i into box i, so any code passed with them needs
     * at least four characters.
     */
    private static final int[] OTP_BOXES = {AppResources.id.et_otp1, AppResources.id.et_otp2, AppResources.id.et_otp3, AppResources.id.et_otp4};
    private static final int[] CONFIRM_BOXES = {AppResources.id.et_confirm_mpin1, AppResources.id.et_confirm_mpin2,
            AppResources.id.et_confirm_mpin3, AppResources.id.et_confirm_mpin4};

    // ---- launch (logo, notification permission, update check, routing) ----

    @Test
    public void launchShowsLogoAsksForNotificationsChecksUpdateAndOpensPermissions() {
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        assertTrue(splash.findViewById(AppResources.id.splash_logo).isShown());
        // Launching requests only the notification permission, as a one-element array.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Moves the clock on so that the splash's delayed routing and its server calls have run
        // before the checks.
        advance(1600);
        follow(splash, PermissionActivity.class);
        assertTrue(backend.requests.contains("api/check-app-update"));
        // A device with no saved session is checked with the server exactly once.
        assertEquals(1, count("api/checkDevice"));
    }

    @Test
    public void requiredUpdateHoldsTheStart() {
        // A server version code one above the app's build makes the update prompt appear and hold
        // the start.
        backend.data.addProperty("app_version_code", BuildConfig.VERSION_CODE + 1);
        backend.data.addProperty("app_version_name", "1.0.20");
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        advance(1600);
        inDialog("Version 1.0.20");
        assertTrue(withText(dialog().getWindow().getDecorView(), "Update now").isEnabled());
        // While the start is held the device check never runs and no screen opens; started(splash,
        // false) looks once without waiting.
        assertFalse(backend.requests.contains("api/checkDevice"));
        assertNull(started(splash, false));
    }

    // ---- permissions ----

    @Test
    public void permissionScreenAsksForMediaAndMicrophoneThenOpensPhoneNumber() {
        PermissionActivity screen = launch(PermissionActivity.class, intent(PermissionActivity.class));
        click(screen.findViewById(AppResources.id.btn_grant_permissions));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO), List.of(asked.requestedPermissions));
        // An array of four zeros reports every permission as granted, since PERMISSION_GRANTED is
        // 0.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[4]);
        assertEquals("Permissions granted!", toast());
        follow(screen, PhoneNumberActivity.class);

        // A second screen reuses the first request's code and permission list. One denial still
        // leads on to the phone screen, only with a warning toast.
        PermissionActivity denied = launch(PermissionActivity.class, intent(PermissionActivity.class));
        click(denied.findViewById(AppResources.id.btn_grant_permissions));
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {0, 0, 0, PackageManager.PERMISSION_DENIED});
        assertEquals("Some permissions were denied. App may not work properly.", toast());
        follow(denied, PhoneNumberActivity.class);
    }

    // ---- mobile number, OTP ----

    @Test
    public void phoneNumberGetsAnOtpAndANewMobileGoesOnToSetup() {
        PhoneNumberActivity phone = launch(PhoneNumberActivity.class, intent(PhoneNumberActivity.class));
        // Five digits is too short, so the screen refuses it before any sendOTP call.
        type(phone, AppResources.id.et_mobile, "98765");
        click(phone.btnSendOtp);
        assertEquals("Enter valid mobile number", toast());
        assertFalse(backend.requests.contains("api/sendOTP"));

        OTPActivity otp = sendOtp(phone);
        // The backend has no user for MOBILE, so the OTP screen is told the user is new and
        // verification leads to setup.
        assertFalse(otp.getIntent().getBooleanExtra("user_exists", true));
        assertEquals("+91" + MOBILE, text(otp, AppResources.id.tv_mobile_number));
        // Filling the fourth box verifies without a button press; the code is read back from the
        // backend.
        enter(otp, Auth.lastOtp(backend, MOBILE), OTP_BOXES);
        Intent setup = started(otp, true);
        assertEquals(MPINSetupActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals(MOBILE, setup.getStringExtra("mobile"));
        // A verified OTP is used up, so the backend no longer reports one for this mobile.
        assertNull(Auth.lastOtp(backend, MOBILE));
    }

    @Test
    public void otpOfAnExistingUserSavesItsSessionAndOpensMpinLogin() {
        user();
        OTPActivity otp = sendOtp(launch(PhoneNumberActivity.class, intent(PhoneNumberActivity.class)));
        assertTrue(otp.getIntent().getBooleanExtra("user_exists", false));
        String code = Auth.lastOtp(backend, MOBILE);
        // Only three boxes are filled, so the verify button sees an incomplete code and sends
        // nothing.
        for (int i = 0; i < 3; i++) type(otp, OTP_BOXES[i], code.substring(i, i + 1));
        click(otp.findViewById(AppResources.id.btn_verify_otp));
        assertEquals("Please enter complete OTP", toast());
        assertFalse(backend.requests.contains("api/verifyOTP"));

        // The last digit completes the code and triggers verification by itself.
        type(otp, OTP_BOXES[3], code.substring(3));
        Intent next = started(otp, true);
        assertEquals(MPINLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        // The OTP step stores a token the backend knows, but is_logged_in stays false until the
        // MPIN login.
        assertEquals(MOBILE, backend.sessions.get(prefs().getString("auth_token", "")));
        assertFalse(prefs().getBoolean("is_logged_in", true));
    }

    // ---- resend the OTP ----

    @Test
    public void resendWaitsForTheCountdownThenSendsANewOtp() {
        OTPActivity otp = sendOtp(launch(PhoneNumberActivity.class, intent(PhoneNumberActivity.class)));
        TextView resend = otp.findViewById(AppResources.id.tv_resend_otp);
        // A tap during the countdown sends nothing, so sendOTP stays at one call.
        click(resend);
        assertEquals(1, count("api/sendOTP"));
        // After the countdown the label turns back into the resend action.
        advance(60_000);
        assertEquals("Re-send Code", resend.getText().toString());
        click(resend);
        // The label starting with Wait again shows a new countdown began, which happens only after
        // the second send.
        waitUntil(() -> resend.getText().toString().startsWith("Wait"));
        assertEquals(2, count("api/sendOTP"));
        // lastOtp gives the newest code, so the code from the resend is the one that verifies.
        enter(otp, Auth.lastOtp(backend, MOBILE), OTP_BOXES);
        assertEquals(MPINSetupActivity.class.getName(), started(otp, true).getComponent().getClassName());
    }

    // ---- username and MPIN for a new account ----

    @Test
    public void mpinSetupRegistersTheUserAndOpensHome() {
        MPINSetupActivity setup = launch(MPINSetupActivity.class, intent(MPINSetupActivity.class).putExtra("mobile", MOBILE));
        type(setup, AppResources.id.et_username, "ab");
        type(setup, AppResources.id.et_mpin, "4321");
        click(setup.findViewById(AppResources.id.btn_setup));
        // A two-character name is refused on the field itself, before any register call.
        assertEquals("Username must be at least 3 characters", error(setup, AppResources.id.et_username));
        assertFalse(backend.requests.contains("api/register"));

        type(setup, AppResources.id.et_username, "Ravi");
        click(setup.findViewById(AppResources.id.btn_setup));
        assertEquals(MainActivity.class.getName(), started(setup, true).getComponent().getClassName());
        assertEquals("Account setup successful!", toast());
        // The backend account holds the typed name and MPIN, and the stored token is a live
        // session for MOBILE.
        Backend.User u = backend.users.get(MOBILE);
        assertEquals("Ravi", u.username);
        assertEquals("4321", u.mpin);
        assertEquals(MOBILE, backend.sessions.get(prefs().getString("auth_token", "")));
    }

    @Test
    public void mpinSetupTakesFourToSixDigitsOnly() {
        MPINSetupActivity setup = launch(MPINSetupActivity.class, intent(MPINSetupActivity.class).putExtra("mobile", MOBILE));
        type(setup, AppResources.id.et_username, "Ravi");
        // Each case pairs a typed MPIN with the field error it must give: too short, too long and
        // a non-digit character.
        for (String[] c : new String[][] {{"123", "MPIN must be 4-6 digits"}, {"1234567", "MPIN must be 4-6 digits"},
                {"12a4", "MPIN must contain only digits"}}) {
            type(setup, AppResources.id.et_mpin, c[0]);
            click(setup.findViewById(AppResources.id.btn_setup));
            assertEquals(c[1], error(setup, AppResources.id.et_mpin));
        }
        assertFalse(backend.requests.contains("api/register"));
    }

    // ---- MPIN login from a saved session ----

    @Test
    public void savedSessionOpensMpinLoginWhichSignsInAndOpensHome() {
        // A user with a saved token and has_mpin, so the splash routes to MPIN login instead of
        // the phone screen.
        String oldToken = saveSession(user());
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        advance(1600);
        MPINLoginActivity login = follow(splash, MPINLoginActivity.class);
        assertEquals(MOBILE, login.getIntent().getStringExtra("mobile"));
        assertFalse(login.getIntent().getBooleanExtra("open_notifications", true));
        // Three digits is incomplete; the login button refuses it without calling api/login.
        type(login, AppResources.id.et_mpin1, "123");
        click(login.findViewById(AppResources.id.btn_login));
        assertEquals("Please enter complete MPIN", toast());
        assertFalse(backend.requests.contains("api/login"));

        // Four digits in the first box sign in without pressing the button.
        type(login, AppResources.id.et_mpin1, "1234");
        Intent main = started(login, true);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("preloaded", false));
        String token = prefs().getString("auth_token", "");
        // Login replaces the saved token with a new session rather than reusing the old one.
        assertNotEquals(oldToken, token);
        assertEquals(MOBILE, backend.sessions.get(token));
        // The new session is the user's push topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(token));
        // The prefetch (rates, contents, home, notifications) and the dashboard preload are awaited.
        waitUntil(() -> count("api/home") == 2 && count("api/content") == 3 && backend.requests.contains("api/bell-notifications"));
    }

    @Test
    public void mpinLoginRefusesAWrongMpinAndABlockedUser() {
        Backend.User u = user();
        MPINLoginActivity login = launch(MPINLoginActivity.class, intent(MPINLoginActivity.class).putExtra("mobile", MOBILE));
        // A wrong MPIN shows the error dialog and clears the box for another try.
        type(login, AppResources.id.et_mpin1, "9999");
        inDialog("Invalid MPIN. Please try again.");
        assertEquals("", text(login, AppResources.id.et_mpin1));
        click(inDialog("Try again"));
        // Blocking the user after the first attempt makes the next correct MPIN end in the blocked
        // dialog. Its support action finishes the screen without starting another.
        u.blocked = true;
        type(login, AppResources.id.et_mpin1, "1234");
        inDialog("Account Blocked");
        click(inDialog("Contact support"));
        assertTrue(login.isFinishing());
        assertNull(started(login, false));
    }

    // ---- fingerprint / device lock ----

    @Test
    public void biometricLoginFromABellNotificationOpensNotifications() {
        saveSession(user());
        // Marks the device as able to authenticate, so tapping the biometric icon starts a prompt.
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(true);
        // The open_notifications extra is carried through to login, which routes a successful
        // sign-in to the notification screen.
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class).putExtra("open_notifications", true));
        advance(1600);
        MPINLoginActivity login = follow(splash, MPINLoginActivity.class);
        click(login.findViewById(AppResources.id.iv_biometric));
        // One failed attempt only shows a toast; the same prompt then succeeds.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        assertEquals("Authentication failed. Try again.", toast());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals(NotificationActivity.class.getName(), started(login, true).getComponent().getClassName());
        // Biometric sign-in keeps the saved session, so api/login is never called, while the
        // prefetch calls still run.
        assertFalse(backend.requests.contains("api/login"));
        waitUntil(() -> count("api/content") == 3 && backend.requests.containsAll(List.of("api/home", "api/bell-notifications")));
    }

    // ---- forgot and reset MPIN ----

    @Test
    public void forgotMpinVerifiesAnOtpThenResetSavesTheNewMpin() {
        Backend.User u = user();
        MPINLoginActivity login = launch(MPINLoginActivity.class, intent(MPINLoginActivity.class).putExtra("mobile", MOBILE));
        click(login.findViewById(AppResources.id.tv_forgot_mpin));
        ForgotMPINActivity forgot = follow(login, ForgotMPINActivity.class);
        // Opening the forgot screen sends an OTP by itself; the test waits for its toast before
        // reading the code.
        waitUntil(() -> "OTP Sent Successfully".equals(toast()));
        enter(forgot, Auth.lastOtp(backend, MOBILE), OTP_BOXES);
        // Two digits is refused as a new MPIN before verifyForgotOTP is called.
        type(forgot, AppResources.id.et_new_mpin, "56");
        click(forgot.findViewById(AppResources.id.btn_verify_otp));
        assertEquals("Please enter a 4-digit new MPIN", toast());
        assertFalse(backend.requests.contains("api/verifyForgotOTP"));

        type(forgot, AppResources.id.et_new_mpin, "5678");
        click(forgot.findViewById(AppResources.id.btn_verify_otp));
        ResetMPINActivity reset = follow(forgot, ResetMPINActivity.class);
        // The reset screen receives the new MPIN and shows its digits, the last one in the fourth
        // box.
        assertEquals("8", text(reset, AppResources.id.et_new_mpin4));
        enter(reset, "5678", CONFIRM_BOXES);
        click(reset.findViewById(AppResources.id.btn_reset_mpin));
        assertEquals(MPINLoginActivity.class.getName(), started(reset, true).getComponent().getClassName());
        // Confirming returns to MPIN login, and the backend now holds the new MPIN.
        assertEquals("5678", u.mpin);
    }

    @Test
    public void resetMpinNeedsAMatchingConfirmation() {
        Backend.User u = user();
        saveSession(u);
        ResetMPINActivity reset = launch(ResetMPINActivity.class,
                intent(ResetMPINActivity.class).putExtra("mobile", MOBILE).putExtra("new_mpin", "5678"));
        // A confirmation differing in its last digit is refused, the confirm boxes are cleared and
        // updatePassword is not sent.
        enter(reset, "5679", CONFIRM_BOXES);
        click(reset.findViewById(AppResources.id.btn_reset_mpin));
        assertEquals("MPINs do not match", toast());
        assertEquals("", text(reset, AppResources.id.et_confirm_mpin4));
        assertFalse(backend.requests.contains("api/updatePassword"));

        enter(reset, "5678", CONFIRM_BOXES);
        click(reset.findViewById(AppResources.id.btn_reset_mpin));
        Intent next = started(reset, true);
        assertEquals(MPINLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        assertEquals("MPIN reset successfully!", toast());
        assertEquals("5678", u.mpin);
    }

    // ---- the full registration form ----

    @Test
    public void registerFormChecksItsFieldsAndCreatesTheAccount() {
        RegisterActivity form = launch(RegisterActivity.class, intent(RegisterActivity.class));
        type(form, AppResources.id.editTextUsername, "Ravi");
        type(form, AppResources.id.editTextMobile, MOBILE);
        type(form, AppResources.id.editTextPassword, "123456");
        type(form, AppResources.id.editTextEmail, "abc");
        click(form.findViewById(AppResources.id.buttonRegister));
        // An address without an at-sign and domain is refused on the field, before any register
        // call.
        assertEquals("This email address is invalid", error(form, AppResources.id.editTextEmail));
        assertFalse(backend.requests.contains("api/register"));

        type(form, AppResources.id.editTextEmail, "ravi@example.com");
        click(form.findViewById(AppResources.id.buttonRegister));
        // Registration leads back to the phone-number screen and stores the email on the backend
        // user.
        assertEquals(PhoneNumberActivity.class.getName(), started(form, true).getComponent().getClassName());
        assertEquals("Registration successful! Please login.", toast());
        assertEquals("ravi@example.com", backend.users.get(MOBILE).email);
    }

    // ---- the old app must go first ----

    @Test
    public void loginGoesOnOnlyOnceTheOldAppIsUninstalled() {
        user();
        PackageInfo old = new PackageInfo();
        old.packageName = "mira777.user.app";
        // Installing a package under the old name makes MPIN login stop for the uninstall dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(old);
        MPINLoginActivity login = launch(MPINLoginActivity.class, intent(MPINLoginActivity.class).putExtra("mobile", MOBILE));
        type(login, AppResources.id.et_mpin1, "1234");
        inDialog("Uninstall Old App");
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts the uninstall for a result, so nothing else opens until that
        // result arrives.
        ShadowActivity.IntentForResult uninstall = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(9001, uninstall.requestCode);
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals("package:mira777.user.app", uninstall.intent.getDataString());
        assertNull(started(login, false));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("mira777.user.app");
        // With the package gone, the OK result lets the login carry on to the home screen.
        shadowOf(login).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), started(login, true).getComponent().getClassName());
        waitUntil(() -> backend.requests.contains("api/home"));
    }

    // ---- change MPIN while signed in ----

    @Test
    public void changeMpinChecksTheOldOneAndSavesTheNewOne() {
        Backend.User u = user();
        saveSession(u);
        ChangeMPINActivity screen = launch(ChangeMPINActivity.class, intent(ChangeMPINActivity.class));
        type(screen, AppResources.id.et_old_mpin, "1111");
        type(screen, AppResources.id.et_new_mpin, "4321");
        // The confirm 4322 does not match 4321, so the screen refuses locally before checking the
        // old MPIN.
        type(screen, AppResources.id.et_confirm_mpin, "4322");
        click(screen.findViewById(AppResources.id.btn_change_mpin));
        assertEquals("MPINs do not match", toast());

        type(screen, AppResources.id.et_confirm_mpin, "4321");
        click(screen.findViewById(AppResources.id.btn_change_mpin));
        // With matching new MPINs the wrong old MPIN 1111 reaches the server, which refuses it and
        // leaves 1234 in place.
        waitUntil(() -> "Invalid MPIN. Please try again.".equals(toast()));
        assertEquals("1234", u.mpin);

        type(screen, AppResources.id.et_old_mpin, "1234");
        click(screen.findViewById(AppResources.id.btn_change_mpin));
        // The correct old MPIN passes, and dismissing the success dialog finishes the screen.
        click(inDialog("Ok"));
        assertEquals("4321", u.mpin);
        // The session that the check of the old MPIN opened has its push topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(prefs().getString("auth_token", null)));
        assertTrue(screen.isFinishing());
    }

    // ---- The server's refusals and the session check ----

    @Test
    public void otpIsRefusedForADeviceOfAnotherAccountAndForABlockedMobile() {
        // Another account owns device-1, and the device's ANDROID_ID is set to it, so sending an
        // OTP for MOBILE is refused.
        Backend.User other = backend.signUp("9123456789");
        other.mpin = "1111";
        other.deviceId = "device-1";
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        PhoneNumberActivity phone = launch(PhoneNumberActivity.class, intent(PhoneNumberActivity.class));
        type(phone, AppResources.id.et_mobile, MOBILE);
        click(phone.btnSendOtp);
        // The refusal dialog shows the other account's mobile with all but its last four digits
        // masked.
        inDialog("XXXXXX6789");
        click(inDialog("This device is already associated with another account").getRootView().findViewById(AppResources.id.btn_contact_support));
        // The support button in that dialog only closes it.
        assertFalse(dialog().isShowing());

        // Blocking the other account and using its own mobile gives the blocked dialog, whose
        // support action finishes the screen.
        other.blocked = true;
        type(phone, AppResources.id.et_mobile, other.mobile);
        click(phone.btnSendOtp);
        inDialog("Account Blocked");
        click(inDialog("Contact support"));
        assertTrue(phone.isFinishing());
        // Neither refusal left an OTP behind for either mobile.
        assertNull(Auth.lastOtp(backend, MOBILE));
        assertNull(Auth.lastOtp(backend, other.mobile));
    }

    @Test
    public void revokedSessionShowsSessionExpiredAndLeadsToMpinLogin() {
        String token = saveSession(user());
        ChangeMPINActivity screen = launch(ChangeMPINActivity.class, intent(ChangeMPINActivity.class));
        // Removing the token on the server leaves the app's stored copy unchanged until a check
        // that advancing the clock lets run.
        backend.sessions.remove(token);
        advance(5000);
        click(inDialog("Close"));
        assertEquals(MPINLoginActivity.class.getName(), started(screen, true).getComponent().getClassName());
    }

    // ---- helpers ----

    private static SharedPreferences prefs() {
        // The app's preference file, read here exactly as the screens store it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent, so started() can compare component class names.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A user who signed up before, with MPIN 1234. */
    private Backend.User user() {
        Backend.User u = backend.signUp(MOBILE);
        // Both name fields get the same value, so checks on either see Ravi.
        u.name = u.username = "Ravi";
        u.mpin = "1234";
        return u;
    }

    /** The session that the OTP check leaves on the device. */
    private String saveSession(Backend.User u) {
        // Writes the token, mobile and has_mpin that a signed-in device holds; commit() is
        // synchronous, so a screen launched next sees them.
        String token = backend.newSession(u);
        prefs().edit().putString("auth_token", token).putString("user_mobile", u.mobile).putBoolean("has_mpin", true).commit();
        return token;
    }

    private long count(String path) {
        // Counts exact path matches, one per call: two api/home calls give 2.
        return backend.requests.stream().filter(path::equals).count();
    }

    /** Types the mobile and sends it; the OTP screen that opens. */
    private static OTPActivity sendOtp(PhoneNumberActivity phone) {
        type(phone, AppResources.id.et_mobile, MOBILE);
        click(phone.btnSendOtp);
        return follow(phone, OTPActivity.class);
    }

    /** One digit in each box. */
    private static void enter(Activity screen, String digits, int[] boxes) {
        // substring(i, i + 1) takes one character per box; a string shorter than the box count
        // throws StringIndexOutOfBoundsException.
        for (int i = 0; i < boxes.length; i++) type(screen, boxes[i], digits.substring(i, i + 1));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String error(Activity screen, int id) {
        // String.valueOf turns a missing error into the text "null", so callers compare against
        // the exact error string.
        return String.valueOf(((EditText) screen.findViewById(id)).getError());
    }

    /** Waits until the latest dialog shows the text; the view that shows it. */
    private static TextView inDialog(String text) {
        // A one-element array lets the wait lambda hand back the view it found.
        TextView[] view = new TextView[1];
        // Only the latest dialog is searched, so an older dialog with the same text no longer
        // counts once a newer one is shown.
        waitUntil(() -> dialog() != null && dialog().isShowing()
                && (view[0] = withText(dialog().getWindow().getDecorView(), text)) != null);
        return view[0];
    }

    /** The next of the app's screens the activity started (waited for if wait), without launching it. */
    private static Intent started(Activity from, boolean wait) {
        Intent[] next = new Intent[1];
        java.util.function.BooleanSupplier found = () -> {
            // Drains started intents, skipping any with no component, so only the app's own
            // screens are returned; every intent read here is consumed.
            while ((next[0] = shadowOf(from).getNextStartedActivity()) != null) {
                if (next[0].getComponent() != null) return true;
            }
            return false;
        };
        // Without wait it looks once and returns null when no app screen was started.
        if (wait) waitUntil(found);
        else found.getAsBoolean();
        return next[0];
    }
}
