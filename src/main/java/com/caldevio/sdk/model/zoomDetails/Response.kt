/*
 * Gson model combining a video stream, meeting details and a type string; any of them may be null.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class Response(

	@field:SerializedName("videoStream")
	val videoStream: VideoStream? = null,

	@field:SerializedName("meetingInfo")
	val meetingInfo: MeetingInfo? = null,

	@field:SerializedName("type")
	val type: String? = null
)
