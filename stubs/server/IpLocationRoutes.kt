// Stand-in of the IP-location service that the app asks where its IP is (an outside service, not to be had
// here), served beside the app's stand-in server (see StandInServer.kt): GET iplocaltion?ip=… with the
// header "Authorization: APPCODE <code>" answers {code, message, ip, result: {lng, lat}} from the address
// ranges in ServerState.ipPlaces; code 100 is found, 104 an address outside the table, HTTP 401 no APPCODE.
package server

fun StandInServer.registerIpLocationRoutes() {
    rawRoute("/iplocaltion") { ex ->
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        if (!auth.startsWith("APPCODE ") || auth.substring(8).isBlank()) {
            send(ex, 401, "text/plain; charset=utf-8", "Invalid AppCode".toByteArray())
            return@rawRoute
        }
        val ip = parseForm(ex.requestURI.rawQuery.orEmpty())["ip"].orEmpty()
        val place = state.ipPlaces.firstOrNull { ip in it }
        val answer = if (place == null) mapOf("code" to 104, "message" to "未查询到该IP的位置", "ip" to ip)
            else mapOf("code" to 100, "message" to "success", "ip" to ip, "result" to mapOf("lng" to place.lng, "lat" to place.lat))
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }
}

/** An address range of the IP-location stand-in, [from] to [to] (dotted IPv4), and where it is. */
data class IpPlace(val from: String, val to: String, val place: String, val lng: Double, val lat: Double) {
    operator fun contains(ip: String) = ipNumber(ip).let { it >= 0 && it in ipNumber(from)..ipNumber(to) }
}

/** The IPv4 address as a number, -1 when [ip] is not one. */
private fun ipNumber(ip: String): Long = ip.split('.').takeIf { it.size == 4 }
    ?.fold(0L) { n, part -> n * 256 + (part.toIntOrNull()?.takeIf { it in 0..255 } ?: return -1) } ?: -1
