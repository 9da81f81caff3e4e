/*
 * Top-level Gson response holding report entries, a subject list and a status message. Its fields
 * are mutable, nullable and not Parcelable.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

data class SubjectTopicsResponse(
	@SerializedName("apistatus")
	var apistatus: Boolean? = null,

	@SerializedName("reportdata")
	var reportdata: List<ReportdataItem>? = null,

	@SerializedName("subjectlist")
	var subjectlist: List<SubjectlistItem>? = null,

	@SerializedName("message")
	var message: String? = null,

)
