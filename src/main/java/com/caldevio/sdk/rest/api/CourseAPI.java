/*
 * Declares the Retrofit calls for course data: default courses, grades and streams, the course,
 * subject, chapter and content levels, per-type content details, tests, calendar, bookmarks,
 * resumable items, promo events and stream checks. The content calls each take the id of the level
 * above: course_id for subjects, subject_id for chapters, chapter_id for contents, and content_id
 * for details. Replies come back as raw JsonObject trees that callers read themselves. Request
 * bodies are built by the caller, except where a CourseTestsRequestBody is serialized for them.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonObject;
import com.caldevio.sdk.model.courseTests.CourseTestsRequestBody;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CourseAPI {

    @GET("/service/api/education/common/v1/default/course/list")
    Call<JsonObject> getDefaultCoursesList(
            @Query("master_stream_code") String master_stream_code,
            @Query("grade_code") String grade_code
    );

    @GET("/service/api/education/common/v1/default/course/streams")
    Call<JsonObject> getStreamByGrade(
            @Query("grade_code") String grade_code,
            @Query("default") Boolean default2

    );

    @GET("/service/api/education/course/v1/get/course/subjects")
    Call<JsonObject> getCourseSubjects(
            @Query("course_id") String course_id

    );

    @GET("/service/api/education/course/v1/get/subject/chapters")
    Call<JsonObject> getSubjectChapters(
            @Query("subject_id") String subject_id

    );

    /**
     * offset and count are primitives, so both are always sent, 0 included. For example, offset 20
     * with count 10 appends offset=20&count=10.
     */
    @GET("/service/api/education/course/v1/chapter/contents")
    Call<JsonObject> getChapterContents(
            @Query("chapter_id") String chapter_id,
            @Query("offset") int offset,
            @Query("count") int count
    );

    @GET("/service/api/education/course/v1/video/content/details")
    Call<JsonObject> getVideoContentDetails(
            @Query("content_id") String content_id,
            @Query("network_type") String network_type
    );

    /**
     * page_no is an int, so a page number is always present in the query.
     */
    @GET("/service/api/education/course/v1/document/content/pages")
    Call<JsonObject> getDocumentPages(
            @Query("content_id") String content_id,
            @Query("page_no") int page_no

    );

    @GET("/service/api/education/course/v1/document/content/details")
    Call<JsonObject> getDocumentContentDetails(
            @Query("content_id") String content_id


    );

    @GET("/service/api/education/course/v1/lecture/content/details")
    Call<JsonObject> getLectureContentDetails(
            @Query("content_id") String content_id


    );

    @GET("/service/api/education/course/v1/test/content/details")
    Call<JsonObject> getTestContentDetails(
            @Query("content_id") String content_id


    );

    @GET("/service/api/education/course/v1/interactive/session/content/details")
    Call<JsonObject> getInteractiveSessionContentDetails(
            @Query("content_id") String content_id


    );

    @GET("/service/api/education/course/v1/course/tests")
    Call<JsonObject> getCourseTests(
            @Query("course_id") String course_id

    );

    @GET("/service/api/education/course/v1/course/user/diagnostic/test/status")
    Call<JsonObject> getDiagnosticTestStatus(
            @Query("course_id") String course_id

    );

    @GET("/service/api/education/course/v1/course/user/diagnostic/tests")
    Call<JsonObject> getDiagnosticTests(
            @Query("course_id") String course_id

    );

    /**
     * start_time and end_time go out exactly as the caller formats them, and either one is dropped
     * when null. offset and count are always present.
     */
    @GET("/service/api/education/course/v1/course/calendar")
    Call<JsonObject> getCourseCalendar(
            @Query("course_id") String course_id,
            @Query("start_time") String start_time,
            @Query("end_time") String end_time,
            @Query("offset") int offset,
            @Query("count") int count

    );

    @GET("/service/api/education/course/v1/interactive/session/zoom/details")
    Call<JsonObject> getZoomDetails(
            @Query("content_id") String contentId,
            @Query("meeting_code") String meetingCode
    );

    @GET("/service/api/education/common/v1/banner/list")
    Call<JsonObject> getBanners(
            @Query("path") String path
    );

    /**
     * The three zip lookups hit one path and differ only in how the value is encoded. Here
     * Retrofit percent-encodes it, so 560%20001 goes out as 560%2520001. getAddressByZipCode1
     * sends an already-encoded value unchanged.
     */
    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCode(
            @Query("zip") String zip
    );

    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCode1(
            @Query(value = "zip", encoded = true) String zip
    );

    /**
     * Each map entry becomes one query parameter, which lets a caller send keys beyond zip. A null
     * key or value makes Retrofit reject the request with IllegalArgumentException.
     */
    @GET("/service/api/education/course/v1/address/by/zip")
    Call<JsonObject> getAddressByZipCodeByBody(
            @QueryMap Map<String, Object> queryParams
    );

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's own path. With a
     * base path of /v2/ it becomes /v2/service/..., while the slash-led paths here resolve from
     * the host root. An okhttp RequestBody is sent as built, with the content type the caller gave
     * it.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithFilters(
            @Body RequestBody body
    );

    /**
     * This targets the same endpoint as the overload above. Java picks it for a
     * CourseTestsRequestBody argument, which the Retrofit instance's converter serializes instead
     * of sending prebuilt bytes.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithFilters(
            @Body CourseTestsRequestBody body
    );

    /**
     * This sends exactly the request of the RequestBody overload above. Only the body the caller
     * builds distinguishes the filtered case from the unfiltered one.
     */
    @POST("service/api/education/course/v1/filter/course/tests")
    Call<JsonObject> getCourseTestWithOutFilters(
            @Body RequestBody body
    );

    @POST("/service/api/education/common/v1/enroll/user/to/default/course")
    Call<JsonObject> enrollDefaultCourse(
            @Body RequestBody body
    );

    @POST("/service/api/education/course/v1/stream/check/init")
    Call<JsonObject> initStream(
            @Body RequestBody body
    );

    @POST("/service/api/education/course/v1/stream/check/poll")
    Call<JsonObject> doStreamPoll(
            @Body RequestBody body
    );

    @GET("/service/api/education/auth/v1/user/courses")
    Call<JsonObject> getUserCourses();

    /**
     * Bookmarking exists in two forms. These GETs pass the five identifiers as query parameters,
     * each omitted when null. bookmMarkContent and unBookMarkContent POST to the same paths with a
     * body instead.
     */
    @GET("/service/api/education/course/v1/content/bookmark")
    Call<JsonObject> getBookmarkContent(
            @Query("course_id") String course_id,
            @Query("subject_id") String subject_id,
            @Query("chapter_id") String chapter_id,
            @Query("content_id") String content_id,
            @Query("content_type") String content_type
    );

    @GET("/service/api/education/course/v1/content/unbookmark")
    Call<JsonObject> getUnBookmarkContent(
            @Query("course_id") String course_id,
            @Query("subject_id") String subject_id,
            @Query("chapter_id") String chapter_id,
            @Query("content_id") String content_id,
            @Query("content_type") String content_type
    );

    @POST("/service/api/education/course/v1/content/bookmark")
    Call<JsonObject> bookmMarkContent(
            @Body RequestBody body
    );
    @POST("/service/api/education/course/v1/content/unbookmark")
    Call<JsonObject> unBookMarkContent(
            @Body RequestBody body
    );

    @GET("/service/api/education/course/v1/user/bookmarked/contents")
    Call<JsonObject> getListBookmarkContents(
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * content_types is a single String, so Retrofit sends it as one value and adds no joining of
     * its own when several types are meant.
     */
    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClassesWithCourseId(
            @Query("course_id") String course_id,
            @Query("content_types") String content_types,
            @Query("offset") int offset,
            @Query("count") int count
    );

    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterialsWithCourseId(
            @Query("course_id") String course_id,
            @Query("content_types") String contentTypes,
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * Passing a null user_id to the four-argument overload below drops that parameter, which
     * produces the same request as this one.
     */
    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterials(
            @Query("content_types") String contentTypes,
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * Java tells it apart from the user_id overload by its argument count.
     */
    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClasses(
            @Query("content_types") String contentTypes,
            @Query("offset") int offset,
            @Query("count") int count
    );


    /**
     * A null user_id is omitted by Retrofit, so this overload then sends exactly what the
     * three-argument form does.
     */
    @GET("/service/api/education/course/v1/user/resumable/classes")
    Call<JsonObject> getResumableClasses(
            @Query("user_id") String user_id,
            @Query("content_types") String contentTypes,
            @Query("offset") int offset,
            @Query("count") int count
    );

    @GET("/service/api/education/course/v1/user/resumable/materials")
    Call<JsonObject> getResumableMaterials(
            @Query("user_id") String user_id,
            @Query("content_types") String contentTypes,
            @Query("offset") int offset,
            @Query("count") int count
    );

    /**
     * status may be null to leave that filter off the URL. offset and count are always sent.
     */
    @GET("/service/api/education/course/v1/promo/events/list")
    Call<JsonObject> getEventList(
            @Query("offset") int offset,
            @Query("count") int count,
            @Query("status") String status
    );

    @GET("/service/api/education/course/v1/user/recent/promo/event")
    Call<JsonObject> getRecentPromoEvent(
            @Query("promo_event_type") String promo_event_type
    );

    /**
     * promo_event_id here and result_id below are ints, so the ids go out as decimal text and can
     * never be omitted.
     */
    @GET("/service/api/education/course/v1/promo/event/details")
    Call<JsonObject> getEventDetails(
            @Query("promo_event_id") int promo_event_id
    );

    @GET("/service/api/education/course/v1/promo/event/results")
    Call<JsonObject> getEventViewResults(
            @Query("result_id") int result_id,
            @Query("offset") int offset,
            @Query("count") int count
    );

    @POST("/service/api/education/course/v1/user/promo/event/enrollment")
    Call<JsonObject> eventEnrollment(
            @Body RequestBody body
    );

    @GET("/service/api/education/common/v1/default/course/grades")
    Call<JsonObject> getGradesList(
    );
}
