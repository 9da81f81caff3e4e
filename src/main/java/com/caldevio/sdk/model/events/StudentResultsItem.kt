package com.caldevio.sdk.model.events

import com.google.gson.annotations.SerializedName

/**
 * One row of the results list, with the same keys as CurrentStudentResult.
 */
data class StudentResultsItem(
        @SerializedName("studentId")
        val studentId: Int? = null,
        @SerializedName("score")
        val score: Int? = null,
        @SerializedName("studentName")
        val studentName: String? = null,
        @SerializedName("rank")
        val rank: Int? = null
)
