/*
 * Declares Retrofit calls for accounts: sign-in, sign-up and its completion, OTP requests and
 * checks, password update, reset and change, preferences, user info, transaction history, download
 * links and sign-out. Most take a caller-built RequestBody. The two resets send form fields, and
 * logout sends only headers.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserClientAPI {
    @POST("/service/api/education/auth/v1/signin")
    Call<JsonObject> loginUser(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/get/otp")
    Call<JsonObject> generateOTP(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/resend/otp")
    Call<JsonObject> resendOTP(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/test/verify/otp")
    Call<JsonObject> verifyOTP(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/update/password")
    Call<JsonObject> updatePassword(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/update/preference")
    Call<JsonObject> updatePreference(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/signup")
    Call<JsonObject> signUp(
            @Body RequestBody body
    );

    @GET("/service/api/education/auth/v1/user/info")
    Call<JsonObject> userInfo(

    );

    @POST("/service/api/education/auth/v1/signup/complete")
    Call<JsonObject> signupComplete(
            @Body RequestBody body
    );

    @GET("/service/api/education/auth/v1/verify/signin/identifier")
    Call<JsonObject> signinIdentifier(
            @Query("loginId") String loginId
    );

    /**
     * page is an int, so it is always sent.
     */
    @GET("/service/api/education/auth/v1/transaction/history")
    Call<JsonObject> getTransactionHistory(
            @Query("page") int page
    );

    /**
     * This path has no leading slash while resetPasswordByEmail's has one, so with a base path
     * other than / the two resets resolve to different URLs. mobileNo and otp are primitives sent
     * as decimal text, so an OTP typed as 012345 and parsed to int arrives as 12345.
     */
    @FormUrlEncoded
    @POST("auth/api/v2/education/forgot/password")
    Call<JsonObject> resetPasswordByMobile(
            @Field("mobile") long mobileNo,
            @Field("otp") int otp,
            @Field("password") String pass);

    @FormUrlEncoded
    @POST("/auth/api/v2/education/forgot/password")
    Call<JsonObject> resetPasswordByEmail(
            @Field("email") String email,
            @Field("otp") int otp,
            @Field("password") String pass);

    @POST("/service/api/auth/change/password")
    Call<JsonObject> changePassword(
            @Body RequestBody body
    );

    @GET("/service/api/education/auth/v1/get/download/link")
    Call<JsonObject> getSendDownloadLink(
            @Query("mobile") String mobile
    );

    @POST("/service/api/education/auth/v1/verify/email")
    Call<JsonObject> verifyEmailOTP(
            @Body RequestBody body
    );

    @POST("/service/api/education/auth/v1/verify/mobile")
    Call<JsonObject> verifyMobileOTP(
            @Body RequestBody body
    );

    /**
     * Headers come only from the map passed in, and a null key or value makes Retrofit throw.
     */
    @POST("service/api/education/auth/v1/signout")
    Call<JsonObject> logout(
            @HeaderMap Map<String, String> headers
    );

    /**
     * This uses the same path as userInfo. A null context is dropped, which gives exactly the
     * userInfo request.
     */
    @GET("/service/api/education/auth/v1/user/info")
    Call<JsonObject> parentUserInfo(
            @Query("context") String context
    );
}
