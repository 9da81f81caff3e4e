package com.caldevio.sdk.model.lms.question

import com.google.gson.annotations.SerializedName

/**
 * The user's published questions in the service envelope. The entries are typed Any, so Gson
 * fills them with its own generic values (maps, lists, Double, String).
 */
data class PublishedQuestions(

	@field:SerializedName("status")
	val status: Boolean? = null,

	@field:SerializedName("response")
	val response: List<Any?>? = null
)
