/*
 * Sends um_monitor_info with temperature under cpu_temperature, ram under ram_usage and retl under
 * iterrow, all written unchecked through ExactProlog.DeleteHockey_4.SonSubgroups.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle
import com.bribeza.base.app.BaseApplication

object VividCriteria {
    object Key {
        const val ITERROW = "iterrow"
        const val CPU_TEMPERATURE = "cpu_temperature"
        const val RAM_USAGE = "ram_usage"
    }

    fun report(temperature: Int, ram: Int, retl: Int) {
        val bundle = Bundle()
        bundle.putInt(Key.CPU_TEMPERATURE, temperature)
        bundle.putInt(Key.RAM_USAGE, ram)
        bundle.putInt(Key.ITERROW, retl)
        ExactProlog.DeleteHockey_4.SonSubgroups(BaseApplication.DirectoriesCoder.DeleteHockey(), "um_monitor_info", bundle)
    }
}
