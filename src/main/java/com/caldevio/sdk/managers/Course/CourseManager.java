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

/**
 * Asynchronous course, event, bookmark and stream operations. Each method returns nothing and
 * reports its outcome only through the callback it is given.
 */
public interface CourseManager {
    /**
     * Result channel shared by every method here. Failures are delivered as ErrorData.
     */
    interface CourseManagerCallback<T> {
        void onSuccess(T result);

        void onFailure(ErrorData error);
    }

    void getUserCourses(CourseManagerCallback<List<CoursesItem>> userCourseViewCallback);

    void getCourseSubjects(String courseId, CourseManagerCallback<GetCourseSubjects> userCourseSubjectsCallback);

    void getSubjectChapters(String subjectId, CourseManagerCallback<GetSubjectChapters> userSubjectChaptersCallback);

    /**
     * Paged by page number and page size. Other list calls here use page/limit or limit/offset
     * instead, so check which pair a method takes before passing values.
     */
    void getChapterContents(String chapterId, int page, int pageSize, CourseManagerCallback<ChapterContents> userChapterContentsCallback);

    void getLectureContentDetails(String contentId, CourseManagerCallback<LectureContentDetails> userLectureContentsCallback);

    void getVideoContentDetails(String contentId, String type, CourseManagerCallback<VideoContentDetails> userVideoContentsCallback);

    void getDocumentContentDetails(String contentId, CourseManagerCallback<DocumentContentDetails> userDocumentContentsCallback);

    void getDocumentPages(String documentParentId, int pageNumber, CourseManagerCallback<GetDocumentPages> userDocumentPagesCallback);

    void getTestContentDetails(String contentId, CourseManagerCallback<TestContentDetails> userTestContentsCallback);

    /**
     * startDate and endDate are plain strings, so this signature puts no check on their format or
     * order.
     */
    void getCourseCalendar(String startDate, String endDate, String type, int page, int limit, CourseManagerCallback<GetCourseCalendar> userCourseCalendarCallback);

    void getListBookmarkContents(int page, int pageSize, CourseManagerCallback<ListBookMarkResponse> listBookMarkResponseCourseManagerCallback);

    void getCourseTests(String courseId, CourseManagerCallback<CourseTests> userCourseTestsCallback);

    void getEventsList(int page, int pageSize, String onGoing, CourseManagerCallback<EventsInfoResponse> userEventListCallback);

    void getEventDetails(int eventId, CourseManagerCallback<EventDetailResponse> userEventDetailsCallback);

    void getAddressByZipCodeBody(String zipCode, String country, CourseManagerCallback<AddressResponse> zipcodeCallback);

    /**
     * Enrollment data goes in as a raw org.json object, and the result comes back as a String
     * rather than a parsed model.
     */
    void makeEventEnrollment(int eventId, JSONObject jsonObject, CourseManagerCallback<String> eventEnrollCallback);

    void getBannersList(String type, CourseManagerCallback<BannerResponse> userHomeBannerListCallback);

    /**
     * due is a boxed Long, so callers can pass null here, unlike the primitive action code.
     */
    void doStreamPoll(int action, String id, String spanId, String sessionKey, Long due, CourseManagerCallback<String> streamCallback);

    /**
     * Yields a StreamPollResponse, whereas doStreamPoll yields only a String.
     */
    void initstream(int action, String id, String userId, CourseManagerCallback<StreamPollResponse> streamCallback);

    void getResumableClasses(String userId, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    /**
     * Takes a numeric id and yields a String. getBookmarkContent and getUnBookmarkContent further
     * down take string ids and yield parsed models.
     */
    void bookmarkContent(long id, CourseManagerCallback<String> bookmarkContentCallback);

    void unBookmarkContent(long id, CourseManagerCallback<String> unBookmarkContentCallback);

    /**
     * The filter lists and searchText are object references, but status and limit are primitives
     * and cannot be left out by passing null.
     */
    void getCourseTestWithFilters(int page, List<String> subject, List<String> level, List<String> testType,
                                  int status, int limit, String searchText,
                                  String sortOrder,  CourseManagerCallback<CourseTests> userFiltersCallback);

    void getDefaultCoursesList(String streamCode, String keyword, CourseManagerCallback<DefaultCourseListResponse> userCourseListCallback);

    /**
     * Uses offset-based paging, unlike the page-based getCourseTestWithFilters above.
     */
    void getCourseTestsWithOutFilters(int status, int limit, int offset, CourseManagerCallback<CourseTests> userOutFiltersCallback);

    void getEventViewResults(int eventId, int limit, int offset, CourseManagerCallback<EventsResultsResponse> userEventViewResultsCallback);

    void getDefaultCoursesGrades(CourseManagerCallback<CourseGradleListResponse> getCourseGradeLevelsCallback);

    /**
     * streamLog is a boxed Boolean and may be null, while makeDefaultCourseEnroll takes a
     * primitive shopLog.
     */
    void getDefaultStreamsByGrade(String gradeCode, Boolean streamLog, CourseManagerCallback<CourseStreamListResponse> getDefaultStreamsByGradeCallback);

    void makeDefaultCourseEnroll(int contentId, String streamCode, boolean shopLog, CourseManagerCallback<String> makeDefaultCourseEnrollCallback);

    void getZoomDetails(String classId, String userType, CourseManagerCallback<GetZoomDetails> zoomDetailsCallback);

    void getResumableMaterials(String content_type, String content_code, int page, int limit, CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    void sessionListener(SessionListener listener);
    /**
     * Overload that puts courseId after userId. getResumableClassesWithCourseId below takes the
     * same ids in reverse order. Both are Strings, so swapped arguments still compile.
     */
    void getResumableClasses(String userId, String courseId, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    /**
     * Overload of getResumableMaterials without content_code.
     */
    void getResumableMaterials(String content_type, int page, int limit,
                               CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    void getInteractiveSessionContentDetails(String contentId, CourseManagerCallback<InteractiveSessionContentDetails> interactiveSessionContentDetailsCallback);

    /**
     * Variant of getAddressByZipCodeBody that takes no country argument.
     */
    void getAddressByZipCode(String zipCode, CourseManagerCallback<AddressResponse> zipcodeCallback);

    void getDignosticTestStatus(String subjectId, CourseManagerCallback<DiagnosticTestStatusResponse> diagnosticTestStatusResponse);

    void getDiagnosticTests(String subjectId, CourseManagerCallback<DiagnosticTestDetailResponse> diagnosticTestDetailResponse);

    /**
     * The four content strings are positional and share one type, so swapping two of them still
     * compiles.
     */
    void getBookmarkContent(String contentId, String content1, String content2, String content3, String content4, CourseManagerCallback<BookmarkContent> bookMarkContentCallback);

    void getUnBookmarkContent(String contentId, String content1, String content2, String content3, String content4, CourseManagerCallback<UnBookmarkContent> unBookmarkContentCallback);

    void getResumableClassesWithCourseId(String courseId, String userId, int page, int limit, CourseManagerCallback<GetResumableClasses> userResumableClassesCallback);

    void getResumableMaterialsWithCourseId(String courseId, String type, int page, int limit, CourseManagerCallback<ResumableMaterials> userMaterialsCallback);

    void getRecentPromoEvent(String zipCode, CourseManagerCallback<PromoEventResponse> getRecentPromoEventDetailsCallback);
}
