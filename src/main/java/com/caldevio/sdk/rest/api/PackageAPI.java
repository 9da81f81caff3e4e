/*
 * Declares Retrofit GETs for package data: active packages, the master packages of a stream, one
 * master package's details, and the packages under a master package code. Each returns a raw
 * JsonObject, and a null code is omitted from the query.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PackageAPI {
    @GET("/service/api/education/auth/v1/user/activepackages")
    Call<JsonObject> getActivePackages();

    @GET("/service/api/education/package/v1/master/package/list")
    Call<JsonObject> getMasterPackageList(
            @Query("master_stream_code") String master_stream_code
    );

    @GET("/service/api/education/package/v1/master/package/details")
    Call<JsonObject> getMasterPackageDetails(
            @Query("master_package_code") String master_package_code
    );

    @GET("/service/api/education/package/v1/package/list")
    Call<JsonObject> getPackageLists(
            @Query("master_package_code") String master_package_code
    );
}
