/*
 * Declares one Retrofit GET that requests a token using five identifying query values and converts
 * the reply into SessionInfo. Any null value is dropped from the URL.
 */
package com.caldevio.sdk.rest.api;

import com.caldevio.sdk.model.SessionInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusClientAPI {
    @GET("/service/api/education/common/v1/get/token")
    Call<SessionInfo> getSession(
            @Query("box_id") String boxId,
            @Query("device_id") String deviceId,
            @Query("tenant_code") String tenantCode,
            @Query("device_sub_type") String deviceSubType,
            @Query("product") String product
    );
}
