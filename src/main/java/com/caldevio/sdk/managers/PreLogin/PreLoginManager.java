/*
 * Declares the pre-login data requests; each takes its parameters plus a PreLoginCallback, returns
 * nothing and delivers the parsed model or an ErrorData later.
 */
package com.caldevio.sdk.managers.PreLogin;

import com.caldevio.sdk.model.BoardListInfo;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.GradeListInfo;
import com.caldevio.sdk.model.RelatedMasterPackageInfo;
import com.caldevio.sdk.model.StreamInfo;
import com.caldevio.sdk.model.packageInfos.PackageInfos;

public interface PreLoginManager {
    void getStreamList(PreLoginCallback<StreamInfo> streamPreLoginCallback);
    void getPackageList(String masterPackageCode, PreLoginCallback<PackageInfos> packagePreLoginCallback);
    void getRelatedMasterPackage(String masterPackageCode, PreLoginCallback<RelatedMasterPackageInfo> relatedPreLoginCallback);
    void getBoardList(String countryCode, PreLoginCallback<BoardListInfo> boardListCallback);
    void getGradeList(PreLoginCallback<GradeListInfo> gradeListCallback);

    /**
     * A request reports either onSuccess with the parsed model or onFailure with an ErrorData
     * carrying a status or failure code and a message.
     */
    interface PreLoginCallback<T> {
        void onSuccess(T response);
        void onFailure(ErrorData errorData);
    }

}
