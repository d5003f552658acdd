/*
 * Logs debug_cleaner_kill_process events that record which apps and processes were moved to the
 * background, and in which scene. The Feature strings name those scenes for the function_name key.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object KillProcessReport {

    object Key{
        /**
         *把哪些应用放到后台
         */
        const val APP = "app"

        /**
         *哪些进程放到后台
         */
        const val PROCESS = "process"

        /**
         *什么场景
         */
        const val FUNCTION_NAME = "function_name"

    }

    object Feature{

        /**
         * 启动加速
         */
        const val PHONE_BOOST = "phone_boost"

        /**
         * 深度清理
         */
        const val DEEP_BOOST = "deep_boost"

        /**
         * 电池热度排行榜
         */
        const val BATTERY_RANK = "battery_rank"

        /**
         * 游戏加速
         */
        const val GAME_BOOST = "game_boost"

        /**
         * cpu冷却
         */
        const val CPU_COOLER = "cpu_cooler"

        /**
         * 省电
         */
        const val BATTERY_SAVER = "battery_saver"
    }

    /**
     * Each argument is added only when it is non-empty, so an empty string drops its key instead
     * of sending a blank value. If all three are empty, the event still fires with an empty
     * bundle.
     */
    fun report(app: String,process: String,functionName: String) {
        val bundle = Bundle()

        if(app.isNotEmpty()){
            bundle.putString(Key.APP, app)
        }

        if(process.isNotEmpty()){
            bundle.putString(Key.PROCESS,process)
        }

        if(functionName.isNotEmpty()){
            bundle.putString(Key.FUNCTION_NAME,functionName)
        }

        ReportUtils.logEvent(BaseApplication.getContext(), "debug_cleaner_kill_process", bundle)
    }

}
