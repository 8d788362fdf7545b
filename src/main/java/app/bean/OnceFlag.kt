package app.bean

/** An event for LiveData observers: the first one that handles it sets handled. */
class OnceFlag {
    var handled = false
}
