package com.caldevio.sdk.utils;

import com.caldevio.sdk.model.ErrorData;

/**
 * Told when a request meets an expired session (code 401) while a user was signed in.
 */
public interface SessionListener {
    void onSessionExpired(ErrorData errorData);
}
