/*
 * Declares four package lookups that report asynchronously through PackageCallback, with a typed
 * result on onSuccess or an ErrorData on onFailure.
 */
package com.caldevio.sdk.managers.Package;

import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.activePackages.ActivePackages;
import com.caldevio.sdk.model.masterPackageDetails.MasterPackageDetails;
import com.caldevio.sdk.model.masterPackageList.GetMasterPackageList;
import com.caldevio.sdk.model.packageLists.GetPackageLists;

public interface PackageManager {
    interface PackageCallback<T> {
        void onSuccess(T result);
        void onFailure(ErrorData error);
    }
    void getMasterPackageList(String masterStreamCode , PackageManager.PackageCallback<GetMasterPackageList> packagesCallback);
    /**
     * Keys on a master package code, as getPackageLists does, while getMasterPackageList keys on a
     * master stream code.
     */
    void getMasterPackageDetails(String masterPackageCode , PackageManager.PackageCallback<MasterPackageDetails> packagesCallback);
    void getPackageLists(String masterPackageCode , PackageManager.PackageCallback<GetPackageLists> packagesCallback);
    void getActivePackages(PackageCallback<ActivePackages> packagesCallback);
}
