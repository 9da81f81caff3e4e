/*
 * Declares Retrofit calls that list payment packages, fetch one package's details and apply a
 * voucher, each returning a raw JsonObject.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentAPI {

    @GET("/service/api/education/payment/v1/packages/list")
    Call<JsonObject> getPaymentPackageList(
    );

    @GET("/service/api/education/payment/v1/packages/details")
    Call<JsonObject> getPackageDetails(
            @Query("master_package_id") String master_package_id
    );

    /**
     * Form encoding sends voucher_code in the request body as application/x-www-form-urlencoded
     * rather than in the URL. A null code is left out.
     */
    @FormUrlEncoded
    @POST("/service/api/education/payment/v1/voucher/apply")
    Call<JsonObject> getVoucher(
            @Field("voucher_code") String voucher
    );
}
