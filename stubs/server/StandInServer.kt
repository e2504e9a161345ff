/*
 * Stand-in of the app's server (not the real one, which can't be had here): a plain HTTP server on
 * 127.0.0.1 that answers the endpoints of com.ym.bwwd.data.api with the JSON envelope the app reads
 * ({"info", "msg", "data"}), each answer computed from the request's form fields and a little
 * in-memory state. Routes are grouped by area in the *Routes.kt files beside this one.
 */
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: its path, its form (or query) fields, and the user its token belongs to. */
class Call(val path: String, val params: Map<String, String>, val state: ServerState, val ip: String = "127.0.0.1") {
    fun str(name: String) = params[name] ?: ""
    fun int(name: String) = params[name]?.toIntOrNull() ?: 0
    fun decimal(name: String) = params[name]?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO
    /** The logged-in user named by the call's token, or null. */
    val user: StandInUser? get() = state.userByToken(params["token"])
}

/** Thrown by a route to answer with info = [code] and the message. */
class Refusal(val code: Int, message: String) : RuntimeException(message)

object StandInServer {
    /** info codes the app reads: success, login expired, refused with a message. */
    const val OK = 1
    const val RELOGIN = 401
    const val FAIL = 0

    val gson = Gson()
    private var http: HttpServer? = null
    var state = ServerState()
        private set
    private val routes = mutableMapOf<String, (Call) -> Any?>()
    private val raw = mutableMapOf<String, (HttpExchange) -> Unit>()

    /** A JSON route: its result becomes "data" of a success envelope. */
    fun route(path: String, handler: (Call) -> Any?) { routes[path.trimStart('/')] = handler }
    /** A route that writes its own answer (pages, files). */
    fun rawRoute(path: String, handler: (HttpExchange) -> Unit) { raw[path.trimStart('/')] = handler }

    /** Starts on 127.0.0.1 at [port] (0: any free port) with fresh state; returns the port. */
    @Synchronized
    fun start(port: Int = Integer.getInteger("bwwd.server.port", 0)): Int {
        stop()
        state = ServerState()
        routes.clear(); raw.clear()
        registerConfigRoutes(); registerUserRoutes(); registerIdiomRoutes()
        registerMoneyRoutes(); registerRewardRoutes(); registerTaskRoutes(); registerShareRoutes(); registerIpLocationRoutes()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.start()
        http = server
        return server.address.port
    }

    @Synchronized
    fun stop() { http?.stop(0); http = null }

    val baseUrl: String get() = "http://127.0.0.1:${http!!.address.port}/"

    private fun handle(ex: HttpExchange) {
        ex.use {
            val path = ex.requestURI.path.trimStart('/')
            raw[path]?.let { rawHandler -> rawHandler(ex); return }
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val params = parseForm(body) + parseForm(ex.requestURI.rawQuery ?: "")
            val handler = routes[path]
            val envelope: Map<String, Any?> = if (handler == null) {
                mapOf("info" to FAIL, "msg" to "no such endpoint: /$path", "data" to null)
            } else try {
                synchronized(state) { mapOf("info" to OK, "msg" to "success", "data" to handler(Call(path, params, state, ex.remoteAddress.address.hostAddress))) }
            } catch (r: Refusal) {
                mapOf("info" to r.code, "msg" to (r.message ?: ""), "data" to null)
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
        }
    }

    fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    fun parseForm(form: String): Map<String, String> = form.split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }
}

/** Answers a refusal with the message (info FAIL). */
fun refuse(message: String): Nothing = throw Refusal(StandInServer.FAIL, message)

/** The calling user (its daily counters brought to today), or a "login expired" answer. */
fun Call.requireUser(): StandInUser = (user ?: throw Refusal(StandInServer.RELOGIN, "登录已过期")).also { it.rollDay() }

/**
 * Refuses a request whose "checkp" is not the app's signature: md5 of
 * "YOUR_SIGN_SALT@[key]@[amount]@<first 3 of times>@<last 4 of times>" (key: the user id, or the device id at login).
 */
fun Call.checkSign(key: String, amount: String = str("ecmp")) {
    val times = str("times")
    val text = "YOUR_SIGN_SALT@$key@$amount@${times.take(3)}@${times.takeLast(4)}"
    val md5 = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    if (times.length < 4 || str("checkp") != md5) refuse("签名错误")
}
