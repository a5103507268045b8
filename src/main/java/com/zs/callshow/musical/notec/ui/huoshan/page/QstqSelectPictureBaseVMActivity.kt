/*
 * Queries the device's pictures, newest first, and shows them in a three-column grid whose adapter
 * also gets the launching intent's type extra, 0 when absent. A tap on a cell's choose view asks
 * the adapter to clear every choice and then choose that position, after which the whole grid is
 * redrawn.
 */
package com.zs.callshow.musical.notec.ui.huoshan.page

import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zs.callshow.musical.notec.R
import com.zs.callshow.musical.notec.ui.huoshan.QstqChoosePicAdapter
import com.zs.callshow.musical.notec.ui.huoshan.QstqChoosePicBean

/** The picture picker: the device's pictures, one of which can be chosen. */
class QstqSelectPictureBaseVMActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_picture)
        val adapter = QstqChoosePicAdapter(this, loadPictures(), intent.getIntExtra("type", 0))
        // Only the choose view reacts; redrawing everything also refreshes the cell chosen before,
        // wherever it sits.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_choose_pic) {
                adapter.deleteAllChoosePicture()
                adapter.setChooseOnePicture(position, true)
                adapter.notifyDataSetChanged()
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_select_picture)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
    }

    private fun loadPictures(): MutableList<QstqChoosePicBean> {
        val pictures = ArrayList<QstqChoosePicBean>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only _ID is projected; a null cursor leaves the list empty, and use closes the cursor
        // when reading ends.
        contentResolver.query(uri, arrayOf(MediaStore.Images.Media._ID), null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                pictures.add(QstqChoosePicBean(ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(), 1))
            }
        }
        return pictures
    }
}
