/*
 * Declares the stored-settings contract that the managers read from and write to. It covers device
 * and tenant identifiers, the session, the logged-in user, country data, LMS credentials and URLs,
 * and cached configuration. Values come in two shapes. Plain fields use string or number
 * getter/setter pairs. Models such as the session, user, attributes, packages and config are
 * passed in as strings and read back as typed objects. StatusManagerImp reads the device, tenant
 * and product identifiers here to build its session request. It then writes the session JSON and
 * its session id back.
 */
package com.caldevio.sdk.managers.Preferences;

import com.caldevio.sdk.model.AnalyticsInfo;
import com.caldevio.sdk.model.AppInitialData;
import com.caldevio.sdk.model.Attributes;
import com.caldevio.sdk.model.ClientInfo;
import com.caldevio.sdk.model.Configs;
import com.caldevio.sdk.model.Country;
import com.caldevio.sdk.model.IpInfo;
import com.caldevio.sdk.model.LocationInfo;
import com.caldevio.sdk.model.Packages;
import com.caldevio.sdk.model.ProductInfo;
import com.caldevio.sdk.model.ResourceProfilesItem;
import com.caldevio.sdk.model.Session;
import com.caldevio.sdk.model.SystemConfig;
import com.caldevio.sdk.model.SystemConfigResponse;
import com.caldevio.sdk.model.User;

import java.util.List;

public interface PreferenceManager {

    String getCountryName();

    String getCountryIcon();

    String getCountryIsdCode();

    /**
     * Declared as an int; StatusManagerImp converts it with Integer.toString both for logging and
     * for the device-type argument of the session request.
     */
    int getYuppDeviceId();

    String getDeviceSubType();

    String getTenantCode();

    String getSessionId();

    /**
     * StatusManagerImp sets this after a successful session response, taking the id from the
     * response's nested object rather than parsing the stored JSON again.
     */
    void setSessionId(String sessionId);

    String getCourseId();

    String getCourseName();

    String getProviderId();

    /**
     * Sent as the first argument of the session request, and logged as box_id once a session
     * arrives.
     */
    String getDeviceUniqueId();

    List<ResourceProfilesItem> getResourceProfilesItem();

    ProductInfo getProductInfo();

    ClientInfo getClientInfo();

    Packages getUserPackages();

    Attributes getUserAttributes();

    AnalyticsInfo getAnalyticsInfo();

    SystemConfigResponse getSystemConfigResponse();

    Configs getConfig();

    String getConfigurationDataString();

    void setSystemConfig(String systemConfig, SystemConfig configResponse);

    void setSystemConfigClear();

    void setConfig(String config);

    /**
     * Returns a boxed Long, so the value can be null and callers that unbox it must handle that
     * case.
     */
    Long getConigRequestTimeinMillis();

    void setConfigRequestTimeinMillis(Long timeinMillis);

    void setUserClear();

    String getAppInitialDataString();

    void setAppInitialData(String appInitialData);

    void setUserAttributes(String userAttributes);

    void setUserPackages(String userPackages);

    IpInfo getIpInfo();

    LocationInfo getLocationInfo();

    void setLocationInfo(String locationInfo);

    /**
     * StatusManagerImp passes a Gson JSON serialization of its SessionInfo here; getSessionInfo
     * reads the value back as a Session model.
     */
    void setSessionInfo(String sessionInfo);

    Session getSessionInfo();

    void setLoggedInUser(String loggedInUser);

    void setLoggedInUserAdditionDetails(String loggedInUserDetails);

    User getLoggedUser();

    AppInitialData getAppInitialData();

    String getUserId();

    void setUserId(String id);

    String getPhoneNumber();

    String getUserName();

    void setUserName(String userName);

    String getFirstName();

    String getLastName();

    void setPhoneNumber(String phoneNumber);

    String getHomeTestButtonText();

    void setHomeTestButtonText(String homeTestButtonText);

    String getSupportFirebase();

    /**
     * Feature flags like this one and the OTP length below travel as Strings rather than booleans
     * or ints, so callers compare or parse text.
     */
    void setSupportFirebase(String yes_no);

    String getSupportCleverTap();

    void setSupportCleverTap(String yes_no);

    String getLms_user_id();

    void setLms_user_id(String lms_user_id);

    String getOtpMaxLength();

    void setOtpMaxLength(String maxLength);

    String getPackagesName();

    void setPackagesName(String name);

    /**
     * No setter for the product code appears in this interface; StatusManagerImp sends it as the
     * last session request parameter.
     */
    String getProductCode();

    void setCountryName(String countryName);

    String getEmail();

    List<Country> getCountriesList();

    /**
     * Unlike the string-based model setters, the countries list is handed over as typed Country
     * objects.
     */
    void setCountriesList(List<Country> countries);

    void setFirstName(String first_name);

    void setLastName(String last_name);

    void setEmail(String email);

    void setCountryIsdCode(String isd_code);

    void setCountryIcon(String iconUrl);

    void setLms_user_name(String lms_user_name);

    String getLms_user_name();

    String getLms_password();

    void setLms_password(String lms_password);

    void setLmsEntryUrl(String lmsEntryUrl);

    String getLmsEntryUrl();

    void setLmsApiUrl(String lmsApiUrl);

    String getLmsApiUrl();

    void setProviderId(String providerId);

    String getInteractiveContentId();

    void setInteractiveContentId(String interactiveContentId);

    String getInteractiveServiceUrl();

    void setInteractiveServiceUrl(String interactiveServiceUrl);

    void setCourseId(String courseId);

    void setCourseName(String courseName);

}
