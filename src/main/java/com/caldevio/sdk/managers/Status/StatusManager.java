package com.caldevio.sdk.managers.Status;

import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.SessionInfo;

/**
 * Session creation. The result arrives through StatusCallback rather than as a return value.
 */
public interface StatusManager {
    /**
     * Method to generate session information for a user.
     *
     * @param callback : Callback for session Info to be generated
     */
    void generateSession(StatusCallback<SessionInfo> callback);

    /**
     * Callback method for session information
     *
     * @param <T> : Session information
     */
    interface StatusCallback<T> {
        void onSuccess(T result);

        void onFailure(ErrorData errorData);
    }
}
