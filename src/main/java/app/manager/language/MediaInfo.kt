package app.manager.language

/**
 * A language the app offers: its flag drawable ([color] is that drawable's resource id), its name
 * and its locale code.
 */
data class MediaInfo(@JvmField val color: Int, @JvmField val title: String, @JvmField val localeCode: String)
