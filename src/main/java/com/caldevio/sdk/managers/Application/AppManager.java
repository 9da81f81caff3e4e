package com.caldevio.sdk.managers.Application;

import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.DownloadLink;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.TimeZone;
import com.caldevio.sdk.model.getFAQList.GetFAQList;
import com.caldevio.sdk.model.testimonialList.GetTestimonialList;

import java.util.List;

/**
 * Every method except getResourceProfiles returns void and reports through an AppManagerCallback,
 * calling onSuccess with the data or onFailure with ErrorData. getResourceProfiles hands back its
 * list directly.
 */
public interface AppManager {

    /**
     * Get Initial Information
     *
     * @param url
     * @param callback
     */
    void getInitialInfo(String url, AppManagerCallback<AppInitialData> callback);

    /**
     * Get All Country List
     *
     * @param callback
     */
    void getCountriesList(AppManagerCallback<List<Country>> callback);

    /**
     * Get Location Info
     *
     * @param tenantCode
     * @param product
     * @param client
     * @param callback
     */
    void getLocationInfo(String tenantCode, String product, String client, AppManagerCallback<LocationInfo> callback);

    /**
     * Get System Configuration
     *
     * @param callback
     */
    void getSystemConfig(AppManagerCallback<SystemConfig> callback);

    void getFAQList(String masterStreamCode, AppManagerCallback<GetFAQList> callback);

    void getTestimonialList(String masterStreamCode, AppManagerCallback<GetTestimonialList> callback);

    /**
     * Get Resource Profiles
     *
     * @return
     */
    List<ResourceProfilesItem> getResourceProfiles();

    void getDownloadLink(String mobile, AppManagerCallback<DownloadLink> callBack);

    /**
     * The callback receives a single TimeZone object, not a list as getCountriesList does.
     */
    void getTimeZones(AppManagerCallback<TimeZone> callBack);

    //Callback
    interface AppManagerCallback<T> {
        /**
         * Callback on Success of API
         *
         * @param data Success Data
         */
        void onSuccess(T data);

        /**
         * Callback on Failure or Error of API
         *
         * @param error Error Data
         */
        void onFailure(ErrorData error);
    }
}
