/*
 * Reports ud_direct_clean_info events for the direct clean flow. Entrance and app name are sent
 * with every event. File type, total amount and duration are added only for the actions that use
 * them. The DeleteHockey and SonSubgroups functions all forward to report.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object DirectCleanReport {

    object Action {
        const val ACTION_10 = 10 //用户点击入口
        const val ACTION_20 = 20 //进入简报页
        const val ACTION_30 = 30 //完成第一文件开始批量清理
        const val ACTION_31 = 31 //点击批量清理
        const val ACTION_32 = 32 //文件批量删除成功
        const val ACTION_33 = 33 //不在提醒（弹窗）点击
        const val ACTION_40 = 40 //访问文件详情页
        const val ACTION_41 = 41 //点击清理
        const val ACTION_50 = 50 //点击图标
        const val ACTION_51 = 51 //在icon点击跳转app
        const val ACTION_52 = 52 //在icon处点击不再提醒（卸载弹窗）
        const val ACTION_60 = 60 //稍后处理点击事件
        const val ACTION_70 = 70 //连续向下滑动屏幕
        const val ACTION_75 = 75 //重试
    }

    fun report(action: Int,entrance:String,directAppName:String,directFileType:String = "",totalAmount: Long = 0,duration:Long = 0) {
        val bundle = Bundle()
        bundle.putInt("direct_action", action)
        bundle.putString("entrance", entrance)
        // This is a range test, not a list. Every action from 40 up (40, 41, 50, 51, 52, 60, 70
        // and 75) gets the file type, even when it is the empty default.
        if(action >= Action.ACTION_40){
            bundle.putString("direct_file_type", directFileType)
        }
        bundle.putString("direct_app_name", directAppName)
        // Example: action 51 with size 2048 sends direct_total_amount 2048 but no duration. Action
        // 30 sends both fields, and action 70 sends duration only.
        if(action == Action.ACTION_30 || action == Action.ACTION_32 || action == Action.ACTION_51){
            bundle.putLong("direct_total_amount", totalAmount)
        }
        if(action == Action.ACTION_30 || action == Action.ACTION_70){
            bundle.putLong("direct_duration", duration)
        }
        ReportUtils.logEvent(BaseApplication.getContext(), "ud_direct_clean_info", bundle)
    }

    // The names the callers use
    fun DeleteHockey(action: Int,entrance:String,directAppName:String,directFileType:String = "",totalAmount: Long = 0,duration:Long = 0) = report(action, entrance, directAppName, directFileType, totalAmount, duration)
    fun SonSubgroups(action: Int,entrance:String,directAppName:String,directFileType:String = "",totalAmount: Long = 0,duration:Long = 0) = report(action, entrance, directAppName, directFileType, totalAmount, duration)
    /**
     * This overload takes the amount as size and has no file type. It passes size by name as
     * totalAmount, so the file type falls back to the empty default.
     */
    fun SonSubgroups(action: Int, entrance: String, directAppName: String, size: Long, duration: Long = 0) = report(action, entrance, directAppName, totalAmount = size, duration = duration)
}
