/*
 * Holds one global string that selects which subscription variant the Buy button offers.
 */
package app.manager.premium

/**
 * The sale running now: "none", "sale_25" or "sale_50". The Buy button takes the matching
 * subscription product. No sale runs unless one is set.
 */
object PromoCampaign {
    var current = "none"
}
