/*
 * Runs LMS requests of the SDK against a mock HTTP backend: forums of a course, answers captured
 * in a live session and that session's scoreboard, per-user test reports, and a 404 for an unknown
 * course. Each test calls initSdk itself and none signs in. forumNames and report each wrap one
 * capture-and-await request.
 */
package com.caldevio.sdk;

import static org.junit.Assert.assertEquals;

import com.caldevio.sdk.managers.lms.LmsManager;
import com.caldevio.sdk.model.captureanswer.CaptureAnswer;
import com.caldevio.sdk.model.lms.forumeby.courses.GetForumsByCourse;
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata;
import com.caldevio.sdk.model.lms.testReports.UserTestReportResponse;
import com.caldevio.sdk.model.questionscoreboard.QuestionScoreBoard;
import com.caldevio.sdk.model.questionscoreboard.ResultItem;
import com.pelnovia.teacher.BackendTestBase;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** GUIDE jobs 23 to 25 through CaldeVioSDK's LmsManager against the backend stand-in. */
public class LmsJobsTest extends BackendTestBase {

    /**
     * Fetched from the singleton at each use, so it is taken only after the test's initSdk.
     */
    private LmsManager lms() {
        return CaldeVioSDK.getInstance().getLmsManager();
    }

    /**
     * Lets T be inferred from the variable the capture is assigned to.
     */
    private <T> Capture<T> capture() {
        return new Capture<>();
    }

    private List<String> forumNames(String courseId) {
        Capture<List<GetForumsByCourse>> forums = capture();
        lms().getForumsByCourse(courseId, forums.as(LmsManager.LmsManagerCallback.class));
        // Names keep the reply's order, which the list assertions depend on.
        return await(forums).stream().map(GetForumsByCourse::getName).collect(Collectors.toList());
    }

    private Quizresponsedata report(int userId, String examId) {
        Capture<UserTestReportResponse> report = capture();
        lms().getMoodleUserReportByAttemptId(userId, examId, report.as(LmsManager.LmsManagerCallback.class));
        return await(report).getQuizresponsedata();
    }

    @Test
    public void job23_forumsOfACourseAreItsOwn() {
        initSdk();
        assertEquals(Arrays.asList("NEET Doubts", "Announcements"), forumNames("301"));
        assertEquals(Arrays.asList("JEE Doubts"), forumNames("302"));
    }

    @Test
    public void job24_aCapturedAnswerShowsOnItsSessionsScoreboard() {
        initSdk();
        Capture<CaptureAnswer> right = capture();
        // 7001 is the id the scoreboard query below uses; 6101 and 12L come back on the board as
        // the row's question id and answer seconds.
        lms().getCaptureAnswer(61, 7001, 6101, "B", "-5 D", 12L, "false", right.as(LmsManager.LmsManagerCallback.class));
        assertEquals("Optics live quiz", await(right).getResult().get(0).getSessionname());
        Capture<CaptureAnswer> other = capture();
        // Sent under 7002, so it must not show on 7001's board; awaiting it lets its request
        // finish before the board is read.
        lms().getCaptureAnswer(61, 7002, 6102, "A", "2 m", 30L, "false", other.as(LmsManager.LmsManagerCallback.class));
        await(other);

        Capture<QuestionScoreBoard> board = capture();
        lms().getQuestionScoreBoard(7001, 10, board.as(LmsManager.LmsManagerCallback.class));
        List<ResultItem> rows = await(board).getResult();
        assertEquals(1, rows.size());
        assertEquals(6101, (int) rows.get(0).getQuestionid());
        assertEquals("Ravi Kumar", rows.get(0).getStudentname());
        // A zero delta makes the marks comparison exact.
        assertEquals(4.0, rows.get(0).getMarks_scored(), 0);
        assertEquals(12, (int) rows.get(0).getAnswer_in_seconds());
    }

    @Test
    public void job25_userReportComesFromThatUsersAttempt() {
        initSdk();
        // The same exam gives users 502 and 503 different attempt ids and scores, and the score
        // arrives as a String.
        Quizresponsedata ravi = report(502, "41");
        assertEquals(9001, (int) ravi.getAttemptid());
        assertEquals("520", ravi.getYourscore());
        Quizresponsedata neha = report(503, "41");
        assertEquals(9003, (int) neha.getAttemptid());
        assertEquals("640", neha.getYourscore());
    }

    @Test
    public void unknownIdGivesOnFailure() {
        initSdk();
        Capture<List<GetForumsByCourse>> forums = capture();
        lms().getForumsByCourse("999", forums.as(LmsManager.LmsManagerCallback.class));
        assertEquals(404, (int) awaitFailure(forums).code);
    }
}
