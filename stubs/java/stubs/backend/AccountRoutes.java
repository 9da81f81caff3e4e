package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in routes for start-up and accounts: init JSON, location, session token, system config,
 * countries, FAQ, testimonials, time zones, download link, and the user calls (sign-in, OTP,
 * sign-up, passwords, preferences, history, user info, sign-out).
 */
class AccountRoutes {
    private static final String COMMON = "/service/api/education/common/v1";
    private static final String AUTH = "/service/api/education/auth/v1";

    private final Backend backend;
    private final JsonObject data;
    /** OTP reference id to the target (email or mobile) it was sent to. */
    private final Map<String, String> otpTargets = new HashMap<>();

    private AccountRoutes(Backend backend) {
        this.backend = backend;
        this.data = backend.data;
    }

    static void register(Backend backend) {
        AccountRoutes routes = new AccountRoutes(backend);
        backend.accounts = routes;
        routes.registerAppData();
        routes.registerAccount();
    }

    private void registerAppData() {
        backend.on("GET", "/clients/*", request -> {
            JsonObject init = new JsonObject();
            init.addProperty("api", backend.url());
            init.addProperty("isSupported", true);
            init.addProperty("tenantCode", data.get("tenantCode").getAsString());
            init.addProperty("product", data.get("product").getAsString());
            return Backend.raw(init);
        });
        backend.on("GET", "/service/location/api/v1/locationinfo", request -> {
            JsonObject location = new JsonObject();
            location.add("ipInfo", data.get("ipInfo"));
            return Backend.raw(location);
        });
        backend.on("GET", COMMON + "/get/token", request -> {
            if (!data.get("tenantCode").getAsString().equals(request.query("tenant_code"))) {
                return Backend.error(400, "Unknown tenant");
            }
            JsonObject session = new JsonObject();
            session.addProperty("sessionId", backend.newSession());
            session.addProperty("tenantCode", request.query("tenant_code"));
            session.addProperty("countryCode", data.getAsJsonObject("ipInfo").get("countryCode").getAsString());
            return Backend.ok(session);
        });
        backend.on("GET", COMMON + "/system/config", backend.session(request -> {
            JsonObject config = new JsonObject();
            config.add("configs", data.get("configs"));
            config.add("resourceProfiles", data.get("resourceProfiles"));
            return Backend.ok(config);
        }));
        backend.on("GET", COMMON + "/country/list", backend.session(request -> Backend.ok(data.get("countries"))));
        backend.on("GET", COMMON + "/get/timezone", backend.session(request -> Backend.ok(data.get("timeZones"))));
        backend.on("GET", COMMON + "/faq/list", backend.session(request -> byStream("faq", request)));
        backend.on("GET", COMMON + "/testimonial/list", backend.session(request -> byStream("testimonials", request)));
        backend.on("GET", AUTH + "/get/download/link", backend.session(request -> {
            String mobile = request.query("mobile");
            return mobile == null || mobile.isEmpty() ? Backend.error(400, "Mobile number is required")
                    : Backend.message("Download link sent to " + mobile);
        }));
    }

    private MockResponse byStream(String section, Backend.Request request) {
        JsonElement list = data.getAsJsonObject(section).get(String.valueOf(request.query("masterStreamCode")));
        return list == null ? Backend.error(404, "Unknown stream " + request.query("masterStreamCode")) : Backend.ok(list);
    }

    private void registerAccount() {
        backend.on("POST", AUTH + "/signin", backend.session(request -> {
            JsonObject user = userByLogin(request.field("login_id"));
            if (user == null || !user.get("password").getAsString().equals(request.field("login_key"))) {
                return Backend.error(400, "Invalid login id or password");
            }
            if ("parent".equals(request.field("context")) && !user.has("parentDetails")) {
                return Backend.error(403, "Not a parent account");
            }
            backend.bind(request, user);
            return Backend.ok(publicUser(user));
        }));
        backend.on("POST", AUTH + "/signout", backend.session(request -> {
            backend.bind(request, null);
            return Backend.message("Signed out successfully");
        }));
        backend.on("GET", AUTH + "/user/info", backend.signedIn(request -> Backend.ok(publicUser(backend.sessionUser(request)))));

        backend.on("POST", AUTH + "/get/otp", backend.session(request -> {
            String target = target(request.body());
            if (target == null) {
                return Backend.error(400, "Email or mobile is required");
            }
            int referenceId = backend.nextId();
            otpTargets.put(String.valueOf(referenceId), target);
            JsonObject otp = new JsonObject();
            otp.addProperty("message", "OTP sent to " + target);
            otp.addProperty("referenceId", referenceId);
            return Backend.ok(otp);
        }));
        backend.on("POST", AUTH + "/resend/otp", backend.session(request -> {
            String target = otpTargets.get(request.field("reference_id"));
            return target == null ? Backend.error(404, "Unknown OTP reference") : Backend.message("OTP resent to " + target);
        }));
        backend.on("POST", AUTH + "/test/verify/otp", backend.session(request -> {
            if (!otpMatches(request.field("target"), request.field("otp"))) {
                return Backend.error(400, "Invalid OTP");
            }
            return Backend.message("OTP verified");
        }));
        backend.on("POST", AUTH + "/verify/mobile", backend.session(request -> verifyTarget(request, "mobile", "isPhoneNumberVerified")));
        backend.on("POST", AUTH + "/verify/email", backend.session(request -> verifyTarget(request, "email", "isEmailVerified")));
        backend.on("POST", AUTH + "/update/password", backend.session(request -> {
            String target = target(request.body());
            JsonObject user = userByLogin(target);
            if (user == null) {
                return Backend.error(404, "No account for " + target);
            }
            if (!otpMatches(target, request.field("otp"))) {
                return Backend.error(400, "Invalid OTP");
            }
            user.addProperty("password", request.field("password"));
            return Backend.message("Password updated");
        }));
        backend.on("POST", "/service/api/auth/change/password", backend.signedIn(request -> {
            JsonObject user = backend.sessionUser(request);
            if (!user.equals(userByLogin(target(request.body())))) {
                return Backend.error(403, "Not your account");
            }
            if (!user.get("password").getAsString().equals(request.field("oldPassword"))) {
                return Backend.error(400, "Old password is wrong");
            }
            user.addProperty("password", request.field("newPassword"));
            return Backend.message("Password changed");
        }));

        backend.on("POST", AUTH + "/signup", backend.session(request -> {
            String target = target(request.body());
            if (target == null || request.field("password") == null) {
                return Backend.error(400, "Email or mobile and password are required");
            }
            if (userByLogin(target) != null) {
                return Backend.error(409, "An account already exists for " + target);
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", backend.nextId());
            user.addProperty(request.body().has("email") ? "email" : "mobile", target);
            user.addProperty("password", request.field("password"));
            user.addProperty("isEmailVerified", false);
            user.addProperty("isPhoneNumberVerified", false);
            user.addProperty("status", 0);
            data.getAsJsonArray("users").add(user);
            backend.bind(request, user);
            return Backend.ok(publicUser(user));
        }));
        backend.on("POST", AUTH + "/signup/complete", backend.session(request -> {
            String target = otpTargets.get(request.field("reference_id"));
            JsonObject user = userByLogin(target);
            if (user == null || !otpMatches(target, request.field("otp"))) {
                return Backend.error(400, "Invalid OTP");
            }
            user.addProperty("password", request.field("password"));
            user.addProperty("status", 1);
            user.addProperty(target.contains("@") ? "isEmailVerified" : "isPhoneNumberVerified", true);
            return Backend.message("Sign-up complete");
        }));
        backend.on("GET", AUTH + "/verify/signin/identifier", backend.session(request -> {
            JsonObject check = new JsonObject();
            check.addProperty("checkValue", userByLogin(request.query("loginId")) != null);
            return Backend.ok(check);
        }));

        backend.on("POST", AUTH + "/update/preference", backend.signedIn(request -> {
            JsonObject user = backend.sessionUser(request);
            JsonObject body = request.body();
            copy(body, "first_name", user, "firstName");
            copy(body, "last_name", user, "lastName");
            copy(body, "email_id", user, "email");
            copy(body, "mobile", user, "mobile");
            if (!user.has("attributes")) {
                user.add("attributes", new JsonObject());
            }
            for (String key : new String[]{"grade", "board", "targeted_exam", "whatsApp_notification", "marketing_updates"}) {
                copy(body, key, user.getAsJsonObject("attributes"), key);
            }
            JsonObject info = new JsonObject();
            info.addProperty("message", "Preferences updated");
            return Backend.ok(info);
        }));
        backend.on("GET", AUTH + "/transaction/history", backend.signedIn(request -> {
            JsonArray mine = Backend.filter(data.getAsJsonArray("transactions"), "userId",
                    backend.sessionUser(request).get("userId").getAsString());
            int page = Integer.parseInt(request.query("page"));
            return Backend.ok(Backend.page(mine, page, data.get("transactionPageSize").getAsInt()));
        }));
    }

    private MockResponse verifyTarget(Backend.Request request, String field, String flag) {
        String target = request.field(field);
        JsonObject user = userByLogin(target);
        if (user == null || !otpMatches(target, request.field("otp"))) {
            return Backend.error(400, "Invalid OTP");
        }
        user.addProperty(flag, true);
        return Backend.message(field + " verified");
    }

    /** The email or mobile the OTP of referenceId was sent to, or null. */
    String otpTarget(String referenceId) {
        return otpTargets.get(referenceId);
    }

    /** An OTP was sent to target and otp is the code the data file gives. */
    private boolean otpMatches(String target, String otp) {
        return target != null && otpTargets.containsValue(target) && data.get("otp").getAsString().equals(otp);
    }

    private static String target(JsonObject body) {
        JsonElement target = body.has("email") ? body.get("email") : body.get("mobile");
        return target == null || target.isJsonNull() ? null : target.getAsString();
    }

    /** The user whose email or mobile ("code-number") is loginId. */
    private JsonObject userByLogin(String loginId) {
        JsonArray users = data.getAsJsonArray("users");
        JsonObject user = Backend.find(users, "email", loginId);
        return user != null ? user : Backend.find(users, "mobile", loginId);
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static void copy(JsonObject from, String fromKey, JsonObject to, String toKey) {
        if (from.has(fromKey)) {
            to.add(toKey, from.get(fromKey));
        }
    }
}
