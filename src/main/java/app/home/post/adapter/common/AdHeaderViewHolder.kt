/*
 * Inflates and binds the header row of the post grid and list through data binding. from inflates
 * the header layout without attaching it, leaving RecyclerView to attach it. bind hands the layout
 * the view model, the shared filter menu launcher and the two click holders.
 */
package app.home.post.adapter.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.home.post.contextmenu.FilterMenuLauncher
import app.home.post.viewmodel.PostViewModel
import app.ui.binding.FilterChipsBinding
import com.aromaticnectarineapps.facebooksaver.R

/**
 * The header row over the grid and the list: the sort chip, the filter button and the grid/list
 * switch.
 */
class AdHeaderViewHolder private constructor(val binding: FilterChipsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(fragment: Fragment, clearHandler: AdapterTypeListener, viewModel: PostViewModel, filterClickHandler: FilterClickListener) {
        binding.filterState = viewModel
        binding.filterSelectionListener = FilterMenuLauncher.instance
        binding.filterClickHandler = filterClickHandler
        binding.clearHandler = clearHandler
        // The view lifecycle owner lets the layout observe the view model's observable values only
        // while the fragment's view exists.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        // Applies the new variables at once rather than on the next frame, so a recycled header
        // never shows the previous state.
        binding.executePendingBindings()
    }

    companion object {
        fun from(parent: ViewGroup, isList: Boolean): AdHeaderViewHolder {
            val binding = DataBindingUtil.inflate<FilterChipsBinding>(
                LayoutInflater.from(parent.context), R.layout.view_home_post_recycler_header, parent, false
            )
            return AdHeaderViewHolder(binding)
        }
    }
}
