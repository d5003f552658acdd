/*
 * Reports memory and CPU figures. Available and total RAM come from ActivityManager.MemoryInfo,
 * while the total in GB is parsed from the first line of /proc/meminfo. The usage fraction
 * combines those two sources. CPU load reads the aggregate line of /proc/stat twice, 360 ms apart,
 * and divides the busy-tick change by the total-tick change. That blocks the calling thread for
 * the whole pause.
 */
package com.bribeza.cleaner.util

import android.app.ActivityManager
import android.content.Context

import com.bribeza.base.app.BaseApplication

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.RandomAccessFile

object BadStrings {
    // 可用内存
    fun getAvailableMemory(): Long {
        val activityManager = BaseApplication.get()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info.availMem
    }

    /**
     * returns available memory in GB
     */
    fun getAvailableMemoryGb(): Float {
        val activityManager = BaseApplication.get()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)

        // Converts bytes to GB by dividing by 1024 three times; for example, 3221225472 bytes
        // gives 3.0.
        return info.availMem / 1024f / 1024f / 1024f
    }

    fun getTotalMemory(): Long {
        val activityManager = BaseApplication.get()
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem
    }

    // 内存占用率
    fun getMemoryUsage(): Float {
        // Gives a fraction from 0 to 1. If /proc/meminfo cannot be read, the total is 0f and the
        // result is not finite.
        return 1 - getAvailableMemoryGb() / getMemTotalGb()
    }

    fun getMemTotalGb(): Float {
        var memTotal = 0f

        try {
            val fr = FileReader("/proc/meminfo")
            val br = BufferedReader(fr, 8192)
            val firstLine: String = br.readLine()
            val content = firstLine.split("\\s+".toRegex()).toTypedArray()
            // A line such as "MemTotal:   3801448 kB" splits into ["MemTotal:", "3801448", "kB"].
            // Dividing the kB value by 1024 twice gives about 3.63 GB.
            memTotal = content[1].toFloat() / 1024f / 1024f
            br.close()
        } catch (io: IOException) {
            io.printStackTrace()
        }

        return memTotal
    }

    // The names the service's monitor loop and receiver call getCpuLoad by.
    fun readCpuUsage() = getCpuLoad()
    fun getCpuUsage() = getCpuLoad()
    fun memoryUsage() = getMemoryUsage()

    /**
     * Returns 0F if the first read fails, and keeps 0F if the second read fails.
     */
    fun getCpuLoad(): Float {
        var cpuLoad = 0F
        val proc: RandomAccessFile

        var idle1 = 0L
        var idle2 = 0L
        var cpu1 = 0L
        var cpu2 = 0L

        try {
            proc = RandomAccessFile("/proc/stat", "r")
            var sc = proc.readLine()
            // The line starts with "cpu" and two spaces, so splitting on a single space leaves an
            // empty token at index 1. That puts user at 2, nice at 3, system at 4, idle at 5,
            // iowait at 6, irq at 7 and softirq at 8.
            var toks: Array<String> = sc.split(" ".toRegex()).toTypedArray()

            idle1 = toks[5].toLong()

            cpu1 = toks[2].toLong() + toks[3].toLong() + toks[4].toLong() +
                    toks[6].toLong() + toks[7].toLong() + toks[8].toLong()
        } catch (iofe: IOException) {
            iofe.printStackTrace()
            return cpuLoad
        }

        //等待片刻，保证cpu利用率数据有变化
        try {
            // The counters must advance between the two reads. Without a gap the change would be 0
            // over 0, giving NaN.
            Thread.sleep(360)
        } catch (ie: Exception) {
            ie.printStackTrace()
        }

        try {
            // Rewinding and reading again makes the kernel produce fresh counters from the same
            // handle.
            proc.seek(0)
            val sc = proc.readLine()
            proc.close()

            val toks = sc.split(" ".toRegex()).toTypedArray()

            idle2 = toks[5].toLong()

            cpu2 = toks[2].toLong() + toks[3].toLong() + toks[4].toLong() +
                    toks[6].toLong() + toks[7].toLong() + toks[8].toLong()

            // Example: busy goes from 1000 to 1090 and idle from 5000 to 5270. That gives 90 /
            // (6360 - 6000) = 0.25.
            cpuLoad = (cpu2 - cpu1).toFloat() / (cpu2 + idle2 - (cpu1 + idle1)).toFloat()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return cpuLoad
    }
}
