/*
 * Aliases the generated binding names to the hand-written classes, so each pair of names refers to
 * one type.
 */
package app.ui.binding

/**
 * The generated names of these layouts' bindings (view_home_post_grid_item, dialog_rename,
 * fragment_legal_sub_privacy_policy).
 */
typealias ViewHomePostGridItemBinding = GridItemBinding
typealias DialogRenameBinding = RenameDialogBinding
typealias FragmentLegalSubPrivacyPolicyBinding = PrivacyPolicyBinding
