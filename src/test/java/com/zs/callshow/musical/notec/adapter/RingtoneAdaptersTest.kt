/*
 * Binds the ringtone adapters to a shared five-song list and checks their rows and buttons. Ranked
 * lists show 1-based ranks in four colours and hide the rank of the playing song, and their ring
 * buttons either open a web page carrying the song id or call the listener. The hot-ring and
 * ring-list adapters show play state and pass taps on with position and item. Every listener
 * writes to one events list, so each test checks the exact order of callbacks.
 */
package com.zs.callshow.musical.notec.adapter

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.squareup.picasso.PicassoProvider
import com.zs.callshow.musical.R
import com.zs.callshow.musical.notec.model.ColumnListBean.Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtoneAdaptersTest {
    /**
     * Songs 1 to 4 are not playing; song 5 is playing and has no aword or singer.
     */
    private val songs = (1..4).map { Data("$it", "歌$it", "词$it", "歌手$it") } + Data("5", "歌5", isPlaying = true)
    private val events = mutableListOf<String>()

    /**
     * The query part of the next started activity's data when that is a VIEW intent: a URL ending
     * in '?wno=3' gives 'wno=3'.
     */
    private fun webPage(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        .takeIf { it.action == Intent.ACTION_VIEW }?.dataString?.substringAfter('?')

    /** ZXColumnListAdapter and ZXSearchAdapter: rank, title and aword; the playing row shows its image instead. */
    private fun rankedRows(adapter: BaseQuickAdapter<Data, *>): RecyclerView {
        adapter.setList(songs)
        val list = showInList(adapter)
        // Rows 0 to 3 show ranks 1 to 4; row 4 is playing, so its rank is GONE and the playing
        // image shows in its place.
        assertEquals(listOf("1", "2", "3", "4"), (0..3).map { list.text(it, R.id.iv_close_t) })
        assertEquals(listOf("歌1", "词1"), listOf(list.text(0, R.id.iv_close_ti), list.text(0, R.id.iv_close_aw)))
        assertEquals(View.GONE, list.visibility(4, R.id.iv_close_t))
        assertEquals(R.mipmap.iv_audio_playing, list.image(4, R.id.iv_close_im))
        return list
    }

    @Test
    fun columnListRanksColoursAndHandsOnItsButtons() {
        val list = rankedRows(ZXColumnListAdapter().apply {
            setSetListener(object : ZXColumnListAdapter.Linstener { override fun onClick(item: Data) { events += "set ${item.id}" } })
        })

        // Ranks 1, 2 and 3 each get their own colour, and rank 4 gets a grey.
        val colours = listOf("#E12F2F", "#EB5F00", "#FFD445", "#666666").map(Color::parseColor)
        assertEquals(colours, (0..3).map { list.rowView<TextView>(it, R.id.iv_close_t).currentTextColor })
        // Row 2 holds id 3, so tv_set_cl opens a page whose query is wno=3.
        list.click(2, R.id.tv_set_cl)
        assertEquals("wno=3", webPage())
        // tv_set_ls calls the listener instead of opening a page.
        list.click(2, R.id.tv_set_ls)
        assertEquals(listOf("set 3"), events)
    }

    @Test
    fun searchResultsRankAndHandOnTheirButtons() {
        val list = rankedRows(ZXSearchAdapter().apply {
            setSetListener(object : ZXSearchAdapter.Linstener { override fun onClick(data: Data) { events += "set ${data.id}" } })
        })

        // Row 1 holds id 2, so its page query is wno=2.
        list.click(1, R.id.tv_set_cl)
        assertEquals("wno=2", webPage())
        list.click(3, R.id.tv_set_ls)
        assertEquals(listOf("set 4"), events)
    }

    @Test
    fun hotRingsLoadTheirImageShowPlayStateAndHandOnTaps() {
        // PicassoProvider gives Picasso's singleton the context that the adapter's image loads
        // need.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val adapter = ZXHotRingAdapter()
        adapter.setButtonListener(object : ZXHotRingAdapter.Linstener {
            override fun onPlay(position: Int, item: Data) { events += "play $position ${item.id}" }
            override fun onSet(item: Data) { events += "set ${item.id}" }
        })
        // A bundled image's android.resource URI lets Picasso load without the network.
        val image = "android.resource://com.zs.callshow.musical/" + R.mipmap.glide_error_img
        adapter.setList(listOf(Data("1", imgurl = image), Data("2", isPlaying = true)))
        val list = showInList(adapter)

        assertEquals(listOf(R.mipmap.icon_video_play, R.mipmap.icon_video_pause), (0..1).map { list.image(it, R.id.iv_play) })
        // The play callback gets the adapter position along with the item: row 1, id 2.
        list.click(1, R.id.iv_play)
        list.click(0, R.id.iv_set)
        assertEquals(listOf("play 1 2", "set 1"), events)
        val loaded = list.rowView<ImageView>(0, R.id.iv_image)
        // Picasso decodes off the main thread, so the clock moves until the image arrives or 5 s
        // pass.
        idleUntil { loaded.drawable != null }
        assertTrue(loaded.drawable is BitmapDrawable)
    }

    /** ZXRingListAdapter and ZXNewSearchAdapter bind the same row. */
    private fun assertRingRows(adapter: BaseQuickAdapter<Data, *>) {
        adapter.setList(songs)
        val list = showInList(adapter)
        // Row 0 shows the play word and row 4, the playing one, shows the pause word.
        assertEquals(listOf("歌1", "歌手1", "播放", "暂停"),
            listOf(list.text(0, R.id.tv_name), list.text(0, R.id.tv_author), list.text(0, R.id.tv_play), list.text(4, R.id.tv_play)))
        assertEquals(listOf(R.mipmap.icon_song_play, R.mipmap.iv_audio_playing), listOf(0, 4).map { list.image(it, R.id.iv_play) })
        // Playing row 4 reports position 4 and id 5; tv_set on row 1 reports id 2.
        list.click(4, R.id.ll_play)
        list.click(1, R.id.tv_set)
        assertEquals(listOf("play 4 5", "set 2"), events)
        // Emptied so the second adapter starts with no events.
        events.clear()
    }

    @Test
    fun ringRowsShowPlayStateAndHandOnTaps() {
        val ringList = ZXRingListAdapter()
        ringList.setButtonListener(object : ZXRingListAdapter.Linstener {
            override fun onSet(data: Data) { events += "set ${data.id}" }
            override fun onPlay(position: Int, data: Data) { events += "play $position ${data.id}" }
        })
        assertRingRows(ringList)
        val newSearch = ZXNewSearchAdapter()
        newSearch.setButtonListener(object : ZXNewSearchAdapter.Linstener {
            override fun onSet(data: Data) { events += "set ${data.id}" }
            override fun onPlay(position: Int, data: Data) { events += "play $position ${data.id}" }
        })
        assertRingRows(newSearch)
    }
}
