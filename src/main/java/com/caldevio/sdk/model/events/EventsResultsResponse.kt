/*
 * Maps an events results reply through Gson: a status flag, a result, the list of student results
 * and the current student's own result. Every field is nullable with a null default.
 */
package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName
import com.caldevio.sdk.model.Response

data class EventsResultsResponse(
        @field:SerializedName("response")
		val response: Response? = null,
        @field:SerializedName("status")
		val status: Boolean? = null,
        @field:SerializedName("result")
		val result: Result? = null,
        @field:SerializedName("studentResults")
		val studentResults: List<StudentResultsItem>? = null,
        @field:SerializedName("currentStudentResult")
		val currentStudentResult: CurrentStudentResult? = null
)
