/*
 * Holds the JSON "streams" array, which Gson fills through the annotated field.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class VideoStream(

	@field:SerializedName("streams")
	val streams: List<StreamsItem?>? = null
)
