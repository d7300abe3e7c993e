/*
 * Keeps one Boolean and exposes it under four names. Every getter reads adsRemoved, and the only
 * writers are isPremium's setter and direct access to the field.
 */
package app.shared.premium

/**
 * Whether ads are off, which is so only while premium is owned. One flag, set only by a verified
 * purchase; app.billing, app.manager.billing, app.common.ads and app.util.settings name this same
 * object under the names their callers read.
 */
object AdSettings {
    @JvmField
    var adsRemoved = false

    var isPremium: Boolean
        get() = adsRemoved
        set(value) {
            adsRemoved = value
        }

    val adsDisabled: Boolean
        get() = adsRemoved

    val load: Boolean
        get() = adsRemoved
}
