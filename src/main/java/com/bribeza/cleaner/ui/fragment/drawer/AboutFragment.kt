/*
 * Shows an about screen with a fixed version label and a list built from privacyAndShareItems,
 * where the TrimmingTurkish adapter renders DirectionAzerbaijani items through AboutAdapter. Taps
 * on the version label feed a sliding window of timestamps, and ten taps within five seconds toast
 * the current user's uid if a user is signed in.
 */
package com.bribeza.cleaner.ui.fragment.drawer

import android.os.Bundle
import android.os.SystemClock
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ToastUtils
import com.video.cleaner.R
import com.bribeza.adapter.TrimmingTurkish
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentAboutBinding
import com.bribeza.cleaner.model.IconText as DirectionAzerbaijani
import com.bribeza.cleaner.model.privacyAndShareItems
import com.bribeza.cleaner.ui.activity.drawer.AboutAdapter
import com.bribeza.cleaner.util.isFastClick

class AboutFragment : BaseFragment(R.layout.fragment_about) {
    private val binding by viewBinding<FragmentAboutBinding>()
    private val adapter by lazy { TrimmingTurkish() }

    override fun initListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        binding.tvAppVersion.text = "1.5.06"
        context?.let {
            // Only the first setup for this RecyclerView fills the adapter, registers the item
            // type and attaches it, so running setup again does not register the type twice.
            if (binding.recyclerView.adapter == null) {
                adapter.setNewItems(privacyAndShareItems(it))
                adapter.register(DirectionAzerbaijani::class.java, AboutAdapter())
                binding.recyclerView.adapter = adapter
            }
        }
        binding.tvAppVersion.setOnClickListener {
            // Taps that isFastClick rejects never reach the tap counter.
            if (it.isFastClick())
                return@setOnClickListener
            checkRapidClicks()
        }
    }

    private val clickLimit: Int = 10
    private val timeWindow: Long = 5 * 1000L

    /**
     * Holds the uptimes of the last clickLimit taps, oldest in slot 0, with 0 marking slots not
     * yet filled.
     */
    private var clickTimes = LongArray(clickLimit)

    /**
     * Shifts the window left and appends the new tap, then fires when the oldest of the ten times
     * is no more than timeWindow before the newest. For example, with taps at 20000 through 24500
     * ms, slot 0 holds 20000, the last slot holds 24500, and 20000 >= 19500 passes. A 0 left in
     * slot 0 (fewer than ten taps) passes only while uptime is under 5000 ms.
     */
    private fun checkRapidClicks() {
        // 将数组向左移动一位，将末尾位置空出来
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        // 将当前时间存储到数组末尾位置
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()
        // 检查最早的和最晚的时间是否在时间窗口内
        if (clickTimes[0] >= clickTimes[clickTimes.size - 1] - timeWindow) {
            // 处理快速点击
            // 重置点击次数
            clickTimes = LongArray(clickLimit)
            // The fresh zeroed array means ten more taps are needed before the next toast, and
            // with no current user nothing is shown.
            BaseAuthManager.currentUser?.let { user ->
                ToastUtils.showShort(user.uid)
            }
        }
    }

    companion object {
        /**
         * Attaches an empty argument bundle, so this fragment reads no arguments.
         */
        fun newInstance(): AboutFragment {
            val fragment = AboutFragment()
            val bundle = Bundle()

            fragment.arguments = bundle
            return fragment
        }
    }
}
