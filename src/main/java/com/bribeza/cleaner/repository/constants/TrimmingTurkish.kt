/*
 * Defines unprefixed string keys whose values are each constant's name in snake_case, e.g.
 * firebaseCompleteMediaType is "firebase_complete_media_type". Unlike the prefixed storage keys
 * elsewhere, nothing here is built by concatenation.
 */
package com.bribeza.cleaner.repository.constants

internal object TrimmingTurkish {

    const val originSource = "origin_source"
    const val clickSetting = "click_setting"
    const val userClickApply = "user_click_apply"
    const val userClickGrant = "user_click_grant"
    const val userConfirm = "user_confirm"
    const val userCancelType = "user_cancel_type"
    // 用户的模式选择
    const val userSelectMode = "user_select_mode"
    const val mediaUrl = "media_url"

    const val firebaseCompleteMediaType = "firebase_complete_media_type"
    const val firebaseFromPage = "firebase_from_page"

    //app specific type
    const val appSpecialCleanType = "app_special_clean_type"
    //app specific item
    const val appSpecialCleanItemListJson = "app_special_clean_item_list_json"
    const val curPerType = "cur_per_type"
    const val cleanMediaType = "clean_media_type"
    const val completeSingle = "complete_single"
    //The widget clicking into the function
    const val widgetEnter = "widget_enter"
    const val completeFunctionContent = "complete_function_content"
    const val completeBeforeTemp = "complete_before_temp"
    const val cleanFunction = "clean_function"
    /**
     * first_open differs from FieldTennis's sp_key_home_is_first_open, so the two names never
     * address the same entry.
     */
    const val firstOpen = "first_open"
}
