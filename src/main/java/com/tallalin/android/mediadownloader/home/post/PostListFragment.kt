/*
 * Shows the post elements in a vertical RecyclerView inside a nested navigation host and handles
 * back presses for that host. The view model comes from the grandparent PostFragment, so sibling
 * screens share the same element list and selection. onCreate registers a back handler that pops
 * the content host, sends a local "release_sound" broadcast and then turns itself off.
 * onCreateView turns it back on and rebuilds the adapter, its click handlers, the scroll position
 * and the observer on the sorted elements. The companion getters give Java listeners the view
 * model and the back handler.
 */
package com.tallalin.android.mediadownloader.home.post

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.post.ConditionalScrollToTopObserver
import app.home.post.FileListObserver
import app.home.post.OpenLinkFunction
import app.home.post.PostMenuClickAction
import app.home.post.QuickSaveAction
import app.home.post.ReleaseAndDismissFunction
import app.home.post.ScrollPostRunnable
import app.home.post.adapter.ContextMenuClickListener
import app.home.post.adapter.DeleteClickListener
import app.home.post.adapter.DownloadHandler
import app.home.post.adapter.ElementLongClickHandler
import app.home.post.adapter.OpenHandler
import app.home.post.adapter.PostAdapter
import app.home.post.adapter.RemoveHandler
import app.home.post.adapter.listeners.AdapterTypeListener
import app.home.post.adapter.listeners.FilterClickListener
import app.home.post.adapter.listeners.ItemSpacingDecoration
import app.home.post.viewmodel.PostViewModel
import app.ui.binding.ViewRecyclerBinding
import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost
import com.aromaticnectarineapps.facebooksaver.R

class PostListFragment: Fragment() {
    lateinit var binding: ViewRecyclerBinding
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var homePostViewModel: PostViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bound to this fragment's lifecycle, so the dispatcher only consults it while the
        // fragment is at least started; it starts enabled.
        backPressedCallback =
            requireActivity(). onBackPressedDispatcher.addCallback(this, true) {
            findNavController(
                requireActivity(), R.id.nav_host_post_content
            ).popBackStack()
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("release_sound"))

            // After one pop the handler stops intercepting, so the next back press goes to the
            // activity's other handlers until onCreateView enables it again.
            backPressedCallback.isEnabled = false
            }


        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recycler, null, false)
        // Precondition: this fragment sits two levels below a PostFragment; otherwise the cast or
        // requireParentFragment throws.
        homePostViewModel = (requireParentFragment().requireParentFragment() as PostFragment).homePostViewModel
        // requireArguments throws when no bundle is set; a missing "position" key reads as 0,
        // which skips the deferred scroll below.
        val layoutPosition = requireArguments().getInt("position")
        val recyclerView = binding.recyclerView
        val adapter = PostAdapter(
            this,
            homePostViewModel,
            DownloadHandler(OpenLinkFunction(this)),
            ContextMenuClickListener { postElementCache ->

                CustomContextMenuPost(postElementCache, binding.root, homePostViewModel)
                    .show(childFragmentManager, "custom_context_menu")

            },
            AdapterTypeListener(ReleaseAndDismissFunction(this)),
            ElementLongClickHandler(QuickSaveAction(this)),
            OpenHandler { postElementCache ->

                // The preview is a screen of PostFragment's own graph, not of this content host.
                requireParentFragment().requireParentFragment().findNavController().navigate(
                    PostFragmentDirections.actionPostFragmentToPostPreview(
                        postElementCache,
                        homePostViewModel.selectedFilesIDs.toLongArray()
                    )
                )

            },
            DeleteClickListener { postElementCache ->
                homePostViewModel.deleteRecycledFile(postElementCache)

            },
            FilterClickListener(PostMenuClickAction(this)),
            RemoveHandler { postElementCache ->

                homePostViewModel.removePlaylistUbiquity(postElementCache.id)
            }
        )
        // The observer receives the same start position as the deferred scroll below.
        adapter.registerAdapterDataObserver(
            ConditionalScrollToTopObserver(layoutPosition, recyclerView)
        )

        val linearLayoutManager = LinearLayoutManager(context)

        recyclerView.layoutManager = linearLayoutManager

        if (layoutPosition != 0) {
            // Posted so it runs from the view's message queue after the current pass, when the
            // layout manager can act on the view; a nonzero position such as 5 schedules it, 0
            // does not.
            recyclerView.post(ScrollPostRunnable(recyclerView, linearLayoutManager, layoutPosition))
        }

        // Drops every decoration already on the view, so exactly one spacing decoration applies
        // and offsets are not added twice.
        while (recyclerView.itemDecorationCount >= 1) {
            recyclerView.removeItemDecorationAt(0)
        }
        recyclerView.addItemDecoration(ItemSpacingDecoration(requireContext()))

        recyclerView.adapter = adapter
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is
        // not stacked when the view is recreated.
        homePostViewModel.sortedElements.observe(
            viewLifecycleOwner, FileListObserver(adapter)
        )
        // Needed because an earlier back press may have disabled the handler while the fragment
        // itself survived.
        backPressedCallback.isEnabled = true

        return binding.root
    }

    companion object {
        /** The fragment's view model, as the Java listeners read it. */
        @JvmStatic
        fun getViewModel(fragment: PostListFragment) = fragment.homePostViewModel

        /** The back handler that the grid/list switch turns off. */
        @JvmStatic
        fun getCallback(fragment: PostListFragment) = fragment.backPressedCallback
    }
}
