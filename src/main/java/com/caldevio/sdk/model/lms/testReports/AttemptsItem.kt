/*
 * Holds one quiz attempt record as Gson reads it from JSON, with each property bound through a
 * field-targeted SerializedName key. It has no parceling code and every value defaults to null
 * when its key is missing.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * sumgrades and timecheckstate are typed Any?, so Gson fills them with whatever JSON shape
 * arrives, such as a Double for a number.
 */
data class AttemptsItem(

    @field:SerializedName("quiz")
	val quiz: Int? = null,

    @field:SerializedName("preview")
	val preview: Int? = null,

    @field:SerializedName("sumgrades")
	val sumgrades: Any? = null,

    @field:SerializedName("currentpage")
	val currentpage: Int? = null,

    @field:SerializedName("userid")
	val userid: Int? = null,

    @field:SerializedName("attempt")
	val attempt: Int? = null,

    @field:SerializedName("layout")
	val layout: String? = null,

    @field:SerializedName("attempturl")
	val attempturl: String? = null,

    @field:SerializedName("timefinish")
	val timefinish: Int? = null,

    @field:SerializedName("timemodified")
	val timemodified: Int? = null,

    @field:SerializedName("timecheckstate")
	val timecheckstate: Any? = null,

    @field:SerializedName("id")
	val id: Int? = null,

    @field:SerializedName("state")
	val state: String? = null,

    @field:SerializedName("timestart")
	val timestart: Int? = null,

    @field:SerializedName("uniqueid")
	val uniqueid: Int? = null,

    @field:SerializedName("timemodifiedoffline")
	val timemodifiedoffline: Int? = null
)
