/*
 * Holds the exam details that Gson builds from a JSON response: each property takes the value of
 * the JSON key named in its annotation. Every property is nullable and defaults to null, so a key
 * that is absent from the response simply leaves that property null, and callers must null-check
 * before use.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * The field-targeted annotations put the JSON names on the backing fields, where Gson reads them.
 * Properties such as reattemptUrl therefore map from snake_case keys like reattempt_url.
 */
data class ExamInfo(

	@field:SerializedName("apistatus")
	val apistatus: Boolean? = null,

	@field:SerializedName("introfiles")
	val introfiles: List<Any?>? = null,

	@field:SerializedName("reattempt_url")
	val reattemptUrl: String? = null,

	@field:SerializedName("starttest_url")
	val starttestUrl: String? = null,

	@field:SerializedName("subjects")
	val subjects: List<SubjectsItem?>? = null,

	@field:SerializedName("warnings")
	val warnings: String? = null,

	@field:SerializedName("review_url")
	val reviewUrl: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("timeopen")
	val timeopen: Int? = null,

	@field:SerializedName("maxmarks")
	val maxmarks: Int? = null,

	@field:SerializedName("timeclose")
	val timeclose: Int? = null,

	@field:SerializedName("duration")
	val duration: Int? = null,

	@field:SerializedName("introformat")
	val introformat: Int? = null,

	@field:SerializedName("reattempt_status")
	val reattemptStatus: Boolean? = null,

	@field:SerializedName("intro")
	val intro: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("review_status")
	val reviewStatus: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("totalquestions")
	val totalquestions: Int? = null
)
