/*
 * Binds each simple list adapter into a laid-out RecyclerView and reads the rows back. Tab
 * adapters colour the selected tab dark, the rest grey, and mark only that tab; search history
 * reports the deleted row's text; and the SMS, style and time adapters show their items.
 */
package com.zs.callshow.musical.notec.adapter

import android.view.View
import android.widget.TextView
import com.zs.callshow.musical.R
import com.zs.callshow.musical.notec.model.ColumnSutBean.Data.Col
import com.zs.callshow.musical.notec.model.StyleItem
import com.zs.callshow.musical.notec.model.TimeItem
import com.zs.callshow.musical.notec.model.VideoSubBean.DataDTO.ColsDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemAdaptersTest {
    /**
     * Colours come from the app's resources, so the checks follow whatever the colour values are.
     */
    private val dark = RuntimeEnvironment.getApplication().getColor(R.color.color_333333)
    private val grey = RuntimeEnvironment.getApplication().getColor(R.color.color_999999)

    @Test
    fun tabsMarkOnlyTheSelectedOne() {
        // Col(name, isSelected): here the first tab is the selected one.
        val columnList = showInList(ZXColumnSubAdapter().apply { setList(listOf(Col("热歌", true), Col("新歌", false))) })
        assertEquals("热歌", columnList.text(0, R.id.tv_name_r))
        assertEquals(listOf(dark, grey), (0..1).map { columnList.rowView<TextView>(it, R.id.tv_name_r).currentTextColor })
        // Column tabs hide an unselected marker with GONE, while the video tabs below use
        // INVISIBLE, which keeps its space.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { columnList.visibility(it, R.id.tv_name_bj) })

        val videoList = showInList(ZXVideoSubAdapter().apply { setList(listOf(ColsDTO("推荐", false), ColsDTO("搞笑", true))) })
        assertEquals("搞笑", videoList.text(1, R.id.tv_title))
        assertEquals(listOf(grey, dark), (0..1).map { videoList.rowView<TextView>(it, R.id.tv_title).currentTextColor })
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), (0..1).map { videoList.visibility(it, R.id.tv_name_bj) })
    }

    @Test
    fun searchHistoryDeleteGivesThatRowsText() {
        val adapter = ZXSearchHistoryAdapter()
        val deleted = mutableListOf<String>()
        adapter.setDeleteListener(object : ZXSearchHistoryAdapter.Linstener {
            override fun onClick(string: String) { deleted += string }
        })
        adapter.setList(listOf("周杰伦", "稻香"))
        val list = showInList(adapter)

        assertEquals("稻香", list.text(1, R.id.tv_name_ls))
        // Row 1's delete icon must report row 1's text, not the first row's.
        list.click(1, R.id.iv_delete)
        assertEquals(listOf("稻香"), deleted)
    }

    @Test
    fun smsStyleAndTimeRowsShowTheirItem() {
        assertEquals("稍后回电", showInList(ZXSmsAdapter().apply { setList(listOf("您好", "稍后回电")) }).text(1, R.id.tv_name))

        val styleList = showInList(ZXStyleItemAdapter().apply { setList(listOf(StyleItem(R.mipmap.check_box, true), StyleItem(R.mipmap.check_box_no))) })
        assertEquals(R.mipmap.check_box_no, styleList.image(1, R.id.iv_style))
        // Only the checked style shows its iv_bg background.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), (0..1).map { styleList.visibility(it, R.id.iv_bg) })

        val timeList = showInList(ZXTimeItemAdapter().apply { setList(listOf(TimeItem("5", true), TimeItem("10"))) })
        // The time text gains 's后' after the seconds, so "5" shows as "5s后".
        assertEquals("5s后", timeList.text(0, R.id.tv_time))
        // Checked times show iv_time_s and unchecked ones iv_time_n.
        assertEquals(listOf(R.mipmap.iv_time_s, R.mipmap.iv_time_n), (0..1).map { timeList.image(it, R.id.iv_selected) })
    }
}
