/*
 * Declares click and action callbacks taking a position and an untyped object.
 */
package com.evvero.master.interfaces

interface ItemClickListener {
    fun onClick(position:Int, `object`: Any?)
    fun onClickAction(position:Int,`object`: Any?)
}
