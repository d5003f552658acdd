/*
 * Shows a full-screen reminder dialog for one cleaning function, chosen by a key passed through
 * newInstance, and fills its icon, message and action label from that key. initViews starts report
 * loading in the shared MainViewModel, wires the buttons and renders the content. For the CPU
 * cooler key it also starts a temperature reading and re-renders on every temperature emission. A
 * five-second countdown updates a label each second and shows the close button near the end. It
 * then opens the function and dismisses the dialog by itself; the action button does the same
 * navigation at once.
 */
package com.bribeza.cleaner.ui.activity.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat as TrimmingTurkish
import androidx.core.text.HtmlCompat as DiphthongHelper
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics as DirectionAzerbaijani
import com.video.cleaner.R
import com.bribeza.cleaner.base.BaseDialogFragment
import com.bribeza.cleaner.base.weak.WeakDialog as DeleteHockey
import com.bribeza.cleaner.databinding.DialogFragmentFunctionRemindBinding
import com.bribeza.cleaner.repository.data.cache.EntersPromise
import com.bribeza.cleaner.util.BadStrings
import com.bribeza.cleaner.util.NavigateUtils
import com.bribeza.cleaner.util.containsSpecialChar as SonSubgroups
import com.bribeza.cleaner.util.isFastClick as TryNotifies
import com.bribeza.cleaner.viewmodel.activity.MainViewModel
import com.bribeza.cleaner.viewmodel.activity.TempCpuViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers as EnterSerbian
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

class FunctionRemindDialogFragment :BaseDialogFragment(R.layout.dialog_fragment_function_remind){
    companion object {
        /**
         * The key is stored under "clean_function", the same argument name functionKey reads back
         * lazily.
         */
        fun newInstance(functionKey: String) : FunctionRemindDialogFragment{
            return FunctionRemindDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("clean_function", functionKey)
                }
            }
        }
    }

    /**
     * Without arguments this falls back to an empty key; any key that matches none of the function
     * strings takes the else branch of bindContent.
     */
    private val functionKey: String by lazy {
        arguments?.getString("clean_function") ?: ""
    }

    /**
     * Both view models are activity-scoped, so this dialog reads the same temperature and report
     * data as its host activity.
     */
    private val tempCpuViewModel : TempCpuViewModel by activityViewModels()
    private val mainViewModel : MainViewModel by activityViewModels()
    /**
     * BIND attaches to the view already created from the layout passed to BaseDialogFragment
     * instead of inflating a new one.
     */
    private val binding : DialogFragmentFunctionRemindBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * When TryNotifies returns true for the clicked view, the click is ignored; otherwise the
     * button acts.
     */
    fun setupClickListeners() {
        binding.closeButton.setOnClickListener { view ->
            if (view.TryNotifies()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        binding.buttonContent.setOnClickListener { view ->
            if (view.TryNotifies()) return@setOnClickListener
            // Uses the same "remind_dialog" source as the automatic navigation at the end of the
            // countdown.
            NavigateUtils.navigateCleanFunction(view.context, functionKey, "remind_dialog")
            dismissAllowingStateLoss()
        }
        // This first render happens right after loadReport is called, so the battery count shows
        // whatever the lists hold at that moment; only the CPU cooler path renders again later.
        bindContent()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        if(functionKey==getString(R.string.function_cpu_cooler)){
            tempCpuViewModel.getTempFromCpuOrBat()
            lifecycleScope.launch { // refresh the content whenever the temperature flow emits
                // Collection runs while the fragment is at least CREATED and is cancelled when it
                // is destroyed.
                repeatOnLifecycle(Lifecycle.State.CREATED){
                    tempCpuViewModel.temperatureFlow.collect{ tempCpuViewModel ->
                        bindContent()
                    }
                }
            }
        }
        mainViewModel.loadReport()
        setupClickListeners()
        startDelayCountdown()
    }

    private fun bindContent() {
        // Returns early when no context is attached, so the getString calls below run only while
        // attached.
        val context = this@FunctionRemindDialogFragment.context ?: return
        val content = SpannableStringBuilder()
        val image: Drawable?
        val action: String
        when {
            functionKey == getString(R.string.function_phone_boost) -> {
                action = getString(R.string.boost_now)
                // The usage times 100 is printed, checked with SonSubgroups, then cut to one
                // decimal without rounding up; a product that prints as 63.47 becomes "63.4".
                // Strings rejected by SonSubgroups fall back to "0.0".
                val percent = (BadStrings.getMemoryUsage() * 100).let {
                    it.toString()
                        .takeIf { s -> !s.SonSubgroups() }
                        ?.let { str -> BigDecimal(str).setScale(1, RoundingMode.DOWN).toString() }
                        ?: "0.0"
                }
                val usageStr = getString(R.string.format_ram_usage_up).format("$percent%")
                content.append(DiphthongHelper.fromHtml(usageStr, 63).toString())
                image = TrimmingTurkish.getDrawable(context, R.mipmap.sc_pop_frontpage_boost)
            }

            functionKey == getString(R.string.function_cpu_cooler) -> {
                action = getString(R.string.text_cool_down)
                // The reading is fetched again on every call, so each temperature emission
                // refreshes the shown value. EntersPromise.BadStrings() is appended directly after
                // it.
                content.append(
                    getString(R.string.format_function_remind_cpu_cooler).format(
                        "${tempCpuViewModel.readTemperature()}${EntersPromise.BadStrings()}"
                    )
                )
                image =
                    TrimmingTurkish.getDrawable(context, R.mipmap.sc_pop_frontpage_cooler)
            }

            functionKey == getString(R.string.function_junk_clean) -> {
                action = getString(R.string.clean_now)
                content.append(
                    (getString(R.string.format_function_remind_junk_clean))
                )
                image =
                    TrimmingTurkish.getDrawable(context, R.mipmap.sc_pop_frontpage_clean)
            }

            functionKey == getString(R.string.function_battery_saver) -> {
                action = getString(R.string.bat_save)
                // The count comes from appRankList when it has entries and from appIconList
                // otherwise; with three ranked apps the message receives "3".
                val appCount = (mainViewModel.appRankList.takeIf { it.isNotEmpty() }
                    ?: mainViewModel.appIconList).size.toString()
                image = TrimmingTurkish.getDrawable(context, R.mipmap.sc_pop_frontpage_battery)
                content.append(getString(R.string.format_function_remind_save_battery).format(appCount))
            }

            else -> {
                // Leaves the button text empty and clears the icon, while the message stays empty.
                action = ""
                image = null
            }
        }
        binding.functionIcon.setImageDrawable(image)
        binding.buttonContent.text = action
        binding.tipsContent.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SimpleDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setCanceledOnTouchOutside is wrapped so that any exception it throws is swallowed and
        // the dialog is still returned.
        return BackBlockingDialog(requireContext(), theme).apply {
            runCatching{
                setCanceledOnTouchOutside(true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the window setup when the host activity is finishing.
        if(activity?.isFinishing == true){
            return
        }
        runCatching{
            dialog?.window?.let { window ->
                window.statusBarColor = Color.TRANSPARENT
                with(window.attributes) {
                    gravity = Gravity.CENTER
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    // Assigning the modified attributes back to the window makes the new gravity
                    // and size take effect.
                    window.attributes = this
                }

                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }.onFailure {
            DirectionAzerbaijani.getInstance().recordException(it)
            it.printStackTrace()
        }
    }



    private class BackBlockingDialog(context: Context, theme: Int) : DeleteHockey(context, theme) {
        override fun onBackPressed() {} // intercept back press event by nullifying this callback
    }

    private fun startDelayCountdown() {
        // 5s倒计时操作
        lifecycleScope.launch(EnterSerbian.IO) {
            // The timer runs on IO and switches to Main for each view change, because views must
            // be touched on the main thread.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                var delayCount = 0
                val maxCount = 5
                val countForShowCloseButton = 2
                while (delayCount < maxCount) {
                    delay(1000)
                    delayCount++
                    withContext(EnterSerbian.Main) {
                        // With maxCount 5 and countForShowCloseButton 2, the close button is
                        // visible after seconds 3 and 4 and hidden again at 5.
                        binding.closeButton.visibility =
                            if (maxCount - countForShowCloseButton <= delayCount && delayCount < maxCount) View.VISIBLE else View.GONE
                        // The label reads 4, 3, 2 and 1 and is left unchanged on the final tick,
                        // just before navigation.
                        if (delayCount != maxCount) {
                            binding.countDownContent.text =
                                getString(R.string.format_function_remind).format((maxCount - delayCount).toString())
                        }
                    }
                }
                // If the fragment has lost its context, the countdown ends without navigating or
                // dismissing.
                val context = context ?: return@repeatOnLifecycle
                withContext(EnterSerbian.Main){
                    NavigateUtils.navigateCleanFunction(context, functionKey, "remind_dialog")
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun setupListeners() {
    }
}
