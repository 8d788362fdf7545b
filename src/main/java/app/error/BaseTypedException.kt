/*
 * Abstract Exception base whose constructor forwards only the message to Exception.
 */
package app.error

abstract class BaseTypedException(type: String, message: String?) : Exception(message) {
}
