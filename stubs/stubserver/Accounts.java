// Stand-in for the app's PHP server: register.php, login.php, google_login.php, email_otp.php,
// sms_otp.php, change_email.php, app_config.php and the account/profile actions of chat.php
// (profiles, user search, blocks, mutes, FCM tokens, mood status, tier limits).
package stubserver;

import java.security.MessageDigest;
import java.security.spec.KeySpec;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.RANDOM;
import static stubserver.StubServer.Reply;
import static stubserver.StubServer.ago;
import static stubserver.StubServer.dateTime;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.flagValue;
import static stubserver.StubServer.httpError;
import static stubserver.StubServer.log;
import static stubserver.StubServer.map;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.randomHex;

/** Accounts, sessions, one-time codes and profiles. */
final class Accounts {

    static final long SESSION_DAYS = 30;
    static final long OTP_MINUTES = 10;
    static final int OTP_MAX_ATTEMPTS = 5;
    static final long ONLINE_WINDOW_MS = 60_000;

    private final StubServer srv;
    private final Store store;

    Accounts(StubServer srv) {
        this.srv = srv;
        this.store = srv.store;
    }

    void register() {
        srv.route("register.php", "", this::registerAccount);
        srv.route("register.php", "register", this::registerAccount);
        srv.route("login.php", "", this::login);
        srv.route("login.php", "login", this::login);
        srv.route("login.php", "get_masked_email", this::maskedEmail);
        srv.route("login.php", "logout", this::logout);
        srv.route("login.php", "check_session", this::checkSession);
        srv.route("login.php", "request_otp", this::requestPasswordOtp);
        srv.route("login.php", "verify_otp", this::verifyPasswordOtp);
        srv.route("login.php", "reset_password", this::resetPassword);
        srv.route("login.php", "request_login_otp", this::requestLoginOtp);
        srv.route("login.php", "verify_login_otp", this::verifyLoginOtp);
        srv.route("login.php", "change_password", this::changePassword);
        srv.route("login.php", "request_delete_account_otp", this::requestDeleteOtp);
        srv.route("login.php", "delete_account", this::deleteAccount);
        srv.route("google_login.php", "verify_token", this::verifyGoogleToken);
        srv.route("google_login.php", "complete_profile", this::completeGoogleProfile);
        srv.route("email_otp.php", "send", r -> sendCode(r, false));
        srv.route("email_otp.php", "verify", r -> verifyCode(r, false));
        srv.route("email_otp.php", "skip_email", this::skipEmail);
        srv.route("email_otp.php", "change_email", r -> changeSignupContact(r, false));
        srv.route("sms_otp.php", "send", r -> sendCode(r, true));
        srv.route("sms_otp.php", "verify", r -> verifyCode(r, true));
        srv.route("sms_otp.php", "change_phone", r -> changeSignupContact(r, true));
        srv.route("change_email.php", "request", this::requestEmailChange);
        srv.route("change_email.php", "verify", this::verifyEmailChange);
        srv.route("app_config.php", "", this::appConfig);
        srv.route("chat.php", "get_tier_limits", this::tierLimits);
        srv.route("chat.php", "get_profile", this::getProfile);
        srv.route("chat.php", "get_user_profile", this::getUserProfile);
        srv.route("chat.php", "update_profile", this::updateProfile);
        srv.route("chat.php", "upload_profile_pic", this::uploadProfilePic);
        srv.route("chat.php", "update_status", this::updateStatus);
        srv.route("chat.php", "search_users", this::searchUsers);
        srv.route("chat.php", "block_user", r -> setBlocked(r, true));
        srv.route("chat.php", "unblock_user", r -> setBlocked(r, false));
        srv.route("chat.php", "get_blocked_users", this::blockedUsers);
        srv.route("chat.php", "get_muted_users", this::mutedUsers);
        srv.route("community.php", "mute_user", r -> setMuted(r, true));
        srv.route("community.php", "unmute_user", r -> setMuted(r, false));
        srv.route("chat.php", "update_fcm_token", this::updateFcmToken);
        srv.route("chat.php", "submit_donor_suggestion", this::submitSuggestion);
    }

    // ---------------------------------------------------------------- sessions and passwords

    /** The signed-in account of the request; an unknown or expired token is refused with 401. */
    Store.Account requireUser(Request r) {
        Store.Account a = userOf(r.token());
        if (a == null) throw httpError(401, "Invalid or expired token. Please sign in again.");
        a.lastActive = System.currentTimeMillis();
        return a;
    }

    Store.Account userOf(String token) {
        if (token == null || token.isEmpty()) return null;
        Store.Session s = store.sessions.get(token);
        if (s == null) return null;
        if (s.expiresAt < System.currentTimeMillis()) {
            store.sessions.remove(token);
            return null;
        }
        return store.account(s.username);
    }

    private String newSession(Store.Account a, String deviceId) {
        Store.Session s = new Store.Session();
        s.token = randomHex(32);
        s.username = a.key();
        s.deviceId = deviceId;
        s.createdAt = System.currentTimeMillis();
        s.expiresAt = s.createdAt + SESSION_DAYS * 86_400_000L;
        store.sessions.put(s.token, s);
        a.lastActive = s.createdAt;
        return s.token;
    }

    private int revokeSessions(Store.Account a, String keepToken) {
        int n = 0;
        for (Iterator<Store.Session> it = store.sessions.values().iterator(); it.hasNext(); ) {
            Store.Session s = it.next();
            if (s.username.equals(a.key()) && !s.token.equals(keepToken)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    private static void setPassword(Store.Account a, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        a.passwordSalt = Base64.getEncoder().encodeToString(salt);
        a.passwordHash = hash(password, salt);
    }

    static boolean checkPassword(Store.Account a, String password) {
        if (a.passwordHash == null || password == null) return false;
        String candidate = hash(password, Base64.getDecoder().decode(a.passwordSalt));
        return MessageDigest.isEqual(candidate.getBytes(), a.passwordHash.getBytes());
    }

    private static String hash(String password, byte[] salt) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20_000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkPasswordRule(String password) {
        if (password.length() < 6) throw fail("Password must be at least 6 characters");
    }

    // ---------------------------------------------------------------- one-time codes

    /** Makes a new code, "sends" it by writing it to the log only, and returns the entry. */
    Store.Otp issueOtp(String purpose, String target, Store.Account owner, String channel, String extra) {
        Store.Otp o = new Store.Otp();
        o.purpose = purpose;
        o.target = target.trim().toLowerCase(Locale.ROOT);
        o.username = owner == null ? null : owner.key();
        o.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        o.sentAt = System.currentTimeMillis();
        o.expiresAt = o.sentAt + OTP_MINUTES * 60_000;
        o.extra = extra;
        store.otps.put(purpose + ":" + o.target, o);
        log("OTP " + purpose + " for " + target + (owner == null ? "" : " (@" + owner.username + ")")
                + " sent by " + channel + ": " + o.code);
        return o;
    }

    /** Checks a code; a wrong code counts an attempt, and too many attempts void the code. */
    Store.Otp checkOtp(String purpose, String target, String code, boolean consume) {
        String key = purpose + ":" + (target == null ? "" : target.trim().toLowerCase(Locale.ROOT));
        Store.Otp o = store.otps.get(key);
        if (o == null) throw fail("No verification code was requested. Please request a new code.");
        if (o.expiresAt < System.currentTimeMillis()) {
            store.otps.remove(key);
            throw fail("The verification code has expired. Please request a new one.");
        }
        if (!o.code.equals(code == null ? "" : code.trim())) {
            o.attempts++;
            if (o.attempts >= OTP_MAX_ATTEMPTS) {
                store.otps.remove(key);
                throw fail("Too many wrong attempts. Please request a new code.");
            }
            throw fail("Invalid verification code", "attempts_left", OTP_MAX_ATTEMPTS - o.attempts);
        }
        if (consume) store.otps.remove(key);
        return o;
    }

    private Reply otpSent(Store.Otp o, String channel, String message, Object... extra) {
        Map<String, Object> m = map("message", message,
                "expires_in", (int) ((o.expiresAt - System.currentTimeMillis()) / 1000),
                "resend_after", 30, "otp_channel", channel);
        m.putAll(map(extra));
        return ok(m);
    }

    static String maskEmail(String email) {
        if (email == null || !email.contains("@")) return null;
        int at = email.indexOf('@');
        String name = email.substring(0, at);
        String shown = name.length() <= 2 ? name.substring(0, 1) : name.substring(0, 2);
        return shown + "*".repeat(Math.max(3, name.length() - shown.length())) + email.substring(at);
    }

    static String maskPhone(String phone) {
        if (phone == null || phone.isBlank()) return null;
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() < 4) return "****";
        return "*".repeat(digits.length() - 4) + digits.substring(digits.length() - 4);
    }

    // ---------------------------------------------------------------- register and login

    private Reply registerAccount(Request r) {
        String username = r.str("username");
        String email = r.str("email");
        String password = r.get("password") == null ? "" : r.get("password");
        String phone = r.str("phone_number");
        String dob = r.str("dob");
        if (!username.matches("[A-Za-z0-9_.]{3,30}")) throw fail("Username must be 3-30 letters, digits, dots or underscores");
        if (username.toLowerCase(Locale.ROOT).matches("ai|globalai|global|(group|squad)_.*")) throw fail("This username is reserved");
        if (!validEmail(email)) throw fail("Please enter a valid email address");
        checkPasswordRule(password);
        if (!dob.isEmpty()) checkAge(dob);
        if (store.account(username) != null) throw fail("Username already taken");
        if (byContact(email, false) != null) throw fail("Email already registered");
        if (!phone.isEmpty() && byContact(phone, true) != null) throw fail("Phone number already registered");
        Store.Account a = new Store.Account();
        a.id = store.nextUserId++;
        a.username = username;
        a.email = email;
        a.phone = phone.isEmpty() ? null : phone;
        a.countryCode = r.has("country_code") ? r.str("country_code") : null;
        a.fullName = r.has("full_name") ? r.str("full_name") : username;
        a.dob = dob.isEmpty() ? null : dob;
        a.country = r.has("country") ? r.str("country") : null;
        a.vpnBlocked = r.flag("vpn_blocked");
        a.createdAt = System.currentTimeMillis();
        setPassword(a, password);
        a.verificationMethod = a.phone == null ? "email" : "phone_and_email";
        store.accounts.put(a.key(), a);
        log("registered @" + a.username + " (id " + a.id + "), verification: " + a.verificationMethod);
        issueOtp("SIGNUP_EMAIL", email, a, "email", null);
        if (a.phone != null) issueOtp("SIGNUP_PHONE", a.phone, a, "sms", null);
        return ok("message", a.phone == null ? "Account created. Enter the code sent to your email."
                        : "Account created. Enter the codes sent to your phone and email.",
                "user_id", a.id, "username", a.username, "full_name", a.fullName,
                "verification_method", a.verificationMethod,
                "masked_email", maskEmail(a.email), "masked_phone", maskPhone(a.phone));
    }

    private static void checkAge(String dob) {
        try {
            int years = Period.between(LocalDate.parse(dob), LocalDate.now(StubServer.ZONE)).getYears();
            if (years < 13) throw fail("You must be at least 13 years of age to register");
            if (years > 120) throw fail("Please enter a valid date of birth");
        } catch (java.time.format.DateTimeParseException e) {
            throw fail("Date of birth must be in the form yyyy-MM-dd");
        }
    }

    /** The fields that AuthResponse / GoogleAuthResponse read after a successful sign-in. */
    Map<String, Object> authFields(Store.Account a, String token) {
        return map("auth_token", token, "token", token, "user_id", a.id, "username", a.username,
                "full_name", a.fullName, "email", a.email, "phone_number", a.phone,
                "is_admin", a.admin, "is_vip", a.vip, "vip_theme", a.vipTheme, "profile_pic", a.profilePic,
                "preferred_language", a.preferredLanguage, "country", a.country, "is_new_user", false);
    }

    private Reply login(Request r) {
        String identifier = r.str("username");
        if (identifier.isEmpty()) identifier = r.str("identifier");
        String password = r.get("password") == null ? "" : r.get("password");
        Store.Account a = store.findByIdentifier(identifier);
        if (a == null || !checkPassword(a, password)) {
            log("login refused for '" + identifier + "'");
            throw fail("Invalid username or password");
        }
        if (!a.active) {
            throw fail("Please verify your email before signing in. Check your inbox for the code.",
                    "verification_method", a.verificationMethod, "masked_email", maskEmail(a.email));
        }
        String token = newSession(a, r.str("device_id"));
        log("login @" + a.username);
        Map<String, Object> m = authFields(a, token);
        m.put("message", "Login successful");
        return ok(m);
    }

    private Reply logout(Request r) {
        Store.Account a = userOf(r.token());
        if (a == null) return ok("message", "Already signed out");
        String scope = r.str("scope");
        int n;
        if (scope.isEmpty() || scope.equals("this_device")) {
            store.sessions.remove(r.token());
            n = 1;
        } else {
            n = revokeSessions(a, "");
        }
        log("logout @" + a.username + " (" + (scope.isEmpty() ? "this_device" : scope) + ", " + n + " session(s))");
        return ok("message", n == 1 ? "Signed out" : "Signed out of " + n + " sessions");
    }

    private Reply checkSession(Request r) {
        Store.Account a = userOf(r.token());
        if (a == null) throw new ApiError(401, "Session expired", map("authenticated", false));
        a.lastActive = System.currentTimeMillis();
        return ok("authenticated", true, "username", a.username, "full_name", a.fullName, "is_admin", a.admin,
                "is_vip", a.vip, "vip_theme", a.vipTheme, "profile_pic", a.profilePic,
                "preferred_language", a.preferredLanguage);
    }

    /** The account named by a token, or else by identifier/email; 401 for a bad token alone. */
    private Store.Account accountFor(Request r) {
        if (!r.token().isEmpty()) {
            Store.Account a = userOf(r.token());
            if (a != null) return a;
            if (!r.has("identifier") && !r.has("email")) throw httpError(401, "Invalid or expired token. Please sign in again.");
        }
        Store.Account a = store.findByIdentifier(r.has("identifier") ? r.str("identifier") : r.str("email"));
        if (a == null) throw fail("No account found with that username, email or phone number");
        return a;
    }

    private Reply maskedEmail(Request r) {
        Store.Account a = accountFor(r);
        boolean own = userOf(r.token()) == a;
        return ok("masked_email", maskEmail(a.email), "masked_phone", maskPhone(a.phone),
                "masked_contact", a.email != null ? maskEmail(a.email) : maskPhone(a.phone),
                "has_phone", a.phone != null, "full_email", own ? a.email : null, "email", maskEmail(a.email),
                "username", own ? a.username : null);
    }

    private Reply requestPasswordOtp(Request r) {
        Store.Account a = accountFor(r);
        boolean phone = r.str("method").equalsIgnoreCase("phone") || r.str("method").equalsIgnoreCase("sms");
        if (phone && a.phone == null) throw fail("No phone number is linked to this account");
        issueOtp("RESET_PASSWORD", a.username, a, phone ? "sms to " + a.phone : "email to " + a.email, null);
        return ok("message", phone ? "A code was sent to your phone" : "A code was sent to your email",
                "channel", phone ? "phone" : "email", "masked_email", maskEmail(a.email), "masked_phone", maskPhone(a.phone),
                "masked_contact", phone ? maskPhone(a.phone) : maskEmail(a.email));
    }

    private Reply verifyPasswordOtp(Request r) {
        Store.Account a = accountFor(r);
        checkOtp("RESET_PASSWORD", a.username, r.str("otp"), false);
        return ok("message", "Code verified", "username", a.username);
    }

    private Reply resetPassword(Request r) {
        Store.Account a = accountFor(r);
        String pw = r.get("new_password") == null ? "" : r.get("new_password");
        checkPasswordRule(pw);
        checkOtp("RESET_PASSWORD", a.username, r.str("otp"), true);
        setPassword(a, pw);
        int n = revokeSessions(a, "");
        log("password reset for @" + a.username + ", " + n + " session(s) signed out");
        return ok("message", "Password updated. Please sign in with your new password.", "username", a.username);
    }

    private Reply requestLoginOtp(Request r) {
        Store.Account a = store.findByIdentifier(r.str("identifier"));
        if (a == null) throw fail("No account found with that username, email or phone number");
        if (!a.active) throw fail("Please verify your email before signing in");
        Store.Otp o = issueOtp("LOGIN", a.username, a, "email to " + a.email, null);
        return otpSent(o, "email", "A sign-in code was sent to " + maskEmail(a.email), "masked_email", maskEmail(a.email));
    }

    private Reply verifyLoginOtp(Request r) {
        Store.Account a = store.findByIdentifier(r.str("identifier"));
        if (a == null) throw fail("No account found with that username, email or phone number");
        checkOtp("LOGIN", a.username, r.str("otp"), true);
        String token = newSession(a, "");
        log("login by one-time code @" + a.username);
        Map<String, Object> m = authFields(a, token);
        m.put("message", "Signed in");
        return ok(m);
    }

    private Reply changePassword(Request r) {
        Store.Account a = requireUser(r);
        if (!checkPassword(a, r.get("current_password"))) throw fail("Current password is incorrect.");
        String pw = r.get("new_password") == null ? "" : r.get("new_password");
        checkPasswordRule(pw);
        setPassword(a, pw);
        revokeSessions(a, "");
        String token = newSession(a, "");
        log("password changed for @" + a.username + "; other sessions signed out");
        return ok("message", "Password updated", "auth_token", token);
    }

    private Reply requestDeleteOtp(Request r) {
        Store.Account a = requireUser(r);
        Store.Otp o = issueOtp("DELETE_ACCOUNT", a.username, a, "email to " + a.email, null);
        return otpSent(o, "email", "A confirmation code was sent to " + maskEmail(a.email), "masked_email", maskEmail(a.email));
    }

    private Reply deleteAccount(Request r) {
        Store.Account a = requireUser(r);
        checkOtp("DELETE_ACCOUNT", a.username, r.str("otp"), true);
        revokeSessions(a, "");
        store.accounts.remove(a.key());
        store.posts.values().removeIf(p -> p.author.equals(a.key()));
        store.pulses.values().removeIf(p -> p.author.equals(a.key()));
        for (Store.Account other : store.accounts.values()) other.following.remove(a.key());
        for (Store.Group g : store.groups.values()) g.members.remove(a.key());
        log("deleted account @" + a.username);
        return ok("message", "Your account has been deleted");
    }

    // ---------------------------------------------------------------- Google sign-in

    private Reply verifyGoogleToken(Request r) {
        // There is no Google service here to check an ID token against, so every token is refused.
        log("google_login verify_token refused: no Google verification service on this server");
        throw fail("Google sign-in is not available on this server");
    }

    private Reply completeGoogleProfile(Request r) {
        // Setup tokens come only from a verified Google sign-in, which never happens here.
        throw fail("Invalid or expired setup token");
    }

    // ---------------------------------------------------------------- email and SMS codes

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** The account holding this e-mail address (sms=false) or phone number (sms=true). */
    private Store.Account byContact(String contact, boolean sms) {
        String digits = contact.replaceAll("[^0-9]", "");
        for (Store.Account a : store.accounts.values()) {
            if (!sms && a.email != null && a.email.equalsIgnoreCase(contact)) return a;
            if (sms && a.phone != null && Store.sameDigits(a.phone, digits)) return a;
        }
        return null;
    }

    private static String mask(String contact, boolean sms) {
        return sms ? maskPhone(contact) : maskEmail(contact);
    }

    /**
     * email_otp.php / sms_otp.php "send": a code for an account waiting for sign-up verification,
     * or, with a token, for a new address of the signed-in account (type CHANGE_...).
     */
    private Reply sendCode(Request r, boolean sms) {
        String type = r.has("type") ? r.str("type").toUpperCase(Locale.ROOT) : sms ? "SIGNUP_PHONE" : "SIGNUP_EMAIL";
        String contact = r.str(sms ? "phone_number" : "email");
        if (sms ? contact.replaceAll("[^0-9]", "").length() < 6 : !validEmail(contact)) {
            throw fail(sms ? "Please enter a valid phone number" : "Please enter a valid email address");
        }
        Store.Account holder = byContact(contact, sms), a = holder;
        if (!r.token().isEmpty()) {
            a = requireUser(r);
            if (holder != null && holder != a) throw fail(sms ? "Phone number already registered" : "Email already registered");
        } else if (a == null) {
            throw fail("No account is waiting for this " + (sms ? "phone number" : "email"));
        } else if (type.startsWith("SIGNUP") && (sms ? a.phoneVerified : a.emailVerified)) {
            throw fail("This " + (sms ? "phone number" : "email") + " is already verified");
        }
        Store.Otp o = issueOtp(type, contact, a, sms ? "sms" : "email", null);
        return otpSent(o, sms ? "sms" : "email", "Code sent to " + mask(contact, sms), sms ? "masked_phone" : "masked_email", mask(contact, sms));
    }

    /** "verify": a sign-up code marks the address verified (e-mail activates the account); a CHANGE_ code replaces it. */
    private Reply verifyCode(Request r, boolean sms) {
        String type = r.has("type") ? r.str("type").toUpperCase(Locale.ROOT) : sms ? "SIGNUP_PHONE" : "SIGNUP_EMAIL";
        String contact = r.str(sms ? "phone_number" : "email");
        // The code itself names the account it was sent for, so no token is needed here.
        Store.Otp o = checkOtp(type, contact, r.str("otp"), true);
        Store.Account a = store.account(o.username);
        if (a == null) throw fail("Account not found");
        boolean signup = type.startsWith("SIGNUP");
        if (sms) {
            a.phoneVerified = true;
            if (!signup) a.phone = contact;
        } else {
            a.emailVerified = true;
            if (signup) a.active = true;
            else a.email = contact;
        }
        log((sms ? "phone " : "email ") + (signup ? "verified" : "changed") + " for @" + a.username + (a.active ? " (active)" : ""));
        String text = !signup ? (sms ? "Mobile number updated" : "Email updated") : sms ? "Phone verified" : "Email verified. You can sign in now.";
        return ok("message", text, "username", a.username, sms ? "new_phone" : "new_email", signup ? null : contact);
    }

    /** "change_email" / "change_phone" before verification: moves the pending code to the new address. */
    private Reply changeSignupContact(Request r, boolean sms) {
        Store.Account a = store.account(r.str("username"));
        String oldC = r.str(sms ? "old_phone" : "old_email"), newC = r.str(sms ? "new_phone" : "new_email");
        if (a == null || byContact(oldC, sms) != a) throw fail("Account not found for this " + (sms ? "phone number" : "email"));
        if (sms ? a.phoneVerified : a.active) throw fail("This account is already verified");
        if (sms ? newC.replaceAll("[^0-9]", "").length() < 6 : !validEmail(newC)) throw fail("Please enter a valid " + (sms ? "phone number" : "email address"));
        Store.Account other = byContact(newC, sms);
        if (other != null && other != a) throw fail(sms ? "Phone number already registered" : "Email already registered");
        String type = sms ? "SIGNUP_PHONE" : "SIGNUP_EMAIL";
        store.otps.remove(type + ":" + oldC.toLowerCase(Locale.ROOT));
        if (sms) a.phone = newC;
        else a.email = newC;
        Store.Otp o = issueOtp(type, newC, a, sms ? "sms" : "email", null);
        return otpSent(o, sms ? "sms" : "email", "Code sent to " + mask(newC, sms), sms ? "new_phone" : "new_email", newC,
                sms ? "masked_phone" : "masked_email", mask(newC, sms));
    }

    private Reply skipEmail(Request r) {
        Store.Account a = store.account(r.str("username"));
        if (a == null) a = byContact(r.str("email"), false);
        if (a == null) throw fail("Account not found");
        if (!a.phoneVerified) throw fail("Verify your phone number before skipping email verification");
        a.active = true;
        log("email verification skipped, account active: @" + a.username);
        Map<String, Object> m = authFields(a, newSession(a, ""));
        m.put("message", "Account activated");
        return ok(m);
    }

    private Reply requestEmailChange(Request r) {
        Store.Account a = requireUser(r);
        String newEmail = r.str("new_email");
        if (!validEmail(newEmail)) throw fail("Please enter a valid email address");
        Store.Account other = byContact(newEmail, false);
        if (other != null) throw fail(other == a ? "This is already your email" : "Email already registered");
        // The method picks where the code goes: "phone" by SMS to the linked number, else the current email.
        boolean phone = r.str("method").equalsIgnoreCase("phone") || r.str("method").equalsIgnoreCase("sms");
        if (phone && a.phone == null) throw fail("No phone number is linked to this account");
        Store.Otp o = issueOtp("CHANGE_EMAIL", a.username, a, phone ? "sms to " + a.phone : "email to " + a.email, newEmail);
        return otpSent(o, phone ? "sms" : "email", "Verification code sent to " + (phone ? maskPhone(a.phone) : maskEmail(a.email)),
                "new_email", newEmail, "masked_email", maskEmail(newEmail), "method", phone ? "phone" : "email",
                "verification_method", phone ? "sms" : "email");
    }

    private Reply verifyEmailChange(Request r) {
        Store.Account a = requireUser(r);
        Store.Otp o = checkOtp("CHANGE_EMAIL", a.username, r.str("otp"), true);
        if (r.has("new_email") && !r.str("new_email").equalsIgnoreCase(o.extra)) {
            throw fail("The code was sent for a different email address");
        }
        a.email = o.extra;
        a.emailVerified = true;
        log("email of @" + a.username + " changed");
        return ok("message", "Email changed", "new_email", a.email, "masked_email", maskEmail(a.email));
    }

    // ---------------------------------------------------------------- app config and limits

    private Reply appConfig(Request r) {
        Store.AppConfig c = store.config;
        return ok("version", map("min_version", c.minVersion, "latest_version", c.latestVersion,
                        "download_url", c.downloadUrl, "force_update", c.forceUpdate, "changelog", c.changelog),
                "maintenance", map("enabled", c.maintenance, "message", c.maintenanceMessage),
                "features", new LinkedHashMap<>(c.features),
                "support", map("whatsapp_number", c.whatsappNumber),
                "server_time", dateTime(System.currentTimeMillis()));
    }

    private static final String[][] LIMIT_TITLES = {
            {"media", "📷", "max_batch_media", "Media per message", "Photos and videos sent at once"},
            {"media", "🎬", "video_duration", "Video length", "Seconds per video"},
            {"media", "📄", "doc_size_mb", "Document size", "MB per document"},
            {"media", "⬆️", "upload_limit_mb", "Upload size", "MB per upload"},
            {"chats", "📌", "pinned_chats_limit", "Pinned chats", "Chats pinned to the top"},
            {"chats", "↪️", "forward_chat_limit", "Forward to", "Chats per forward"},
            {"pulses", "⏳", "pulse_allowed_expiries", "Pulse expiry", "Hours a pulse stays up"},
            {"pulses", "✨", "pulse_daily_limit", "Pulses per day", "New pulses each day"},
            {"ai", "🤖", "ai_prompt_limit", "AI prompts", "Prompts per day"},
            {"calls", "📞", "call_max_duration", "Call length", "Minutes per call"},
            {"community", "📝", "community_posts_per_day", "Posts per day", "Community posts each day"},
    };

    /** The limits of the account's tier (or the free tier for a signed-out caller). */
    Map<String, Object> limitsFor(Store.Account a) {
        boolean vip = a != null && (a.vip || a.admin);
        Map<String, Object> m = tierLimits(vip);
        m.put("maintenance_mode", flagValue(store.config.maintenance));
        m.put("maintenance_message", store.config.maintenanceMessage);
        m.put("is_vip", vip);
        m.put("tier", vip ? "vip" : "free");
        return m;
    }

    static Map<String, Object> tierLimits(boolean vip) {
        return map("max_batch_media", vip ? 100 : 10, "photo_res", vip ? 4096 : 1600, "photo_quality", vip ? 95 : 80,
                "video_res", vip ? 1080 : 720, "video_duration", vip ? 600 : 120, "video_max_fps", vip ? 60 : 30,
                "doc_size_mb", vip ? 500 : 50, "upload_limit_mb", vip ? 2000 : 100, "forward_chat_limit", vip ? 50 : 5,
                "voice_duration", vip ? 900 : 300, "pinned_chats_limit", vip ? 20 : 3, "chat_cooldown", 0,
                "pulse_max_duration", vip ? 120 : 30, "pulse_allowed_expiries", vip ? List.of(6, 12, 24, 48, 72) : List.of(24),
                "pulse_daily_limit", vip ? 100 : 10, "pulse_text_max_chars", vip ? 1000 : 300, "pulse_stealth_view", flagValue(vip),
                "ai_prompt_limit", vip ? 500 : 50, "ai_calls_limit", vip ? 50 : 5, "ai_call_duration", vip ? 1800 : 300,
                "call_daily_count", vip ? 500 : 50, "call_max_duration", vip ? 240 : 60, "video_calling_enabled", 1,
                "screen_sharing_enabled", flagValue(vip), "voice_bitrate", vip ? 64 : 24, "msg_delete_window", vip ? 86400 : 3600,
                "msg_max_chars", vip ? 10000 : 4000, "view_once_enabled", 1, "stealth_mode", flagValue(vip),
                "read_receipts_toggle", flagValue(vip), "dynamic_theme_icons_enabled", flagValue(vip),
                "max_active_devices", vip ? 5 : 2, "community_posts_per_day", vip ? 50 : 10, "community_post_cooldown", 0,
                "community_post_max_chars", vip ? 5000 : 2200, "community_report_threshold", 5, "global_retention_days", 30);
    }

    private Reply tierLimits(Request r) {
        // A signed-out app asks with an empty token and gets the free tier; a bad token is refused.
        Store.Account a = r.token().isEmpty() ? null : requireUser(r);
        Map<String, Object> free = tierLimits(false), vip = tierLimits(true);
        List<Map<String, Object>> comparison = new ArrayList<>();
        for (String[] t : LIMIT_TITLES) {
            Object f = free.get(t[2]), v = vip.get(t[2]);
            comparison.add(map("category", t[0], "icon", t[1], "title", t[3], "description", t[4],
                    "free_val", String.valueOf(f), "vip_val", String.valueOf(v), "vip_highlight", !f.equals(v)));
        }
        Map<String, Object> limits = limitsFor(a);
        return ok("is_vip", limits.get("is_vip"), "is_donor", false, "tier", limits.get("tier"), "user_limits", limits,
                "all_limits", map("free", free, "vip", vip), "comparison", comparison);
    }

    // ---------------------------------------------------------------- profiles

    boolean isOnline(Store.Account a) {
        return a.stealthMode == 0 && System.currentTimeMillis() - a.lastActive < ONLINE_WINDOW_MS;
    }

    String lastActiveText(Store.Account a) {
        if (a.hideLastSeen == 1) return null;
        if (isOnline(a)) return "Online";
        return a.lastActive == 0 ? "Offline" : "Last seen " + ago(a.lastActive);
    }

    /** A profile as the owner or another user sees it (private fields follow the privacy flags). */
    Map<String, Object> profileOf(Store.Account a, Store.Account viewer) {
        boolean own = viewer != null && viewer == a;
        Map<String, Object> m = map("id", a.id, "username", a.username, "full_name", a.fullName, "bio", a.bio,
                "gender", a.gender, "country", a.country, "location", a.location,
                "profile_pic", a.profilePic, "preferred_language", a.preferredLanguage, "is_admin", a.admin, "is_vip", a.vip,
                "vip_theme", a.vipTheme, "vip_custom_title", a.vipCustomTitle, "vip_badge_emoji", a.vipBadgeEmoji,
                "social_handle", a.socialHandle, "joined", StubServer.day(a.createdAt), "created_at", dateTime(a.createdAt),
                "is_online", isOnline(a), "last_seen", a.hideLastSeen == 1 ? null : dateTime(a.lastActive),
                "last_active_formatted", lastActiveText(a), "status_text", a.statusText, "status_emoji", a.statusEmoji,
                "status_color", a.statusColor, "show_dob", a.showDob, "show_phone", a.showPhone, "show_city", a.showCity);
        if (own || a.showDob == 1) m.put("dob", a.dob);
        if (own || a.showCity == 1) m.put("city", a.city);
        if (own || a.showPhone == 1) {
            m.put("phone_number", a.phone);
            m.put("country_code", a.countryCode);
        }
        if (own) {
            m.put("email", a.email);
            m.put("masked_email", maskEmail(a.email));
            m.put("stealth_mode", a.stealthMode);
            m.put("hide_last_seen", a.hideLastSeen);
        }
        return m;
    }

    private Reply profileReply(Store.Account a, Store.Account viewer) {
        Map<String, Object> p = profileOf(a, viewer);
        Map<String, Object> m = new LinkedHashMap<>(p);
        m.remove("id");
        m.remove("username");
        m.put("profile", p);
        return ok(m);
    }

    private Reply getProfile(Request r) {
        Store.Account me = requireUser(r);
        return profileReply(me, me);
    }

    private Reply getUserProfile(Request r) {
        Store.Account me = requireUser(r);
        Store.Account a = store.account(r.str("username"));
        if (a == null || !a.active) throw httpError(404, "User not found");
        if (a.blocked.containsKey(me.key())) throw httpError(404, "User not found");
        return profileReply(a, me);
    }

    private static final String[] VIP_FIELDS = {"vip_theme", "vip_custom_title", "vip_badge_emoji"};

    private Reply updateProfile(Request r) {
        Store.Account me = requireUser(r);
        boolean vip = me.vip || me.admin;
        for (String f : VIP_FIELDS) {
            if (r.has(f) && !vip) throw fail(f.replace('_', ' ') + " is a VIP feature");
        }
        if (r.flag("stealth_mode") && !vip) throw fail("Stealth mode is a VIP feature");
        if (r.has("dob")) checkAge(r.str("dob"));
        if (r.has("full_name")) me.fullName = r.str("full_name");
        if (r.get("bio") != null) me.bio = r.str("bio");
        if (r.has("dob")) me.dob = r.str("dob");
        if (r.has("gender")) me.gender = r.str("gender");
        if (r.has("country")) me.country = r.str("country");
        if (r.get("city") != null) me.city = r.str("city");
        if (r.get("location") != null) me.location = r.str("location");
        if (r.has("preferred_language")) me.preferredLanguage = r.str("preferred_language");
        if (r.has("profile_pic")) {
            // The app may send the picture back as a full URL; a stored upload is kept by its path.
            String pic = r.str("profile_pic");
            int at = pic.indexOf("uploads/");
            if (at > 0 && srv.media.exists(pic.substring(at))) pic = pic.substring(at);
            if (srv.media.exists(pic) || pic.startsWith("http")) me.profilePic = pic;
        }
        if (r.has("vip_theme")) me.vipTheme = r.str("vip_theme");
        if (r.has("vip_custom_title")) me.vipCustomTitle = r.str("vip_custom_title");
        if (r.has("vip_badge_emoji")) me.vipBadgeEmoji = r.str("vip_badge_emoji");
        if (r.has("social_handle") || r.has("social_Social")) {
            me.socialHandle = r.has("social_handle") ? r.str("social_handle") : r.str("social_Social");
        }
        if (r.has("stealth_mode")) me.stealthMode = r.integer("stealth_mode", 0);
        if (r.has("hide_last_seen")) me.hideLastSeen = r.integer("hide_last_seen", 0);
        if (r.has("show_dob")) me.showDob = r.integer("show_dob", 1);
        if (r.has("show_phone")) me.showPhone = r.integer("show_phone", 0);
        if (r.has("show_city")) me.showCity = r.integer("show_city", 1);
        if (r.get("status_text") != null) me.statusText = r.str("status_text");
        if (r.get("status_emoji") != null) me.statusEmoji = r.str("status_emoji");
        if (r.get("status_color") != null) me.statusColor = r.str("status_color");
        if (r.has("phone_number")) {
            String phone = r.str("phone_number");
            if (me.phone == null || !Store.sameDigits(me.phone, phone.replaceAll("[^0-9]", ""))) {
                throw fail("Verify the new phone number with a code to change it");
            }
        }
        if (r.has("country_code")) me.countryCode = r.str("country_code");
        return ok("message", "Profile updated", "username", me.username);
    }

    private Reply uploadProfilePic(Request r) {
        Store.Account me = requireUser(r);
        Request.FilePart f = r.firstFile();
        if (f == null || f.data.length == 0) throw fail("No image received");
        if (!Media.kindOf(f.contentType, f.fileName).equals("image")) throw fail("The profile picture must be an image");
        me.profilePic = srv.media.save("profile", f.fileName, f.contentType, f.data);
        return ok("message", "Profile picture updated", "profile_pic", me.profilePic);
    }

    private Reply updateStatus(Request r) {
        Store.Account me = requireUser(r);
        me.statusText = r.str("status_text");
        me.statusEmoji = r.str("status_emoji");
        me.statusColor = r.str("status_color");
        return ok("message", me.statusText.isEmpty() ? "Status cleared" : "Status updated");
    }

    /** A row of search results and user lists. */
    Map<String, Object> userRow(Store.Account a, Store.Account viewer) {
        Map<String, Object> m = map("id", a.id, "username", a.username, "full_name", a.fullName,
                "profile_pic", a.profilePic, "bio", a.bio, "is_online", isOnline(a), "is_vip", a.vip, "vip_theme", a.vipTheme);
        if (a == viewer || a.showPhone == 1) {
            m.put("phone_number", a.phone);
            m.put("country_code", a.countryCode);
        }
        return m;
    }

    private Reply searchUsers(Request r) {
        Store.Account me = requireUser(r);
        String q = r.str("q").toLowerCase(Locale.ROOT);
        if (q.startsWith("@")) q = q.substring(1);
        List<Map<String, Object>> exact = new ArrayList<>(), prefix = new ArrayList<>(), rest = new ArrayList<>();
        if (!q.isEmpty()) {
            for (Store.Account a : store.accounts.values()) {
                if (a == me || !a.active || a.blocked.containsKey(me.key()) || me.blocked.containsKey(a.key())) continue;
                String name = a.key(), full = a.fullName == null ? "" : a.fullName.toLowerCase(Locale.ROOT);
                boolean contact = a.email != null && a.email.equalsIgnoreCase(q)
                        || a.phone != null && q.replaceAll("[^0-9]", "").length() >= 10 && Store.sameDigits(a.phone, q.replaceAll("[^0-9]", ""));
                if (name.equals(q) || contact) exact.add(userRow(a, me));
                else if (name.startsWith(q) || full.startsWith(q)) prefix.add(userRow(a, me));
                else if (name.contains(q) || full.contains(q)) rest.add(userRow(a, me));
            }
        }
        exact.addAll(prefix);
        exact.addAll(rest);
        return ok("users", exact.size() > 30 ? exact.subList(0, 30) : exact);
    }

    private Store.Account target(Request r, Store.Account me) {
        Store.Account t = store.account(r.str("target_user"));
        if (t == null) t = store.account(r.str("target_username"));
        if (t == null) throw fail("User not found");
        if (t == me) throw fail("You cannot do this to yourself");
        return t;
    }

    private Reply setBlocked(Request r, boolean block) {
        Store.Account me = requireUser(r);
        Store.Account t = target(r, me);
        if (block) {
            me.blocked.putIfAbsent(t.key(), System.currentTimeMillis());
            me.following.remove(t.key());
            t.following.remove(me.key());
            log("@" + me.username + " blocked @" + t.username);
            return ok("message", "@" + t.username + " blocked");
        }
        if (me.blocked.remove(t.key()) == null) throw fail("@" + t.username + " is not blocked");
        return ok("message", "@" + t.username + " unblocked");
    }

    private Reply setMuted(Request r, boolean mute) {
        Store.Account me = requireUser(r);
        Store.Account t = target(r, me);
        if (mute) {
            me.muted.putIfAbsent(t.key(), System.currentTimeMillis());
            return ok("message", "@" + t.username + " muted");
        }
        if (me.muted.remove(t.key()) == null) throw fail("@" + t.username + " is not muted");
        return ok("message", "@" + t.username + " unmuted");
    }

    private List<Map<String, Object>> listOf(Map<String, Long> who, String nameField) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : who.entrySet()) {
            Store.Account a = store.account(e.getKey());
            if (a == null) continue;
            out.add(map("id", a.id, nameField, a.username, "full_name", a.fullName, "profile_pic", a.profilePic,
                    "created_at", dateTime(e.getValue())));
        }
        return out;
    }

    private Reply blockedUsers(Request r) {
        Store.Account me = requireUser(r);
        return ok("blocked_users", listOf(me.blocked, "blocked_username"));
    }

    private Reply mutedUsers(Request r) {
        Store.Account me = requireUser(r);
        return ok("muted_users", listOf(me.muted, "muted_username"));
    }

    private Reply updateFcmToken(Request r) {
        Store.Account me = requireUser(r);
        String fcm = r.str("fcm_token");
        if (fcm.isEmpty()) throw fail("fcm_token is required");
        me.fcmTokens.put(r.str("device_id"), fcm);
        return ok("message", "Push token saved");
    }

    private Reply submitSuggestion(Request r) {
        Store.Account me = requireUser(r);
        String title = r.str("title"), description = r.str("description");
        if (title.isEmpty() && description.isEmpty()) throw fail("Please write your suggestion");
        store.suggestions.add(map("username", me.username, "type", r.str("type"), "title", title,
                "description", description, "created_at", dateTime(System.currentTimeMillis())));
        log("suggestion #" + store.suggestions.size() + " from @" + me.username + ": " + title);
        return ok("message", "Thanks! Your suggestion #" + store.suggestions.size() + " was delivered to the admins.");
    }
}
