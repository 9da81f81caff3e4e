package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * A user's exam report. Keys missing from the JSON leave their fields null.
 */
data class UserTestReportResponse(
	@SerializedName("apistatus")
	var apistatus: Boolean? = null,

	@SerializedName("quizresponsedata")
	var quizresponsedata: Quizresponsedata? = null,

	@SerializedName("message")
	var message: String? = null,
)
