/*
 * Names each kind of list the app shows and pairs it with a fixed string, read through list_type.
 * Every string in this enum is distinct.
 */
package com.pelnovia.teacher.utils

enum class ListType(val list_type: String) {
    ACCOUNT_MENU("accountList"),
    HELP_OPTIONS("helpList"),
    ACTIVE_SCREEN("activeScreensList"),
    COURSE_CONTENT_LIST("courses_content_list"),
    DOUBTS("doubts"),
    /**
     * The string holds a comma, so splitting it on commas would cut it in two.
     */
    DOUBTS_SUBJECTS("doubts,subjects"),
    TRANSACTIONS("transactions"),
    /**
     * Casing varies here and in RANKER_BOARD, so any string match must copy the value exactly.
     */
    ACTIVE_PACKAGES("Active_packages"),
    RESUME_CLASSES("resume_classes"),
    RESUME_MATERIAL("resume_material"),
    DASHBOARD_BANNER("dashboard_banner"),
    DASHBOARD_CONTENT_LIST("dashboard_content_list"),
    SHOW_COUNTRIES("countries_list"),
    SHOW_PACKAGE_LIST("packages_list"),
    LEADER_BOARD("leader_board"),
    RANKER_BOARD("Ranker_board"),
    OVER_ALL_SCORE("over_all_score"),
    SUBJECTS_WISE_MARKS_LIST("subject_wise_marks"),
    TOPIC_WISE_MARKS_LIST("topic_wise_marks"),
    BANNERS_LIST("banners_list"),
    DEFAULT_COURSE_FEATURE_ITEM("default_course_item_feature"),
    QUIZ_LIST("quiz_list"),
    COURSE_DISPLAY_LIST("course_display_list"),
}
