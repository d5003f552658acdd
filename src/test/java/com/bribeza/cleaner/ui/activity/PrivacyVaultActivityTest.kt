/*
 * Locks two of three gallery images into the vault, then unlocks one and deletes the other from
 * the vault's preview. Locking is checked on disk: each original is gone and a copy named with the
 * "xcleanerbackup" suffix stands in its place. The vault lists those copies and the gallery no
 * longer does. Each screen is built from the intent the previous one started, and results are
 * handed back to the vault by hand before its list is awaited.
 */
package com.bribeza.cleaner.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bribeza.cleaner.repository.util.media.LocalMedia
import com.bribeza.cleaner.util.NavigateUtils
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The privacy vault: gallery images locked in (hidden by name), unlocked and deleted from its preview. */
@RunWith(AppRunner::class)
class PrivacyVaultActivityTest {
    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** What the list shows; none while the empty-vault page stands in its place. */
    private fun shown(activity: Activity) = ((list(activity)?.adapter as com.bribeza.adapter.MultiTypeAdapter?)?.items ?: listOf())
        .map { (it as LocalMedia).originPath }

    /**
     * Grants both storage permissions before navigating as the tools list would, then launches the
     * activity that navigation started.
     */
    private fun openVault(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NavigateUtils.navigateCleanFunction(app, app.getString(R.string.tool_app_privacy), "tool")
        return TestHost.launch(TestHost.startedTo(PrivacyVaultActivity::class.java)) as FragmentActivity
    }

    /** Opens the gallery from the vault's add button; the gallery once it lists its images. */
    private fun gallery(vault: FragmentActivity): Pair<Intent, Activity> {
        vault.findViewById<View>(R.id.plus).performClick()
        val open = TestHost.startedTo(PrivacyVaultSelectActivity::class.java)
        val select = Robolectric.buildActivity(PrivacyVaultSelectActivity::class.java, open).setup().get()
        // The gallery fills its list asynchronously; clicking rows before any are bound would find
        // no view holder.
        waitFor { (list(select).adapter?.itemCount ?: 0) > 0 }
        return open to select
    }

    /** Confirms the dialog the preview's [fragment] shows; its title. */
    private fun confirm(fragment: Fragment): String {
        TestHost.idle(1)
        // The dialog is a child of the preview's function fragment, not of the activity; first()
        // throws if none is attached yet, hence the idle above.
        val dialog = (fragment.childFragmentManager.fragments.first { it is DialogFragment }).requireView()
        val title = dialog.findViewById<TextView>(R.id.tv_delete_title).text.toString()
        dialog.findViewById<View>(R.id.btn_grant).performClick()
        TestHost.idle(1)
        return title
    }

    @Test
    fun locksUnlocksAndDeletes() {
        val a = image("a.png", 20)
        val b = image("b.png", 30)
        val c = image("c.png", 40)
        val vault = openVault()
        val (open, select) = gallery(vault)
        // Rows are found by path rather than position, so the gallery's sort order does not
        // matter; c stays unlocked as the control.
        for (path in listOf(a.path, b.path)) {
            val row = shown(select).indexOf(path)
            list(select).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.check).performClick()
        }
        TestHost.idle(1)
        select.findViewById<View>(R.id.lock).performClick()
        shadowOf(vault).receiveResult(open, Activity.RESULT_OK, shadowOf(select).resultIntent)
        waitFor { shown(vault).size == 2 }
        // Locking appends the suffix to the full path, so a.png becomes a.pngxcleanerbackup in the
        // same folder.
        val hidden = listOf(a, b).map { File(it.path + "xcleanerbackup") }
        assertEquals(listOf(false, false, true, true), (listOf(a, b) + hidden).map { it.exists() })
        assertEquals(hidden.map { it.path }.toSet(), shown(vault).toSet())
        // A fresh gallery lists only c: the locked copies are hidden from it.
        assertEquals(listOf(c.path), shown(gallery(vault).second))

        list(vault).findViewHolderForAdapterPosition(shown(vault).indexOf(hidden[0].path))!!.itemView
            .findViewById<View>(R.id.media_cover).performClick()
        val view = TestHost.startedTo(PreviewMediaActivity::class.java)
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, view).setup().get()
        TestHost.idle(1)
        // The unlock and delete dialogs are attached under this fragment, which confirm()
        // searches.
        val edit = preview.supportFragmentManager.fragments.first { it.id == R.id.preview_function_container }
        preview.findViewById<View>(R.id.unlock).performClick()
        assertEquals("Unlock private files?", confirm(edit))
        // Unlock restores the original name: a exists again and its hidden copy does not.
        assertEquals(listOf(true, false), listOf(a, hidden[0]).map { it.exists() })
        preview.findViewById<View>(R.id.delete).performClick()
        confirm(edit)
        // After the unlock the preview acts on the remaining hidden copy, so delete removes b's
        // copy; b itself was already gone from locking, and c is untouched.
        assertEquals(listOf(false, false, true), listOf(b, hidden[1], c).map { it.exists() })
        assertEquals(true, preview.isFinishing)
        // With a unlocked and b deleted, the vault reloaded from this result has nothing left to
        // list.
        shadowOf(vault).receiveResult(view, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        waitFor { shown(vault).isEmpty() }
        assertEquals(listOf<String>(), shown(vault))
    }

    @Test
    fun anEmptyVaultShowsItsEmptyPage() {
        image("a.png", 20)
        val vault = openVault()
        // With only an unlocked gallery image, the vault shows its no-data page instead of any
        // rows.
        waitFor { vault.findViewById<View>(R.id.no_data)?.isShown == true }
        assertEquals(true, vault.findViewById<View>(R.id.no_data)?.isShown)
        assertEquals(listOf<String>(), shown(vault))
    }
}
