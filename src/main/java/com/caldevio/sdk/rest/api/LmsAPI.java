/*
 * Declares Retrofit calls for several backends, told apart by path root. The forum lookups put
 * their ids in the path, and the service calls fetch questions and genres. The server.php calls
 * send every argument through a query map. The POST calls carry caller-built bodies for quiz
 * answers, scores, session details, answer queues and lectures. Some forum calls parse a JsonArray
 * and others a JsonObject, so callers must handle the type each one declares.
 */
package com.caldevio.sdk.rest.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LmsAPI {

    /**
     * Retrofit URL-encodes path values, so a slash inside user_id becomes %2F rather than a new
     * segment. A null value throws instead of leaving an empty segment.
     */
    @GET("/api/forum/GetUserCourses/{user_id}")
    Call<JsonArray> getUserCourses(
            @Path("user_id") String userId
    );

    @GET("/api/forum/GetUserSubjectsByCategory/{user_id}")
    Call<JsonObject> getUserSubjectsByCategory(
            @Path("user_id") String userId
    );

    @GET("/api/forum/GetUserForumDiscussionsByCourseId/{course_id}/{user_id}")
    Call<JsonObject> getUserForumDiscussionsByCourseId(
            @Path("course_id") String course_id,
            @Path("user_id") String user_id
    );

    /**
     * This differs from the call above only by the trailing s in the path and by expecting a
     * top-level JSON array instead of an object.
     */
    @GET("/api/forum/GetUserForumDiscussionsByCourseIds/{course_id}/{user_id}")
    Call<JsonArray> getUserForumDiscussionsByCourseIds(
            @Path("course_id") String course_id,
            @Path("user_id") String user_id
    );

    @GET("/api/forum/GetUserDetails/{user_id}")
    Call<JsonArray> getUserDetails(
            @Path("user_id") String user_id
    );

    @GET("/api/forum/GetCourseContents/{course_id}")
    Call<JsonArray> getCourseContents(
            @Path("course_id") String course_id
    );

    @GET("/api/forum/GetPostsByDiscussion/{forum_id}")
    Call<JsonObject> getPostsByDiscussion(
            @Path("forum_id") String forum_id
    );

    @GET("/api/forum/GetCourses")
    Call<JsonArray> getCourses(
    );

    @GET("/api/forum/GetForumsByCourse/{course_id}")
    Call<JsonArray> getForumsByCourse(
            @Path("course_id") String course_id
    );

    @GET("/api/forum/GetForumsByForum/{forum_id}")
    Call<JsonObject> getForumsByForum(
            @Path("forum_id") String forum_id
    );

    @GET("/service/api/v1/my/questions")
    Call<JsonObject> getMyQuestions(
            @Query("content_type") String type,
            @Query("content_id") String content_id,
            @Query("genre") String genre
    );

    /**
     * getLeaderBoard has three overloads that Java picks by argument type. A Map sends this
     * generic query form, an int uses the fixed query string below, and a RequestBody posts to a
     * separate leaderboard path.
     */
    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getLeaderBoard(
            @QueryMap Map<String, Object> queryParams
    );

    /**
     * The parameters written into this path go out on every call, and Retrofit appends examid
     * after them. For example, examId 42 adds &examid=42.
     */
    @GET("/webservice/rest/server.php?wstoken=YOUR_MOODLE_WS_TOKEN&wsfunction=local_quizanalytics_get_toprankers_list&moodlewsrestformat=json")
    Call<JsonObject> getLeaderBoard(
            @Query("examid") int examId
    );

    @GET("/service/api/v1/genres/content")
    Call<JsonObject> getGenreContent(
            @Query("content_type") String content_type,
            @Query("genre") String genre
    );

    @POST("/Yupp_BYC/captureanswer")
    Call<JsonObject> getCaptureAnswer(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/leaderboard")
    Call<JsonObject> getLeaderBoard(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/v2/overallscore")
    Call<JsonObject> getOverallScoreBoard(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/studentscorev2")
    Call<JsonObject> getStudentScorev2(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/student/totalscore")
    Call<JsonObject> getStudentScoreTotal(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/question_scoreboard")
    Call<JsonObject> getQuestionScoreBoard(
            @Body RequestBody body
    );

    @GET("/service/api/v1/genres")
    Call<JsonObject> getGenres(
    );

    /**
     * These server.php calls share one URL, so their requests differ only by the map entries the
     * caller supplies. A null key or value is rejected by Retrofit.
     */
    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getMoodleUserReport(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getMoodleSubjectsTopics(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getPracticeTestPerformanceDetails(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getPracticeTestGraphDetails(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getMockTestPerformanceDetails(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getMockTestGraphDetails(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getMoodleUserAttempts(
            @QueryMap Map<String, Object> queryParams
    );

    @GET("/webservice/rest/server.php?")
    Call<JsonObject> getExamInfo(
            @QueryMap Map<String, Object> queryParams
    );

    /**
     * Unlike its neighbours, this path lacks the leading slash, so it resolves under the base
     * URL's path instead of the host root. The two agree only when that base path is /.
     */
    @GET("webservice/rest/server.php?")
    Call<JsonObject> getMoodleTestResults(
            @QueryMap Map<String, Object> queryParams
    );

    @POST("/Yupp_BYC/quiz/questions/list")
    Call<JsonObject> getQuestionList(
            @Body RequestBody body
    );

    @POST("/Yupp_BYC/getsessiondetails")
    Call<JsonObject> getQuizSessionDetails(
            @Body RequestBody body
    );

    @POST("/master/getsessiondetails")
    Call<JsonObject> getsessiondetails(
            @Body RequestBody body
    );

    @POST("/master/insertanswerqueue")
    Call<JsonObject> insertanswerqueue(
            @Body RequestBody body
    );

    @POST("/livechat/getlecture")
    Call<JsonObject> getlecture(
            @Body RequestBody body
    );

    @POST("/livechat/insertlecture")
    Call<JsonObject> insertlecture(
            @Body RequestBody body
    );

}
