/*
 * Integer codes that SplashActivity maps to a next screen or message.
 */
package com.pelnovia.teacher.ui.splash

class SplashAction(val value: Int) {

    companion object {
        const val SHOW_WELCOME = 0
        const val LOGIN = 1
        const val NETWORK_ISSUE = 2
        const val HANDLE_ERROR = 3

    }

}
