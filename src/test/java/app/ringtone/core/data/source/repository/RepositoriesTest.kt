/*
 * Runs both repositories through RemoteDatasource against a local stub server that knows version
 * 12 and its download URL. It checks a feedback round trip, the update answers for an older and
 * the current version, and Error on a bad path or a stopped server.
 */
package app.ringtone.core.data.source.repository

import app.ringtone.core.data.source.remote.RemoteDatasource
import com.zs.callshow.musical.notec.model.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiServerStub

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val server = ApiServerStub(12, "https://example.com/app-12.apk")
    private val baseUrl = server.start()

    @Test
    fun feedbackReachesTheServerAndItsReceiptComesBack() = runBlocking {
        val result = FeedbackRepository(RemoteDatasource(baseUrl)).feedback(FeedbackBean("铃声没声音", "138"))
        // Stopped before the assertions, so a failed assert leaves no server running.
        server.stop()

        // The stub's receipt numbers feedback from 1 and quotes both the contact and the content.
        assertEquals(ResultData.Success("feedback #1 from 138: 铃声没声音"), result)
        assertEquals("铃声没声音", server.feedbacks.single().content)
    }

    @Test
    fun updateGivesTheNewestVersionAndADownloadOnlyWhenNewer() = runBlocking {
        val repository = MainRepository(RemoteDatasource(baseUrl))
        // 10 is older than 12, so that answer carries the URL; asking as 12 gives null.
        val older = (repository.getUpdate(UpdateRequest(10)) as ResultData.Success<UpdateBean>).data
        val newest = (repository.getUpdate(UpdateRequest(12)) as ResultData.Success<UpdateBean>).data
        server.stop()

        assertEquals(listOf(12, 12), listOf(older.versionCode, newest.versionCode))
        assertEquals(listOf("https://example.com/app-12.apk", null), listOf(older.downloadUrl, newest.downloadUrl))
    }

    @Test
    fun aRefusingOrMissingServerGivesAnError() = runBlocking {
        // Requests go to <baseUrl>/nothing/update, a path the stub doesn't serve; after stop, the
        // feedback call cannot connect at all.
        val refused = MainRepository(RemoteDatasource("$baseUrl/nothing")).getUpdate(UpdateRequest(1))
        server.stop()
        val missing = FeedbackRepository(RemoteDatasource(baseUrl)).feedback(FeedbackBean("x", "y"))

        assertTrue(refused is ResultData.Error && missing is ResultData.Error)
    }
}
