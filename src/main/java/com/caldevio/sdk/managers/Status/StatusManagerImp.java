/*
 * Requests a new server session and saves it into preferences. generateSession first fails through
 * the callback when there is no connectivity. Otherwise it turns caching off, resets the shared
 * REST client and builds the session API. It then enqueues an asynchronous request carrying
 * device, tenant and product identifiers read from PreferenceManager. An HTTP 200 with a body
 * stores the session JSON and session id before reporting success. Any other response, or a
 * transport failure, reaches onFailure with an ErrorData. The Context supplies the connectivity
 * check, the REST adapter and the error strings.
 */
package com.caldevio.sdk.managers.Status;

import android.content.Context;

import com.google.gson.Gson;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;
import com.caldevio.sdk.rest.api.StatusClientAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusManagerImp implements StatusManager {

    private static final String TAG = StatusManagerImp.class.getSimpleName();
    private Context mContext;
    private PreferenceManager preferenceManager;

    public StatusManagerImp(Context context, PreferenceManager preferenceManager) {
        this.mContext = context;
        this.preferenceManager = preferenceManager;
    }

    /**
     * Method to generate session info for a user
     */
    @Override
    public void generateSession(final StatusCallback<SessionInfo> callback) {
        OttLog.error(TAG, "deviceType : " + Integer.toString(preferenceManager.getYuppDeviceId()));
        if (!ValidatorUtils.hasInternet(mContext)) {
            ErrorData errorData = new ErrorData();
            // Code 1 marks the offline case, separate from HTTP status codes and the
            // request-failed constant used for transport errors.
            errorData.code = 1;
            errorData.message = mContext.getResources().getString(R.string.error_checkinternet);
            callback.onFailure(errorData);
            // Returning here means no client reset and no network call happen while offline.
            return;
        }
         /* Reset Cache Control */
        RestAdapter.enableCache(false);
        RestAdapter.getInstance(mContext).resetClient();

        StatusClientAPI api =
                RestAdapter.getInstance(mContext)
                        .getApiClient()
                        .create(StatusClientAPI.class);

        // Argument order must match StatusClientAPI.getSession: unique device id, numeric device
        // id as text, tenant code, device subtype, product code.
        Call<SessionInfo> sessionInfoCall = api.getSession(preferenceManager.getDeviceUniqueId(),
                Integer.toString(preferenceManager.getYuppDeviceId()),
                preferenceManager.getTenantCode(),
                preferenceManager.getDeviceSubType(),
                preferenceManager.getProductCode());

        OttLog.error(TAG, "Reqeust session : " + sessionInfoCall.request().url());

        sessionInfoCall.enqueue(new Callback<SessionInfo>() {
            @Override
            public void onResponse(Call<SessionInfo> call, Response<SessionInfo> response) {
                // Only exactly 200 counts as success; for example a 201 or 204 falls through to
                // the failure report below.
                if (response != null && response.code() == 200) {
                    SessionInfo sessionInfo = response.body();
                    if (sessionInfo != null) {
                        Gson gson = new Gson();

                        OttLog.error(TAG, "box_id : " + preferenceManager.getDeviceUniqueId());
                        OttLog.error(TAG, "TenantCode : " + preferenceManager.getTenantCode());

                        // Both values are written before onSuccess runs, so the callback already
                        // sees the new session in preferences.
                        preferenceManager.setSessionInfo(gson.toJson(sessionInfo));
                        preferenceManager.setSessionId(sessionInfo.getResponse().getSessionId());
                        OttLog.error(TAG, "sessionId stored");
                        callback.onSuccess(response.body());
                        return;
                    }
                }

                // Reached for non-200 codes and for a 200 with a null body; e.g. a 401 becomes
                // ErrorData(401, server message).
                callback.onFailure(new ErrorData(response.code(), response.message()));
            }

            @Override
            public void onFailure(Call<SessionInfo> call, Throwable t) {
                // Every transport error, whatever the Throwable, maps to API_REQUEST_FAILED with
                // the timeout message.
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, mContext.getResources().getString(R.string.error_timeout)));
            }
        });
    }
}
