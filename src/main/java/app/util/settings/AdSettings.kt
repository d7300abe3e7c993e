package app.util.settings

/** The one ad/premium settings object (app.shared.premium.AdSettings). */
typealias AdSettings = app.shared.premium.AdSettings
