/*
 * Implements the package lookups over Retrofit. Each method creates a PackageAPI from the
 * RestAdapter singleton, enqueues a Call<JsonObject> and returns at once, and the outcome reaches
 * the caller's PackageCallback later. All four methods handle the response the same way. An HTTP
 * 200 body is re-parsed as an org.json JSONObject and mapped by DataHelper into the model class. A
 * JSON parse error or any other status becomes an ErrorData carrying the HTTP code and message,
 * and a transport failure becomes an ErrorData with Constants.API_REQUEST_FAILED and the
 * error_timeout string.
 */
package com.caldevio.sdk.managers.Package;

import android.content.Context;

import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageLists.GetPackageLists;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.PackageAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageManagerImpl implements PackageManager {
    private static final String TAG = "PackageManagerImpl";
    private Context context;
    private PreferenceManager preferenceManager;
    private RestAdapter mRestAdapter;
    private SessionListener mSessionListener;

    /**
     * Stores the context, which every request later uses to reach the RestAdapter, the DataHelper
     * and the timeout string resource.
     */
    public PackageManagerImpl(Context context , PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        mRestAdapter = RestAdapter.getInstance(context);
    }


    /**
     * Fetches the master package list for masterStreamCode. Success needs HTTP 200 and a body that
     * parses as JSON, which DataHelper then maps into GetMasterPackageList.
     */
    @Override
    public void getMasterPackageList(String masterStreamCode, final PackageCallback<GetMasterPackageList> masterPackageListCallback) {
        // A new PackageAPI proxy is created on every call from the singleton's API client.
        PackageAPI packageAPI = RestAdapter.getInstance(context).getApiClient().create(PackageAPI.class);
        Call<JsonObject> call = packageAPI.getMasterPackageList(masterStreamCode);
        // call.request() exposes the built request, so the full URL, query included, is logged at
        // error level before anything is sent.
        OttLog.error(TAG,"Reqeust session : "+call.request().url());
        // enqueue is asynchronous, so this method returns before either callback method runs.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only exactly 200 counts as success. A 201 or 204 goes to the else branch and is
                // reported as a failure with that code.
                if(response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        // The Gson JsonObject body is serialized with toString and parsed again,
                        // so that DataHelper receives the org.json form.
                        jsonObject = new JSONObject(response.body().toString());
                        // Whatever DataHelper returns is cast to the requested class and passed to
                        // onSuccess as is.
                        GetMasterPackageList masterPackageList = (GetMasterPackageList) DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetMasterPackageList.class);
                        masterPackageListCallback.onSuccess(masterPackageList);

                    }  catch (JSONException e) {
                        // A parse error is reported with the response's own code and message, so
                        // callers can receive an ErrorData whose code is 200.
                        masterPackageListCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                    return;
                } else {
                    // Example: a 404 reaches the caller as ErrorData(404, the response's status
                    // message).
                    masterPackageListCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG,"on failure : "+t.getMessage());
                // The Throwable's message is only logged. The caller gets API_REQUEST_FAILED with
                // the error_timeout text whatever the actual cause was.
                masterPackageListCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same request and response handling as getMasterPackageList, keyed by masterPackageCode and
     * mapped to MasterPackageDetails.
     */
    @Override
    public void getMasterPackageDetails(String masterPackageCode, final PackageCallback<MasterPackageDetails> masterPackageDetailsCallback) {
        PackageAPI packageAPI = RestAdapter.getInstance(context).getApiClient().create(PackageAPI.class);
        Call<JsonObject> call = packageAPI.getMasterPackageDetails(masterPackageCode);
        OttLog.error(TAG,"Reqeust session : "+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                        MasterPackageDetails masterPackageDetails = (MasterPackageDetails) DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, MasterPackageDetails.class);
                        masterPackageDetailsCallback.onSuccess(masterPackageDetails);

                    }  catch (JSONException e) {
                        masterPackageDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                    return;
                } else {
                    masterPackageDetailsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG,"on failure : "+t.getMessage());
                masterPackageDetailsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Same flow, but maps the body to GetPackageLists for masterPackageCode.
     */
    @Override
    public void getPackageLists(String masterPackageCode, final PackageCallback<GetPackageLists> packageListsCallback) {
        PackageAPI packageAPI = RestAdapter.getInstance(context).getApiClient().create(PackageAPI.class);
        // masterPackageCode is passed straight to PackageAPI, with no null or empty check at this
        // level.
        Call<JsonObject> call = packageAPI.getPackageLists(masterPackageCode);
        OttLog.error(TAG,"Reqeust session : "+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                        GetPackageLists packageLists = (GetPackageLists) DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, GetPackageLists.class);
                        packageListsCallback.onSuccess(packageLists);

                    }  catch (JSONException e) {
                        packageListsCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                    return;
                } else {
                    packageListsCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG,"on failure : "+t.getMessage());
                packageListsCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * Takes no key. The request comes from PackageAPI.getActivePackages alone, and a 200 body is
     * mapped to ActivePackages.
     */
    @Override
    public void getActivePackages(final PackageCallback<ActivePackages> activePackagesCallback) {
        PackageAPI packageAPI = RestAdapter.getInstance(context).getApiClient().create(PackageAPI.class);
        Call<JsonObject> call = packageAPI.getActivePackages();
        OttLog.error(TAG,"Reqeust session : "+call.request().url());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.code() == 200) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body().toString());
                        ActivePackages activePackages = (ActivePackages) DataHelper.getInstance(context).getDataFromJSONObject(jsonObject, ActivePackages.class);
                        activePackagesCallback.onSuccess(activePackages);

                    }  catch (JSONException e) {
                        activePackagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                    return;
                } else {
                    activePackagesCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG,"on failure : "+t.getMessage());
                // As in the other three methods, this failure carries the timeout message rather
                // than the Throwable's own text.
                activePackagesCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
