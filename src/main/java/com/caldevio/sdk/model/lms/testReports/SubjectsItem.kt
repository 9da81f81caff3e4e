package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * A subject of an exam. Either field is null when the JSON omits it.
 */
data class SubjectsItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: Int? = null
)
