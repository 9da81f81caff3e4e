package com.caldevio.sdk.managers.lms;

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

import java.util.List;

import org.json.JSONArray;

/**
 * Declares the asynchronous learning-content operations. They cover courses and contents, forums,
 * discussions and posts, quiz sessions, question lists and answer capture, lectures, leaderboards
 * and score boards, performance summaries, genres, and a set of Moodle-based exam reports. No
 * method returns a value. Each hands its outcome to an LmsManagerCallback whose type parameter
 * fixes the result shape: a single model, a List, or a raw org.json JSONArray. Identifiers are
 * typed inconsistently, int for quiz, session and some course ids and String for others, so
 * callers must convert to what each method declares.
 */
public interface LmsManager {

    /**
     * Takes no identifier, so the caller does not choose which courses are returned.
     */
    void getCourses(LmsManagerCallback<List<GetCourse>> callback);

    /**
     * Returns a List for a course, whereas the per-forum lookup below returns a single object.
     */
    void getForumsByCourse(String CourseId, LmsManagerCallback<List<GetForumsByCourse>> callback);

    void getForumsByForum(String ForumId, LmsManagerCallback<GetForumsByForum> callback);

    void getUserForumDiscussionsByCourseId(String CourseId, String UserId, LmsManagerCallback<GetUserForumDiscussionsByCourseId> callback);

    /**
     * Several forum ids travel in one String rather than a list, so callers must pack them into
     * the format the implementation expects.
     */
    void getUserForumDiscussionsByCourseIds(String forum_ids, String userId, LmsManagerCallback<List<GetUserForumDiscussionsByCourseIds>> callback);

    void getPostsByDiscussion(String DiscussionId, LmsManagerCallback<GetPostsByDiscussion> callback);

    void getCourseContents(String CourseId, LmsManagerCallback<List<GetCourseContent>> callback);

    /**
     * Takes the user id explicitly instead of relying on the stored user.
     */
    void getUserCourses(String UserId, LmsManagerCallback<List<GetUserCourse>> callback);

    void getUserSubjectsByCategory(String categoryId,LmsManagerCallback<GetUserSubjectsByCategory> callback);

    /**
     * The session id here is a String, while the answer-queue method below takes the session id as
     * an int.
     */
    void getSessionDetails(String Id, LmsManagerCallback<GetSessionDetails> callback);

    /**
     * Despite the get prefix, the arguments carry an answer text and answer code alongside three
     * int ids.
     */
    void getInsertanswerqueue(int id, int questionId, int sessionId, String answer, String answerCode, LmsManagerCallback<Insertanswerqueue> callback);

    void getQuizSessionDetails(String QuizId, LmsManagerCallback<GetQuizSessionDetails> callback);

    /**
     * The quiz id is an int here but a String in getQuizSessionDetails above.
     */
    void getQuestionsList(int quizId, LmsManagerCallback<QuestionsList> callback);

    /**
     * Time spent is a long; the bookmark state is passed as a String, not a boolean.
     */
    void getCaptureAnswer(int quizId, int sessionId, int questionId, String answerCode, String answerText, long timeSpent, String bookmarkedQuestion, LmsManagerCallback<CaptureAnswer> callback);

    void getQuestionScoreBoard(int quizSessionId, int top, LmsManagerCallback<QuestionScoreBoard> callback);

    /**
     * Mixes an int course id with String course-item and dashboard-access values.
     */
    void getlecture(int courseId, String courseItemId, String dashboardAccess, LmsManagerCallback<Getlecture> callback);

    /**
     * Start and end times are plain Strings with no id, so their format is left to the caller.
     */
    void insertlecture(String startTime, String endTime, LmsManagerCallback<InsertLecture> callback);

    void getMyQuestions(String courseId,String subjectId,String topicId,LmsManagerCallback<PublishedQuestions> callback);

    /**
     * Paged by page number and page size; the overall score board below takes only a page number.
     */
    void getLeaderBoard(int page, int limit, LmsManagerCallback<LeaderBoard> callback);

    void getOverAllScoreBoard(int page, LmsManagerCallback<OverAllScoreBoard> callback);

    void getStudentScoreTotal(int page, String courseId, LmsManagerCallback<StudentScoreTotal> callback);

    /**
     * Takes the course id as an int, while getStudentScoreTotal above takes it as a String.
     */
    void getStudentScorev2(int courseId, int limit, String filter, LmsManagerCallback<StudentScoreV2> callback);

    void getUserDetails(String courseId, LmsManagerCallback<List<UserDetails>> callback);

    /**
     * Genre results arrive as an untyped JSONArray, so callers parse the fields themselves.
     */
    void getGenres(LmsManagerCallback<JSONArray> callback);

    void getGenreContent(String genreId, String type,LmsManagerCallback<JSONArray> callback);


    /**
     * The four performance methods share page, courseId and isRetake; only the practice graph adds
     * a day count.
     */
    void getMockTestPerformanceDetails(int page, String courseId, boolean isRetake,
                                       LmsManagerCallback<MockTestPerformanceDetails> callback);

    void getMockTestGraphDetails(int page, String courseId, boolean isRetake,
                                 LmsManagerCallback<MockTestGraphPerformanceDetails> callback);

    void getPracticeTestPerformanceDetails(int page, String courseId, boolean isRetake,
                                           LmsManagerCallback<PracticeTestPerformanceDetials> callback);

    /**
     * days is an int count passed alongside the paging values.
     */
    void getPracticeTestGraphDetails(int page, String courseId, boolean isRetake, int days,
                                     LmsManagerCallback<PracticeTestGraphDetails> callback);

    //Moodle Based API Methods

    /**
     * Method to get All Top Rankers for an exam
     *
     * @param courseId:Course Id
     */
    void getMoodleLeaderBoard(int courseId, LmsManagerCallback<TopRankerData> callback);


    /**
     * Get User Exam Analysis Report Based on latest Attempt
     *
     * @param courseId: Exam Id
     */
    void getMoodleUserReport(String courseId, LmsManagerCallback<UserTestReportResponse> callback);


    /**
     * Get User Exam Analysis Report Based on particular Attempt Id
     *
     * @param courseId: Exam Id
     * @param userId:   User Id
     */
    void getMoodleUserReportByAttemptId(int userId, String courseId, LmsManagerCallback<UserTestReportResponse> callback);

    /**
     * Get User Subject Topics Report Based on latest Attempt
     *
     * @param exclude_subjects: allowed only false value
     * @param exclude_topics:   allowed only false value
     * @param attempt_id:       Attempt Id
     */
    void getMoodleSubjectsTopics(String attempt_id, boolean exclude_subjects, boolean exclude_topics, LmsManagerCallback<SubjectTopicsResponse> callback);


    /**
     * Get User Subject Topics Report Based on particular Attempt Id
     *
     * @param attempt_id:       Attempt Id
     * @param exclude_subjects: allowed only false value
     * @param exclude_topics:   allowed only false value
     */
    void getMoodleSubjectsTopicsByAttemptId(int attempt_id, String attemptId, boolean exclude_subjects, boolean exclude_topics, LmsManagerCallback<SubjectTopicsResponse> callback);

    /**
     * Get User Test Results for an exam
     *
     * @param eid  : Exam Id
     * @param userId : User Id
     */
    void getMoodleTestResults(String eid, int userId, LmsManagerCallback<MoodleTestResultsResponse> callback);

    /**
     * Get User Attempts
     *
     * @param userId : User Id
     */
    void getMoodleUserAttempts(String userId, LmsManagerCallback<List<AttemptsItem>> callback);


    /**
     * Get Exam Info
     *
     * @param eid:  Exam Id
     */
    void getMoodleExamInfo(String eid, LmsManagerCallback<ExamInfo> callback);

    /**
     * Generic Callback for LMS Manager
     *
     * @param <T>
     */
    interface LmsManagerCallback<T> {
        /**
         * Receives the typed result whose shape the method's declaration fixes, e.g. a List for
         * getCourses.
         */
        void onSuccess(T result);

        /**
         * Carries an ErrorData in place of a result, so no T is delivered on failure.
         */
        void onFailure(ErrorData errorData);

    }
}
