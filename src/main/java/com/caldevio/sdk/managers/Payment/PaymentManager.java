/*
 * Declares the asynchronous payment requests; each method returns nothing and later hands either a
 * parsed model or an ErrorData to a PaymentCallback.
 */
package com.caldevio.sdk.managers.Payment;

import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.packageDetails.GetPackageDetails;
import com.caldevio.sdk.model.payment.packageList.GetPaymentPackageList;

public interface PaymentManager {
    void getPaymentPackageList(PaymentCallback<GetPaymentPackageList> listCallback);

    void getPackageDetails(String pkgId, PaymentCallback<GetPackageDetails> pkdCallback);

    interface PaymentCallback<T> {
        void onSuccess(T response);

        void onFailure(ErrorData error);
    }
}
