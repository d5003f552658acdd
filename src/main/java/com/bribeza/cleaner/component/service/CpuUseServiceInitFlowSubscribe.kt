package com.bribeza.cleaner.component.service

internal suspend fun CpuUseService.initFlowSubscribe() {
    // Suspends for as long as cleanItems keeps emitting.
    appManViewModel.thirdAppList.collect(CpuUseServiceInitFlowCollector)
}
