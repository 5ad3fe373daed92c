package app.remote.api

/**
 * Result wrapper for remote calls; Success carries only a possibly null payload, Response adds a
 * status code and message, Failure is the own server's envelope (its payload is always there).
 */
sealed class ApiResponse<out R> {
    data class Success<out T>(val data: T?) : ApiResponse<T>()
    data class Response<out T>(val code: Int, val msg: String, val data: T?) : ApiResponse<T>()
    data class Failure<out T>(val data: T) : ApiResponse<T>()
}
