/*
 * Pairs an action code with a text payload; the companion constants name the codes that the login
 * screen switches on.
 */
package com.pelnovia.teacher.ui.login

class LoginAction(val value: Int, val `data`: String) {

    companion object {
        const val SHOW_WELCOME = 0
        const val LOGIN = 1
        const val SHOW_INVALID_PASSWARD_OR_LOGIN = 2
        const val NETWORK_ISSUE = 3
        const val IS_MOBILE = 4
        const val IS_PASSWORD = 5
        const val HANDLE_ERROR = 6
    }

}
