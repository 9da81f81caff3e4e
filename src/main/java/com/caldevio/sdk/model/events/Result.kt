package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * The result an Event points at through resultId, resultStatus and resultSource.
 */
data class Result(
        @field:SerializedName("id")
		val id: Int? = null,
        @field:SerializedName("status")
		val status: String? = null,
        @field:SerializedName("source")
		val source: String? = null
)
