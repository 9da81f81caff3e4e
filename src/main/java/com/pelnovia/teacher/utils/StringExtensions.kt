/*
 * Checks for all-digit strings, and strips a leading plus, dashes and edge whitespace from phone
 * numbers.
 */
package com.pelnovia.teacher.utils

import java.util.regex.Matcher
import java.util.regex.Pattern

fun String.isNumber(): Boolean {
    val pattern: Pattern = Pattern.compile("[0-9]+")
    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * Null gives an empty string; for example "+1-555 " becomes "1555".
 */
fun String?.checkNumber(): String? {
    var newValue = this
    if(newValue == null)
        return ""
    if(newValue.startsWith("+"))
        newValue = newValue.substring(1, newValue.length)
    if (newValue.contains("-"))
        newValue = newValue.replace("-","")
    return newValue.trim { it <= ' ' }

}
