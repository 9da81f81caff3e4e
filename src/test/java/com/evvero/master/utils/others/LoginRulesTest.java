/*
 * Pins the email and mobile-number rules of the shared CommonUtils instance with accepted and
 * refused samples. It also covers how checkNumber cleans a typed number before isValidMobileNo
 * counts its digits.
 */
package com.evvero.master.utils.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules LoginViewModel checks an email or a mobile number with (CommonUtils). */
public class LoginRulesTest {

    private final CommonUtils rules = CommonUtils.INSTANCE;

    @Test
    public void emailNeedsANameAnAtAndADomainEndingInTwoLetters() {
        assertTrue(rules.isValidEmail("asha.rao@pelnovia.test"));
        // Surrounding spaces are tolerated, plus and underscore may appear before the at sign, and
        // the domain may have several parts.
        assertTrue(rules.isValidEmail(" a+b_c@mail.example.co "));
        assertFalse(rules.isValidEmail("asha.rao@"));
        assertFalse(rules.isValidEmail("asha@pelnovia"));
        // The last domain part needs two or more letters, so .t and .c0m both fail.
        assertFalse(rules.isValidEmail("asha@pelnovia.t"));
        assertFalse(rules.isValidEmail("asha@pelnovia.c0m"));
        assertFalse(rules.isValidEmail("asha rao@pelnovia.test"));
    }

    @Test
    public void mobileIsDigitsOnlyAndEightToFifteenLongOnceCleaned() {
        assertTrue(rules.isNumber("9876543210"));
        assertFalse(rules.isNumber("+919876543210"));
        assertFalse(rules.isNumber("98765 43210"));
        assertFalse(rules.isNumber(""));

        // A full number loses its plus and dashes, yet ++91 and a padded +91 both come back as
        // +91; null gives an empty string.
        assertEquals("919876543210", rules.checkNumber("+91-98765-43210"));
        assertEquals("+91", rules.checkNumber("++91"));
        assertEquals("+91", rules.checkNumber(" +91 "));
        assertEquals("", rules.checkNumber(null));

        // After cleaning, 8 to 15 digits pass: +91-9876543210 becomes the 12 digits 919876543210.
        // Seven or sixteen digits, letters and null all fail.
        assertTrue(rules.isValidMobileNo("98765432"));
        assertTrue(rules.isValidMobileNo("987654321012345"));
        assertTrue(rules.isValidMobileNo("+91-9876543210"));
        assertFalse(rules.isValidMobileNo("9876543"));
        assertFalse(rules.isValidMobileNo("9876543210123456"));
        assertFalse(rules.isValidMobileNo("98765abc10"));
        assertFalse(rules.isValidMobileNo(null));
    }
}
