/*
 * Runs the pre-login lookups for streams, packages of a master package, related master packages,
 * boards for a country and grades as asynchronous Retrofit calls. Every method follows one
 * pattern: build a PreLoginAPI proxy, log the request URL, enqueue, and when the reply comes
 * convert a 200 JSON body with DataHelper into that method's model class. Non-200 statuses and
 * org.json parse errors are reported as ErrorData with the HTTP code and message, and transport
 * failures as ErrorData with Constants.API_REQUEST_FAILED and the localized timeout string. Calls
 * keep no state of their own beyond the shared context, so one request does not depend on another
 * having run first.
 */
package com.caldevio.sdk.managers.PreLogin;

import android.content.Context;

import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.packageInfos.PackageInfos;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.PreLoginAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreLoginManagerImpl implements PreLoginManager {

    /**
     * Needed by every request: to get the RestAdapter, to get DataHelper for model conversion and
     * to read the timeout string from resources.
     */
    private Context                 context;
    private RestAdapter             mRestAdapter;
    private PreferenceManager       preferenceManager;
    private String                  TAG = "PreLoginManagerImpl";


    /**
     * Keeps the context and preference manager and fetches the RestAdapter; the request methods
     * below get their adapter again through RestAdapter.getInstance rather than through
     * mRestAdapter.
     */
    public PreLoginManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.mRestAdapter = RestAdapter.getInstance(context);
    }


    @Override
    public void getStreamList(final PreLoginCallback<StreamInfo> streamPreLoginCallback) {
        // A fresh PreLoginAPI proxy is created for every request.
        final PreLoginAPI loginAPI = RestAdapter.getInstance(context).getApiClient().create(PreLoginAPI.class);

        Call<JsonObject> request = loginAPI.getStreamList();
        // request() builds the HTTP request only to read its URL; nothing goes over the network
        // before enqueue.
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        // enqueue returns at once; exactly one of onResponse or onFailure runs later for this
        // call, and it alone decides which callback method the caller gets.
        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only status 200 is a success; for example, a 201 or a 500 reaches
                // streamPreLoginCallback.onFailure as ErrorData(201, message) or ErrorData(500,
                // message).
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject is turned back into text and reparsed as an org.json
                        // JSONObject, the type DataHelper receives.
                        JSONObject result = new JSONObject(response.body().toString());
                        StreamInfo getStreamList = (StreamInfo) DataHelper.getInstance(context).getDataFromJSONObject(result, StreamInfo.class);
                        streamPreLoginCallback.onSuccess(getStreamList);
                    } catch (JSONException e) {
                        // A JSONException is reported with code 200 and the HTTP message; it is
                        // the only failure case that carries 200.
                        streamPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    streamPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The Throwable is logged but not passed on; the caller sees a fixed code and the
                // timeout text whatever the actual cause.
                OttLog.error(TAG, "on failure : " + t.getMessage());
                streamPreLoginCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    @Override
    public void getPackageList(String masterPackageCode, final PreLoginCallback<PackageInfos> packageInfoPreLoginCallback) {
        final PreLoginAPI loginAPI = RestAdapter.getInstance(context).getApiClient().create(PreLoginAPI.class);

        // masterPackageCode is sent unchanged; no check for null or empty is made here.
        Call<JsonObject> request = loginAPI.getPackageList(masterPackageCode);
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().toString());
                        // The parsed body becomes PackageInfos; the same 200-only and parse-error
                        // rules as in getStreamList decide between success and failure.
                        PackageInfos getPackageList = (PackageInfos) DataHelper.getInstance(context).getDataFromJSONObject(result, PackageInfos.class);
                        packageInfoPreLoginCallback.onSuccess(getPackageList);
                    } catch (JSONException e) {
                        packageInfoPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    packageInfoPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                packageInfoPreLoginCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getRelatedMasterPackage(String masterPackageCode, final PreLoginCallback<RelatedMasterPackageInfo> relatedMasterPackageInfoPreLoginCallback) {
        final PreLoginAPI loginAPI = RestAdapter.getInstance(context).getApiClient().create(PreLoginAPI.class);

        // masterPackageCode is forwarded unchanged, as in getPackageList.
        Call<JsonObject> request = loginAPI.getRelatedMasterPackage(masterPackageCode);
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().toString());
                        // Mapped to RelatedMasterPackageInfo through the same
                        // text-to-JSONObject-to-DataHelper path.
                        RelatedMasterPackageInfo relatedMasterPackageInfo = (RelatedMasterPackageInfo) DataHelper.getInstance(context).getDataFromJSONObject(result, RelatedMasterPackageInfo.class);
                        relatedMasterPackageInfoPreLoginCallback.onSuccess(relatedMasterPackageInfo);
                    } catch (JSONException e) {
                        relatedMasterPackageInfoPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    // Any non-200 status, for example a 401, arrives as ErrorData(401,
                    // response.message()).
                    relatedMasterPackageInfoPreLoginCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                relatedMasterPackageInfoPreLoginCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getBoardList(String countryCode, final PreLoginCallback<BoardListInfo> boardListCallback) {
        final PreLoginAPI loginAPI = RestAdapter.getInstance(context).getApiClient().create(PreLoginAPI.class);

        // countryCode is forwarded as is to getBoardList; the board model follows the same 200-only
        // and parse failure rules as above.
        Call<JsonObject> request = loginAPI.getBoardList(countryCode);
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().toString());
                        BoardListInfo info = (BoardListInfo) DataHelper.getInstance(context).getDataFromJSONObject(result, BoardListInfo.class);
                        boardListCallback.onSuccess(info);
                    } catch (JSONException e) {
                        boardListCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    boardListCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                boardListCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    @Override
    public void getGradeList(final PreLoginCallback<GradeListInfo> gradeListCallback) {
        // Like getStreamList, this request takes no parameters.
        final PreLoginAPI loginAPI = RestAdapter.getInstance(context).getApiClient().create(PreLoginAPI.class);

        Call<JsonObject> request = loginAPI.getGradeList();
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().toString());
                        // A 200 body is converted to GradeListInfo; a 404, for example, instead
                        // reaches gradeListCallback.onFailure as ErrorData(404,
                        // response.message()).
                        GradeListInfo info = (GradeListInfo) DataHelper.getInstance(context).getDataFromJSONObject(result, GradeListInfo.class);
                        gradeListCallback.onSuccess(info);
                    } catch (JSONException e) {
                        gradeListCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    gradeListCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                // As in every method of this class, a transport error produces API_REQUEST_FAILED
                // with the timeout string and no detail from the Throwable.
                gradeListCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
