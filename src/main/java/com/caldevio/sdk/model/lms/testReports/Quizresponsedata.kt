/*
 * Holds one quiz report as Gson maps it from JSON: one attempt's scores, timing and counts, plus
 * figures for the whole quiz and the user's identity. Every property is nullable and defaults to
 * null, so a key missing from the JSON leaves that property null instead of failing. Several
 * values that look numeric, such as yourscore, totalattempts, totalquizquestions and percentile,
 * are typed String, so callers must parse them themselves. The per-attempt history and the
 * top-ranker list come as nested lists whose elements may also be null.
 */
package com.caldevio.sdk.model.lms.testReports

import com.google.gson.annotations.SerializedName

/**
 * Each annotation uses the field target so Gson, which reads the backing Java fields by
 * reflection, sees the JSON key. Only attemptPercent has a Kotlin name that differs from its key,
 * attempt_percent. The JSON keys attempt (Int) and attempts (list) are separate entries and must
 * not be confused. Because every parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can call before it fills in the fields.
 */
data class Quizresponsedata(

	@field:SerializedName("usergrade")
	val usergrade: Int? = null,

	@field:SerializedName("yourscore")
	val yourscore: String? = null,

	@field:SerializedName("averagetimeperquestion")
	val averagetimeperquestion: String? = null,

	@field:SerializedName("firstname")
	val firstname: String? = null,

	@field:SerializedName("quizid")
	val quizid: Int? = null,

	@field:SerializedName("reattemptlink")
	val reattemptlink: String? = null,

	@field:SerializedName("unanswered")
	val unanswered: Int? = null,

	@field:SerializedName("partialanswered")
	val partialanswered: Int? = null,

	@field:SerializedName("publisheddate")
	val publisheddate: String? = null,

	@field:SerializedName("accuracy")
	val accuracy: String? = null,

	@field:SerializedName("attempt")
	val attempt: Int? = null,

	@field:SerializedName("attempteduserscount")
	val attempteduserscount: Int? = null,

	@field:SerializedName("dateattempted")
	val dateattempted: String? = null,

	@field:SerializedName("timealloted")
	val timealloted: String? = null,

	@field:SerializedName("totalincorrect")
	val totalincorrect: Int? = null,

	@field:SerializedName("timetaken")
	val timetaken: String? = null,

	@field:SerializedName("reviewlink")
	val reviewlink: String? = null,

	@field:SerializedName("quizname")
	val quizname: String? = null,

	@field:SerializedName("totalattempts")
	val totalattempts: String? = null,

	@field:SerializedName("userrank")
	val userrank: String? = null,

	@field:SerializedName("attempts")
	val attempts: List<ReportAttemptsItem?>? = null,

	@field:SerializedName("attempt_percent")
	val attemptPercent: String? = null,

	@field:SerializedName("usermarks")
	val usermarks: Int? = null,

	@field:SerializedName("topperscore")
	val topperscore: String? = null,

	@field:SerializedName("averagescore")
	val averagescore: String? = null,

	@field:SerializedName("reattempt")
	val reattempt: Boolean? = null,

	@field:SerializedName("totalexammarks")
	val totalexammarks: String? = null,

	@field:SerializedName("toprankersflag")
	val toprankersflag: Boolean? = null,

	@field:SerializedName("medianscore")
	val medianscore: String? = null,

	@field:SerializedName("totalcorrect")
	val totalcorrect: Int? = null,

	@field:SerializedName("lastname")
	val lastname: String? = null,

	@field:SerializedName("top50rankers")
	val top50rankers: List<Top50rankersItem?>? = null,

	@field:SerializedName("percentile")
	val percentile: String? = null,

	@field:SerializedName("totalquizquestions")
	val totalquizquestions: String? = null,

	@field:SerializedName("attemptedquestions")
	val attemptedquestions: Int? = null,

	@field:SerializedName("attemptsflag")
	val attemptsflag: Boolean? = null,

	@field:SerializedName("username")
	val username: String? = null,

	@field:SerializedName("attemptid")
	val attemptid: Int? = null
)
