/*
 * Fetches the payment package list and the details of one package over Retrofit, turning each JSON
 * reply into a model object. Both methods build a PaymentAPI proxy, log the request URL, enqueue
 * the call and report later through the caller's PaymentCallback. A 200 reply is converted by
 * DataHelper into the target class. Any other status, or a JSON parse error, becomes an ErrorData
 * with the HTTP code and message, and a transport failure becomes one with
 * Constants.API_REQUEST_FAILED and the timeout string.
 */
package com.caldevio.sdk.managers.Payment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.PaymentAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.SessionListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentManagerImpl implements PaymentManager {


    /**
     * Used to reach the RestAdapter and DataHelper instances and to read the timeout message from
     * resources.
     */
    private Context                 context;
    private RestAdapter             mRestAdapter;
    private PreferenceManager       preferenceManager;
    private SessionListener         mSessionListener;
    private String                  TAG = "PaymentManagerImpl";

    public PaymentManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.mRestAdapter = RestAdapter.getInstance(context);
    }


    @Override
    public void getPackageDetails(String pkgId, final PaymentCallback<GetPackageDetails> pkdCallback) {
        // The proxy comes from RestAdapter.getInstance(context) on each call, not from the
        // mRestAdapter field set in the constructor.
        final PaymentAPI paymentAPI = RestAdapter.getInstance(context).getApiClient().create(PaymentAPI.class);

        Call<JsonObject> request = paymentAPI.getPackageDetails(pkgId);
        // request() only builds the HTTP request so its URL can be read; nothing is sent until
        // enqueue.
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        // enqueue returns at once, so this method ends before any result exists; the outcome
        // arrives later through one of the two handlers below.
        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only exactly 200 counts as success: a 204 or a 404, for example, goes to the
                // else branch as ErrorData(204, message) or ErrorData(404, message).
                if (response.code() == 200) {
                    try {
                        // The Gson JsonObject is written back to text and reparsed as an org.json
                        // JSONObject, the type passed to DataHelper.
                        JSONObject result = new JSONObject(response.body().toString());
                        GetPackageDetails getPackageDetails = (GetPackageDetails) DataHelper.getInstance(context).getDataFromJSONObject(result, GetPackageDetails.class);
                        pkdCallback.onSuccess(getPackageDetails);
                    } catch (JSONException e) {
                        // A parse error is reported with code 200, which sets it apart from the
                        // non-200 failures in the else branch.
                        pkdCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    pkdCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                // Any transport failure, whatever its cause, gets the same code and the timeout
                // text; the Throwable's message reaches only the log.
                pkdCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

    }

    @Override
    public void getPaymentPackageList(final PaymentCallback<GetPaymentPackageList> listCallback) {
        // Same flow as getPackageDetails, but with no request parameter and GetPaymentPackageList
        // as the target model.
        final PaymentAPI paymentAPI = RestAdapter.getInstance(context).getApiClient().create(PaymentAPI.class);

        Call<JsonObject> request = paymentAPI.getPaymentPackageList();
        OttLog.error(TAG, "Reqeust session : " + request.request().url());

        request.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject result = new JSONObject(response.body().toString());
                        GetPaymentPackageList getPaymentPackageList = (GetPaymentPackageList) DataHelper.getInstance(context).getDataFromJSONObject(result, GetPaymentPackageList.class);
                        listCallback.onSuccess(getPaymentPackageList);
                    } catch (JSONException e) {
                        listCallback.onFailure(new ErrorData(response.code(), response.message()));
                    }
                } else {
                    listCallback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                OttLog.error(TAG, "on failure : " + t.getMessage());
                listCallback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });

    }
}
