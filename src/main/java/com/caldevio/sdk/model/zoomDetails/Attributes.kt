/*
 * Gson model with one mimeType; @field places the JSON name on the backing field Gson reads.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class Attributes(

	@field:SerializedName("mimeType")
	val mimeType: String? = null
)
