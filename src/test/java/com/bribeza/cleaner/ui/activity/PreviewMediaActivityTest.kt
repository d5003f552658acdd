/*
 * Drives the large-files image list into the preview screen and back. The test taps the first row,
 * builds the preview from the intent that tap started, pages to the second image, selects it and
 * taps done. Because the two activities are built separately, the preview's result is handed to
 * the list screen by hand. After that, the view model and the row icons must both show only the
 * second image selected.
 */
package com.bribeza.cleaner.ui.activity

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bribeza.cleaner.model.formatCapacity
import com.bribeza.cleaner.viewmodel.activity.CleanMediaViewModel
import com.video.cleaner.AppRunner
import com.video.cleaner.R
import com.video.cleaner.TestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A tap on an image opens its preview in select mode; paging on and selecting there select that image in the list. */
@RunWith(AppRunner::class)
class PreviewMediaActivityTest {

    /**
     * True when the row's check icon was inflated from the selected image; the row must be laid
     * out, or the !! throws.
     */
    private fun checked(media: FragmentActivity, position: Int) =
        shadowOf(list(media).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.check).drawable)
            .createdFromResId == R.mipmap.xclean_ic_image_selected

    @Test
    fun pagingAndSelectingInThePreviewSelectsInTheList() {
        val media = openThreeImagesFromLargeFiles().second
        // Row i is taken to show medias[i], so medias[1] is the image reached by paging once.
        val medias = ViewModelProvider(media)[CleanMediaViewModel::class.java].folder.medias
        list(media).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = TestHost.startedTo(PreviewMediaActivity::class.java)
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, open).setup().get()
        TestHost.idle(1)
        val title = preview.findViewById<View>(R.id.toolbar_container).findViewById<TextView>(R.id.title)
        // The counter is one-based and space-padded: the first of three reads " 1/3 ".
        assertEquals(" 1/3 ", title.text.toString())
        // Glide loads it in the background; the preview has no placeholder, so a bitmap is the picture's.
        assertTrue(TestHost.waitFor { preview.findViewById<ImageView>(R.id.preview).drawable is BitmapDrawable })
        preview.findViewById<ViewPager2>(R.id.preview_page).currentItem = 1
        TestHost.idle(1)
        assertEquals(" 2/3 ", title.text.toString())
        // The label joins size and unit with no space, using the file's byte length at one decimal
        // place.
        val size = formatCapacity(File(medias[1].originPath).length(), 1)
        assertEquals("Selected ${size.size}${size.unit}", preview.findViewById<TextView>(R.id.check_text).text.toString())
        preview.findViewById<View>(R.id.check_text).performClick()
        TestHost.idle(1)
        preview.findViewById<View>(R.id.done).performClick()
        assertEquals(true, preview.isFinishing)
        // The intent that opened the preview is passed back as the request, so the list screen
        // matches the result to its own start.
        shadowOf(media).receiveResult(open, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        TestHost.idle(1)
        assertEquals(listOf(medias[1]), ViewModelProvider(media)[CleanMediaViewModel::class.java].selectedMedia)
        assertEquals(listOf(false, true, false), (0..2).map { checked(media, it) })
    }
}
