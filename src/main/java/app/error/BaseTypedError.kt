/*
 * Abstract Exception base whose constructor forwards only the message to Exception.
 */
package app.error

abstract class BaseTypedError(type: String, message: String?) : Exception(message) {
}
