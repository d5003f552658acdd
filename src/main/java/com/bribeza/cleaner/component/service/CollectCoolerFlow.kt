/*
 * Collects the service's cooler flow into a CoolerCollector bound to it.
 */
package com.bribeza.cleaner.component.service

suspend fun CpuUseService.collectCoolerFlow() {
    CpuUseService.AmharicMapping(this).DirectionAzerbaijani()
        .collect(
            CoolerCollector(this)
        )
}
