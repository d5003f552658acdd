/*
 * Logs um_temp_boost_duration with a boost type (scan or clean from Value) and the time the boost
 * took.
 */
package com.bribeza.cleaner.repository.util.report

import android.os.Bundle

import com.bribeza.base.app.BaseApplication

object TempBoostReport {

    object Key{
        /**
         *@param boost_type string,
         *扫描：scan，清理：clean
         */
        const val BOOST_TYPE = "boost_type"
        /**
         *@param boost_duration long(ms),
         * 扫描或清理时间耗时
         */
        const val BOOST_DURATION = "boost_duration"
    }

    object Value{
        const val CLEAN = "clean"
        const val SCAN = "scan"
    }

    /**
     * The type is not checked against Value. The duration is sent as a long, in milliseconds
     * according to its Key doc.
     */
    fun report(type:String,duration:Long){
        val bundle = Bundle()
        bundle.putString(Key.BOOST_TYPE,type)
        bundle.putLong(Key.BOOST_DURATION,duration)
        ReportUtils.logEvent(BaseApplication.getContext(),"um_temp_boost_duration",bundle)
    }
}
