/*
 * Lists the three app kinds as enum constants: parent, teacher and student.
 */
package com.caldevio.sdk.enums

enum class AppType {
    PARENT_APP,
    TEACHER_APP,
    STUDENT_APP
}
