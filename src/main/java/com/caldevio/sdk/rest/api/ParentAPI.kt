/*
 * Declares the Retrofit endpoints for the parent-facing service. Each method maps to one GET or
 * POST and returns an unexecuted Call typed to a Gson JsonObject, so callers must execute or
 * enqueue it and read fields by name. Many paths come as overloads that add date or subject
 * filters to the same URL. Retrofit leaves out query parameters passed as null, so a null filter
 * sends the same request as the shorter overload.
 */
package com.caldevio.sdk.rest.api

import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParentAPI {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL. The body is sent as given, so the caller sets its media type.
     */
    @POST("/service/api/parent/v1/add/parent")
    fun addParentDetails(
        @Body body: RequestBody
    ): Call<JsonObject>

    /**
     * With no leading slash, this path is appended to the base URL's path. Offset and count are
     * non-null Ints, so they are always sent.
     */
    @GET("service/api/parent/v1/recent/concepts")
    fun getRecentConceptsTests(
        @Query("course_id") course_id: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<JsonObject>

    /**
     * This shares its path with the overload below that adds subject_ids. This form sends no
     * subject filter.
     */
    @GET("service/api/parent/v1/recent/tests/taken")
    fun getRecentTakenTests(
        @Query("course_id") course_id: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<JsonObject>

    /**
     * This path sits under the education course service, not the parent one, yet uses the same
     * base URL as the rest of the interface.
     */
    @GET("service/api/education/course/v1/get/course/subjects")
    fun getRecentTakenTestSubjects(
        @Query("course_id") course_id: String?
    ): Call<JsonObject>

    /**
     * Times are Longs written in decimal in the query. A null start_time or end_time leaves that
     * bound out of the request.
     */
    @GET("/service/api/parent/v1/course/calendar")
    fun getCourseCalendar(
        @Query("course_id") course_id: String?,
        @Query("start_time") start_time: Long?,
        @Query("end_time") end_time: Long?,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
    ): Call<JsonObject>

    /**
     * With encoded = true, Retrofit inserts subject_ids without escaping, so the caller must pass
     * an already encoded string, for example IDs joined with commas.
     */
    @GET("service/api/parent/v1/recent/concepts")
    fun getRecentConceptsTestswithSubjects(
        @Query("course_id") course_id: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query(value = "subject_ids", encoded = true) subject_ids: String?
    ): Call<JsonObject>


    @GET("service/api/parent/v1/recent/tests/taken")
    fun getRecentTakenTests(
        @Query("course_id") course_id: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query(value = "subject_ids", encoded = true) subject_ids: String?
    ): Call<JsonObject>

    /**
     * Unlike getContentCompletionData, the dates here are Longs and the path is root-relative.
     */
    @GET("/service/api/parent/v1/content/completion")
    fun getContentCompletion(
        @Query("course_id") course_id: String?,
        @Query("start_date") start_date: Long?,
        @Query("end_date") end_date: Long?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/completion")
    fun getContentCompletionData(
        @Query("course_id") course_id: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/completion")
    fun getContentCompletionData(
        @Query("course_id") course_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    /**
     * The passcode calls take a prebuilt RequestBody, and this interface does not fix its fields.
     */
    @POST("/service/api/parent/v1/verify/passcode")
    fun verifyPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/setup/passcode")
    fun setPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    @POST("/service/api/parent/v1/reset/passcode")
    fun resetPasscode(
        @Body body: RequestBody
    ): Call<JsonObject>

    /**
     * The one-argument overload sends only course_id. The three-argument one adds date strings,
     * each dropped when null.
     */
    @GET("service/api/parent/v1/subject/analysis")
    fun getSubjectAnalysisData(
        @Query("course_id") course_id: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/subject/analysis")
    fun getSubjectAnalysisData(
        @Query("course_id") course_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getContentAnalysisData(
        @Query("course_id") course_id: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getContentAnalysisData(
        @Query("course_id") course_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    @GET("/service/api/parent/v1/content/completion")
    fun getSubjectProgressContentCompletion(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    /**
     * getTimeSpentDatawithFilter targets the same path when start_date or end_date is needed.
     */
    @GET("service/api/parent/v1/time/spent/data")
    fun getTimeSpentData(
        @Query("course_id") course_id: String?,
    ): Call<JsonObject>

    @GET("service/api/parent/v1/time/spent/data")
    fun getTimeSpentDatawithFilter(
        @Query("course_id") course_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    @GET("/service/api/parent/v1/content/completion")
    fun getSubjectProgressContentCompletion(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?
    ): Call<JsonObject>

    /**
     * This hits content/analysis with a subject_id, the same request that
     * getSubjectProgressContentAnalysisData builds for the same arguments.
     */
    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressChapterCompletionData(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressChapterCompletionData(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressContentAnalysisData(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?,
        @Query("start_date") startDate: String?,
        @Query("end_date") endDate: String?
    ): Call<JsonObject>

    @GET("service/api/parent/v1/content/analysis")
    fun getSubjectProgressContentAnalysisData(
        @Query("course_id") course_id: String?,
        @Query("subject_id") subject_id: String?
    ): Call<JsonObject>
}
