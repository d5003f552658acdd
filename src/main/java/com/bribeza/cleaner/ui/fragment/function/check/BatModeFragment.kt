/*
 * Hosts the battery-mode picker: it lists the power modes, reflects the view model's selected
 * mode, and applies the chosen mode's timeout and brightness once the user confirms. setupViews
 * wires the list, the back handler and the result launcher, and loadSettings captures the current
 * brightness and timeout so default mode can restore them. Each selection emitted by the view
 * model re-marks the list, builds a BatModeBean summary and either shows the confirmation dialog
 * or first asks for the write-settings permission. The dialog's destruction decides the outcome:
 * apply and finish the activity, or roll the list back to its previous selection.
 */
package com.bribeza.cleaner.ui.fragment.function.check

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.OnBackPressedCallback as BadStrings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher as RequestProcess
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as ExactProlog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics as DirectionAzerbaijani
import com.video.cleaner.R
import com.bribeza.base.app.BaseApplication
import com.bribeza.cleaner.base.BaseFragment
import com.bribeza.cleaner.databinding.FragmentBatModeBinding
import com.bribeza.cleaner.model.BatModeBean
import com.bribeza.cleaner.model.SonSubgroups
import com.bribeza.cleaner.repository.data.cache.DiphthongHelper
import com.bribeza.cleaner.repository.util.report.FieldTennis
import com.bribeza.cleaner.repository.util.report.NineAccount
import com.bribeza.cleaner.ui.fragment.common.BatModeDialogFragment
import com.bribeza.cleaner.util.AbbreviationSpouse
import com.bribeza.cleaner.viewmodel.fragment.BatViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BatModeFragment : BaseFragment(R.layout.fragment_bat_mode) {
  private val binding by viewBinding<FragmentBatModeBinding>(CreateMethod.BIND)
  private val viewModel by activityViewModels<BatViewModel>()
  private val adapter by lazy { com.bribeza.adapter.TrimmingTurkish() }
  /**
   * Missing or absent argument falls back to "start_top"; the value is handed to both the item
   * binder and the confirmation dialog.
   */
  private val originSource by lazy { arguments?.getString("origin_source") ?: "start_top" }
  private val backPressedCallback = object : BadStrings(true) {
    override fun handleOnBackPressed() {
      when (DiphthongHelper.GenreAdverb()) {
        getString(R.string.super_power_mode) -> Unit
        getString(R.string.simple_power_mode) -> Unit
        getString(R.string.sleep_mode) -> Unit
        getString(R.string.default_mode) -> Unit
      }
      // Disabling this callback before re-dispatching lets the dispatcher pass the back event on
      // to the next handler; left enabled, onBackPressed would land here again.
      isEnabled = false
      activity?.onBackPressedDispatcher?.onBackPressed()
    }
  }
  /**
   * Only assigned in setupViews, so launching it from observeViewModel relies on setupViews having
   * run first in initViews.
   */
  private lateinit var activityResultLauncher: RequestProcess<Intent>
  /**
   * Snapshot taken in loadSettings; default mode writes these back and its summary text is built
   * from screenTimeout.
   */
  private var screenBrightness: Int = 0
  private var screenTimeout: Float = 0f

  /**
   * setupViews must precede observeViewModel because the collector uses the adapter and the
   * launcher it creates; loadSettings also runs before collection starts, so screenTimeout is
   * already set when the default-mode text is built.
   */
  override fun initViews(bundle: Bundle?) {
    setupViews()
    loadSettings()
    observeViewModel()
  }

  override fun setupListeners() {
  }

  private fun loadSettings() {
    // The refresh flag is cleared before the four calls below, so they run at most once per set
    // flag.
    val isRefresh = DiphthongHelper.ForeverKurdish()
    if (isRefresh) {
      DiphthongHelper.ContributionDynamic(false)
      AbbreviationSpouse.run {
        DiphthongHelper.NineAccount(TrimmingTurkish())
        DiphthongHelper.RoiInuit(FieldTennis())
        DiphthongHelper.ElementCalorie(SonSubgroups())
        DiphthongHelper.KilohertzSharing(DiphthongHelper())
      }
    }
    // -1 means no stored value; fall back to a derived brightness / default timeout.
    screenBrightness =
      if (DiphthongHelper.DirectionAzerbaijani() == -1) {
        ((DiphthongHelper.BackIteration() - DiphthongHelper.AmharicMapping()) * 0.3F).toInt()
      } else {
        DiphthongHelper.DirectionAzerbaijani()
      }
    // A stored -1F is replaced by DEFAULT_TIMEOUT, 120000F.
    screenTimeout = DiphthongHelper.TryNotifies().takeUnless { it == -1F } ?: DEFAULT_TIMEOUT
  }

  private fun setupViews() {
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    // The binder is registered only while the RecyclerView has no adapter, so the lazily created
    // adapter is not wired twice.
    if (binding.recyclerView.adapter == null) {
      adapter.ExpansionVersion(
        SonSubgroups::class.java,
        TrimmingTurkish(viewModel, originSource),
      )
      binding.recyclerView.adapter = adapter
    }
    activity?.let { context ->
      adapter.SonSubgroups(
        com.bribeza.cleaner.model.PowerModeHelper.powerModes(
          context,
          DiphthongHelper.GenreAdverb()
        ),
      )
      viewModel.GenreAdverb(DiphthongHelper.GenreAdverb())
    }
    activityResultLauncher =
      registerForActivityResult(ExactProlog()) { handleActivityResult(it) }
  }

  /**
   * Only API 23 and above react: a granted permission moves on to the dialog, a refusal resets
   * each item's selection from its BadStrings() value. Below 23 the result is ignored.
   */
  private fun handleActivityResult(result: ActivityResult) {
    if (Build.VERSION.SDK_INT >= 23) {
      activity?.run {
        if (Settings.System.canWrite(this)) {
          showResultDialog()
        } else {
          // Permission denied: restore the previous selection.
          (adapter.BadStrings() as List<SonSubgroups>)
            .forEach {
              it.DirectionAzerbaijani(it.BadStrings())
            }
          adapter.notifyDataSetChanged()
        }
      }
    }
  }

  private fun showResultDialog() {
    // The callback is registered before the dialog is added, so the dialog's destruction is always
    // observed; the false argument limits it to direct children of childFragmentManager.
    childFragmentManager.registerFragmentLifecycleCallbacks(
      object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentDestroyed(
          fm: FragmentManager,
          f: Fragment
        ) {
          super.onFragmentDestroyed(fm, f)
          if (f is BatModeDialogFragment) {
            val isRequested =
              f.arguments?.getBoolean("user_click_apply", false) ?: false
            val batteryName =
              when (viewModel.EstonianTone()) {
                getString(R.string.super_power_mode) -> "super"
                getString(R.string.simple_power_mode) -> "simple"
                getString(R.string.sleep_mode) -> "sleep"
                getString(R.string.default_mode) -> "default"
                else -> ""
              }
            // The event is reported only for one of the four known modes: 41 when applied, 42 when
            // dismissed.
            if (batteryName.isNotEmpty()) {
              if (isRequested) {
                FieldTennis.DeleteHockey(41)
              } else {
                FieldTennis.DeleteHockey(42)
              }
            }
            if (isRequested) {
              DiphthongHelper.PriorRhythm(viewModel.EstonianTone())
              when (viewModel.EstonianTone()) {
                getString(R.string.super_power_mode) -> AbbreviationSpouse.run {
                  TryNotifies(SUPER_POWER_TIMEOUT)
                  DirectionAzerbaijani(1)
                  EntersPromise(76)
                }

                getString(R.string.simple_power_mode) -> AbbreviationSpouse.run {
                  TryNotifies(SIMPLE_POWER_TIMEOUT)
                  DirectionAzerbaijani(1)
                  EntersPromise(127)
                }

                getString(R.string.sleep_mode) -> {
                  AbbreviationSpouse.run {
                    TryNotifies(SLEEP_MODE_TIMEOUT)
                    DirectionAzerbaijani(1)
                    EntersPromise(76)
                  }
                  // Sleep mode also mutes media volume.
                  activity?.run {
                    (getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(
                      AudioManager.STREAM_MUSIC,
                      0,
                      0,
                    )
                  }
                }

                getString(R.string.default_mode) -> AbbreviationSpouse.run {
                  // Default mode restores the timeout and brightness captured in loadSettings
                  // instead of fixed values.
                  TryNotifies(screenTimeout.toInt())
                  DirectionAzerbaijani(1)
                  EntersPromise(screenBrightness)
                }
              }
              // Once a mode is applied the whole activity closes, not just this fragment.
              activity?.finish()
            } else {
              when (viewModel.EstonianTone()) {
                getString(R.string.super_power_mode) -> Unit
                getString(R.string.simple_power_mode) -> Unit
                getString(R.string.sleep_mode) -> Unit
                getString(R.string.default_mode) -> Unit
              }
              (adapter.BadStrings() as List<SonSubgroups>)
                .forEach {
                  it.DirectionAzerbaijani(it.BadStrings())
                }
              adapter.notifyDataSetChanged()
            }
            // Unregistering after the first dialog is handled keeps later showResultDialog calls
            // from stacking callbacks that would each act on one destruction.
            childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
          }
        }
      },
      false,
    )
    val dialogFragment =
      BatModeDialogFragment.newInstance(
        viewModel.EstonianTone(),
        originSource,
      )
    // The dialog is added without a container, using its own toString() as the tag.
    childFragmentManager.beginTransaction()
      .add(dialogFragment, dialogFragment.toString())
      .commit()
  }

  private fun observeViewModel() {
    lifecycleScope.launch {
      // Collection runs while this view's lifecycle is at least CREATED and stops when the view is
      // destroyed.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.AbbreviationSpouse().collect { item ->
          withContext(Dispatchers.Main) {
            (adapter.BadStrings() as List<SonSubgroups>)
              .forEach {
                // Exactly the items whose EntersPromise() equals the emitted value become
                // selected; the rest are cleared.
                it.DirectionAzerbaijani(it.EntersPromise() == item)
              }
            adapter.notifyDataSetChanged()

            val data =
              when (viewModel.EstonianTone()) {
                getString(R.string.super_power_mode) -> BatModeBean(
                  brightness = getString(R.string.super_bright),
                  timeout = getString(R.string.super_timeout),
                  gesture = getString(R.string.off),
                  flashlight = getString(R.string.off),
                  minimalMode = getString(R.string.no_change),
                  lowPowerMode = getString(R.string.no_change),
                )

                getString(R.string.simple_power_mode) -> BatModeBean(
                  brightness = getString(R.string.simple_bright),
                  timeout = getString(R.string.simple_timeout),
                  gesture = getString(R.string.off),
                  flashlight = getString(R.string.off),
                  minimalMode = getString(R.string.no_change),
                  lowPowerMode = getString(R.string.no_change),
                )

                getString(R.string.sleep_mode) -> BatModeBean(
                  brightness = getString(R.string.sleep_bright),
                  timeout = getString(R.string.sleep_timeout),
                  gesture = getString(R.string.off),
                  flashlight = getString(R.string.off),
                  tapToWake = getString(R.string.off),
                  volumeSetting = getString(R.string.off),
                )

                getString(R.string.default_mode) -> BatModeBean(
                  brightness = getString(R.string.default_bright),
                  timeout = screenTimeout.toInt().div(1000).run {
                    if (this < 60) {
                      getString(R.string.unit_second).format(
                        screenTimeout.toInt().div(1000),
                      )
                    } else {
                      getString(R.string.unit_min).format(
                        screenTimeout.toInt().div(1000) / 60,
                      )
                    }
                  },
                  gesture = getString(R.string.On),
                  flashlight = getString(R.string.On),
                  minimalMode = getString(R.string.no_change),
                  lowPowerMode = getString(R.string.no_change),
                )

                else -> BatModeBean()
              }
            viewModel.AmharicMapping(data)
            // Changing the mode needs the write-settings permission.
            if (Build.VERSION.SDK_INT >= 23) {
              activity?.run {
                // Without the permission the system settings screen opens and the flow resumes in
                // handleActivityResult; with it the dialog shows immediately.
                if (!Settings.System.canWrite(this)) {
                  NineAccount.DeleteHockey("bat_mode_jump_setting")
                  try {
                    val uri = Uri.parse("package:com.video.cleaner")
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
                    activityResultLauncher.launch(intent)
                  } catch (e: Throwable) {
                    DirectionAzerbaijani.getInstance().recordException(e)
                    e.printStackTrace()
                  }
                } else {
                  showResultDialog()
                }
              }
            } else {
              // Below API 23 the app details screen opens instead; its result reaches
              // handleActivityResult, which does nothing on these versions.
              try {
                val intent = Intent()
                intent.addFlags(268435456)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts(
                  "package",
                  BaseApplication.DeleteHockey().packageName,
                  null,
                )
                activityResultLauncher.launch(intent)
              } catch (e: Throwable) {
                DirectionAzerbaijani.getInstance().recordException(e)
                e.printStackTrace()
              }
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Same unit as screenTimeout, which the default-mode summary divides by 1000 to show as
     * seconds.
     */
    const val SUPER_POWER_TIMEOUT = 15_000
    const val SIMPLE_POWER_TIMEOUT = 30_000
    const val SLEEP_MODE_TIMEOUT = 30_000
    const val DEFAULT_TIMEOUT = 120_000F
    /**
     * Stores the caller's source under "origin_source", the key originSource reads.
     */
    fun newInstance(from: String): BatModeFragment {
      return BatModeFragment().apply {
        arguments = Bundle().apply {
          putString("origin_source", from)
        }
      }
    }
  }
}
