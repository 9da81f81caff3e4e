/*
 * A shared object with two calls, e and v, each taking a tag and a message.
 */
package com.pelnovia.teacher.utils

object AppLog {

    fun e(tag: String, msg: String) {
    }

    fun v(tag: String?, msg: String) {
    }
}
