/*
 * Declares the asynchronous account operations. These cover login for users and parents, sign-up
 * and its completion, logout, password change and reset, OTP generation and verification,
 * preference updates, user info, download links and transaction history. No method returns a
 * value. Each reports through a UserCallback, whose onSuccess receives the typed result and whose
 * onFailure receives an ErrorData. This is the same shape as the status and LMS callbacks.
 */
package com.caldevio.sdk.managers.User;

import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.OTP;
import com.caldevio.sdk.model.SigninIdentifier;
import com.caldevio.sdk.model.UpdatePreferenceInfo;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.sendDownloadLink.SendDownloadLink;
import com.caldevio.sdk.model.transactionHistory.Transaction;
import com.caldevio.sdk.utils.SessionListener;

import java.util.List;

public interface UserManager {

    void login(String login_id, String login_key, int login_mode, boolean isEmail, UserCallback<User> callback);

    /**
     * Registers a listener instead of making a request, so it takes no callback.
     */
    void sessionListener(SessionListener sessionListener);

    void logout(UserCallback<String> callback);

    void changePassword(String target, String oldPassword, String newPassword, UserCallback<String> callback);

    /**
     * The OTP is an int here and in signupComplete, but a String in verifyOTP, so callers convert
     * per method.
     */
    void updatePassword(String target, String password, int otp, boolean isEmail, UserCallback<String> callback);

    void updatePreference(String firstName, String lastName, String mobile_or_emailId, String grade, String board, String state, String targetedExam, String score, String whatsApp, String marketing, UserCallback<UpdatePreferenceInfo> callback);

    void generateOTP(String login_id, String otpContext, UserCallback<OTP> callback);

    void verifyOTP(String target, String otp, boolean isEmail, UserCallback<String> callback);

    void getUserInfo(UserCallback<User> callback);

    void verifyMobileOTP(String phoneNumber, int verificationCode, UserCallback<String> callback);

    void verifyEmailOTP(String emailId, int verificationCode, UserCallback<String> callback);

    /**
     * Identified by a Long id rather than by phone or email, unlike the other OTP methods.
     */
    void resendOTP(Long id, UserCallback<String> callback);

    void signinIdentifier(String emailOrMobile, UserCallback<SigninIdentifier> callback);

    void signupComplete(Long reference_id, int otp, String password, UserCallback<String> callback);

    void getSendDownloadLink(String number, UserCallback<SendDownloadLink> callback);

    void getTransactionHistory(int transaction_page_id, UserCallback<List<Transaction>> callback);

    /**
     * Shares the target-plus-isEmail pattern of updatePassword and verifyOTP, where one string
     * holds either an email or a phone number.
     */
    void signUp(String target, String password, boolean isEmail, UserCallback<User> callback);

    void parentlogin(String login_id, String login_key, int login_mode, UserCallback<User> callback);

    void getParentUserInfo(UserCallback<User> callback);

    /**
     * Generic result holder; T is chosen per method, e.g. User for login, String for logout,
     * List<Transaction> for transaction history.
     */
    interface UserCallback<T> {
        void onSuccess(T result);
        void onFailure(ErrorData errorData);

    }
}
