package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * One of the top rankers of an exam, with the keys of a test results row
 * (testResults.UserTestListItem). Any key missing from the JSON stays null.
 */
data class Top50rankersItem(

	@field:SerializedName("userid")
	val userid: Int? = null,

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null,

	@field:SerializedName("score")
	val score: Int? = null,

	@field:SerializedName("rank")
	val rank: Int? = null,

	@field:SerializedName("timetaken")
	val timetaken: String? = null
)
