package app.manager.billing

/** The one ad/premium settings object (app.shared.premium.AdSettings). */
typealias AdSettings = app.shared.premium.AdSettings
