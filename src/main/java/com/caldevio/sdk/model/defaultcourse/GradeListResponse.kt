/*
 * Holds the grade entries that Gson reads from the JSON key "list".
 */
package com.caldevio.sdk.model.defaultcourse

import com.google.gson.annotations.SerializedName

data class GradeListResponse(

	@field:SerializedName("list")
	val list: List<ListItem>? = null
)
