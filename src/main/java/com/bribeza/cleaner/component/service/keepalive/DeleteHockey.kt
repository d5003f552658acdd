package com.bribeza.cleaner.component.service.keepalive

/** The name model.ExpansionVersion gives the keep-alive process name. */
object DeleteHockey {
    const val DeleteHockey = KeepAliveConstants.PROCESS_NAME
}
