/*
 * Declares the asynchronous course, content, test, event, bookmark, banner and streaming calls.
 * Every method returns void. All except sessionListener take a CourseManagerCallback as their last
 * parameter and report through it, with a typed result on onSuccess or an ErrorData on onFailure.
 * Ids are Strings in some methods and int or long in others, even for the same kind of id, so
 * callers must convert to the type each signature names.
 */
package com.caldevio.sdk.managers.Course;

import com.caldevio.sdk.model.BannerResponse;
import com.caldevio.sdk.model.CourseGradleListResponse;
import com.caldevio.sdk.model.CoursesItem;
import com.caldevio.sdk.model.ErrorData;
import com.caldevio.sdk.model.StreamPollResponse;
import com.caldevio.sdk.model.bookmarkContent.BookmarkContent;
import com.caldevio.sdk.model.chapterContents.ChapterContents;
import com.caldevio.sdk.model.courseCalendar.GetCourseCalendar;
import com.caldevio.sdk.model.courseSubjects.GetCourseSubjects;
import com.caldevio.sdk.model.courseTests.CourseTests;
import com.caldevio.sdk.model.defaultcourse.CourseStreamListResponse;
import com.caldevio.sdk.model.defaultcourse.DefaultCourseListResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestDetailResponse;
import com.caldevio.sdk.model.diagnostictest.DiagnosticTestStatusResponse;
import com.caldevio.sdk.model.documentContentDetails.DocumentContentDetails;
import com.caldevio.sdk.model.documentPages.GetDocumentPages;
import com.caldevio.sdk.model.events.AddressResponse;
import com.caldevio.sdk.model.events.EventDetailResponse;
import com.caldevio.sdk.model.events.EventsInfoResponse;
import com.caldevio.sdk.model.events.EventsResultsResponse;
import com.caldevio.sdk.model.events.PromoEventResponse;
import com.caldevio.sdk.model.interactiveSession.InteractiveSessionContentDetails;
import com.caldevio.sdk.model.lectureContentDetails.LectureContentDetails;
import com.caldevio.sdk.model.listBookmarkContents.ListBookMarkResponse;
import com.caldevio.sdk.model.resumableClasses.GetResumableClasses;
import com.caldevio.sdk.model.resumableMaterials.ResumableMaterials;
import com.caldevio.sdk.model.subjectChapters.GetSubjectChapters;
import com.caldevio.sdk.model.testContentDetails.TestContentDetails;
import com.caldevio.sdk.model.unBookmarkContent.UnBookmarkContent;
import com.caldevio.sdk.model.videoContentDetails.VideoContentDetails;
import com.caldevio.sdk.model.zoomDetails.GetZoomDetails;
import com.caldevio.sdk.utils.SessionListener;

import java.util.List;

import org.json.JSONObject;

public interface CourseManager {
    /**
     * Generic result carrier for the calls below. T is the payload type, for example
     * List<CoursesItem> for getUserCourses or String for the enrolment and bookmark calls.
     */
    interface CourseManagerCallback<T> {
        void onSuccess(T result);

        /**
         * Failures are reported as ErrorData, the same type that PackageManager.PackageCallback
         * uses.
         */
        void onFailure(ErrorData error);
    }

    /**
     * Takes no id, only the callback, and delivers a bare List<CoursesItem> rather than a wrapper
     * response type.
     */
    void getUserCourses(CourseManagerCallback<List<CoursesItem>> userCourseViewCallback);

    /**
     * courseId is a String here but an int in getCourseTestWithFilters and
     * getCourseTestsWithOutFilters.
     */
    void getCourseSubjects(String courseId, CourseManagerCallback<GetCourseSubjects> userCourseSubjectsCallback);

    void getSubjectChapters(String subjectId, CourseManagerCallback<GetSubjectChapters> userSubjectChaptersCallback);

    /**
     * Paged by page number and page size. Some list calls here name the pair page/limit instead,
     * so check which pair a method takes before passing values.
     */
    void getChapterContents(String chapterId, int page, int pageSize, CourseManagerCallback<ChapterContents> userChapterContentsCallback);

    /**
     * One of several per-type detail calls (lecture, video, document, test, interactive session)
     * that each take a String contentId and return their own model type.
     */
    void getLectureContentDetails(String contentId, CourseManagerCallback<LectureContentDetails> userLectureContentsCallback);

    /**
     * Unlike the other detail calls, it also takes a networkType String, which this signature does
     * not limit to any set of values.
     */
    void getVideoContentDetails(String contentId, String networkType, CourseManagerCallback<VideoContentDetails> userVideoContentsCallback);

    void getDocumentContentDetails(String contentId, CourseManagerCallback<DocumentContentDetails> userDocumentContentsCallback);

    /**
     * Takes a documentId and a single pageNo with no page size, unlike the other paged calls.
     */
    void getDocumentPages(String documentId, int pageNo, CourseManagerCallback<GetDocumentPages> userDocumentPagesCallback);

    void getTestContentDetails(String contentId, CourseManagerCallback<TestContentDetails> userTestContentsCallback);

    /**
     * startTime and endTime are plain strings, so this signature puts no check on their format or
     * order.
     */
    void getCourseCalendar(String courseId, String startTime, String endTime, int pageNo, int pageSize, CourseManagerCallback<GetCourseCalendar> userCourseCalendarCallback);

    /**
     * Takes only paging, with no course or content id.
     */
    void getListBookmarkContents(int page, int pageSize, CourseManagerCallback<ListBookMarkResponse> listBookMarkResponseCourseManagerCallback);

    /**
     * Takes a String courseId and no paging. The filtered and unfiltered test calls below take an
     * int courseId plus pageNo and pageSize, and return the same CourseTests type.
     */
    void getCourseTests(String courseId, CourseManagerCallback<CourseTests> userCourseTestsCallback);

    /**
     * status is a free String next to page and pageSize. This interface does not fix its allowed
     * values.
     */
    void getEventsList(int page, int pageSize, String status, CourseManagerCallback<EventsInfoResponse> userEventListCallback);

    void getEventDetails(int eventId, CourseManagerCallback<EventDetailResponse> userEventDetailsCallback);

    /**
     * Takes a country as well as the zip code. getAddressByZipCode further down takes only the zip
     * code and yields the same AddressResponse.
     */
    void getAddressByZipCodeBody(String zipCode, String country, CourseManagerCallback<AddressResponse> zipcodeCallback);

    /**
     * attributes is an org.json JSONObject, so the compiler checks none of its fields. The outcome
     * arrives as a String, not a model object.
     */
    void makeEventEnrollment(int promoEventId, JSONObject attributes, CourseManagerCallback<String> eventEnrollCallback);

    void getBannersList(String type, CourseManagerCallback<BannerResponse> userHomeBannerListCallback);

    /**
     * cursorPositionInSec is a boxed Long, so callers can pass null here, unlike the primitive
     * contentId.
     */
    void doStreamPoll(int contentId, String contentType, String contentName, String streamPollKey, Long cursorPositionInSec, CourseManagerCallback<String> streamCallback);

    /**
     * Takes the same contentId, contentType and contentName as doStreamPoll, but no poll key or
     * cursor, and returns a StreamPollResponse instead of a String.
     */
    void initstream(int contentId, String contentType, String contentName, CourseManagerCallback<StreamPollResponse> streamCallback);

    /**
     * filters is a single String rather than a list.
     */
    void getResumableClasses(String filters, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    /**
     * Takes a numeric long id and reports a String. getBookmarkContent further down takes five
     * String ids and returns a BookmarkContent.
     */
    void bookmarkContent(long id, CourseManagerCallback<String> bookmarkContentCallback);

    /**
     * Counterpart of bookmarkContent with the same long id. getUnBookmarkContent is the
     * five-String form that returns UnBookmarkContent.
     */
    void unBookmarkContent(long id, CourseManagerCallback<String> unBookmarkContentCallback);

    /**
     * The filter lists, sortOrder and sortBy are object references, but courseId, pageNo and
     * pageSize are primitives and cannot be left out by passing null.
     */
    void getCourseTestWithFilters(int courseId, List<String> statusFlags, List<String> testType, List<String> subjects,
                                  int pageNo, int pageSize, String sortOrder,
                                  String sortBy,  CourseManagerCallback<CourseTests> userFiltersCallback);

    /**
     * streamCode comes before gradeCode. Both are Strings, so swapping them still compiles.
     */
    void getDefaultCoursesList(String streamCode, String gradeCode, CourseManagerCallback<DefaultCourseListResponse> userCourseListCallback);

    /**
     * Sends only the course id and paging, without the filters of getCourseTestWithFilters above.
     */
    void getCourseTestsWithOutFilters(int courseId, int pageNo, int pageSize, CourseManagerCallback<CourseTests> userOutFiltersCallback);

    /**
     * promoEventId is the same int type that makeEventEnrollment takes, paged here by pageNo and
     * pageSize.
     */
    void getEventViewResults(int promoEventId, int pageNo, int pageSize, CourseManagerCallback<EventsResultsResponse> userEventViewResultsCallback);

    void getDefaultCoursesGrades(CourseManagerCallback<CourseGradleListResponse> getCourseGradeLevelsCallback);

    /**
     * streamLog is a boxed Boolean and may be null, while makeDefaultCourseEnroll takes a
     * primitive enroll.
     */
    void getDefaultStreamsByGrade(String gradeCode, Boolean streamLog, CourseManagerCallback<CourseStreamListResponse> getDefaultStreamsByGradeCallback);

    /**
     * courseId is an int while stream is a String. The result arrives as a String.
     */
    void makeDefaultCourseEnroll(int courseId, String stream, boolean enroll, CourseManagerCallback<String> makeDefaultCourseEnrollCallback);

    /**
     * contentId and meetingCode are both Strings, so the compiler does not check their order.
     */
    void getZoomDetails(String contentId, String meetingCode, CourseManagerCallback<GetZoomDetails> zoomDetailsCallback);

    /**
     * Four-argument form with userId first. The overload after sessionListener drops userId and
     * keeps content type, page and limit.
     */
    void getResumableMaterials(String userId, String contentTypes, int page, int limit, CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    /**
     * The only method here without a CourseManagerCallback. It takes a SessionListener and has no
     * result.
     */
    void sessionListener(SessionListener listener);
    /**
     * Overload that takes a user id before the content types. getResumableClassesWithCourseId
     * below takes a course id in that place. Both are Strings, so swapped arguments still compile.
     */
    void getResumableClasses(String userId, String contentTypes, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    /**
     * Overload of getResumableMaterials without the user id.
     */
    void getResumableMaterials(String content_type, int page, int limit,
                               CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    void getInteractiveSessionContentDetails(String contentId, CourseManagerCallback<InteractiveSessionContentDetails> interactiveSessionContentDetailsCallback);

    void getAddressByZipCode(String zipCode, CourseManagerCallback<AddressResponse> zipcodeCallback);

    /**
     * Takes a String courseId and returns DiagnosticTestStatusResponse, while getDiagnosticTests
     * with the same argument returns DiagnosticTestDetailResponse.
     */
    void getDignosticTestStatus(String courseId, CourseManagerCallback<DiagnosticTestStatusResponse> diagnosticTestStatusResponse);

    void getDiagnosticTests(String courseId, CourseManagerCallback<DiagnosticTestDetailResponse> diagnosticTestDetailResponse);

    /**
     * The five id and type strings are positional and share one type, so swapping two of them
     * still compiles.
     */
    void getBookmarkContent(String courseId, String subjectId, String chapterId, String contentId, String contentType, CourseManagerCallback<BookmarkContent> bookMarkContentCallback);

    /**
     * Takes the same five Strings, in the same order, as getBookmarkContent.
     */
    void getUnBookmarkContent(String courseId, String subjectId, String chapterId, String contentId, String contentType, CourseManagerCallback<UnBookmarkContent> unBookmarkContentCallback);

    /**
     * Like the three-argument getResumableClasses, but with a courseId first. filters stays a
     * single String.
     */
    void getResumableClassesWithCourseId(String courseId, String filters, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    /**
     * Course-scoped form of getResumableMaterials, where the content type parameter is named type.
     */
    void getResumableMaterialsWithCourseId(String courseId, String type, int page, int limit, CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    /**
     * eventType is a free String, and the result is a single PromoEventResponse.
     */
    void getRecentPromoEvent(String eventType, CourseManagerCallback<PromoEventResponse> getRecentPromoEventDetailsCallback);
}
