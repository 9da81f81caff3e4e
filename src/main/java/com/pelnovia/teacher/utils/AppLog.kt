package com.pelnovia.teacher.utils

object AppLog {

    /**
     * Both methods have empty bodies, so every call discards its messages.
     */
    fun e(msg: String, msg1: String) {
    }

    fun v(msg: String?, msg1: String) {
    }
}
