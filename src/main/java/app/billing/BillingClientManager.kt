package app.billing

/** The one billing manager, under the name the ad menu uses. */
typealias BillingClientManager = app.manager.premium.BillingClientManager
