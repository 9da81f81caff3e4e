/*
 * Declares Retrofit GETs for reference data: streams, boards by country code, grades, packages and
 * related master packages, each returning a raw JsonObject.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PreLoginAPI {
    @GET("/service/api/education/common/v1/stream/list")
    Call<JsonObject> getStreamList(
    );

    @GET("/service/api/education/common/v1/board/list")
    Call<JsonObject> getBoardList(
            @Query("countryCode") String countryCode
    );

    /**
     * Its root is /education/api rather than /service/api like the rest, so it resolves to a
     * different path from the same base URL.
     */
    @GET("/education/api/v1/package/list")
    Call<JsonObject> getPackageList(
            @Query("master_package_code") String master_package_code
    );

    @GET("/service/api/education/common/v1/grade/list")
    Call<JsonObject> getGradeList(
    );

    @GET("/service/api/education/package/v1/related/master/package")
    Call<JsonObject> getRelatedMasterPackage(
            @Query("master_package_code") String master_package_code
    );
}
