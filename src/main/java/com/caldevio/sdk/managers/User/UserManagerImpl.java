/*
 * Sends user-account requests (login, parent login, OTP, sign-up, password changes, profile
 * preferences, transaction history, download links and logout) to a REST backend and returns
 * results through UserCallback. Most public methods build a JSON body or path argument, create a
 * Retrofit Call from UserClientAPI and pass it to requestAPI, which checks connectivity and
 * enqueues a clone with a listener built by getCallback. getCallback parses each 200 reply into
 * either ErrorData or a result whose shape is picked by ResponseType. A 401 inside the reply
 * clears the stored user, fetches a new session through generateSession and replays the request
 * through raw OkHttp with getOkHttpCallback, which can replay once more before giving up. The
 * preference manager, the session listener and mRestAdapter are shared by all these paths, and a
 * successful logout replaces mRestAdapter with a new instance.
 */
package com.caldevio.sdk.managers.User;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.enums.ResponseType;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.managers.Status.StatusManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.UpdatePreferenceInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.sendDownloadLink.SendDownloadLink;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.api.UserClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.DeviceUtils;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;
import com.caldevio.sdk.utils.ValidatorUtils;
import com.evvero.master.utils.others.CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserManagerImpl implements UserManager {

    private static final String TAG = "UserManagerImpl";
    private Context context;
    private PreferenceManager preferenceManager;
    /**
     * Stays null until sessionListener() is called, and every use checks for null first. It is
     * told about an expired session when a 401 arrives while a user is stored, and on every -1000
     * error code.
     */
    private SessionListener mSessionListener;
    /**
     * Taken from RestAdapter.getInstance at construction and used to build most calls. After
     * logout, once the guest session succeeds, it is swapped for RestAdapter.getNewInstance(), so
     * later calls from this object go through that instance. The 401 recovery in getCallback uses
     * RestAdapter.getInstance(context) directly instead.
     */
    private RestAdapter mRestAdapter;

    public UserManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
    }


    @Override
    public void login(final String login_id, String login_key, final int login_mode, final boolean isEmail, final UserCallback<User> getUserCallback) {
        // Delegates to the private overload with isMobile set to false. That overload puts neither
        // isEmail nor isMobile into the request body, so both flags have no effect on what is
        // sent.
        login(login_id, login_key, login_mode, isEmail, false, getUserCallback);
    }

    @Override
    public void parentlogin(final String login_id, String login_key, final int login_mode, final UserCallback<User> getUserCallback) {

        // Only the key is checked here. Unlike the private login, a null login_id is not rejected
        // before the request is built.
        if (login_key == null || login_key.length() < 1) {
            ErrorData errorData = new ErrorData();
            // Code 1 marks a local validation failure throughout this class. It is delivered
            // synchronously on the caller's thread before any network call is made.
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_validpassword);
            getUserCallback.onFailure(errorData);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_key", login_key);
            jsonObject.put("login_id", login_id);
            jsonObject.put("login_mode", login_mode);
            // Apart from "context" set to "parent", the body has the same fields as the plain
            // login and goes to the same loginUser endpoint.
            jsonObject.put("context", "parent");
            jsonObject.put("manufacturer", DeviceUtils.deviceManufacturer);
        } catch (JSONException e) {

        } catch (NullPointerException e) {
        }
        // If a put throws, the catches above swallow it and the body is sent with only the fields
        // added before the failure.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> parentlogin = mRestAdapter.getApiClient().create(UserClientAPI.class).loginUser(body);
        // UserObjectResponse makes a successful reply be stored as the logged-in user and parsed
        // into User.
        requestAPI(parentlogin, ResponseType.UserObjectResponse, getUserCallback);
    }

    @Override
    public void generateOTP(final String login_id, String otpContext, final UserCallback<OTP> otpUserCallback) {
        if (login_id == null) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_emailormobilerequired);
            otpUserCallback.onFailure(errorData);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // When CommonUtils.INSTANCE.isNumber accepts login_id, it is sent under "mobile";
            // otherwise it is sent under "email".
            if (CommonUtils.INSTANCE.isNumber(login_id)) {
                jsonObject.put("mobile", login_id);
            } else {
                jsonObject.put("email", login_id);
            }
            // A null otpContext leaves "context" out of the body, because JSONObject.put with a
            // null value removes the key.
            jsonObject.put("context", otpContext);
        } catch (JSONException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> generateOTP = mRestAdapter.getApiClient().create(UserClientAPI.class).generateOTP(body);
        // On success the reply is parsed into an OTP object instead of the bare message string.
        requestAPI(generateOTP, ResponseType.GenerateOTPmessageResponse, otpUserCallback);

    }

    @Override
    public void resendOTP(Long reference_id, UserCallback<String> resendOTPmessage) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reference_id", reference_id);
        } catch (JSONException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> resendOtp = mRestAdapter.getApiClient().create(UserClientAPI.class).resendOTP(body);
        // ServermessageResponse passes only the reply's "message" string to the callback.
        requestAPI(resendOtp, ResponseType.ServermessageResponse, resendOTPmessage);
    }

    @Override
    public void verifyMobileOTP(final String phoneNumber, int otp, UserCallback<String> verifyOTPCallbak) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNumber);
            // The OTP goes out as a JSON number here and in verifyEmailOTP, but verifyOTP sends it
            // as a string.
            jsonObject.put("otp", otp);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> verifyMobileOTP = mRestAdapter.getApiClient().create(UserClientAPI.class).verifyMobileOTP(body);
        requestAPI(verifyMobileOTP, ResponseType.ServermessageResponse, verifyOTPCallbak);
    }

    @Override
    public void verifyEmailOTP(String emailId, int otp, UserCallback<String> verifyEmailOTPCallBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", emailId);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> verifyEmailOTP = mRestAdapter.getApiClient().create(UserClientAPI.class).verifyEmailOTP(body);
        requestAPI(verifyEmailOTP, ResponseType.ServermessageResponse, verifyEmailOTPCallBack);
    }

    @Override
    public void verifyOTP(String target, String otp, boolean isEmail, UserCallback<String> verifyotp) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The target type comes from the isEmail flag alone; the target's content is not
            // inspected, unlike changePassword and generateOTP.
            if (isEmail)
                jsonObject.put("target_type", "email");
            else
                jsonObject.put("target_type", "mobile");
            jsonObject.put("target", target);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> verifyOTP = mRestAdapter.getApiClient().create(UserClientAPI.class).verifyOTP(body);
        requestAPI(verifyOTP, ResponseType.ServermessageResponse, verifyotp);
    }

    @Override
    public void updatePassword(final String target, String password, int otp, boolean isEmail, UserCallback<String> passwordUpdateCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // isEmail picks the body key for the target, and the OTP is sent as a number next to
            // the new password.
            if (isEmail)
                jsonObject.put("email", target);
            else
                jsonObject.put("mobile", target);
            jsonObject.put("password", password);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> updatePassword = mRestAdapter.getApiClient().create(UserClientAPI.class).updatePassword(body);
        requestAPI(updatePassword, ResponseType.ServermessageResponse, passwordUpdateCallback);
    }

    @Override
    public void changePassword(final String target, String oldPassword, String newPassword, UserCallback<String> changepasswordCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only JSONException is caught, so a null target throws NullPointerException out of
            // this method before any request is made.
            if (CommonUtils.INSTANCE.isNumber(target.toString())) {
                jsonObject.put("mobile", target);
            } else {
                jsonObject.put("email", target);
            }
            jsonObject.put("oldPassword", oldPassword);
            jsonObject.put("newPassword", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> changePassword = mRestAdapter.getApiClient().create(UserClientAPI.class).changePassword(body);
        // UpdatePasswordResponse is handled the same way as ServermessageResponse in both
        // callbacks: the caller receives the "message" string.
        requestAPI(changePassword, ResponseType.UpdatePasswordResponse, changepasswordCallback);
    }

    @Override
    public void signUp(final String target, String password, boolean isEmail, UserCallback<User> signupCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (isEmail)
                jsonObject.put("email", target);
            else
                jsonObject.put("mobile", target);
            jsonObject.put("password", password);
            jsonObject.put("os_version", DeviceUtils.os_version);
            jsonObject.put("app_version", DeviceUtils.app_version);
            jsonObject.put("manufacturer", DeviceUtils.deviceManufacturer);
            // The cookie and referral fields are always sent empty, and header enrichment is
            // always false.
            jsonObject.put("cookie", "");
            jsonObject.put("referral_type", "");
            jsonObject.put("referral_id", "");
            jsonObject.put("is_header_enrichment", false);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> signup = mRestAdapter.getApiClient().create(UserClientAPI.class).signUp(body);
        // Because this uses UserObjectResponse, a successful sign-up reply is stored as the
        // logged-in user as well as parsed into User.
        requestAPI(signup, ResponseType.UserObjectResponse, signupCallback);
    }

    @Override
    public void signupComplete(Long reference_id, int otp, String password, UserCallback<String> signupcompleteCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // reference_id is a boxed Long; a null value drops the key from the body.
            jsonObject.put("reference_id", reference_id);
            jsonObject.put("password", password);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<JsonObject> signupCompleteCall = mRestAdapter.getApiClient().create(UserClientAPI.class).signupComplete(body);
        requestAPI(signupCompleteCall, ResponseType.ServermessageResponse, signupcompleteCallback);
    }

    @Override
    public void signinIdentifier(String identifier, UserCallback<SigninIdentifier> verifySigninIdentifier) {
        // The identifier is passed straight to the API method rather than wrapped in a JSON body,
        // and the reply is parsed into SigninIdentifier.
        Call<JsonObject> signinIdentifierCall = mRestAdapter.getApiClient().create(UserClientAPI.class).signinIdentifier(identifier);
        requestAPI(signinIdentifierCall, ResponseType.VerifySigninIdentifier, verifySigninIdentifier);
    }

    @Override
    public void getUserInfo(UserCallback<User> userCallback) {
        Call<JsonObject> userCall = mRestAdapter.getApiClient().create(UserClientAPI.class).userInfo();
        requestAPI(userCall, ResponseType.UserObjectResponse, userCallback);
    }

    @Override
    public void getParentUserInfo(UserCallback<User> userCallback) {
        // The same user-info flow as getUserInfo, but the API method is given the literal
        // "parent".
        Call<JsonObject> userCall = mRestAdapter.getApiClient().create(UserClientAPI.class).parentUserInfo("parent");
        requestAPI(userCall, ResponseType.UserObjectResponse, userCallback);
    }

    @Override
    public void updatePreference(String firstName, String lastName, String mobile_or_emailId, String grade, String board, String state, String targetedExam, String score, String whatsApp, String marketing, UserCallback<UpdatePreferenceInfo> userInfoUserCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each field is added only when it is non-null and non-empty, so the body carries just
            // the supplied fields. Passing "" leaves a field out rather than clearing it on the
            // server.
            if (firstName != null && firstName.length() > 0) {
                jsonObject.put("first_name", firstName);
            }

            if (lastName != null && lastName.length() > 0) {
                jsonObject.put("last_name", lastName);
            }
            if (mobile_or_emailId != null && mobile_or_emailId.length() > 0) {
                // isCountryWithNumber decides the key. Note the email key here is "email_id", not
                // the "email" used by the other requests.
                if (CommonUtils.INSTANCE.isCountryWithNumber(mobile_or_emailId.toString())) {
                    jsonObject.put("mobile", mobile_or_emailId);
                } else {
                    jsonObject.put("email_id", mobile_or_emailId);
                }
            }
            if (grade != null && grade.length() > 0) {
                jsonObject.put("grade", grade);
            }
            if (board != null && board.length() > 0) {
                jsonObject.put("board", board);
            }
            if (state != null && state.length() > 0) {
                jsonObject.put("state", state);
            }
            if (targetedExam != null && targetedExam.length() > 0) {
                jsonObject.put("targeted_exam", targetedExam);
            }
            if (score != null && score.length() > 0) {
                jsonObject.put("previous_score", score);
            }
            if (whatsApp != null && whatsApp.length() > 0) {
                jsonObject.put("whatsApp_notification", whatsApp);
            }
            if (marketing != null && marketing.length() > 0) {
                jsonObject.put("marketing_updates", marketing);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        final Call<JsonObject> call = mRestAdapter.getApiClient().create(UserClientAPI.class).updatePreference(body);
        requestAPI(call, ResponseType.UpdatePreferenceResponse, userInfoUserCallback);

    }

    @Override
    public void getTransactionHistory(final int transaction_page_id, final UserCallback<List<Transaction>> getTransactionHistory) {
        // The page id goes into the API call as a parameter. GetTransactionHistory makes
        // getCallback parse the body as an array and return a List of Transaction.
        Call<JsonObject> call = mRestAdapter.getApiClient().create(UserClientAPI.class).getTransactionHistory(transaction_page_id);
        requestAPI(call, ResponseType.GetTransactionHistory, getTransactionHistory);
    }

    @Override
    public void getSendDownloadLink(String identifier, final UserCallback<SendDownloadLink> sendDownloadLinkCallback) {
        // This method does not go through requestAPI. There is no internet check and no 401
        // session recovery, it enqueues the call itself instead of a clone, and it takes the
        // adapter from RestAdapter.getInstance rather than mRestAdapter.
        RestAdapter adapter = RestAdapter.getInstance(context);
        UserClientAPI userClientAPI = adapter.getApiClient().create(UserClientAPI.class);
        Call<JsonObject> sendDownloadLink = userClientAPI.getSendDownloadLink(identifier);
        sendDownloadLink.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A 200 body is mapped directly to SendDownloadLink without the ErrorData check
                // that getCallback applies. A JSON parse error turns into a failure carrying the
                // HTTP status and message.
                if (response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                        sendDownloadLinkCallback.onSuccess((SendDownloadLink) DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, SendDownloadLink.class));
                    } catch (JSONException e) {
                        sendDownloadLinkCallback.onFailure(new ErrorData(response.code(), response.message()));
                        return;
                    }
                } else
                    sendDownloadLinkCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                // Every transport failure, whatever its cause, is reported as API_REQUEST_FAILED
                // with the timeout message.
                sendDownloadLinkCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));

            }
        });

    }

    @Override
    public void logout(final UserCallback<String> logoutcallback) {
        Map<String, String> logoutURLEncoded = new HashMap<>();
        // The content type is sent as a header map rather than a body.
        logoutURLEncoded.put("Content-Type", String.valueOf(Constants.CONTENT_TYPE_URL_ENCODED));
        Call<JsonObject> logoutCall = mRestAdapter.getApiClient().create(UserClientAPI.class).logout(logoutURLEncoded);
        // logoutResponse makes a successful reply clear the stored session and user, then start a
        // new guest session.
        requestAPI(logoutCall, ResponseType.logoutResponse, logoutcallback);
    }

    /**
     * The id is checked before the key, so when both are missing the caller gets the id error.
     */
    private void login(final String login_id, String login_key, final int login_mode, final boolean isEmail, final boolean isMobile, final UserCallback<User> getUserCallback) {
        if (login_id == null) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_emailormobilerequired);
            getUserCallback.onFailure(errorData);
            return;
        }

        // A key of length zero is rejected in the same way as a null key.
        if (login_key == null || login_key.length() < 1) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_validpassword);
            getUserCallback.onFailure(errorData);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("login_key", login_key);
            jsonObject.put("login_id", login_id);
            jsonObject.put("login_mode", login_mode);
            jsonObject.put("manufacturer", DeviceUtils.deviceManufacturer);
        } catch (JSONException e) {

        } catch (NullPointerException e) {
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        final Call<JsonObject> loginCall = mRestAdapter.getApiClient().create(UserClientAPI.class).loginUser(body);

        requestAPI(loginCall, ResponseType.UserObjectResponse, getUserCallback);

    }

    @Override
    public void sessionListener(SessionListener sessionListener) {
        // Replaces any earlier listener; passing null turns off session-expiry notifications.
        this.mSessionListener = sessionListener;
    }

    /**
     * The type parameter U is not used, and the callback is raw, so the result type each caller
     * receives is set only by the ResponseType branch in getCallback.
     */
    private <T, U> void requestAPI(final Call<T> call, final ResponseType type, final UserCallback getUserCallback) {
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        // When offline, the callback fails synchronously with code 1 and nothing is enqueued.
        if (!ValidatorUtils.hasInternet(this.context)) {
            ErrorData errorData = new ErrorData();
            errorData.code = 1;
            errorData.message = context.getResources().getString(R.string.error_checkinternet);
            getUserCallback.onFailure(errorData);
            return;
        }
        // The clone is what runs, so the Call passed in is never executed itself. The clone is the
        // call that getCallback later replays on a 401.
        call.clone().enqueue(getCallback(type, getUserCallback));
    }

    /**
     * Builds the Retrofit listener for requestAPI. U ties the callback's result type to the
     * unchecked casts made for string-message replies.
     */
    private <T, U> Callback<T> getCallback(final ResponseType type, final UserCallback<U> getUserCallback) {

        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                // A non-200 HTTP status goes straight to onFailure with that status and message.
                // Server errors inside a 200 body are detected below through DataHelper returning
                // ErrorData.
                if (response.code() == 200) {
                    Object responseObject = null;
                    // The parser depends on the type. GetTransactionHistory is read as an array,
                    // UserDetailsResponse and UserCoursesResponse are read without a status
                    // wrapper, and every other type goes through getResponseObject.
                    switch (type) {
                        case GetTransactionHistory:
                            responseObject = DataHelper.getInstance(context).getResponseJsonArray(response.body().toString());
                            break;

                        case UserDetailsResponse:
                        case UserCoursesResponse:
                            responseObject = DataHelper.getInstance(context).getResponseArrayObjectWithOutStatus(response.body().toString());
                            break;

                        default:
                            responseObject = DataHelper.getInstance(context).getResponseObject(response.body().toString());
                            break;
                    }
                    OttLog.error("responseObject", "++++++++++" + responseObject.toString());
                    // ErrorData here means the server reported an error inside a 200 reply.
                    if (responseObject instanceof ErrorData) {
                        ErrorData data = (ErrorData) responseObject;
                        OttLog.error(TAG, "ErrorData code:" + data.code);
                        int errorCode = data.code;
                        // On a 401 the stored user is cleared and the listener is told, but only
                        // if a user was stored. Recovery then runs either way. Example: the reply
                        // carries 401, generateSession succeeds, and the request is replayed with
                        // lastReplay false. If the replay also gets 401, getOkHttpCallback
                        // recovers once more with lastReplay true, and a third 401 goes to the
                        // caller.
                        if (errorCode == 401) {
                            OttLog.error(TAG, "preference manager code:" + preferenceManager.getLoggedUser());
                            if (preferenceManager.getLoggedUser() != null) {

                                //Clear preferences
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                //Set Listener for session expired and clear user data
                                if (mSessionListener != null) {
                                    mSessionListener.onSessionExpired(data);
                                }
                            }

                            //Disable Cache
                            RestAdapter.enableCache(false);
                            // The client is reset here, again inside generateSession, and again in
                            // onSuccess below, so the replay runs on a client built after the new
                            // session was stored.
                            RestAdapter.getInstance(context).resetClient();
                            //Generate Session
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo response) {
                                    RestAdapter.getInstance(context).resetClient();
                                    // The replay sends the already-built request through OkHttp
                                    // directly, so its reply comes on an OkHttp thread and is
                                    // handled by getOkHttpCallback, which moves results to the
                                    // main looper.
                                    RestAdapter.getInstance(context).getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(type, getUserCallback, false));

                                }

                                @Override
                                public void onFailure(ErrorData errorData) {
                                    // If the new session cannot be obtained, the caller receives
                                    // the session error instead of the original 401.
                                    getUserCallback.onFailure(errorData);
                                }
                            });
                        } else if (errorCode == -1000) {
                            // For -1000 the user is cleared and the listener is told without first
                            // checking for a stored user. No new session is fetched, and the error
                            // goes straight to the caller.
                            OttLog.debug(TAG, "#getCallback#LoggedInUser");
                            preferenceManager.setLoggedInUser("");
                            preferenceManager.setUserClear();
                            if (mSessionListener != null) {
                                mSessionListener.onSessionExpired(data);
                            }
                            getUserCallback.onFailure(data);
                        } else
                            getUserCallback.onFailure(data);
                    } else {
                        // The switch has no default branch, so a type not listed here, such as
                        // UserDetailsResponse, reaches neither onSuccess nor onFailure.
                        switch (type) {
                            case UserObjectResponse:
                                // The string stored as the logged-in user is
                                // responseObject.toString(), taken from the generic parse before
                                // the typed parse into User.
                                preferenceManager.setLoggedInUser(responseObject.toString());
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), getUserCallback, User.class);
                                break;
                            case GenerateOTPmessageResponse:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), getUserCallback, OTP.class);
                                break;
                            case UpdatePasswordResponse:
                            case ServermessageResponse:
                                try {
                                    // The unchecked cast works because each public method using
                                    // these types takes a UserCallback of String. A reply without
                                    // "message" throws JSONException, which is swallowed, so the
                                    // caller then gets no callback.
                                    getUserCallback.onSuccess((U) ((JSONObject) responseObject).getString("message"));
                                } catch (JSONException e) {
                                }
                                break;
                            case logoutResponse:
                                JSONObject logoutResponse = (JSONObject) responseObject;
                                try {
                                    // The logout counts as successful when "status" is missing or
                                    // true; otherwise the nested "error" object supplies the
                                    // failure code and message. Either way, the session is cleared
                                    // and regenerated below.
                                    if (!logoutResponse.has("status") || logoutResponse.getBoolean("status")) {
                                        getUserCallback.onSuccess((U) ((JSONObject) responseObject).getString("message"));
                                    } else {
                                        JSONObject errorResponseData = logoutResponse.getJSONObject("error");
                                        getUserCallback.onFailure(new ErrorData(errorResponseData.getInt("code"), errorResponseData.getString("message")));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                //clear session id and generate new session for guest
                                preferenceManager.setSessionInfo("");
                                preferenceManager.setSessionId("");
                                preferenceManager.setLoggedInUser("");
                                Log.e("after logout", "sessionInfo " + preferenceManager.getSessionInfo());
                                Log.e("after logout", "sessionInfo " + preferenceManager.getSessionId());

                                // A new guest session is fetched after the caller has already been
                                // answered. Its failure is ignored, and its success rebuilds the
                                // adapter and hands it the shared preference manager.
                                generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                    @Override
                                    public void onSuccess(SessionInfo response) {
                                        mRestAdapter.resetClient();
                                        mRestAdapter = RestAdapter.getNewInstance();
                                        mRestAdapter.setPreferenceManager(preferenceManager);
                                    }

                                    @Override
                                    public void onFailure(ErrorData errorData) {

                                    }
                                });
                                break;
                            case UpdatePreferenceResponse:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), getUserCallback, UpdatePreferenceInfo.class);
                                break;
                            case GetTransactionHistory:
                                // The raw cast lets the List-typed callback of
                                // getTransactionHistory pass through the generic U.
                                DataHelper.getInstance(context).getUserResponseArrayData(response.body().toString(), (UserCallback) getUserCallback, Transaction.class);
                                break;
                            case VerifySigninIdentifier:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), getUserCallback, SigninIdentifier.class);
                                break;
                            case SendDownloadLink:
                                DataHelper.getInstance(context).getUserResponseData(response.body().toString(), getUserCallback, SendDownloadLink.class);
                                break;
                        }
                    }
                } else
                    getUserCallback.onFailure(new ErrorData(response.code(), response.message()));
            }


            @Override
            public void onFailure(Call<T> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                // Any transport error, including cancellation, is reported as API_REQUEST_FAILED
                // with the timeout message.
                getUserCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        };
    }

    /**
     * lastReplay limits recovery. When it is false, a 401 triggers one more session fetch and
     * replay; when it is true, the 401 goes to the caller.
     */
    private <T, U> okhttp3.Callback getOkHttpCallback(final ResponseType type, final UserCallback<U> userCallback, final boolean lastReplay) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                OttLog.error(TAG, "on failure : " + e.getMessage());
                // OkHttp calls this on a background thread, so the failure is posted to the main
                // looper before the caller sees it.
                new Handler(Looper.getMainLooper()).post(() -> userCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout))));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                OttLog.error(TAG, "getOkHttpCallback :" + response.code());
                if (response.code() == 200) {
                    // The body can be read only once, so it is kept as a string and reused both
                    // for the error check and for the typed parse.
                    final String responseString = response.body().string();
                    // The plain object parser checks every reply for an error here, array-shaped
                    // types such as GetTransactionHistory included.
                    final Object responseObject = DataHelper.getInstance(context).getResponseObject(responseString);

                    if (responseObject instanceof ErrorData) {

                        final ErrorData data = (ErrorData) responseObject;
                        OttLog.error(TAG, "ErrorData code:" + data.code);
                        // A 401 on a replayed request repeats the same recovery: clear the user,
                        // rebuild the client, fetch a session and replay once more. A 401 on that
                        // last replay goes to the caller.
                        if (data.code == 401 && !lastReplay) {
                            if (preferenceManager.getLoggedUser() != null) {
                                //Clear preferences
                                preferenceManager.setLoggedInUser("");
                                preferenceManager.setUserClear();
                                //Set Listener for session expired and clear user data
                                if (mSessionListener != null) {
                                    mSessionListener.onSessionExpired(data);
                                }
                            }
                            //Disable Cache
                            RestAdapter.enableCache(false);
                            mRestAdapter.resetClient();
                            //Generate Session
                            generateSession(new StatusManager.StatusCallback<SessionInfo>() {
                                @Override
                                public void onSuccess(SessionInfo response) {
                                    RestAdapter.getInstance(context).resetClient();
                                    // The second replay passes true, which stops any further
                                    // recovery loop.
                                    mRestAdapter.getHttpClient().newCall(call.request()).clone().enqueue(getOkHttpCallback(type, userCallback, true));
                                }

                                @Override
                                public void onFailure(ErrorData errorData) {
                                    // The failure reaches the caller on the main thread: directly
                                    // if it is already there, otherwise by posting to the main
                                    // looper.
                                    if (Looper.myLooper() == Looper.getMainLooper()) {
                                        OttLog.error(TAG, "Current thread is Main thread");
                                        userCallback.onFailure(errorData);
                                    } else {
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                userCallback.onFailure(errorData);
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // Non-401 errors, or a 401 on the last replay, are delivered on the
                            // main thread in the same way.
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                OttLog.error(TAG, "Current thread is Main thread");
                                userCallback.onFailure(data);
                            } else {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        userCallback.onFailure((ErrorData) responseObject);
                                    }
                                });

                            }
                        }
                    } else {
                        // The same type switch appears twice: inline when already on the main
                        // thread, and posted otherwise. Unlike getCallback, logoutResponse here
                        // only passes the message on, with no status check and no session reset.
                        if (Looper.myLooper() == Looper.getMainLooper()) {

                            switch (type) {
                                case UserObjectResponse:
                                    // As in getCallback, the stored user string comes from the
                                    // generic parse, here applied to the saved response string.
                                    preferenceManager.setLoggedInUser(responseObject.toString());
                                    DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, User.class);
                                    break;
                                case GenerateOTPmessageResponse:
                                    DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, OTP.class);
                                    break;
                                case GetTransactionHistory:
                                    DataHelper.getInstance(context).getUserResponseArrayData(responseString, (UserCallback) userCallback, Transaction.class);
                                    break;
                                case UpdatePasswordResponse:
                                case ServermessageResponse:
                                case logoutResponse:
                                    try {
                                        userCallback.onSuccess((U) ((JSONObject) responseObject).getString("message"));
                                    } catch (JSONException e) {
                                    }
                                    break;
                                case UpdatePreferenceResponse:
                                    DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, UpdatePreferenceInfo.class);
                                    break;
                                case VerifySigninIdentifier:
                                    DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, SigninIdentifier.class);
                                    break;
                                case SendDownloadLink:
                                    DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, SendDownloadLink.class);
                                    break;
                            }
                        } else {
                            OttLog.error(TAG, "Current thread is Not Main thread");
                            // The posted lambda uses the final responseString and responseObject
                            // captured above, so the parse is not repeated on the main thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                OttLog.error(TAG, "Current thread is Not Main thread : " + String.valueOf(type));
                                switch (type) {
                                    case UserObjectResponse:
                                        preferenceManager.setLoggedInUser(responseObject.toString());
                                        DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, User.class);
                                        break;
                                    case GenerateOTPmessageResponse:
                                        DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, OTP.class);
                                        break;
                                    case GetTransactionHistory:
                                        DataHelper.getInstance(context).getUserResponseArrayData(responseString, (UserCallback) userCallback, Transaction.class);
                                        break;
                                    case UpdatePasswordResponse:
                                    case ServermessageResponse:
                                    case logoutResponse:
                                        try {
                                            userCallback.onSuccess((U) ((JSONObject) responseObject).getString("message"));
                                        } catch (JSONException e) {
                                        }
                                        break;
                                    case UpdatePreferenceResponse:
                                        DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, UpdatePreferenceInfo.class);
                                        break;
                                    case VerifySigninIdentifier:
                                        DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, SigninIdentifier.class);
                                        break;
                                    case SendDownloadLink:
                                        DataHelper.getInstance(context).getUserResponseData(responseString, (UserCallback) userCallback, SendDownloadLink.class);
                                        break;
                                }

                            });
                        }
                    }
                } else {
                    // The response is closed before posting; the code and message come from the
                    // status line, not the closed body.
                    response.close();
                    new Handler(Looper.getMainLooper()).post(() -> userCallback.onFailure(new ErrorData(response.code(), response.message())));
                }
            }

        };
    }

    /**
     * Fetches a new session with the device id, device type id, tenant code, device subtype and
     * product code from preferences. Caching is turned off and the client is reset first, so the
     * session request is sent through a newly built client.
     */
    private void generateSession(final StatusManager.StatusCallback<SessionInfo> sessionInfoStatusCallback) {
        OttLog.error(TAG, "box id : " + preferenceManager.getDeviceUniqueId());
        OttLog.error(TAG, "deviceType : " + preferenceManager.getYuppDeviceId());
        OttLog.error(TAG, "tenantCode : " + preferenceManager.getTenantCode());
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(context).resetClient();
        // The numeric device type from preferences is sent as its decimal string.
        RestAdapter.getInstance(context).getApiClient().create(StatusClientAPI.class).getSession(preferenceManager.getDeviceUniqueId(), Integer.toString(preferenceManager.getYuppDeviceId()), preferenceManager.getTenantCode(), preferenceManager.getDeviceSubType(), preferenceManager.getProductCode()).enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                if (response != null && response.code() == 200) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        OttLog.error(TAG, "generate session : " + response.toString());
                        // The user and session entries are emptied before the new values are
                        // written, so every successful session fetch also logs out any stored
                        // user.
                        preferenceManager.setUserClear();
                        preferenceManager.setLoggedInUser("");
                        preferenceManager.setSessionId("");
                        preferenceManager.setSessionInfo("");
                        // The session id is read from the nested response object, while the whole
                        // SessionInfo is stored as Gson JSON on the next line.
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        preferenceManager.setSessionInfo(new Gson().toJson(response.body()));
                        OttLog.error(TAG, "generate session after generating " + preferenceManager.getSessionInfo().getSessionId());
                        // onSuccess runs only after both preference entries are written, so any
                        // replay started from it reads the new session.
                        sessionInfoStatusCallback.onSuccess(response.body());
                        return;
                    }
                }
                // A non-200 status or an empty body ends here as a failure carrying the HTTP
                // status and message.
                sessionInfoStatusCallback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // Transport failures come back as API_REQUEST_FAILED with the timeout message,
                // which the 401 paths then hand to the original caller.
                sessionInfoStatusCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
