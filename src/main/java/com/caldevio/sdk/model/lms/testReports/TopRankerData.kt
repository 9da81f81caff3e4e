package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * The top rankers of an exam. Keys missing from the JSON leave their fields null.
 */
data class TopRankerData(
	@SerializedName("apistatus")
	var apistatus: Boolean? = null,

	@SerializedName("top50rankers")
	var top50rankers: List<Top50rankersItem?>? = null,

	@SerializedName("message")
	var message: String? = null,
)
