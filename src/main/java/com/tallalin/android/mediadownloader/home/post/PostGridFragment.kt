/*
 * Shows the posts of the enclosing PostFragment in a three-column grid. It takes the view model
 * from the fragment two levels up, builds a PostGridAdapter whose clicks navigate or open a menu,
 * and feeds it sortedElements. A data observer scrolls the grid back to the top on changes, and
 * onResume re-applies the sort order if the view model's filter order has drifted from it.
 */
package com.tallalin.android.mediadownloader.home.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.aromaticnectarineapps.facebooksaver.R
import app.home.post.viewmodel.PostViewModel
import app.ui.binding.ViewRecyclerBinding
import app.home.post.adapter.PositionClickHandler
import app.home.post.adapter.PostGridAdapter
import app.home.post.adapter.listeners.AdapterTypeListener
import app.home.post.adapter.listeners.FilterClickListener
import app.home.post.adapter.listeners.GridSpacingDecoration
import app.home.post.MediaListObserver
import app.home.post.NavigateToListFunction
import app.home.post.NavigateToPositionFunction
import app.home.post.ScrollToTopObserver
import app.home.post.ShowMenuFunction
import app.home.post.SpanSizeLookup

class PostGridFragment : Fragment() {
    private lateinit var viewModel: PostViewModel
    private lateinit var binding: ViewRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recycler, null, false)
        // Works only when hosted inside a nav host fragment whose parent is PostFragment; any
        // other nesting throws here.
        viewModel = (requireParentFragment().requireParentFragment() as PostFragment).homePostViewModel

        val recyclerViewMedia = binding.recyclerView
        // Three spans per row, with SpanSizeLookup below deciding how many spans each item takes.
        val gridLayoutManager = GridLayoutManager(context, 3)
        val adapter = PostGridAdapter(
            this,
            viewModel,
            AdapterTypeListener(
                NavigateToListFunction(this)
            ),
            PositionClickHandler(
                NavigateToPositionFunction(this)
            ),
            FilterClickListener(
                ShowMenuFunction(this)
            )
        )
        gridLayoutManager.spanSizeLookup = SpanSizeLookup()
        adapter.registerAdapterDataObserver(ScrollToTopObserver(recyclerViewMedia))

        recyclerViewMedia.layoutManager = gridLayoutManager
        // Clears any earlier decorations so that exactly one spacing decoration is applied and
        // gaps never add up.
        while (recyclerViewMedia.itemDecorationCount >= 1) {
            recyclerViewMedia.removeItemDecoration(recyclerViewMedia.getItemDecorationAt(0))
        }
        recyclerViewMedia.addItemDecoration(GridSpacingDecoration(2))
        recyclerViewMedia.adapter = adapter

        viewModel.sortedElements.observe(viewLifecycleOwner, MediaListObserver(adapter))

        return binding.root
    }


    override fun onResume() {
        // Calls setOrder only when the stored order differs from the one last emitted, so a resume
        // with no change does not re-sort.
        if (viewModel.currentOrder != viewModel.currentFilterOrder.value)
            viewModel.setOrder(viewModel.currentOrder)
        super.onResume()
    }

    companion object {
        /** The fragment's view model, as the Java listeners read it. */
        @JvmStatic
        fun getViewModel(fragment: PostGridFragment) = fragment.viewModel
    }
}
