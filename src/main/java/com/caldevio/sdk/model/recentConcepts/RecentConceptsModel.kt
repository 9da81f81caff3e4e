/*
 * Top-level Gson result: a required status flag plus the optional "response" payload as
 * RecentConceptsResponse.
 */
package com.caldevio.sdk.model.recentConcepts

import com.google.gson.annotations.SerializedName

data class RecentConceptsModel(
    @SerializedName("response")
    val recentConceptsResponse: RecentConceptsResponse? = null,
    @SerializedName("status")
    val status: Boolean
)
