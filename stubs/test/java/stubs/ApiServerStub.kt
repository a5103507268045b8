// Stand-in for the app's API server: an HTTP server on this machine's loopback address, at a port
// chosen when it starts. POST /feedback keeps the feedback and answers with a receipt made from
// it; POST /update answers from the newest version it was started with.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zs.callshow.musical.notec.model.*
import java.net.InetAddress
import java.net.InetSocketAddress

class ApiServerStub(private val newestVersion: Int, private val downloadUrl: String) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val feedbacks = mutableListOf<FeedbackBean>()

    init {
        server.createContext("/feedback") { exchange ->
            val bean = read(exchange, FeedbackBean::class.java)
            val receipt = synchronized(feedbacks) {
                feedbacks.add(bean)
                "feedback #${feedbacks.size} from ${bean.contact}: ${bean.content}"
            }
            answer(exchange, receipt)
        }
        server.createContext("/update") { exchange ->
            val request = read(exchange, UpdateRequest::class.java)
            answer(exchange, UpdateBean(newestVersion, if (request.versionCode < newestVersion) downloadUrl else null))
        }
    }

    /** Starts the server and gives its base address, such as http://127.0.0.1:41234. */
    fun start(): String {
        server.start()
        return "http://${server.address.address.hostAddress}:${server.address.port}"
    }

    fun stop() = server.stop(0)

    private fun <T> read(exchange: HttpExchange, type: Class<T>): T =
        exchange.requestBody.reader(Charsets.UTF_8).use { gson.fromJson(it, type) }

    private fun answer(exchange: HttpExchange, body: Any) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
