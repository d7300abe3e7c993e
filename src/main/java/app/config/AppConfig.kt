/*
 * Holds one mutable global that pages and menus read to choose their styling.
 */
package app.config

/**
 * App-wide display settings. theme 1 is the dark (AMOLED) look; nothing in the app switches it on
 * yet, so pages and menus use the light look.
 */
object AppConfig {
    @JvmField
    var theme = 0
}
