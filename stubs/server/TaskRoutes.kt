package server

/** Routes of the stand-in server for this area (see StandInServer.kt). */
fun StandInServer.registerTaskRoutes() {
}
