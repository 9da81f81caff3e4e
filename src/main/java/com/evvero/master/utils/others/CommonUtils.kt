/*
 * Collects stateless helpers shared across the app: time and duration formatting, lookups by id or
 * code in lists of SDK model objects, and checks on email, password, mobile number and OTP input.
 * A few helpers read the logged-in user or system config through a new CaldeVioSDK instance's
 * preference manager, and one builds a blocking progress dialog. Validation helpers build on each
 * other: validatePassword calls isPasswordValid, isValidMobileNo normalises input through
 * checkNumber, and isCountryWithNumber reuses isNumber. The only shared mutable state is
 * multiplyValue and the single sdfHhmm formatter.
 */
package com.evvero.master.utils.others

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelnovia.teacher.R
import com.caldevio.sdk.CommonProgress
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.CoursesItem
import com.caldevio.sdk.model.User
import com.caldevio.sdk.model.courseSubjects.SubjectsItem
import com.caldevio.sdk.model.events.AttributesItem
import com.caldevio.sdk.model.listBookmarkContents.ProgressItem
import com.caldevio.sdk.model.parentmodel.ContentsProgressItem
import com.caldevio.sdk.model.subjectChapters.ChaptersProgress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object CommonUtils {

    /**
     * Points per filled profile item in getCompletedProfileStatus; with five checks, 20 makes a
     * full profile score 100, and changing it rescales every score.
     */
    var multiplyValue = 20

    const val MIN_PASSWORD_LENGTH = 8
    const val MAX_PASSWORD_LENGTH = 32

    const val MIN_TEMP_PASSWORD_LENGTH = 6

    const val MIN_OTP_LENGTH = 6

    /**
     * Sign-in accepts shorter passwords than sign-up, which uses MIN_TEMP_PASSWORD_LENGTH; both
     * share MAX_PASSWORD_LENGTH.
     */
    const val MIN_SIGN_IN_PASSWORD_LENGTH = 4

    const val MIN_MOBILE_LENGTH = 7
    const val MAX_MOBILE_LENGTH = 15


    /**
     * One shared formatter in the default locale; "hh" is the 12-hour clock, so 13:05 prints as
     * "01:05 PM".
     */
    val sdfHhmm = SimpleDateFormat("hh:mm a")


    fun getDeviceId(context: Context): String {
        // Returns the platform's ANDROID_ID for this device.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    }

    /**
     * Truncates seconds to whole minutes, e.g. 125 becomes "2"; null is treated as 0 and gives
     * "0".
     */
    fun timeInMinute(input: Int?): String {
        var seconds: Int = input ?: 0
        return "" + TimeUnit.SECONDS.toMinutes(seconds.toLong())
    }

    /**
     * A null input throws at the !! conversion; the lowercase call turns "PM" into "pm".
     */
    fun timeInHHmm(input: Long?): String {
        val date = Date(input!!)
        return sdfHhmm.format(date).lowercase(Locale.getDefault())
    }

    /**
     * Hours wrap at 24, so 25 hours prints as "1:00:00". Examples: 3,725,000 ms gives "1:02:05",
     * 65,000 ms gives "01:05", 5,000 ms gives "00:05", and anything under one second gives
     * "00:00".
     */
    fun formatToDigitalClock(miliSeconds: Long): String {

        val hours = TimeUnit.MILLISECONDS.toHours(miliSeconds).toInt() % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(miliSeconds).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(miliSeconds).toInt() % 60

        return when {
            hours > 0 -> {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
            minutes > 0 -> {
                String.format("%02d:%02d", minutes, seconds)
            }
            seconds > 0 -> {
                String.format("00:%02d", seconds)
            }
            else -> {
                "00:00"
            }
        }
    }


    /**
     * Returns null rather than an empty list when the input list is null; entries with no code
     * come through as null.
     */
    fun getsubjectsArrayList(subjectArrayList: ArrayList<SubjectsItem>?): List<String?>? {

        return subjectArrayList?.map {
            it.code
        }
    }

    fun getsubjectName(
        subjectArrayList: ArrayList<SubjectsItem>,
        subjectId: Int
    ): SubjectsItem? {

        // Like the other find-based lookups here, returns the first match, so a duplicate id later
        // in the list is never returned, and returns null when nothing matches.
        return subjectArrayList.find {
            subjectId == it.id
        }
    }


    fun getChapterContentProgress(
        chapterProgressList: ArrayList<ChaptersProgress>, chapterId: Int
    ): ChaptersProgress? {

        return chapterProgressList.find {
            it.chapterId == chapterId
        }
    }


    fun getContentProgressData(
        contentProgressList: ArrayList<CommonProgress>, contentId: Int
    ): CommonProgress? {

        return contentProgressList.find {
            it.contentId == contentId
        }
    }

    fun getContentParentProgressData(
        contentProgressList: ArrayList<ContentsProgressItem>, contentId: Int
    ): ContentsProgressItem? {
        return contentProgressList.find {
            it.contentId == contentId
        }
    }


    fun getHowToPlayList(
        attributeList: MutableList<AttributesItem>, code: String
    ): List<AttributesItem> {

        // Unlike getAttributeByCode, keeps every attribute with the code and returns an empty list
        // when none match.
        return attributeList.filter {
            it.code == code
        }

    }

    /**
     * Returns the course names of the courses whose package has not expired yet.
     * @param courseList All the courses to check
     */
    fun getActiveCoursesList(
        courseList: MutableList<CoursesItem>
    ): List<String?> {

        // A course with no package or no expiry date counts as expiry 0 and is always filtered
        // out; a kept course with no courseInfo adds a null name.
        return courseList.filter {
            (it.jsonMemberPackage?.expiryDate ?: 0L) > System.currentTimeMillis()
        }.map {
            it.courseInfo?.name
        }

    }


    fun getRewardsValueBySeqNo(
        attributeList: MutableList<AttributesItem>, seqno: Int
    ): AttributesItem? {

        return attributeList.find {
            it.seqNo == seqno
        }

    }


    fun getAttributeByCode(
        attributeList: MutableList<AttributesItem>, code: String
    ): AttributesItem? {

        return attributeList.find {
            it.code == code
        }

    }

    fun getContentProgressSubjectData(
        contentProgressList: ArrayList<com.caldevio.sdk.model.chapterContents.ContentsProgressItem>,
        contentId: Int,
    ): com.caldevio.sdk.model.chapterContents.ContentsProgressItem? {
        return contentProgressList.find { it.contentId == contentId }
    }

    fun getContentProgressBookMarkData(
        contentProgressList: ArrayList<ProgressItem>,
        contentId: Int,
    ): ProgressItem? {
        return contentProgressList.find { it.contentId == contentId }
    }


    fun getCourseItem(
        coursesList: MutableList<CoursesItem>,
        courseID: Int,
    ): CoursesItem? {
        // Courses without courseInfo never match, because a null id is not equal to any Int.
        return coursesList.find { it.courseInfo?.id == courseID }
    }

    fun getBannerResourceUrl(mcontext: Context): String {
        val preferenceManager =
            CaldeVioSDK.getNewInstance(mcontext).preferenceManager
        val systemConfigResponse = preferenceManager?.systemConfigResponse
        val item =
            systemConfigResponse?.resourceProfiles?.find { resourceProfilesItem -> resourceProfilesItem?.code.equals("banner") }

        // With no "banner" profile, or a null prefix, toString on null gives the literal string
        // "null" rather than an empty string.
        return item?.urlPrefix.toString()
    }

    fun getTimestamp(): String {
        // The fixed US locale keeps the digits ASCII whatever the device locale is, which suits
        // file names.
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        return sdf.format(Date())
    }

    fun showLoadingDialog(context: Context?): ProgressDialog? {

        var progressDialog: ProgressDialog? = ProgressDialog(context)
        // ProgressDialog builds its own layout when first shown, so the custom layout is set after
        // show() to replace it.
        progressDialog?.show()
        progressDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        progressDialog?.setContentView(R.layout.progress_dialog)
        progressDialog?.setIndeterminate(true)
        // The dialog cannot be dismissed by back or outside taps, so the caller must keep the
        // returned dialog and dismiss it.
        progressDialog?.setCancelable(false)
        progressDialog?.setCanceledOnTouchOutside(false)

        return progressDialog
    }

    fun  getTitleText(activity: FragmentActivity?): String {
        var profile = CaldeVioSDK.getNewInstance(activity)

        if (profile?.preferenceManager == null) {
            profile = CaldeVioSDK.getNewInstance(activity)
        }

        val loggedUser = profile?.preferenceManager?.loggedUser
        // Always ends with a space; with no logged user the null first name is concatenated as
        // "null ".
        return loggedUser?.firstName + " "
    }
    fun validatePassword(password: String): LiveData<String> {

        // The value is set at once with setValue, which LiveData requires on the main thread, so
        // observers get the result as soon as they attach.
        val value = MutableLiveData<String>()
        return if (password.length < MIN_PASSWORD_LENGTH || !isPasswordValid(password)) {
            value.value = "Invalid Password"
            value

        } else {
            value.value = "Successful Login"
            value
        }
    }


    fun isEmailValid(email: String?): Boolean {

        return Pattern.compile(
            "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
            Pattern.CASE_INSENSITIVE
        ).matcher(email).matches()

    }

    fun isValidEmail(email: String): Boolean {
        val emailPattern =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        val pattern = Pattern.compile(emailPattern)
        // Leading and trailing whitespace and control characters are trimmed before matching,
        // unlike isEmailValid.
        val matcher = pattern.matcher(email.trim { it <= ' ' })
        return matcher.matches()
    }


    private fun validateFieldsWithRegx(text: String, regx: String?): Boolean {
        try {

            if (regx != null && !regx.trim { it <= ' ' }.isEmpty()) {
                return Pattern.compile(regx.trim { it <= ' ' }).matcher(text).matches()
            }

            return true
        } catch (ex: Exception) {
        }

        return true
    }

    fun isPasswordValid(password: String): Boolean {
        // Requires a digit, a letter from the uppercase lookahead, one of @#$%^&+=!, no
        // whitespace, and at least 4 characters; the case-insensitive flag lets that lookahead
        // match a letter in either case.
        val PASSWORD_PATTERN =
            "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{4,}$"

        val pattern = Pattern.compile(PASSWORD_PATTERN, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(password)
        return matcher.matches()

    }

    fun isNumber(str: String?): Boolean {
        // Only ASCII digits, at least one; an empty string fails.
        return Pattern.compile("[0-9]+").matcher(str).matches()
    }

    //check if the string contains any digits
    fun isStringContainDigits(str: String): Boolean {
        return Pattern.compile("(.)*(\\d)(.)*").matcher(str).matches()
    }


    fun isCountryWithNumber(str: String?): Boolean {
        // For "91-98765" only "98765" is checked; with no dash the whole string is checked, and
        // text after a second dash is ignored.
        return isNumber(str?.split("-")?.getOrNull(1) ?: str)
    }



    fun isValidMobileNo(mobileNumber: String?): Boolean {
        if (mobileNumber == null) return false
        val number = checkNumber(mobileNumber)
        // The pattern needs 8 to 17 characters while the length check allows 7 to 15, so in effect
        // 8 to 15 pass; "+1-234-567-8901" normalises to "12345678901" and passes.
        val isNumeric = Pattern.compile("^[0-9+][0-9]{7,16}").matcher(number).matches()
        return (number.length in MIN_MOBILE_LENGTH..MAX_MOBILE_LENGTH) && isNumeric
    }


    fun checkNumber(mobileNumber: String?): String {
        if (mobileNumber == null) return ""
        var number = mobileNumber
        // Only one leading "+" is removed; every dash is removed next, so "+91-98765-43210"
        // becomes "919876543210".
        if (mobileNumber.startsWith("+")) {
            number = mobileNumber.substring(startIndex =  1, endIndex = mobileNumber.length);
        }
        if (mobileNumber.contains("-")) {
            number = number.replace("-", "")
        }
        return number.trim { it <= ' ' }
    }

    fun isValidSignUpPassword(pass: String?): Boolean{
        // Bounds are inclusive: 6 to 32 characters, with no check on content.
        return pass != null && pass.length>= MIN_TEMP_PASSWORD_LENGTH && pass.length<= MAX_PASSWORD_LENGTH;
    }

    fun isValidSignInPassword(pass: String?): Boolean{
        return pass != null && pass.length>= MIN_SIGN_IN_PASSWORD_LENGTH && pass.length<= MAX_PASSWORD_LENGTH;
    }

    fun isValidOtp(otp: String?): Boolean{
        // Exactly 6 characters of any kind; digits are not checked.
        return otp != null && otp.length == MIN_OTP_LENGTH;
    }

    fun getCompletedProfileStatus(user: User?): Int{
        var totalCompleted =0;

        // Five independent checks each add multiplyValue; a null user scores 0, and a user with
        // only a first name and a verified email scores 40.
        if(!user?.firstName.isNullOrEmpty()) totalCompleted++
        if(!user?.attributes?.grade.isNullOrEmpty()) totalCompleted++
        if(!user?.attributes?.targetedExam.isNullOrEmpty()) totalCompleted++
        if(user?.isEmailVerified==true) totalCompleted++
        if(user?.isPhoneNumberVerified==true) totalCompleted++
        return totalCompleted * multiplyValue;
    }

    fun getRemainingTime(millis: Long): String {

        // Measures time elapsed since millis, so a future timestamp gives negative parts and the
        // method returns "".
        val different: Long = System.currentTimeMillis() - millis

        println("different : $different")
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24
        // Months are fixed at 30 days and years at 365 days, so 400 days is "1 yr ago" and 59 days
        // is "1 mth ago".
        val monthsInMilli = daysInMilli * 30
        val yearInMilli = daysInMilli * 365
        val elapsedYears = different / yearInMilli
        val afterYears: Long = different % yearInMilli
        val elapsedMonths = afterYears / monthsInMilli
        val afterMonths = afterYears % monthsInMilli
        val elapsedDays = afterMonths / daysInMilli
        val afterDays = afterMonths % daysInMilli
        val elapsedHours = afterDays / hoursInMilli
        val afterHours = afterDays % hoursInMilli
        val elapsedMinutes = afterHours / minutesInMilli
        val afterMinutes = afterHours % minutesInMilli
        val elapsedSeconds = afterMinutes / secondsInMilli
        System.out.printf(
            "%d year,%d month,%d days, %d hours, %d minutes, %d seconds%n",
            elapsedYears,
            elapsedMonths,
            elapsedDays,
            elapsedHours,
            elapsedMinutes,
            elapsedSeconds
        )

        // Only the largest non-zero unit is reported; a difference of 1 day, 1 hour, 1 minute and
        // 1 second gives "1 day ago", and under one second gives "".
        if (elapsedYears == 1L) {
            return "$elapsedYears yr ago"
        }
        else if (elapsedYears > 1L) {
            return "$elapsedYears yrs ago"
        }
        else if (elapsedMonths == 1L) {
            return "$elapsedMonths mth ago"
        }
        else if (elapsedMonths > 1L) {
            return "$elapsedMonths mths ago"
        }
        else if (elapsedDays == 1L) {
            return "$elapsedDays day ago"
        }
        else if (elapsedDays > 1L) {
            return "$elapsedDays days ago"
        }
        else if (elapsedHours == 1L) {
            return "$elapsedHours hr ago"
        }
        else if (elapsedHours > 1L) {
            return "$elapsedHours hrs ago"
        }
        else if (elapsedMinutes == 1L) {
            return "$elapsedMinutes min ago"
        }
        else if (elapsedMinutes > 1L) {
            return "$elapsedMinutes mins ago"
        }
        else if (elapsedSeconds == 1L) {
            return "$elapsedSeconds sec ago"
        }
        else if (elapsedSeconds > 1L) {
            return "$elapsedSeconds secs ago"
        }
        return ""
    }

    fun timesSeconds(millis: Long): Double {
        // Converts to fractional seconds, e.g. 1,500 ms becomes 1.5.
        return millis.toDouble()/1000
    }
}
