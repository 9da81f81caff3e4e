/*
 * Declares the calls a parent-facing client makes: passcode setup, verification and reset, parent
 * details, a course calendar, and progress, concept-test and taken-test reports for a course. No
 * method returns a value; each hands its result to a ParentCallback, whose onSuccess receives the
 * typed response and onFailure an ErrorData. Many reports come in pairs, one taking only the
 * course (and subject) and one adding startDate and endDate strings, while listing calls page with
 * offset and count. A SessionListener is registered separately through sessionListener.
 */
package com.caldevio.sdk.managers.parent

import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.parentmodel.ParentCalenderResponse
import com.caldevio.sdk.model.parentmodel.ResourceCompletionResponse
import com.caldevio.sdk.model.progressSummary.contentAnalysis.ContentAnalysisResponse
import com.caldevio.sdk.model.progressSummary.contentCompletion.ContentCompletionResponse
import com.caldevio.sdk.model.progressSummary.subjectAnalysis.SubjectAnalysisResponse
import com.caldevio.sdk.model.progressSummary.timeSpent.TimeSpentResponse
import com.caldevio.sdk.model.recentConcepts.RecentConceptsResponse
import com.caldevio.sdk.model.recentlyTakenTests.getRecentTests.RecentTakeTestsResponse
import com.caldevio.sdk.model.recentlyTakenTests.getSubjets.RecentSubjectsResponse
import com.caldevio.sdk.model.subjectProgress.UserChapterCompletionResponse
import com.caldevio.sdk.utils.SessionListener

interface ParentManager {

    /**
     * Takes the reference id of an OTP and the OTP itself as numbers, plus the new password; the
     * String result reaches the callback.
     */
    fun resetPassCode(otpReferenceId: Int, otp: Int, password: String, parentCallback: ParentCallback<String>)
    fun setPassCode(passCode: String, parentCallback: ParentCallback<String>)
    fun verifyPassCode(passCode: String, parentCallback: ParentCallback<String>)

    fun addParentDetails(name: String, email: String, mobile: String, parentCallback: ParentCallback<String>)


    /**
     * The interface offers no matching method to remove this listener.
     */
    fun sessionListener(mSessionListner: SessionListener)

    /**
     * Time bounds here are Long values, unlike the startDate and endDate Strings of the report
     * overloads below; offset and count page through the entries.
     */
    fun getCourseCalendar(
        course_id: String,
        start_time: Long,
        end_time: Long,
        offset: Int,
        count: Int,
        parentCallback: ParentCallback<ParentCalenderResponse>
    )


    fun getContentCompletion(
        course_id: String,
        start_time: Long,
        end_time: Long,
        parentCallback: ParentCallback<ResourceCompletionResponse>
    )

    fun recentConceptTests(
        course_id: String,
        offset: Int,
        count: Int,
        parentCallback: ParentCallback<RecentConceptsResponse>
    )
    /**
     * Same paging as recentConceptTests, narrowed by subject_ids, which is a single String rather
     * than a list, so more than one id has to be packed into that one string.
     */
    fun recentConceptTestswithSubjects(
        course_id: String,
        offset: Int,
        count: Int,
        subject_ids: String,
        parentCallback: ParentCallback<RecentConceptsResponse>
    )

    /**
     * Overload pairs from here on differ only by the added startDate and endDate; the response
     * type is nullable, so onSuccess may receive null.
     */
    fun getSubjectAnalysisData(course_id: String, parentCallback: ParentCallback<SubjectAnalysisResponse?>)
    fun getSubjectAnalysisData(course_id: String,startDate:String,endDate:String ,parentCallback: ParentCallback<SubjectAnalysisResponse?>)

    fun getSubjectProgressChapterCompletion(
        course_id: String,
        subject_id:String,
        parentCallback: ParentCallback<UserChapterCompletionResponse?>
    )
    fun getSubjectProgressChapterCompletion(
        course_id: String,
        subject_id:String,
        startDate: String,
        endDate: String,
        parentCallback: ParentCallback<UserChapterCompletionResponse?>
    )

    fun getContentAnalysisData(course_id: String, parentCallback: ParentCallback<ContentAnalysisResponse?>)
    fun getContentAnalysisData(course_id: String,startDate:String,endDate:String,parentCallback: ParentCallback<ContentAnalysisResponse?>)
    fun getSubjectProgressContentAnalysis(
        course_id: String,
        subject_id:String,
        parentCallback: ParentCallback<ContentAnalysisResponse?>
    )
    fun getSubjectProgressContentAnalysis(
        course_id: String,
        subject_id:String,
        startDate: String,
        endDate: String,
        parentCallback: ParentCallback<ContentAnalysisResponse?>
    )
    fun getContentCompletionData(course_id: String, parentCallback: ParentCallback<ContentCompletionResponse?>)
    fun getContentCompletionData(course_id: String,startDate:String,endDate:String,parentCallback: ParentCallback<ContentCompletionResponse?>)
    fun getSubjectProgressContentCompletion(
        course_id: String,
        subject_id:String,
        parentCallback: ParentCallback<ContentCompletionResponse?>
    )
    fun getSubjectProgressContentCompletion(
        course_id: String,
        subject_id:String,
        startDate: String,
        endDate: String,
        parentCallback: ParentCallback<ContentCompletionResponse?>
    )
    fun getTimeSpentData(course_id: String, parentCallback: ParentCallback<TimeSpentResponse?>)
    /**
     * Unlike the other date-filtered reports, this one has its own name instead of overloading
     * getTimeSpentData.
     */
    fun getTimeSpentDataWithFilter(course_id: String,startDate:String,endDate:String,parentCallback: ParentCallback<TimeSpentResponse?>)
    // tests
    fun getRecentTakenTestsResult(course_id: String, offset:Int,count:Int, parentCallback: ParentCallback<RecentTakeTestsResponse?>)
    /**
     * Adds a subject_ids string filter to the paged list declared just above.
     */
    fun getRecentTakenTestsResult(course_id: String, offset:Int,count:Int,subject_ids:String, parentCallback: ParentCallback<RecentTakeTestsResponse?>)

    fun getRecentTakenTestSubjects(course_id: String, parentCallback: ParentCallback<RecentSubjectsResponse?>)




    /**
     * Every manager call shares this shape: success carries T, whose nullability each method sets,
     * while failure always carries a non-null ErrorData.
     */
    interface ParentCallback<T> {
        fun onSuccess(success: T)
        fun onFailure(error: ErrorData)
    }

}
