package com.bribeza.cleaner.component.service

/**
 * Each true value that reaches WhiteListOkCollector sends one white_list_ok broadcast.
 */
suspend fun CpuUseService.collectWhiteListFlow() {
    appManViewModel
        .isWhiteListLoading
        .collect(
            WhiteListOkCollector(this)
        )
}
