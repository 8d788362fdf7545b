package app.bean

/**
 * Content type of a message; stored lowercased ("text", "image").
 */
enum class MessageType {
    TEXT,
    IMAGE,
}
