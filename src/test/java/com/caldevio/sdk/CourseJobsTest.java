/*
 * Runs course requests of the SDK end to end against a mock HTTP backend, with one student signed
 * in before every test. Each request is callback based: the call and failure helpers hand the
 * course manager a Capture adapted to its callback interface and block until that callback fires,
 * so each test reads as a straight sequence of requests and assertions. Later calls in a test see
 * what earlier ones changed on the backend, such as bookmarks, enrolments and the stream poll key.
 * The last tests replace backend routes with error replies and check which code reaches onFailure,
 * including after an expired session.
 */
package com.caldevio.sdk;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.caldevio.sdk.managers.Course.CourseManager;
import com.caldevio.sdk.managers.User.UserManager;
import com.caldevio.sdk.model.BannerListItem;
import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.CourseGradleListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.ListItem;
import com.caldevio.sdk.model.StreamPollResponse;
import com.caldevio.sdk.model.User;
import com.caldevio.sdk.model.bookmarkContent.BookmarkContent;
import com.caldevio.sdk.model.chapterContents.ChapterContents;
import com.caldevio.sdk.model.chapterContents.ContentsItem;
import com.caldevio.sdk.model.courseCalendar.EventsItem;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseSubjects.SubjectsItem;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.defaultcourse.CourseStreamItem;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails;
import com.caldevio.sdk.model.documentPages.GetDocumentPages;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventItem;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
import com.caldevio.sdk.model.events.StudentResultsItem;
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails;
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails;
import com.caldevio.sdk.model.listBookmarkContents.ListBookMarkResponse;
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses;
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials;
import com.caldevio.sdk.model.subjectChapters.ChaptersItem;
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters;
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails;
import com.evvero.master.utils.others.CommonUtils;
import com.pelnovia.teacher.BackendTestBase;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/** GUIDE jobs 13 to 22 through CaldeVioSDK's CourseManager against the backend stand-in, as the student. */
public class CourseJobsTest extends BackendTestBase {

    /**
     * Set only in the setup method after sign-in has finished, so every test's requests go through
     * a manager fetched with the student signed in.
     */
    private CourseManager courses;

    @Before
    public void signInTheStudent() {
        // The SDK is initialised before anything is fetched from its singleton; both the user
        // manager and the course manager come from it.
        initSdk();
        // The returned User is never inspected; the capture only lets setup wait for sign-in to
        // finish before the first course request.
        Capture<User> login = new Capture<>();
        CaldeVioSDK.getInstance().getUserManager().login("ravi.kumar@pelnovia.test", "Learn@2024", 1, false,
                login.as(UserManager.UserCallback.class));
        await(login);
        courses = CaldeVioSDK.getInstance().getCourseManager();
    }

    /** Makes one CourseManager call and returns what its onSuccess got. */
    @SuppressWarnings("unchecked")
    private <T> T call(BiConsumer<CourseManager, CourseManager.CourseManagerCallback<T>> request) {
        // A new Capture for each request, so one call's result cannot be taken for another's.
        Capture<T> capture = new Capture<>();
        // The raw class literal gives an untyped callback, which is why the method suppresses
        // unchecked warnings; the lambda picks the manager method and passes it that callback.
        request.accept(courses, capture.as(CourseManager.CourseManagerCallback.class));
        // T is fixed by the caller, usually through the declared type of the local that takes the
        // result.
        return await(capture);
    }

    /** Makes one CourseManager call and returns what its onFailure got. */
    @SuppressWarnings("unchecked")
    private <T> ErrorData failure(BiConsumer<CourseManager, CourseManager.CourseManagerCallback<T>> request) {
        // T does not occur in the return type, so callers name the callback type in the lambda
        // parameters to fix it.
        Capture<T> capture = new Capture<>();
        request.accept(courses, capture.as(CourseManager.CourseManagerCallback.class));
        return awaitFailure(capture);
    }

    /**
     * Projects each element into a List of Object so a whole list can be checked against asList in
     * one assertEquals; list equality compares size, order and each element's equals, so a boxed
     * id matches an int literal boxed by asList.
     */
    private static <E> List<Object> map(List<E> items, Function<E, Object> field) {
        return items.stream().map(field).collect(Collectors.toList());
    }

    @Test
    public void job13_courseTreeAndContentDetailsFollowTheirIds() {
        List<CoursesItem> mine = call((m, done) -> m.getUserCourses(done));
        assertEquals(asList("NEET Foundation"), map(mine, item -> item.getCourseInfo().getName()));
        // The assertion expects the active-course helper to return course names, here the same
        // single name as the list above.
        assertEquals(asList("NEET Foundation"), CommonUtils.INSTANCE.getActiveCoursesList(mine));
        // Each of the next requests takes an id from one level up: course 301, then subject 701,
        // then chapter 801.
        GetCourseSubjects subjects = call((m, done) -> m.getCourseSubjects("301", done));
        assertEquals(asList("Physics", "Biology"), map(subjects.getSubjects(), SubjectsItem::getName));
        GetSubjectChapters chapters = call((m, done) -> m.getSubjectChapters("701", done));
        assertEquals(asList("Kinematics", "Laws of Motion"), map(chapters.getResponse().getChapters(), ChaptersItem::getTitle));

        // Pages count from 1: with page size 2, chapter 801 splits into 9101 and 9102 on page 1,
        // then 9103 and 9104 on page 2.
        ChapterContents page1 = call((m, done) -> m.getChapterContents("801", 1, 2, done));
        ChapterContents page2 = call((m, done) -> m.getChapterContents("801", 2, 2, done));
        // Page size 10 exceeds chapter 802's three contents, so page 1 returns all of them.
        ChapterContents other = call((m, done) -> m.getChapterContents("802", 1, 10, done));
        assertEquals(asList(9101, 9102), map(page1.getResponse().getContents(), ContentsItem::getContentId));
        assertEquals(asList(9103, 9104), map(page2.getResponse().getContents(), ContentsItem::getContentId));
        assertEquals(asList(9201, 9202, 9203), map(other.getResponse().getContents(), ContentsItem::getContentId));

        LectureContentDetails lecture = call((m, done) -> m.getLectureContentDetails("9101", done));
        assertEquals("LEC-9101", lecture.getResponse().getLectureStreamInfo().getContent().getLectureCode());
        VideoContentDetails video = call((m, done) -> m.getVideoContentDetails("9102", "wifi", done));
        assertEquals("VID-9102", video.getResponse().getVideoContent().getVideoCode());
        // A zero delta makes this an exact float comparison.
        assertEquals(40f, video.getResponse().getUserProgress().getPercentCompleted(), 0f);
        DocumentContentDetails document = call((m, done) -> m.getDocumentContentDetails("9301", done));
        // The cast unboxes the value so the primitive assertEquals overload is chosen, as with the
        // other int and long casts in these tests.
        assertEquals(2, (int) document.getResponse().getDocumentContent().getNumPages());
        GetDocumentPages page = call((m, done) -> m.getDocumentPages("9103", 2, done));
        // Only the path suffix is checked, since host and port belong to the backend the test runs
        // against.
        assertTrue(page.getResponse().getDocumentPage().getUrl().endsWith("/docs/9103/2.png"));
        TestContentDetails test = call((m, done) -> m.getTestContentDetails("9104", done));
        assertEquals("TST-9104", test.getResponse().getTestContent().getTestCode());
        InteractiveSessionContentDetails session = call((m, done) -> m.getInteractiveSessionContentDetails("9105", done));
        assertEquals("IS-9105", session.getResponse().getInteractiveSessionContent().getInteractiveSessionCode());
    }

    @Test
    public void job14_calendarWindowAndTestFiltersCutTheLists() {
        // The second window starts at the value the first ends with, uses page size 2 and gets
        // exactly two events; the two asserted lists share no names.
        GetCourseCalendar early = call((m, done) -> m.getCourseCalendar("301", "1767205800000", "1767983400000", 1, 10, done));
        GetCourseCalendar late = call((m, done) -> m.getCourseCalendar("301", "1767983400000", "1769884200000", 1, 2, done));
        assertEquals(asList("Kinematics live class", "Kinematics quiz"), map(early.getResponse().getEvents(), EventsItem::getName));
        assertEquals(asList("Kinematics doubt session", "Laws of motion test"), map(late.getResponse().getEvents(), EventsItem::getName));

        CourseTests all = call((m, done) -> m.getCourseTests("301", done));
        assertEquals(asList("TST-9104", "TST-9202", "TST-9302"), map(all.getResponse().getEventTests(), t -> t.getTest().getTestCode()));
        // Only the status filter is set and every other filter argument is null; completed keeps
        // two of the three tests.
        CourseTests completed = call((m, done) -> m.getCourseTestWithFilters(301, asList("completed"), null, null, 1, 10, null, null, done));
        assertEquals(asList("TST-9104", "TST-9302"), map(completed.getResponse().getEventTests(), t -> t.getTest().getTestCode()));
        // Only the type filter is set; diagnostic keeps a single test, which also appears among
        // the completed ones.
        CourseTests diagnostic = call((m, done) -> m.getCourseTestWithFilters(301, null, asList("diagnostic"), null, 1, 10, null, null, done));
        assertEquals(asList("TST-9302"), map(diagnostic.getResponse().getEventTests(), t -> t.getTest().getTestCode()));
        // Page 2 at page size 2 skips the first two of the three tests, leaving only TST-9302.
        CourseTests secondPage = call((m, done) -> m.getCourseTestsWithOutFilters(301, 2, 2, done));
        assertEquals(asList("TST-9302"), map(secondPage.getResponse().getEventTests(), t -> t.getTest().getTestCode()));
    }

    @Test
    public void job15_resumableListsFollowTypesCourseAndUser() {
        // A null type gives every resumable class of course 301.
        GetResumableClasses classes = call((m, done) -> m.getResumableClassesWithCourseId("301", null, 1, 10, done));
        assertEquals(asList(9102, 9105, 9201), map(classes.getResponse().getContents(), c -> c.getContentId()));
        // Filtering by type alone, with no course id, keeps the two video items 9102 and 9201 of
        // the three above.
        GetResumableClasses videos = call((m, done) -> m.getResumableClasses("video", 1, 10, done));
        assertEquals(asList(9102, 9201), map(videos.getResponse().getContents(), c -> c.getContentId()));
        // The first argument and the type together narrow the list to the single item 9105.
        GetResumableClasses sessions = call((m, done) -> m.getResumableClasses("502", "interactive", 1, 10, done));
        assertEquals(asList(9105), map(sessions.getResponse().getContents(), c -> c.getContentId()));

        ResumableMaterials materials = call((m, done) -> m.getResumableMaterialsWithCourseId("301", null, 1, 10, done));
        assertEquals(asList(9103, 9202), map(materials.getResponse().getContents(), c -> c.getContentId()));
        ResumableMaterials documents = call((m, done) -> m.getResumableMaterials("document", 1, 10, done));
        assertEquals(asList(9103), map(documents.getResponse().getContents(), c -> c.getContentId()));
        // Comparing with emptyList() needs an empty list in the reply, not null, for a course with
        // no resumable materials.
        ResumableMaterials otherCourse = call((m, done) -> m.getResumableMaterialsWithCourseId("302", null, 1, 10, done));
        assertEquals(emptyList(), otherCourse.getResponse().getContents());
    }

    @Test
    public void job16_bookmarksShowInTheListUntilRemoved() {
        // The test leaves the bookmark list as it found it: one entry before, three after two
        // additions, and one again after both removals.
        ListBookMarkResponse before = call((m, done) -> m.getListBookmarkContents(1, 10, done));
        assertEquals(asList(9103), map(before.getResponse().getContents(), c -> c.getContentId()));

        // The id-based call hands back the reply message as a String, while the query-based call
        // below returns a model that wraps it.
        String added = call((m, done) -> m.bookmarkContent(9102L, done));
        assertEquals("Bookmarked Motion in a straight line", added);
        // The query form names the content by course, subject, chapter, content id and content
        // type.
        BookmarkContent viaQuery = call((m, done) -> m.getBookmarkContent("301", "701", "801", "9104", "test", done));
        assertEquals("Bookmarked Kinematics quiz", viaQuery.getResponse().getMessage());
        ListBookMarkResponse after = call((m, done) -> m.getListBookmarkContents(1, 10, done));
        // Both additions appear in ascending id order around the existing 9103.
        assertEquals(asList(9102, 9103, 9104), map(after.getResponse().getContents(), c -> c.getContentId()));

        String removedOne = call((m, done) -> m.unBookmarkContent(9102L, done));
        assertEquals("Bookmark removed: Motion in a straight line", removedOne);
        UnBookmarkContent removedOther = call((m, done) -> m.getUnBookmarkContent("301", "701", "801", "9104", "test", done));
        assertEquals("Bookmark removed: Kinematics quiz", removedOther.getResponse().getMessage());
        ListBookMarkResponse removed = call((m, done) -> m.getListBookmarkContents(1, 10, done));
        assertEquals(asList(9103), map(removed.getResponse().getContents(), c -> c.getContentId()));
    }

    @Test
    public void job17_eventsEnrolmentResultsAndAddresses() throws Exception {
        EventsInfoResponse ongoing = call((m, done) -> m.getEventsList(1, 10, "ongoing", done));
        assertEquals(asList(61), map(ongoing.getEvents(), (EventItem e) -> e.getEvent().getId()));
        PromoEventResponse recentTest = call((m, done) -> m.getRecentPromoEvent("test", done));
        assertEquals(62, (int) recentTest.getEvent().getId());

        EventDetailResponse before = call((m, done) -> m.getEventDetails(61, done));
        // No enrolment exists yet, so the detail reply carries a null enrolment.
        assertNull(before.getEnrollment());
        // JSONObject.put declares the checked JSONException, which is why this test method throws
        // Exception.
        JSONObject attributes = new JSONObject().put("city", "Hyderabad").put("pincode", "500001");
        // The lambda's parameter types are spelled out so that T is fixed by the lambda rather
        // than by assertEquals, which only supplies Object.
        assertEquals("Enrolled in promo event 61", call((CourseManager m, CourseManager.CourseManagerCallback<String> done)
                -> m.makeEventEnrollment(61, attributes, done)));
        EventDetailResponse after = call((m, done) -> m.getEventDetails(61, done));
        // The attributes sent with the enrolment come back in the event details.
        assertEquals("Hyderabad", after.getEnrollment().getAttributes().getCity());

        // Event 71's page 2 at size 2 lists two students, and the current student's own result
        // arrives in a separate field with rank 2.
        EventsResultsResponse results = call((m, done) -> m.getEventViewResults(71, 2, 2, done));
        assertEquals(asList("Arjun Das", "Sara Khan"), map(results.getStudentResults(), StudentResultsItem::getStudentName));
        assertEquals(2, (int) results.getCurrentStudentResult().getRank());

        // The lookup by zip code alone and the one that also sends a country code in a body each
        // return a decoded address.
        AddressResponse hyderabad = call((m, done) -> m.getAddressByZipCode("500001", done));
        assertEquals("Hyderabad", hyderabad.getDistrict());
        AddressResponse newYork = call((m, done) -> m.getAddressByZipCodeBody("10001", "US", done));
        assertEquals("New York", newYork.getState());
    }

    @Test
    public void job18_bannersFollowTheirSourcePath() {
        // The same request with another source path returns another banner set; BN-OLYMPIAD is in
        // both.
        BannerResponse home = call((m, done) -> m.getBannersList("home", done));
        BannerResponse events = call((m, done) -> m.getBannersList("events", done));
        assertEquals(asList("BN-NEET", "BN-OLYMPIAD"), map(home.getList(), BannerListItem::getCode));
        assertEquals(asList("BN-OLYMPIAD", "BN-RESULTS"), map(events.getList(), BannerListItem::getCode));
    }

    @Test
    public void job19_streamInitGivesTheKeyThePollUses() {
        // The init reply carries the poll interval, 30000 ms, and the key the poll has to send
        // back.
        StreamPollResponse init = call((m, done) -> m.initstream(9102, "video", "Motion in a straight line", done));
        assertEquals(30000, (int) init.getPollIntervalInMillis());
        // Must follow init because it passes init's poll key; the 120L argument comes back in the
        // message as 120 s.
        String polled = call((CourseManager m, CourseManager.CourseManagerCallback<String> done)
                -> m.doStreamPoll(9102, "video", "Motion in a straight line", init.getStreamPollKey(), 120L, done));
        assertEquals("Stream check of Motion in a straight line at 120 s", polled);
    }

    @Test
    public void job20_defaultCoursesByGradeAndStreamThenEnrol() {
        // Grades come back as codes, and streams are then asked for by grade code.
        CourseGradleListResponse grades = call((m, done) -> m.getDefaultCoursesGrades(done));
        assertEquals(asList("10", "11", "12"), map(grades.getList(), ListItem::getCode));
        CourseStreamListResponse tenth = call((m, done) -> m.getDefaultStreamsByGrade("10", null, done));
        // The third argument is null for grade 10 and true for grade 11; grade 11 lists two
        // streams.
        CourseStreamListResponse eleventh = call((m, done) -> m.getDefaultStreamsByGrade("11", true, done));
        assertEquals(asList("BOARDS"), map(tenth.getResponse(), CourseStreamItem::getCode));
        assertEquals(asList("JEE", "NEET"), map(eleventh.getResponse(), CourseStreamItem::getCode));
        // Courses are looked up by stream code and grade code together, and JEE in grade 11 has
        // course 302.
        DefaultCourseListResponse jee = call((m, done) -> m.getDefaultCoursesList("JEE", "11", done));
        assertEquals(asList(302), map(jee.getCourses(), c -> c.getCourse().getId()));

        // True enrols and false unenrols, as the replies and the course lists after each show; the
        // test ends with only course 301, as it began.
        assertEquals("Enrolled in JEE Starter", call((CourseManager m, CourseManager.CourseManagerCallback<String> done)
                -> m.makeDefaultCourseEnroll(302, "JEE", true, done)));
        List<CoursesItem> mine = call((m, done) -> m.getUserCourses(done));
        assertEquals(asList(301, 302), map(mine, item -> item.getCourseInfo().getId()));
        assertEquals("Unenrolled from JEE Starter", call((CourseManager m, CourseManager.CourseManagerCallback<String> done)
                -> m.makeDefaultCourseEnroll(302, "JEE", false, done)));
        List<CoursesItem> left = call((m, done) -> m.getUserCourses(done));
        assertEquals(asList(301), map(left, item -> item.getCourseInfo().getId()));
    }

    @Test
    public void job21_zoomDetailsAreThoseOfTheClass() {
        // Each call pairs a content id with its meeting code, and the reply describes that class's
        // meeting.
        GetZoomDetails kinematics = call((m, done) -> m.getZoomDetails("9105", "ZM-9105", done));
        GetZoomDetails laws = call((m, done) -> m.getZoomDetails("9203", "ZM-9203", done));
        assertEquals("Kinematics doubt session", kinematics.getResponse().getMeetingInfo().getTopic());
        // The meeting id is beyond the int range, hence the long literal and the long cast.
        assertEquals(88012349203L, (long) laws.getResponse().getMeetingInfo().getId());
    }

    @Test
    public void job22_diagnosticTestsAndStatusPerCourse() {
        // Tests and status are requested per course id, and courses 301 and 302 differ in both.
        DiagnosticTestDetailResponse biology = call((m, done) -> m.getDiagnosticTests("301", done));
        DiagnosticTestDetailResponse jee = call((m, done) -> m.getDiagnosticTests("302", done));
        assertEquals("Biology diagnostic test", biology.getTests().get(0).getTest().getName());
        assertEquals("JEE readiness check", jee.getTests().get(0).getTest().getName());
        DiagnosticTestStatusResponse done301 = call((m, done) -> m.getDignosticTestStatus("301", done));
        DiagnosticTestStatusResponse done302 = call((m, done) -> m.getDignosticTestStatus("302", done));
        assertEquals("completed", done301.getPreCourseStatus());
        assertEquals("pending", done302.getPreCourseStatus());
    }

    @Test
    public void bookmarkRepliesWithoutABodyReachOnFailure() {
        // Both routes now answer 500 with no body; the assertions show the error still reaches
        // onFailure with that code.
        backend.on("POST", "/service/api/education/course/v1/content/bookmark", request -> new MockResponse().setResponseCode(500));
        backend.on("POST", "/service/api/education/course/v1/content/unbookmark", request -> new MockResponse().setResponseCode(500));
        assertEquals(500, (int) failure((CourseManager m, CourseManager.CourseManagerCallback<String> done) -> m.bookmarkContent(9102L, done)).code);
        assertEquals(500, (int) failure((CourseManager m, CourseManager.CourseManagerCallback<String> done) -> m.unBookmarkContent(9102L, done)).code);
    }

    @Test
    public void anExpiredSessionIsRenewedAndEveryOutcomeAnswered() {
        // Signed in with no session listener set, then as the guest that renewal leaves.
        for (int round = 0; round < 2; round++) {
            // Each round expires the session first, and the banner request still succeeds, so the
            // SDK renews the session and the request gets through.
            expireSession();
            BannerResponse home = call((m, done) -> m.getBannersList("home", done));
            assertEquals(asList("BN-NEET", "BN-OLYMPIAD"), map(home.getList(), BannerListItem::getCode));
        }
        // After renewal no signed-in user is stored, so the second round runs as a guest.
        assertNull(CaldeVioSDK.getInstance().getPreferenceManager().getLoggedUser());

        // From here the banner route always answers with an expired session, so renewal cannot
        // help and 401 reaches onFailure.
        backend.on("GET", "/service/api/education/common/v1/banner/list", request -> sessionExpired());
        assertEquals(401, (int) failure((CourseManager m, CourseManager.CourseManagerCallback<BannerResponse> done) -> m.getBannersList("home", done)).code);
        // With the token route failing too, onFailure gets 500, the code of the failed renewal,
        // rather than 401.
        backend.on("GET", "/service/api/education/common/v1/get/token", request -> new MockResponse().setResponseCode(500));
        assertEquals(500, (int) failure((CourseManager m, CourseManager.CourseManagerCallback<BannerResponse> done) -> m.getBannersList("home", done)).code);
    }

    @Test
    public void anUnknownChapterReachesOnFailureWithTheStandInsError() {
        Capture<ChapterContents> missing = new Capture<>();
        // An id the backend does not know; the error code and message it sends are passed through
        // to onFailure unchanged.
        courses.getChapterContents("899", 1, 10, missing.as(CourseManager.CourseManagerCallback.class));
        ErrorData error = awaitFailure(missing);
        assertEquals(404, (int) error.code);
        assertEquals("Unknown chapter 899", error.message);
    }
}
