/*
 * Sends an "e_main_action" event built from an action name plus an optional category, label and
 * entrance. report writes the action unconditionally and each of the other three only when it is
 * non-empty, so missing values leave their keys out rather than storing blanks. Event, Key and
 * Category hold the string constants used for these fields. SonSubgroups and DeleteHockey are
 * identical aliases of report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object LowercaseRename {
    /**
     * These are values for the action argument. Many come as a "_start" name with a matching
     * "_success" name, while st_start pairs with st_end and some, such as vault_add or widget_add,
     * stand alone.
     */
    object Event {
        const val CLEAN_AUTH = "clean_auth"
        const val VAULT_START = "vault_start"
        const val BOOST_START = "boost_start"
        const val CLEAN_START = "clean_start"
        const val COOLER_START = "cooler_start"
        const val GAME_BOOST_START = "game_boost_start"
        const val BAT_RANK_START = "bat_rank_start"
        const val FMAN_START = "fman_start"
        const val DPCLEAN_START = "dpclean_start"
        const val DPBOOST_START = "dpboost_start"
        const val ST_START = "st_start"
        const val BAT_START = "bat_start"
        const val AMAN_START = "aman_start"
        const val DIRECT_START = "direct_start"
        const val SIMG_CLEAN_START = "simg_clean_start"
        const val FMAN_CLEAN_START = "fman_clean_start"
        const val VIRUS_START = "virus_start"
        const val CLEAN_SUCCESS = "clean_success"
        const val BOOST_SUCCESS = "boost_success"
        const val COOLER_SUCCESS = "cooler_success"
        const val GAME_BOOST_SUCCESS = "game_boost_success"
        const val BAT_RANK_SUCCESS = "bat_rank_success"
        const val FMAN_CLEAN_SUCCESS = "fman_clean_success"
        const val DPCLEAN_SUCCESS = "dpclean_success"
        const val DPBOOST_SUCCESS = "dpboost_success"
        const val BAT_SUCCESS = "bat_success"
        const val AMAN_SUCCESS = "aman_success"
        const val SIMG_CLEAN_SUCCESS = "simg_clean_success"
        const val DIRECT_SUCCESS = "direct_success"
        const val ST_END = "st_end"
        const val VIRUS_SUCCESS = "virus_success"
        const val VAULT_ADD = "vault_add"
        const val VAULT_DELETE = "vault_delete"
        const val VAULT_REVOKE = "vault_revoke"
        const val WIDGET_ADD = "widget_add"
        const val SENSITIVE_PERMISSIONS = "sensitive_permissions"
    }

    object Key {
        const val E_ACTION = "e_action"
        const val E_CATEGORY = "e_category"
        const val E_LABEL = "e_label"
        const val E_ENTRANCE = "e_entrance"
    }

    object Category {
        const val CLEAN = "clean"
    }

    /**
     * entrance has no default, unlike category and label, yet it is still omitted when it has no
     * characters. For example, report("clean_start", "", "clean") yields only e_action and
     * e_category.
     */
    fun report(action:String, entrance: String, category: String = "", label: String = "") {
        val bundle = Bundle()
        bundle.putString(Key.E_ACTION, action)
        if(category.length > 0) {
            bundle.putString(Key.E_CATEGORY, category)
        }
        if(label.length > 0){
            bundle.putString(Key.E_LABEL, label)
        }
        if(entrance.length > 0) {
            bundle.putString(Key.E_ENTRANCE, entrance)
        }
        // The key order in the bundle follows the put calls above, but each key appears at most
        // once per event.
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "e_main_action", bundle)
    }

    // The names the callers use
    fun SonSubgroups(action:String, entrance: String, category: String = "", label: String = "") = report(action, entrance, category, label)
    fun DeleteHockey(action:String, entrance: String, category: String = "", label: String = "") = report(action, entrance, category, label)
}
