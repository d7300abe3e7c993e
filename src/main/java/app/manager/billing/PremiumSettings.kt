/*
 * Holds one mutable global flag, true until something turns it off.
 */
package app.manager.billing

/** Premium look of the home toolbar: whether the crown shakes for users without premium. */
object PremiumSettings {
    var isCrownAnimationEnabled = true
}
