/*
 * Gson model of meeting fields mapped by matching JSON names; every field is nullable, so missing
 * keys stay null and callers must check before use.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class MeetingInfo(

	@field:SerializedName("password")
	val password: String? = null,

	@field:SerializedName("timezone")
	val timezone: String? = null,

	@field:SerializedName("hostEmail")
	val hostEmail: String? = null,

	@field:SerializedName("topic")
	val topic: String? = null,

	@field:SerializedName("startTime")
	val startTime: Long? = null,

	@field:SerializedName("endTime")
	val endTime: Long? = null,

	@field:SerializedName("id")
	val id: Long? = null,

	@field:SerializedName("type")
	val type: Int? = null,

	@field:SerializedName("joinUrl")
	val joinUrl: String? = null,

	@field:SerializedName("agenda")
	val agenda: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
