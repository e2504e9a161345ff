package server

/** A user of the stand-in server: its id, token and the counters the routes keep. */
class StandInUser(val id: Int, val token: String) {
    val extra = mutableMapOf<String, Any?>()
}

/** The stand-in server's in-memory state: users by token and whatever the routes keep. */
class ServerState {
    private var nextId = 10001
    val users = mutableMapOf<String, StandInUser>()

    fun userByToken(token: String?) = token?.let { users[it] }

    /** Makes a new user with a fresh token (a login). */
    fun newUser(): StandInUser {
        val u = StandInUser(nextId++, java.util.UUID.randomUUID().toString().replace("-", ""))
        users[u.token] = u
        return u
    }
}
