/*
 * Holds the filter, sort and paging values for a course-tests query, with each property mapped by
 * Gson to the JSON key in its SerializedName. Every property defaults to null, so a caller sets
 * only the filters it needs.
 */
package com.caldevio.sdk.model.courseTests

import com.google.gson.annotations.SerializedName

data class CourseTestsRequestBody(

	@field:SerializedName("courseId")
	val courseId: Int? = null,

	@field:SerializedName("testStatus")
	val testStatus: List<String>? = null,

	@field:SerializedName("testType")
	val testType: List<String>? = null,

	@field:SerializedName("subjects")
	val subjects: List<String>? = null,

	@field:SerializedName("sortOrder")
	val sortOrder: String? = null,

	@field:SerializedName("sortBy")
	val sortBy: String? = null,

	@field:SerializedName("pageNo")
	val pageNo: Int? = null,

	@field:SerializedName("pageSize")
	val pageSize: Int? = null
)
