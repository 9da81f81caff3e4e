/*
 * Pins the text and validation helpers of the shared CommonUtils instance with fixed inputs. It
 * covers elapsed times shown as a clock, clock times in twelve-hour form, relative ages, password
 * and one-time-code checks, and a profile completion percentage.
 */
package com.evvero.master.utils.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caldevio.sdk.model.User;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GUIDE job 32: the CommonUtils time, validation and profile rules (Robolectric for the device locale). */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private static final CommonUtils UTILS = CommonUtils.INSTANCE;
    /**
     * Millisecond units kept as long, so products such as 730 * DAY (63,072,000,000) go past int
     * range without overflow.
     */
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Test
    public void digitalClockShowsTheLargestUnitAndWrapsWholeDays() {
        // One day, hour, minute and second gives 1:01:01: whole days are dropped, the hour appears
        // only when non-zero and unpadded, and minutes and seconds take two digits.
        assertEquals("1:01:01", UTILS.formatToDigitalClock(DAY + HOUR + MINUTE + SECOND));
        assertEquals("1:02:05", UTILS.formatToDigitalClock(HOUR + 2 * MINUTE + 5 * SECOND));
        assertEquals("01:05", UTILS.formatToDigitalClock(MINUTE + 5 * SECOND));
        // 5,999 ms shows 00:05, so leftover milliseconds are cut off, not rounded.
        assertEquals("00:05", UTILS.formatToDigitalClock(5 * SECOND + 999));
        // Exactly one day wraps to 00:00, the same as zero.
        assertEquals("00:00", UTILS.formatToDigitalClock(DAY));
        assertEquals("00:00", UTILS.formatToDigitalClock(0));
    }

    @Test
    public void timeInHHmmIsTwelveHourWithLowerCaseMarker() {
        // The calendar uses the default time zone, so the millis map back to the same wall time:
        // 14:05 gives 02:05 pm, half past midnight gives 12:30 am, and noon gives 12:00 pm.
        assertEquals("02:05 pm", UTILS.timeInHHmm(new GregorianCalendar(2024, Calendar.MARCH, 4, 14, 5).getTimeInMillis()));
        assertEquals("12:30 am", UTILS.timeInHHmm(new GregorianCalendar(2024, Calendar.MARCH, 4, 0, 30).getTimeInMillis()));
        assertEquals("12:00 pm", UTILS.timeInHHmm(new GregorianCalendar(2024, Calendar.MARCH, 4, 12, 0).getTimeInMillis()));
    }

    /**
     * Turns a gap into a past timestamp; the gaps below carry a few extra seconds or half a
     * second, so the time the test takes to run cannot move a result across a unit boundary.
     */
    private static String ago(long gap) {
        return UTILS.getRemainingTime(System.currentTimeMillis() - gap);
    }

    @Test
    public void remainingTimeNamesTheLargestElapsedUnit() {
        // 364 days reads as 12 months rather than a year, 45 days as 1 month, and 29 days 23 hours
        // still as days. Singular and plural forms differ (yr, yrs), and a timestamp in the future
        // yields an empty string.
        assertEquals("2 yrs ago", ago(730 * DAY + HOUR));
        assertEquals("1 yr ago", ago(365 * DAY + 5 * SECOND));
        assertEquals("12 mths ago", ago(364 * DAY));
        assertEquals("1 mth ago", ago(45 * DAY));
        assertEquals("29 days ago", ago(29 * DAY + 23 * HOUR));
        assertEquals("1 day ago", ago(DAY + HOUR + MINUTE + SECOND));
        assertEquals("2 hrs ago", ago(2 * HOUR + 30 * MINUTE));
        assertEquals("1 hr ago", ago(HOUR + 5 * SECOND));
        assertEquals("1 min ago", ago(MINUTE + 500));
        assertEquals("5 secs ago", ago(5 * SECOND + 500));
        assertEquals("1 sec ago", ago(SECOND + 500));
        assertEquals("", ago(-MINUTE));
    }

    @Test
    public void passwordRulesNeedDigitLetterSpecialAndNoSpace() {
        // Each refused case lacks one thing: a special character, a digit, or freedom from spaces.
        // The three-character A@1 fails while the four-character A@1b passes.
        assertTrue(UTILS.isPasswordValid("Pelnovia@24"));
        assertTrue(UTILS.isPasswordValid("A@1b"));
        assertFalse(UTILS.isPasswordValid("A@1"));
        assertFalse(UTILS.isPasswordValid("Pelnovia24"));
        assertFalse(UTILS.isPasswordValid("Pelnovia@"));
        assertFalse(UTILS.isPasswordValid("Pel nova@24"));
        // validatePassword is stricter than isPasswordValid: A@1b passes the latter but still gets
        // Invalid Password here.
        assertEquals("Successful Login", UTILS.validatePassword("Pelnovia@24").getValue());
        assertEquals("Invalid Password", UTILS.validatePassword("Pelnovia24").getValue());
        assertEquals("Invalid Password", UTILS.validatePassword("A@1b").getValue());
    }

    @Test
    public void passwordAndOtpLengthRules() {
        // 26 letters plus 7 digits make 33 characters, and substring(1) leaves 32.
        String thirtyThree = "abcdefghijklmnopqrstuvwxyz0123456";
        // Sign-up accepts 6 to 32 characters and refuses null; sign-in accepts from 4 and also
        // refuses 33; an OTP must have exactly six characters, so 5, 7, empty and null fail.
        assertFalse(UTILS.isValidSignUpPassword("abcde"));
        assertTrue(UTILS.isValidSignUpPassword("abcdef"));
        assertTrue(UTILS.isValidSignUpPassword(thirtyThree.substring(1)));
        assertFalse(UTILS.isValidSignUpPassword(thirtyThree));
        assertFalse(UTILS.isValidSignUpPassword(null));
        assertFalse(UTILS.isValidSignInPassword("abc"));
        assertTrue(UTILS.isValidSignInPassword("abcd"));
        assertFalse(UTILS.isValidSignInPassword(thirtyThree));
        assertTrue(UTILS.isValidOtp("246810"));
        assertFalse(UTILS.isValidOtp("2468100"));
        assertFalse(UTILS.isValidOtp(null));
        assertFalse(UTILS.isValidOtp(""));
        assertFalse(UTILS.isValidOtp("24681"));
    }

    @Test
    public void profileStatusCountsTwentyPerCompletedField() {
        Gson gson = new Gson();
        // Counted items add 20 each. The first sample has a non-empty name, a verified email, a
        // grade and a targeted exam (4 × 20 = 80), and its unverified phone is left out. The
        // second gets 20 from the verified phone alone, because an empty name does not count. A
        // null user gives 0.
        assertEquals(0, UTILS.getCompletedProfileStatus(null));
        assertEquals(80, UTILS.getCompletedProfileStatus(gson.fromJson("{\"firstName\":\"Ravi\",\"isEmailVerified\":true,"
                + "\"isPhoneNumberVerified\":false,\"attributes\":{\"grade\":\"12\",\"targeted_exam\":\"NEET\"}}", User.class)));
        assertEquals(20, UTILS.getCompletedProfileStatus(gson.fromJson("{\"firstName\":\"\",\"isPhoneNumberVerified\":true}", User.class)));
    }
}
