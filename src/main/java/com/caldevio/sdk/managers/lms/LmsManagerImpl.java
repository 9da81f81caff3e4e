/*
 * Turns each LMS request of the SDK into a Retrofit call and reports its outcome to an
 * LmsManagerCallback. Every public method builds an LmsAPI proxy from one of the RestAdapter
 * clients. It then fills in the call with path or query values, a JSON body from jsonBody, or a
 * Moodle query map from moodleQuery, and passes the call to requestAPI. requestAPI checks
 * connectivity, enqueues the call and turns the reply into model objects through DataHelper. The
 * callback then hears through onSuccess with the parsed result or through onFailure with an
 * ErrorData. The shared state is the Context and the PreferenceManager given at construction.
 */
package com.caldevio.sdk.managers.lms;

import android.content.Context;

import com.google.gson.JsonArray;
import com.caldevio.sdk.R;
import com.caldevio.sdk.constants.Constants;
import com.caldevio.sdk.managers.Preferences.PreferenceManager;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.captureanswer.CaptureAnswer;
import com.caldevio.sdk.model.insertlecture.InsertLecture;
import com.caldevio.sdk.model.leaderboard.LeaderBoard;
import com.caldevio.sdk.model.lms.UserDetails.UserDetails;
import com.caldevio.sdk.model.lms.content.GetCourseContent;
import com.caldevio.sdk.model.lms.courses.GetCourse;
import com.caldevio.sdk.model.lms.courses.GetUserCourse;
import com.caldevio.sdk.model.lms.forum.discussion.GetUserForumDiscussionsByCourseId;
import com.caldevio.sdk.model.lms.forumeby.courses.GetForumsByCourse;
import com.caldevio.sdk.model.lms.forumeby.forum.GetForumsByForum;
import com.caldevio.sdk.model.lms.forums.discussion.courses.GetUserForumDiscussionsByCourseIds;
import com.caldevio.sdk.model.lms.getlecture.Getlecture;
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails;
import com.caldevio.sdk.model.lms.insertanswerqueue.Insertanswerqueue;
import com.caldevio.sdk.model.lms.postsby.discussion.GetPostsByDiscussion;
import com.caldevio.sdk.model.lms.question.PublishedQuestions;
import com.caldevio.sdk.model.lms.testReports.AttemptsItem;
import com.caldevio.sdk.model.lms.testReports.ExamInfo;
import com.caldevio.sdk.model.lms.testReports.SubjectTopicsResponse;
import com.caldevio.sdk.model.lms.testReports.TopRankerData;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.model.lms.testResults.MoodleTestResultsResponse;
import com.caldevio.sdk.model.overallscoreboard.OverAllScoreBoard;
import com.caldevio.sdk.model.performanceSummary.MockTestGraphPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.MockTestPerformanceDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestGraphDetails;
import com.caldevio.sdk.model.performanceSummary.PracticeTestPerformanceDetials;
import com.caldevio.sdk.model.questionscoreboard.QuestionScoreBoard;
import com.caldevio.sdk.model.questionslist.QuestionsList;
import com.caldevio.sdk.model.quizsessiondetails.GetQuizSessionDetails;
import com.caldevio.sdk.model.studentscore.StudentScoreV2;
import com.caldevio.sdk.model.studentscoretotal.StudentScoreTotal;
import com.caldevio.sdk.model.userSubjectsByCategory.GetUserSubjectsByCategory;
import com.caldevio.sdk.rest.DataHelper;
import com.caldevio.sdk.rest.api.LmsAPI;
import com.caldevio.sdk.rest.network.RestAdapter;
import com.caldevio.sdk.utils.OttLog;
import com.caldevio.sdk.utils.ValidatorUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forum and Moodle web-service calls go through the LMS client, /master and /livechat calls
 * through the board client, the Yupp_BYC quiz calls through the quiz client, and the
 * /service/api/v1 calls (my questions, genres) through the API client. Quiz and board bodies are
 * JSON objects keyed by the method's parameter names in lower case.
 */
public class LmsManagerImpl implements LmsManager {

    /**
     * Log tag for the request URL and transport-failure lines that requestAPI writes through
     * OttLog.error.
     */
    private static final String TAG = "LmsManagerImpl";
    /**
     * Media type of every body jsonBody builds; OkHttp encodes the string body with the charset
     * named here, so bodies go out as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * The same placeholder token that LmsAPI's fixed top-rankers query carries.
     */
    private static final String WS_TOKEN = "YOUR_MOODLE_WS_TOKEN";
    /**
     * Needed to reach the RestAdapter and DataHelper singletons, to check connectivity and to load
     * the error strings in requestAPI.
     */
    private Context context;
    private PreferenceManager preferenceManager;

    /**
     * Only stores the two references; no request is made until a public method is called.
     */
    public LmsManagerImpl(Context context, PreferenceManager preferenceManager) {
        this.context = context;
        this.preferenceManager = preferenceManager;
    }

    @Override
    public void getCourses(LmsManagerCallback<List<GetCourse>> callback) {
        // A List result depends on the reply body being a Gson JsonArray, because requestAPI picks
        // its array branch from the body's runtime type, not from the callback's type.
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getCourses(), GetCourse.class, null, callback);
    }

    @Override
    public void getForumsByCourse(String CourseId, LmsManagerCallback<List<GetForumsByCourse>> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // CourseId goes to the LmsAPI request unchanged, with no null or empty check here.
        requestAPI(api.getForumsByCourse(CourseId), GetForumsByCourse.class, null, callback);
    }

    @Override
    public void getForumsByForum(String ForumId, LmsManagerCallback<GetForumsByForum> callback) {
        // The callback takes one object, so a JSON object reply goes through
        // DataHelper.getDataFromJSONObject with GetForumsByForum as the target class.
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getForumsByForum(ForumId), GetForumsByForum.class, null, callback);
    }

    @Override
    public void getUserForumDiscussionsByCourseId(String CourseId, String UserId, LmsManagerCallback<GetUserForumDiscussionsByCourseId> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getUserForumDiscussionsByCourseId(CourseId, UserId), GetUserForumDiscussionsByCourseId.class, null, callback);
    }

    @Override
    public void getUserForumDiscussionsByCourseIds(String forum_ids, String userId, LmsManagerCallback<List<GetUserForumDiscussionsByCourseIds>> callback) {
        // forum_ids travels as one string exactly as the caller formed it, next to userId.
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getUserForumDiscussionsByCourseIds(forum_ids, userId), GetUserForumDiscussionsByCourseIds.class, null, callback);
    }

    @Override
    public void getPostsByDiscussion(String DiscussionId, LmsManagerCallback<GetPostsByDiscussion> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Same single-object path as getForumsByForum, keyed only by the discussion id.
        requestAPI(api.getPostsByDiscussion(DiscussionId), GetPostsByDiscussion.class, null, callback);
    }

    @Override
    public void getCourseContents(String CourseId, LmsManagerCallback<List<GetCourseContent>> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Expects a bare array reply, which becomes a List of GetCourseContent.
        requestAPI(api.getCourseContents(CourseId), GetCourseContent.class, null, callback);
    }

    @Override
    public void getUserCourses(String UserId, LmsManagerCallback<List<GetUserCourse>> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Expects a bare array reply, which becomes a List of GetUserCourse.
        requestAPI(api.getUserCourses(UserId), GetUserCourse.class, null, callback);
    }

    /**
     * The only matching request puts the id in the path's user_id slot.
     */
    @Override
    public void getUserSubjectsByCategory(String categoryId, LmsManagerCallback<GetUserSubjectsByCategory> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getUserSubjectsByCategory(categoryId), GetUserSubjectsByCategory.class, null, callback);
    }

    @Override
    public void getSessionDetails(String Id, LmsManagerCallback<GetSessionDetails> callback) {
        // Board-client calls post a JSON body; getSessionDetails("42") posts {"id":"42"}, and the
        // id stays a JSON string because the parameter is a String.
        LmsAPI api = RestAdapter.getInstance(context).getLmsBoardApiClient().create(LmsAPI.class);
        requestAPI(api.getsessiondetails(jsonBody("id", Id)), GetSessionDetails.class, null, callback);
    }

    @Override
    public void getInsertanswerqueue(int id, int questionId, int sessionId, String answer, String answerCode, LmsManagerCallback<Insertanswerqueue> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsBoardApiClient().create(LmsAPI.class);
        // Posts an answer despite the get prefix; for example, id 1, questionId 7 and sessionId 3
        // give {"id":1,"questionid":7,"sessionid":3,"answer":...,"answercode":...}, with the ints
        // as JSON numbers and the keys in this order.
        RequestBody body = jsonBody("id", id, "questionid", questionId, "sessionid", sessionId, "answer", answer, "answercode", answerCode);
        requestAPI(api.insertanswerqueue(body), Insertanswerqueue.class, null, callback);
    }

    @Override
    public void getQuizSessionDetails(String QuizId, LmsManagerCallback<GetQuizSessionDetails> callback) {
        // QuizId is a String here, so quizid goes out as a JSON string, while getQuestionsList
        // sends the same key as a number.
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        requestAPI(api.getQuizSessionDetails(jsonBody("quizid", QuizId)), GetQuizSessionDetails.class, null, callback);
    }

    @Override
    public void getQuestionsList(int quizId, LmsManagerCallback<QuestionsList> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        requestAPI(api.getQuestionList(jsonBody("quizid", quizId)), QuestionsList.class, null, callback);
    }

    @Override
    public void getCaptureAnswer(int quizId, int sessionId, int questionId, String answerCode, String answerText, long timeSpent, String bookmarkedQuestion, LmsManagerCallback<CaptureAnswer> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // Seven pairs in parameter order; timeSpent is a long and is written as a JSON number, so
        // 4500 becomes "timespent":4500 and not a string.
        RequestBody body = jsonBody("quizid", quizId, "sessionid", sessionId, "questionid", questionId, "answercode", answerCode,
                "answertext", answerText, "timespent", timeSpent, "bookmarkedquestion", bookmarkedQuestion);
        requestAPI(api.getCaptureAnswer(body), CaptureAnswer.class, null, callback);
    }

    @Override
    public void getQuestionScoreBoard(int quizSessionId, int top, LmsManagerCallback<QuestionScoreBoard> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // Both values are ints; quizSessionId 12 and top 5 post {"quizsessionid":12,"top":5}.
        requestAPI(api.getQuestionScoreBoard(jsonBody("quizsessionid", quizSessionId, "top", top)), QuestionScoreBoard.class, null, callback);
    }

    @Override
    public void getlecture(int courseId, String courseItemId, String dashboardAccess, LmsManagerCallback<Getlecture> callback) {
        // Board client again: courseid is a number, while courseitemid and dashboardaccess are the
        // caller's strings as given.
        LmsAPI api = RestAdapter.getInstance(context).getLmsBoardApiClient().create(LmsAPI.class);
        RequestBody body = jsonBody("courseid", courseId, "courseitemid", courseItemId, "dashboardaccess", dashboardAccess);
        requestAPI(api.getlecture(body), Getlecture.class, null, callback);
    }

    @Override
    public void insertlecture(String startTime, String endTime, LmsManagerCallback<InsertLecture> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsBoardApiClient().create(LmsAPI.class);
        // The times are sent as the caller's strings; no parsing or formatting happens here.
        requestAPI(api.insertlecture(jsonBody("starttime", startTime, "endtime", endTime)), InsertLecture.class, null, callback);
    }

    /**
     * The request's query names are content_type, content_id and genre; the ids fill them in the
     * order given.
     */
    @Override
    public void getMyQuestions(String courseId, String subjectId, String topicId, LmsManagerCallback<PublishedQuestions> callback) {
        // Goes through the general API client rather than the LMS client, so the request uses that
        // client's base URL.
        LmsAPI api = RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class);
        requestAPI(api.getMyQuestions(courseId, subjectId, topicId), PublishedQuestions.class, null, callback);
    }

    /**
     * The body form of getLeaderBoard, the one that can carry page and limit.
     */
    @Override
    public void getLeaderBoard(int page, int limit, LmsManagerCallback<LeaderBoard> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // For example, page 2 and limit 10 post {"page":2,"limit":10} to the quiz client.
        requestAPI(api.getLeaderBoard(jsonBody("page", page, "limit", limit)), LeaderBoard.class, null, callback);
    }

    @Override
    public void getOverAllScoreBoard(int page, LmsManagerCallback<OverAllScoreBoard> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // Only the page is sent; the reply is one OverAllScoreBoard object.
        requestAPI(api.getOverallScoreBoard(jsonBody("page", page)), OverAllScoreBoard.class, null, callback);
    }

    @Override
    public void getStudentScoreTotal(int page, String courseId, LmsManagerCallback<StudentScoreTotal> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // page is a JSON number and courseid a JSON string, because of the parameter types.
        requestAPI(api.getStudentScoreTotal(jsonBody("page", page, "courseid", courseId)), StudentScoreTotal.class, null, callback);
    }

    @Override
    public void getStudentScorev2(int courseId, int limit, String filter, LmsManagerCallback<StudentScoreV2> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getQuizApiClient().create(LmsAPI.class);
        // courseid and limit are numbers, and filter is passed through as a string.
        RequestBody body = jsonBody("courseid", courseId, "limit", limit, "filter", filter);
        requestAPI(api.getStudentScorev2(body), StudentScoreV2.class, null, callback);
    }

    /**
     * The only matching request puts the id in the path's user_id slot.
     */
    @Override
    public void getUserDetails(String courseId, LmsManagerCallback<List<UserDetails>> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        requestAPI(api.getUserDetails(courseId), UserDetails.class, null, callback);
    }

    /**
     * The genre calls hand back the "response" array of the reply as it stands.
     */
    @Override
    public void getGenres(LmsManagerCallback<JSONArray> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class);
        // Passing null as className routes the reply to DataHelper.getResponseArrayObject, and
        // that branch is what makes the JSONArray callback type hold.
        requestAPI(api.getGenres(), null, null, callback);
    }

    @Override
    public void getGenreContent(String genreId, String type, LmsManagerCallback<JSONArray> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getApiClient().create(LmsAPI.class);
        // The request takes type before genreId, the reverse of this method's parameter order.
        requestAPI(api.getGenreContent(type, genreId), null, null, callback);
    }

    @Override
    public void getMockTestPerformanceDetails(int page, String courseId, boolean isRetake, LmsManagerCallback<MockTestPerformanceDetails> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // The map starts with the three entries moodleQuery always adds, then holds page, courseid
        // and isretake; for example, page 1, courseId "5" and isRetake false add 1, "5" and false
        // under those keys.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_mock_test_performance_details",
                "page", page, "courseid", courseId, "isretake", isRetake);
        requestAPI(api.getMockTestPerformanceDetails(query), MockTestPerformanceDetails.class, null, callback);
    }

    @Override
    public void getMockTestGraphDetails(int page, String courseId, boolean isRetake, LmsManagerCallback<MockTestGraphPerformanceDetails> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Same three parameters as the performance call; only the wsfunction name differs.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_mock_test_graph_details",
                "page", page, "courseid", courseId, "isretake", isRetake);
        requestAPI(api.getMockTestGraphDetails(query), MockTestGraphPerformanceDetails.class, null, callback);
    }

    @Override
    public void getPracticeTestPerformanceDetails(int page, String courseId, boolean isRetake, LmsManagerCallback<PracticeTestPerformanceDetials> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Same query shape as the mock-test calls, under the practice-test wsfunction.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_practice_test_performance_details",
                "page", page, "courseid", courseId, "isretake", isRetake);
        requestAPI(api.getPracticeTestPerformanceDetails(query), PracticeTestPerformanceDetials.class, null, callback);
    }

    @Override
    public void getPracticeTestGraphDetails(int page, String courseId, boolean isRetake, int days, LmsManagerCallback<PracticeTestGraphDetails> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // The only analytics query with a fourth parameter; days is added after isretake.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_practice_test_graph_details",
                "page", page, "courseid", courseId, "isretake", isRetake, "days", days);
        requestAPI(api.getPracticeTestGraphDetails(query), PracticeTestGraphDetails.class, null, callback);
    }

    /**
     * The int form of getLeaderBoard, whose fixed query already names
     * local_quizanalytics_get_toprankers_list.
     */
    @Override
    public void getMoodleLeaderBoard(int courseId, LmsManagerCallback<TopRankerData> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // The int overload of getLeaderBoard is used, so no moodleQuery map is built and only
        // courseId varies.
        requestAPI(api.getLeaderBoard(courseId), TopRankerData.class, null, callback);
    }

    @Override
    public void getMoodleUserReport(String courseId, LmsManagerCallback<UserTestReportResponse> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // courseId is sent under the examid key.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_user_report", "examid", courseId);
        requestAPI(api.getMoodleUserReport(query), UserTestReportResponse.class, null, callback);
    }

    @Override
    public void getMoodleUserReportByAttemptId(int userId, String courseId, LmsManagerCallback<UserTestReportResponse> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // courseId fills examid and userId fills userid, both under the by-attempt wsfunction.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_user_report_by_attempt_id",
                "examid", courseId, "userid", userId);
        requestAPI(api.getMoodleUserReport(query), UserTestReportResponse.class, null, callback);
    }

    @Override
    public void getMoodleSubjectsTopics(String attempt_id, boolean exclude_subjects, boolean exclude_topics, LmsManagerCallback<SubjectTopicsResponse> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // Both exclude flags go into the map as Booleans under snake_case keys, while the attempt
        // id goes under attemptid.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_subjects_topics",
                "attemptid", attempt_id, "exclude_subjects", exclude_subjects, "exclude_topics", exclude_topics);
        requestAPI(api.getMoodleSubjectsTopics(query), SubjectTopicsResponse.class, null, callback);
    }

    /**
     * Sends the documented attempt_id; the undocumented attemptId has no query name and is not
     * sent.
     */
    @Override
    public void getMoodleSubjectsTopicsByAttemptId(int attempt_id, String attemptId, boolean exclude_subjects, boolean exclude_topics, LmsManagerCallback<SubjectTopicsResponse> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_subjects_topics_by_attempt_id",
                "attemptid", attempt_id, "exclude_subjects", exclude_subjects, "exclude_topics", exclude_topics);
        // Shares the getMoodleSubjectsTopics request with the method above; only the wsfunction
        // name and the int type of attemptid differ.
        requestAPI(api.getMoodleSubjectsTopics(query), SubjectTopicsResponse.class, null, callback);
    }

    @Override
    public void getMoodleTestResults(String eid, int userId, LmsManagerCallback<MoodleTestResultsResponse> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        // eid is sent as examid.
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_test_results", "examid", eid, "userid", userId);
        requestAPI(api.getMoodleTestResults(query), MoodleTestResultsResponse.class, null, callback);
    }

    /**
     * The attempts are the reply's "attempts" array.
     */
    @Override
    public void getMoodleUserAttempts(String userId, LmsManagerCallback<List<AttemptsItem>> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_user_attempts", "userid", userId);
        // The "attempts" key is used only when the body is not itself an array; a reply such as
        // {"attempts":[{...},{...}]} yields a List of two AttemptsItem.
        requestAPI(api.getMoodleUserAttempts(query), AttemptsItem.class, "attempts", callback);
    }

    @Override
    public void getMoodleExamInfo(String eid, LmsManagerCallback<ExamInfo> callback) {
        LmsAPI api = RestAdapter.getInstance(context).getLmsApiClient().create(LmsAPI.class);
        Map<String, Object> query = moodleQuery("local_quizanalytics_get_moodle_exam_info", "examid", eid);
        // eid is sent as examid, and the reply is parsed as one ExamInfo object.
        requestAPI(api.getExamInfo(query), ExamInfo.class, null, callback);
    }

    /**
     * Fails at once with code 1 when offline. Otherwise a 200 body becomes: with no className,
     * the "response" array of the envelope; a bare array, a List of className; with arrayKey,
     * the List of className under that key; else one className. Any other status gives its code
     * and message, and a transport failure gives 100000 with the timeout text.
     */
    private <T, U> void requestAPI(Call<T> call, Class<?> className, String arrayKey, LmsManagerCallback<U> callback) {
        // The URL is logged before the connectivity check, so offline requests are logged too.
        OttLog.error(TAG, "Reqeust session : " + call.request().url());
        // When offline, no call is enqueued and onFailure runs at once on the caller's thread,
        // before this method returns.
        if (!ValidatorUtils.hasInternet(context)) {
            callback.onFailure(new ErrorData(1, context.getResources().getString(R.string.error_checkinternet)));
            return;
        }
        // enqueue runs the request asynchronously, so each public method returns before either
        // callback fires.
        call.enqueue(new Callback<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call<T> call, Response<T> response) {
                // Only 200 counts as success; a 201 or 204 also goes to onFailure, carrying its
                // own code and message.
                if (response.code() != 200) {
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                    return;
                }
                try {
                    // Parsing relies on the body's toString giving JSON text; a null body becomes
                    // the text "null", which the JSONArray and JSONObject constructors reject, so
                    // it ends in the catch.
                    String body = String.valueOf(response.body());
                    DataHelper dataHelper = DataHelper.getInstance(context);
                    Object result;
                    // The order of the branches matters: a null className is checked first, so the
                    // genre calls take the envelope path even when the body is an array.
                    if (className == null) {
                        result = dataHelper.getResponseArrayObject(body);
                    } else if (response.body() instanceof JsonArray) {
                        result = dataHelper.getDataFromArray(new JSONArray(body), className);
                    } else if (arrayKey != null) {
                        // getJSONArray throws JSONException when the key is missing or its value
                        // is not an array, so that case ends in the catch below.
                        result = dataHelper.getDataFromArray(new JSONObject(body).getJSONArray(arrayKey), className);
                    } else {
                        result = dataHelper.getDataFromJSONObject(new JSONObject(body), className);
                    }
                    // An ErrorData result from DataHelper goes to onFailure instead of being cast
                    // to the callback type.
                    if (result instanceof ErrorData) {
                        callback.onFailure((ErrorData) result);
                    } else {
                        // The cast is unchecked, so a result whose shape does not match U, such as
                        // one object for a List callback, only fails where the caller uses it.
                        callback.onSuccess((U) result);
                    }
                } catch (JSONException e) {
                    // Parse failures carry the HTTP status, which is 200 at this point, and its
                    // message, so callers cannot tell them apart from other errors by the code
                    // alone.
                    callback.onFailure(new ErrorData(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Only the log keeps the throwable's message; the callback gets the fixed failure
                // code and the timeout string for any transport failure.
                OttLog.error(TAG, "on failure : " + t.getMessage());
                callback.onFailure(new ErrorData(Constants.API_REQUEST_FAILED, context.getResources().getString(R.string.error_timeout)));
            }
        });
    }

    /**
     * A JSON object of the given keys and values, in the order given.
     */
    private static RequestBody jsonBody(Object... keysAndValues) {
        Map<String, Object> body = new LinkedHashMap<>();
        // Reads pairs two at a time, so keysAndValues must alternate a String key and a value; an
        // odd length throws at keysAndValues[i + 1], and a repeated key keeps its first position
        // with the later value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // The map is converted to JSON text once, and that text becomes the request body.
        return RequestBody.create(JSON, new JSONObject(body).toString());
    }

    /**
     * Every Moodle query starts with the token, the wsfunction name and json as the reply format,
     * then the caller's pairs; a caller key equal to one of those three replaces that value in
     * place.
     */
    private static Map<String, Object> moodleQuery(String wsfunction, Object... keysAndValues) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("wstoken", WS_TOKEN);
        query.put("wsfunction", wsfunction);
        query.put("moodlewsrestformat", "json");
        // Follows the same pairing rule as jsonBody: an even count of alternating String keys and
        // values.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            query.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return query;
    }
}
