/*
 * Checks that the online and local video lists highlight the video stored under CallPhoneVideo. It
 * also checks that, when call show isn't enabled, the online list clears that setting and
 * highlights nothing.
 */
package com.zs.callshow.musical.notec.adapter

import android.Manifest
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import com.zs.callshow.musical.R
import com.zs.callshow.musical.notec.ext.getVideoPath
import com.zs.callshow.musical.notec.model.VideoInfo
import com.zs.callshow.musical.notec.model.VideoListBean.DataDTO
import com.zs.callshow.musical.notec.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class VideoAdaptersTest {
    private val videos = (1..2).map { DataDTO("https://example.com/p/$it.jpg", "视频$it", "https://example.com/v/$it.mp4") }

    /**
     * Grants both things isCallShowEnabled needs, overlay drawing and READ_PHONE_STATE, so each
     * test starts enabled; Picasso gets its context for image loads.
     */
    @Before
    fun enableCallShow() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    private fun highlighted(list: RecyclerView) = (0..1).map { list.visibility(it, R.id.iv_bg) == View.VISIBLE }

    private fun onlineList() = showInList(ZXVideoListAdapter().apply { setList(videos) })

    @Test
    fun onlineVideosHighlightTheStoredCallVideo() {
        // The stored value is the second video's download path, files/video/2.mp4, so only row 1
        // is highlighted.
        MmkvUtil.set("CallPhoneVideo", getVideoPath(videos[1].url))
        val list = onlineList()

        assertEquals("视频1", list.text(0, R.id.tv_name))
        assertEquals(listOf(false, true), highlighted(list))
    }

    @Test
    fun withoutCallShowTheStoredVideoIsClearedAndNothingHighlighted() {
        // Refusing overlay drawing turns call show off.
        ShadowSettings.setCanDrawOverlays(false)
        MmkvUtil.set("CallPhoneVideo", getVideoPath(videos[0].url))

        assertEquals(listOf(false, false), highlighted(onlineList()))
        assertEquals("", MmkvUtil.getString("CallPhoneVideo"))
    }

    @Test
    fun localVideosShowMinutesAndSecondsAndHighlightTheStoredOne() {
        val uris = (7..8).map { Uri.parse("content://media/external/video/media/$it") }
        // Local videos are matched by content URI string, not by file path.
        MmkvUtil.set("CallPhoneVideo", uris[1].toString())
        val list = showInList(ZXVideoLocalListAdapter().apply { setList(listOf(VideoInfo(7, 75_500, uris[0]), VideoInfo(8, 7_000, uris[1]))) })

        // Milliseconds show as mm:ss: 75_500 becomes 75 s and shows 01:15 with the half second
        // dropped, and 7_000 shows 00:07.
        assertEquals(listOf("01:15", "00:07"), (0..1).map { list.text(it, R.id.tv_name) })
        assertEquals(listOf(false, true), highlighted(list))
    }
}
