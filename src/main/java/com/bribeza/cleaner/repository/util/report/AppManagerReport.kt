/*
 * Builds ud_app_manager_info analytics events for the app manager flow and passes them to
 * ReportUtils.logEvent with the application context. Every event carries the action code and the
 * entrance. Amount and duration are attached only for some actions. SonSubgroups forwards its
 * arguments unchanged to report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object AppManagerReport {

    object Key {
        /**
         *@param entrance
         *来源：north_arrow-小北显示/float_widget-悬浮球显示/self-自有入口
         */
        const val ENTRANCE = "entrance"

        /**
         *@param aman_duration
         *long类型,单位MB(不带单位),清理的时间耗时
         */
        const val DURATION = "aman_duration"

        const val ACTION = "aman_action"

        /**
         *@param aman_total_amount
         *long类型,单位MB(不带单位),执行垃圾清理总共回收的内存大小
         */
        const val TOTAL_AMOUNT = "aman_total_amount"

    }

    object Action {
        const val ACTION_10 = 10 //用户点击访问app manager入口
        const val ACTION_20 = 20 //进入体检页
        const val ACTION_30 = 30 //进入清理结果页
        const val ACTION_31 = 31 //执行清理点击事件，仅当存在勾选项时有效
        const val ACTION_32 = 32 //执行不再提示点击事件，浮现系统弹窗后触发(仅当存在勾选项时有效)
        const val ACTION_50 = 50 //动态申请usage access权限，成功后进入扫描页
    }

    /**
     * Which extra fields are sent depends on the action. Action 30 gets both total amount and
     * duration, and 31 and 50 get total amount only. Actions 10, 20 and 32 get neither, so any
     * values passed for them are dropped. Entrance is written on every call, even when it is
     * empty.
     */
    fun report(action:Int,totalAmount: Long = 0,duration:Long = 0,enter:String){
        val bundle = Bundle()
        bundle.putInt(Key.ACTION,action)
        if(action == Action.ACTION_30 || action == Action.ACTION_31 || action == Action.ACTION_50){
            bundle.putLong(Key.TOTAL_AMOUNT,totalAmount)
        }
        if(action == Action.ACTION_30){
            bundle.putLong(Key.DURATION,duration)
        }
        bundle.putString(Key.ENTRANCE,enter)
        ReportUtils.logEvent(BaseApplication.getContext(),"ud_app_manager_info",bundle)

    }

    // The name AppManageActivity uses
    fun SonSubgroups(action: Int, totalAmount: Long = 0, duration: Long = 0, source: String) =
        report(action, totalAmount, duration, source)
}
