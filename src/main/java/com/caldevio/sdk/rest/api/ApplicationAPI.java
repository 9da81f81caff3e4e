/*
 * Declares the Retrofit calls for app-wide lookups: initial app data, system config, countries,
 * time zones, testimonials, FAQs, download links and location info. Each method only builds a
 * Call. Nothing is sent until the caller runs execute or enqueue, and a Call runs once.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;
import com.caldevio.sdk.model.AppInitialData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApplicationAPI {
    @GET
    Call<AppInitialData> getInitialInfo(
            @Url String baseURL
    );

    @GET("/service/api/education/common/v1/system/config")
    Call<JsonObject> getSystemConfig();

    @GET("/service/api/education/common/v1/country/list")
    Call<JsonObject> getCountriesList();

    @GET("/service/api/education/common/v1/get/timezone")
    Call<JsonObject> getTimeZones();

    @GET("/service/api/education/auth/v1/get/download/link")
    Call<JsonObject> getDownloadLink(
            @Query("mobile") String mobile
    );

    @GET("/service/api/education/common/v1/testimonial/list")
    Call<JsonObject> getTestimonialList(
            @Query("masterStreamCode") String masterStreamCode
    );

    @GET("/service/api/education/common/v1/faq/list")
    Call<JsonObject> getFAQList(
            @Query("masterStreamCode") String masterStreamCode
    );

    @GET("/service/location/api/v1/locationinfo")
    Call<JsonObject> getLocationInfo(
            @Query("tenant_code") String tenantCode,
            @Query("product") String product,
            @Query("client") String client
    );

}
