package app.ads

/** A device model and the memory size (bytes) up to which it counts as low-end. */
class BypassModelBean(val model: String, val memoryBytes: Long)
