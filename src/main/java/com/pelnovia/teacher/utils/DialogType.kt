/*
 * Names each dialog the app can show and pairs it with a fixed string, read through dialog_type.
 */
package com.pelnovia.teacher.utils

enum class DialogType(val dialog_type: String) {

    /**
     * Its string equals that of ListType.SHOW_COUNTRIES, so the two enums cannot be told apart by
     * string alone.
     */
    COUNTRIES_DIALOG("countries_list"),
    PACKAGE_LIST_DIALOG("package_list"),
    PACKAGE_LIST_SECTIONS_DIALOG("package_section_list_dialog"),
    SIGNOUT_DIALOG("signout_dialog"),
    LEADER_BOARD_DIALOG("leader_board_dialog"),
    OVER_ALL_SCORE_DIALOG("over_all_score_dialog"),
    MESSAGE_DIALOG("message_dialog"),
    COUNTRIES_NAMES_DIALOG("countries_names_list"),
    INFO_MESSAGE_DIALOG("info_msg_dialog"),
    SESSION_EXPIRED_DIALOG("session_expired_dialog"),
    DEFAULT_COURSE_DIALOG("default_course_dialog"),
}
