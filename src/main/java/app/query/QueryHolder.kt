/*
 * Wraps a fixed query string as a QueryProvider and ignores every event.
 */
package app.query

class QueryHolder(
    query: String
) : QueryProvider {

    val queryText: String = query

    class NestedEmpty

    override fun getQuery(): String? = queryText

    override fun onEvent(event: ContactEvent?) {}
}
