package app.ringtone.core.data.source.remote

import app.ringtone.core.data.source.repository.Datasource
import com.google.gson.Gson
import com.zs.callshow.musical.notec.model.FeedbackBean
import com.zs.callshow.musical.notec.model.ResultData
import com.zs.callshow.musical.notec.model.UpdateBean
import com.zs.callshow.musical.notec.model.UpdateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * The app's API server, reached at [baseUrl]: each call is POSTed as JSON to <baseUrl>/<path>,
 * and the JSON answer becomes Success; an HTTP error or a failed connection becomes Error.
 */
class RemoteDatasource(private val baseUrl: String) : Datasource {
    private val gson = Gson()

    override suspend fun feedback(bean: FeedbackBean): ResultData<String> =
        post("feedback", bean, String::class.java)

    override suspend fun getUpdate(request: UpdateRequest): ResultData<UpdateBean> =
        post("update", request, UpdateBean::class.java)

    private suspend fun <T> post(path: String, body: Any, type: Class<T>): ResultData<T> =
        withContext(Dispatchers.IO) {
            try {
                val connection = URL("$baseUrl/$path").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
                // an HTTP error status throws here
                ResultData.Success(connection.inputStream.reader(Charsets.UTF_8).use { gson.fromJson(it, type) })
            } catch (e: Exception) {
                ResultData.Error(e)
            }
        }
}
