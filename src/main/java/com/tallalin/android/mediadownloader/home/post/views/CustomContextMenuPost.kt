/*
 * Builds a dialog listing context-menu actions for one post, each row pairing a title from one
 * string array with the icon at the same index in a drawable array. onCreateDialog reads both
 * arrays into ContextMenuItem values and hands them to ContextMenuAdapter, which binds text and
 * icon into each row. Row clicks go to a PostContextMenuListener built with this fragment, whose
 * public fields expose the post, layout and view model.
 */
package com.tallalin.android.mediadownloader.home.post.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.data.posts.DatabasePostItem
import app.home.post.contextmenu.PostContextMenuListener
import app.home.post.viewmodel.PostViewModel
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CustomContextMenuPost(@JvmField val databaseElementItem: DatabasePostItem, @JvmField val layout: View, @JvmField val homeViewModel: PostViewModel) : DialogFragment() {
    /**
     * Reuses a recycled row view when one is passed and inflates layoutId otherwise; a null item
     * is returned unbound.
     */
    class ContextMenuAdapter(private val mContext: Context, private val layoutId: Int, items: List<ContextMenuItem>) : ArrayAdapter<ContextMenuItem?>(mContext, layoutId, items) {
        override fun getView(position: Int, convertView1: View?, parent: ViewGroup): View {
            var convertView: View? = convertView1
            if (convertView == null) {
                val layout = LayoutInflater.from(mContext)
                convertView = layout.inflate(layoutId, null)
            }
            val item = getItem(position)
            if (item != null) {
                (convertView?.findViewById<View>(R.id.item_context_text) as TextView?)?.text = item.text
                (convertView?.findViewById<View>(R.id.item_context_image) as ImageView?)?.setImageDrawable(item.image)
            }
            return convertView!!
        }
    }

    /**
     * Throws IllegalStateException when no activity is attached, before any resource is read.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = activity?.let { MaterialAlertDialogBuilder(requireContext()) }
                ?: throw IllegalStateException("Activity cannot be null")

        val contextMenuItemTitles = resources.getStringArray(R.array.custom_context_menu_items)
        val iconsTypedArray = resources.obtainTypedArray(R.array.custom_context_menu_drawables)
        // Icon ids are copied out before recycle() because a recycled TypedArray must not be read
        // again; an unresolvable entry becomes id 0.
        val count = iconsTypedArray.length()
        val iconResIds = IntArray(count)
        for (i in 0 until count) {
            iconResIds[i] = iconsTypedArray.getResourceId(i, 0)
        }
        iconsTypedArray.recycle()
        val contextMenuItems = arrayListOf<ContextMenuItem>()
        for (i in contextMenuItemTitles.indices) {
            // Titles drive this loop, so the icon array needs at least as many entries: 4 titles
            // with 3 icons fail at index 3.
            contextMenuItems.add(ContextMenuItem(contextMenuItemTitles[i], requireContext().getDrawable(iconResIds[i])!!))
        }
        val adapter = ContextMenuAdapter(requireContext(), R.layout.view_home_context_item, contextMenuItems)
        builder.setAdapter(adapter, PostContextMenuListener(this))
        return builder.create()
    }

    data class ContextMenuItem(val text: String, val image: Drawable)

}
