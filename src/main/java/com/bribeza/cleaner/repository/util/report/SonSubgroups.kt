/*
 * Holds only string constants, two key names for a callback event and six fixed tokens, with no
 * logic or state.
 */
package com.bribeza.cleaner.repository.util.report

object SonSubgroups {

    const val CALLBACK_EVENT_NAME = "callback_event_name"
    const val CALLBACK_EVENT_PARAMS = "callback_event_params"
    const val EVENT_TOKEN_1 = "blnau9"
    const val EVENT_TOKEN_2 = "12ogab"
    const val EVENT_TOKEN_3 = "4archb"
    const val EVENT_TOKEN_4 = "7kh6po"
    const val EVENT_TOKEN_5 = "egp7nx"
    const val EVENT_TOKEN_6 = "hwemah"
}
