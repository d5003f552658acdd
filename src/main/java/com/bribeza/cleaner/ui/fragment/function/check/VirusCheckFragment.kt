/*
 * Shows a timed virus-scan screen in two phases, scanning and then optimizing, and afterwards
 * posts a result. initViews shows the scanning state and registers a view-lifecycle observer that
 * cancels the animation. setupListeners then runs the timed sequence in a coroutine. It posts two
 * events through EventIntentLiveData: first event_hide_check_back with a true extra, then
 * event_check_result carrying a CheckResultBean built with true.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentVirusCheckBinding
import com.bribeza.cleaner.model.CheckResultBean
import com.bribeza.live.event.EventIntentLiveData
import com.bribeza.live.event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirusCheckFragment : BaseFragment(R.layout.fragment_virus_check) {
    private val binding by viewBinding<FragmentVirusCheckBinding>(CreateMethod.BIND)

    companion object {
        // Creates the fragment with an empty arguments bundle, and nothing is read from it.
        fun newInstance(): VirusCheckFragment {
            val args = Bundle()

            val fragment = VirusCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Asset name that updateUi picks for the current phase before loading it into animationView.
     */
    private var animationFile = ""

    private fun addLifecycleObserver() {
        // The scanning state is shown right away, before setupListeners starts its timed switch.
        updateUi(true)

        // Registered on the view's lifecycle, so the animation is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                binding.animationView.cancelAnimation()
            }
        })
    }

    /**
     * true selects the virus_check title and the scanning animation. false selects the optimizing
     * title and its animation. In either case the chosen asset is loaded and played.
     */
    private fun updateUi(isScanning: Boolean) {
        if (isScanning) {
            binding.title.text = getString(R.string.virus_check)
            animationFile = "xclean_scan_virus2.json"
        } else {
            binding.title.text = getString(R.string.text_optimizing)
            animationFile = "xclean_optimizing_virus.json"
        }
        if (!TextUtils.isEmpty(animationFile)) {
            binding.animationView.setAnimation(animationFile)
            binding.animationView.playAnimation()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        addLifecycleObserver()
    }

    override fun setupListeners() {
        lifecycleScope.launch {
            // The block runs while the view lifecycle is at least CREATED and is cancelled when
            // the view is destroyed. A sequence cut off mid-delay therefore posts nothing further.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                withContext(Dispatchers.Main) {
                    // Scanning for 4s, then optimizing for 4s, then post the result
                    delay(4000L)
                    EventIntentLiveData.post(
                        EventWrapper(
                            "event_hide_check_back",
                            Intent().putExtra("param_hide_check_back", true)
                        )
                    )
                    // The optimizing phase starts 4000 ms in, and the result is posted 4000 ms
                    // later, 8000 ms after start.
                    updateUi(false)

                    delay(4000L)
                    EventIntentLiveData.post(
                        EventWrapper(
                            "event_check_result",
                            Intent().putExtra(
                                "param_check_result",
                                CheckResultBean(true)
                            )
                        )
                    )
                }
            }
        }
    }
}
