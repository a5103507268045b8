/*
 * Checks the picture picker screen and its adapter under Robolectric with native graphics, so the
 * check box images can be read back as pixels. The first test serves three fake MediaStore rows to
 * the real activity, taps two of them and expects only the last tapped row to be checked. The
 * second test feeds the adapter rows of types 1, 2 and 4 directly and checks their layout and
 * where child clicks go. Checked states are compared by the centre pixel colour of the two check
 * box images.
 */
package com.zs.callshow.musical.notec.ui.huoshan.page

import android.content.*
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zs.callshow.musical.R
import com.zs.callshow.musical.notec.adapter.*
import com.zs.callshow.musical.notec.ui.huoshan.QstqChoosePicAdapter
import com.zs.callshow.musical.notec.ui.huoshan.QstqChoosePicBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QstqSelectPictureBaseVMActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The centre colours of the checked and unchecked images are reference values that shownCheck
     * results are compared against.
     */
    private val checked = centreOf(BitmapFactory.decodeResource(app.resources, R.mipmap.check_box))
    private val unchecked = centreOf(BitmapFactory.decodeResource(app.resources, R.mipmap.check_box_no))

    /** The device's MediaStore, holding pictures with ids 7, 8 and 9. */
    private class Pictures : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { (7..9).forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Reads one pixel, so for a 48 by 48 bitmap it samples (24, 24).
     */
    private fun centreOf(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)

    /** The centre colour of the check box that the row at [position] shows, once laid out and loaded. */
    private fun RecyclerView.shownCheck(position: Int) = (findViewHolderForAdapterPosition(position)?.itemView
        ?.findViewById<ImageView>(R.id.iv_choose_state)?.drawable as? BitmapDrawable)?.bitmap?.let(::centreOf)

    @Test
    fun listsTheDevicePicturesAndMarksOnlyTheLastTappedOneChosen() {
        // Registered before the activity is built, because the adapter data is asserted right
        // after setup.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Pictures())
        val intent = Intent(app, QstqSelectPictureBaseVMActivity::class.java).putExtra("type", 6).putExtra("isCameraToGallery", false)
        val list = Robolectric.buildActivity(QstqSelectPictureBaseVMActivity::class.java, intent).setup().get()
            .findViewById<RecyclerView>(R.id.rv_select_picture)
        val adapter = list.adapter as QstqChoosePicAdapter
        assertEquals(6, adapter.intentType)
        assertEquals((7..9).map { "content://media/external/images/media/$it" }, adapter.data.map { it.url })
        assertEquals(listOf(1, 1, 1), adapter.data.map { it.itemType })

        // Rows may not be laid out yet, so each tap waits for its view holder first; tapping 0 and
        // then 2 should leave only row 2 checked.
        for (position in listOf(0, 2)) {
            idleUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.click(position, R.id.iv_choose_pic)
        }
        // The drawables may update later than the click, so the loop idles until the expected
        // pattern shows.
        idleUntil { (0..2).map { list.shownCheck(it) } == listOf(unchecked, unchecked, checked) }
        assertEquals(listOf(unchecked, unchecked, checked), (0..2).map { list.shownCheck(it) })
    }

    @Test
    fun adapterRowsFollowTheirTypeAndChildClicksReachTheListener() {
        // Row types 1, 2 and 4 with intent type 3; only the type 1 row has a url.
        val rows = mutableListOf(QstqChoosePicBean("content://media/external/images/media/1", 1), QstqChoosePicBean(null, 2), QstqChoosePicBean(null, 4))
        val adapter = QstqChoosePicAdapter(app, rows, 3)
        val clicks = mutableListOf<String>()
        adapter.setOnItemChildClickListener { _, view, position -> clicks += "${app.resources.getResourceEntryName(view.id)} $position" }
        val list = showInList(adapter)

        // The type 2 row is laid out with zero height.
        assertEquals(0, list.findViewHolderForAdapterPosition(1)!!.itemView.height)
        list.click(0, R.id.iv_choose_pic)
        // The type 4 row's camera view reports its own id to the listener.
        list.click(2, R.id.iv_choose_camera)
        assertEquals(listOf("iv_choose_pic 0", "iv_choose_camera 2"), clicks)
        // A picture row that was tapped through the listener alone still shows unchecked.
        idleUntil { list.shownCheck(0) == unchecked }
        assertEquals(unchecked, list.shownCheck(0))
    }
}
