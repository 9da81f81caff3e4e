/*
 * Declares two dialog callbacks, one with an extra action code.
 */
package com.evvero.master.interfaces

interface DialogListener {
    fun itemClicked(status: Boolean, position:Int)
    fun itemClicked(status: Boolean, position:Int, action:Int)
}
