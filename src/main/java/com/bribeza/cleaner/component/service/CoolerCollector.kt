/*
 * On each value from the cooler flow, reads the service's temperature and judges it against a
 * threshold that depends on the unit. It then picks a cooling state code from CPU load and elapsed
 * times, and hands the code, load and temperature back to the service. When the reading is hot and
 * cached flags allow, it also posts a reminder notification and stores the time it was posted.
 */
package com.bribeza.cleaner.component.service

import com.blankj.utilcode.util.TimeUtils as CarbohydratesTornado
import com.video.cleaner.R
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.TrimmingTurkish
import com.bribeza.cleaner.util.notify.DiphthongHelper
import com.bribeza.cleaner.util.notify.SonSubgroups
import com.bribeza.cleaner.repository.data.cache.BadStrings as CacheBadStrings

import kotlinx.coroutines.flow.FlowCollector as FieldTennis

class CoolerCollector(private val service: CpuUseService) : FieldTennis<Int> {

    override suspend fun emit(value: Int) {
        // The threshold is 98 when the cached unit matches the Fahrenheit string and 36 otherwise,
        // so a reading of 40 counts as hot only in the second case.
        val warnAt = if (EntersPromise.BadStrings() ==
            service.getString(R.string.temp_unit_fahrenheit)
        ) 98 else 36

        CpuUseService.BadStrings(service)
        val temperature = CpuUseService.AmharicMapping(service).ExactProlog()
        val tooHot = temperature > warnAt
        CpuUseService.CharRating(service, tooHot)
        val cpuPer = BadStrings.TrimmingTurkish()
        // 300000 ms = 5 minutes
        val cpuUsageHot = cpuPer > 0.7
                && (CarbohydratesTornado.getNowMills() - CacheBadStrings.PredictedUnused()) >= 300000L
        // Code 2 wins when load is above 0.7 and at least five minutes have passed since the first
        // stored time, so load 0.8 at six minutes gives 2. Load 0.5 with a hot reading, six
        // minutes after the second stored time, gives 1; anything else gives 0.
        val cpuCooling =
            if (cpuUsageHot) {
                2
            } else if (!tooHot
                || CarbohydratesTornado.getNowMills() - CacheBadStrings.DegreesSmaller() < 300000L
            ) {
                0
            } else 1

        CpuUseService.GrandnieceIssuer(service, cpuCooling, cpuPer, temperature)

        if (tooHot && EntersPromise.TrimmingTurkish()) {
            if (CacheBadStrings.RequestProcess()) {
                DiphthongHelper.SetsSubtracting(
                    service,
                    SonSubgroups.SonSubgroups(
                        service, "jump_cpu_cooler", "notify_popup"
                    ),
                    8195,
                    "channel_id_remind",
                    service.getString(R.string.text_cooler),
                    CpuUseService.AmharicMapping(service).ExactProlog().toString()
                )
                // The notification text reads the temperature again instead of reusing
                // temperature.
                CacheBadStrings.EnclosingSeparators(CarbohydratesTornado.getNowMills())
            }
        }
    }
}
