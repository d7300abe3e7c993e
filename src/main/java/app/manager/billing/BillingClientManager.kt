package app.manager.billing

/** The one billing manager, under the name the home toolbar uses. */
typealias BillingClientManager = app.manager.premium.BillingClientManager
