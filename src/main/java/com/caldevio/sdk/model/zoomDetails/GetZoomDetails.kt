/*
 * Top-level Gson model: a status flag and a nested Response, both null when absent from the JSON.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class GetZoomDetails(

	@field:SerializedName("response")
	val response: Response? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
