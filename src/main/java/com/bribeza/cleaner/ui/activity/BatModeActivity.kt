/*
 * Screen that hosts BatModeFragment in a toolbar container. start launches it with the caller's
 * source under "origin_source". from reads that extra lazily and passes it to the fragment.
 * initViews reports code 31 through FieldTennis and restyles the header. Pressing back reports 50,
 * and both onResume and onDestroy set
 * CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling to false.
 */
package com.bribeza.cleaner.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.video.cleaner.R
import com.bribeza.cleaner.CleanerApplication
import com.bribeza.cleaner.base.SimpleToolbarContainerActivity
import com.bribeza.cleaner.base.SonSubgroups
import com.bribeza.cleaner.repository.util.report.FieldTennis
import com.bribeza.cleaner.ui.fragment.function.check.BatModeFragment

class BatModeActivity : SimpleToolbarContainerActivity() {

    companion object {
        fun start(context: Context, from: String) {
            // An exception while building or starting the intent is printed rather than thrown to
            // the caller.
            runCatching {
                Intent(context, BatModeActivity::class.java).run {
                    putExtra("origin_source", from)
                    context.startActivity(this)
                }
            }.exceptionOrNull()?.printStackTrace()
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        FieldTennis.DeleteHockey.DeleteHockey(31)
        AboveAnimations().apply {
            // Wrap-content height lets the header size itself to the xclean_bg_header drawable set
            // next.
            SonSubgroups.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            SonSubgroups.setImageDrawable(
                androidx.core.content.ContextCompat.getDrawable(
                    this@BatModeActivity,
                    R.mipmap.xclean_bg_header
                )
            )

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed(), so code 50 is still sent while the activity finishes.
        FieldTennis.DeleteHockey.DeleteHockey(50)
    }

    override fun onDestroy() {
        super.onDestroy()
        CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset on every resume, not just at creation, and again on destroy.
        CleanerApplication.ResumedWriting.DeleteHockey().ExtensionsWrestling = false
    }

    /**
     * The intent is read on first access, normally in createFragment. A missing extra yields
     * "start_top".
     */
    val from by lazy {
        intent.getStringExtra("origin_source")
            ?: "start_top"
    }

    override fun createFragment(): Fragment {
        return BatModeFragment.newInstance(from)
    }

    override fun getToolbarTitle(): CharSequence =
        getString(R.string.bat_mode)
}
