package app.auth2

/**
 * Stored status of one linked step (phone number, address or identity). Screens branch on the
 * ordinal, so the order is fixed: nothing linked, the two review states, linked, then rejected.
 */
enum class LinkStatus {
    NONE,
    PENDING,
    HOLDING,
    AUTHED,
    FAILED,
}
