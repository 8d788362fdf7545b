package iap

import app.contacts.TNNumber

/** The plan a number was bought under, as the server names it. */
val TNNumber.planId: String?
    get() = productId

val TNNumber.isTrial: Boolean
    get() = inTrials
