package app.ads3

import adunit.AdUnit

/**
 * What an ad unit tells its manager; each member does nothing unless overridden.
 */
open class AdListener() {

    open fun onAdLoaded(ad: AdUnit) {

    }

    open fun release() {

    }

    open fun reset() {

    }

    constructor(i: Int) : this()

}
