package app.ui.binding

/** The generated names of these layouts' bindings (view_home_post_grid_item, dialog_rename). */
typealias ViewHomePostGridItemBinding = GridItemBinding
typealias DialogRenameBinding = RenameDialogBinding
