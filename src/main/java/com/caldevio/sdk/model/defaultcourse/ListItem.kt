/*
 * One grade entry mapped by Gson, with every field defaulting to null, so a key missing from the
 * JSON leaves that property null.
 */
package com.caldevio.sdk.model.defaultcourse

import com.google.gson.annotations.SerializedName

data class ListItem(

	@field:SerializedName("gradeName")
	val gradeName: String? = null,

	@field:SerializedName("code")
	val code: String? = null,

	@field:SerializedName("seqNo")
	val seqNo: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
