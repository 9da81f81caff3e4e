/*
 * Gson model for licenseKey and certificate strings, each left null if missing from the JSON.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class Keys(

	@field:SerializedName("licenseKey")
	val licenseKey: String? = null,

	@field:SerializedName("certificate")
	val certificate: String? = null
)
