/*
 * Gson model for one stream entry: a URL with its type, default and trailer flags, key material
 * and attributes, each nullable.
 */
package com.caldevio.sdk.model.zoomDetails

import com.google.gson.annotations.SerializedName

data class StreamsItem(

	@field:SerializedName("isDefault")
	val isDefault: Boolean? = null,

	@field:SerializedName("streamType")
	val streamType: String? = null,

	@field:SerializedName("keys")
	val keys: Keys? = null,

	@field:SerializedName("attributes")
	val attributes: Attributes? = null,

	@field:SerializedName("isTrailer")
	val isTrailer: Boolean? = null,

	@field:SerializedName("url")
	val url: String? = null
)
