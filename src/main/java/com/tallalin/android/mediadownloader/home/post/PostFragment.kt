/*
 * Drives the link-entry screen: the user pastes a link, the watcher cleans it, and submit goes to
 * SubmitClickListener, while a nested nav host shows either a how-to page or the saved posts,
 * depending on whether the view model's element list is empty. Two local broadcast receivers live
 * from onCreateView to onDestroyView. The one for "request" opens a directory chooser, reports
 * missing permissions or marks a quick save. The one for "start_download" passes a video's quality
 * and URLs to the repository. View-model LiveData are wired to numbered PostFragmentObserver
 * cases, and onStart checks the clipboard for a link. Static getters expose the view model and
 * binding to outside listeners.
 */
package com.tallalin.android.mediadownloader.home.post

import app.common.pathpicker.Config
import app.common.pathpicker.StorageChooser
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.home.post.network.DialogQualitySelector
import app.home.post.viewmodel.PostViewModel
import app.data.posts.DatabasePostItem
import app.ui.binding.FragmentPostBinding
import app.home.post.LinkCheckObserver
import app.home.post.PathSelectListener
import app.home.post.SelfRemovingObserver
import app.home.post.SubmitClickListener
import unnamed.PostFragmentObserver
import unnamed.TaskRunnable

class PostFragment : Fragment() {
    /**
     * Set in onCreateView, and read through the companion getters, so nothing may touch it before
     * the view is created.
     */
    lateinit var binding: FragmentPostBinding
    lateinit var homePostViewModel: PostViewModel
    /**
     * The nested nav host's controller, looked up on the first emission of elements; later code
     * dereferences it with !!, so it must have been set by then.
     */
    private var contentNavController: NavController? = null

    private val requestReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing "request" extra gives 0, which equals defaultRequestCode, so such an
            // intent opens the chooser. A null intent gives null, which matches no branch.
            val requestCode = intent?.getIntExtra("request", 0)
            when (requestCode) {
                defaultRequestCode -> {
                    // Directory chooser dialog; the chosen path is handed to PathSelectListener
                    val activity = requireActivity()
                    val config = Config()
                    config.fragmentManager = activity.fragmentManager
                    config.actionSave = false
                    config.showMemoryBar = true
                    config.hideFreeSpaceLabel = false
                    config.allowCustomPath = true
                    config.allowAddFolder = false
                    config.showHidden = false
                    config.skipOverview = false
                    config.applyThreshold = false
                    config.resumeSession = false
                    config.content = null
                    config.singleFilter = null
                    config.memorybarHeight = 2.0f
                    config.headingFromAssets = false
                    config.listFromAssets = false
                    config.secondaryAction = "dir"
                    config.scheme = activity.resources.getIntArray(R.array.default_light)

                    // The listener is the chooser's shared one, set after the chooser is shown.
                    StorageChooser(activity, config).show()
                    StorageChooser.onSelectListener = PathSelectListener(this@PostFragment)
                }
                -1 -> {
                    Snackbar.make(
                        binding.root,
                        R.string.no_permissions,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                2 -> {
                    // Code 2 requires selectedElement to be set beforehand, or the !! throws.
                    homePostViewModel.checkElement(homePostViewModel.selectedElement!!)
                    // The quick-save hint is shown only while the flag is false. It is then set
                    // both in memory and in the "prefs" file under "showed_quick_save".
                    if(!homePostViewModel.showedQuickSave) {
                        val snack = Snackbar.make(
                            binding.root,
                            getString(R.string.quicksaved_to_default),
                            Snackbar.LENGTH_SHORT
                        )

                        snack.setAction(getString(R.string.change), SettingsClickListener())
                        snack.show()
                        homePostViewModel.showedQuickSave = true
                        requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("showed_quick_save", true)
                            .apply()
                    }
                }
            }
        }
    }

    /**
     * Every extra must be present: a missing quality, URL, original URL or id throws at the !!
     * before any download starts.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val quality = intent!!.getStringExtra("quality")
            val video_url = intent.getStringExtra("video_url")
            val original_video_url = intent.getStringExtra("original_video_url")
            val video_id = intent.getStringExtra("video_id")

            homePostViewModel.postRepository.downloadVideo(
                quality!!, video_url!!, video_id!!, original_video_url!!
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered here and unregistered in onDestroyView, so broadcasts are handled only while
        // the view exists.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            requestReceiver,
            IntentFilter("request")
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            downloadReceiver,
            IntentFilter("start_download")
        )

        // Inflated without a parent, and the root is returned to the framework from onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_post, null, false)
        // Lets LiveData bound in the layout update with the fragment's lifecycle.
        binding.lifecycleOwner = this

        val activity = requireNotNull(this.activity)
        val application = activity.application
        val elementSource = MediaDownloaderDatabase.getDatabase(application).mediaDao()

        // PostViewModel needs the application and the DAO, so the default factory cannot build it;
        // any other class requested here throws.
        val viewModelFactory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (modelClass.isAssignableFrom(PostViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return PostViewModel(application, elementSource) as T
                }
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }

        // Scoped to this fragment, so the same view model survives view recreation and is shared
        // with child fragments that look it up through the parent chain.
        ViewModelProvider(
            this, viewModelFactory
        ).get(PostViewModel::class.java).also { homePostViewModel = it }

        // On the first emission the nested graph is inflated with a start page chosen by content:
        // an empty list starts on the how-to page, a non-empty one on the grid. After that,
        // emissions only move between pages. Emptying the list while on the grid or the list sends
        // the user to how-to, and filling it while on how-to sends them to the grid.
        homePostViewModel.elements.observe(viewLifecycleOwner, Observer {
            if (contentNavController == null) {
                contentNavController = Navigation.findNavController(requireActivity(), R.id.nav_host_post_content)
                val inflater = contentNavController!!.navInflater
                val graph = inflater.inflate(R.navigation.nav_graph_post)
                if (it.isEmpty())
                    graph.startDestination = R.id.FragmentHowToUse
                else
                    graph.startDestination = R.id.PostGridFragment
                contentNavController!!.graph = graph
            }

            if (it.isEmpty()) {
                val currentNavId = contentNavController!!.currentDestination
                if (currentNavId != null && currentNavId.id == R.id.PostGridFragment) {
                    contentNavController!!.navigate(R.id.action_PostGridFragment_to_FragmentHowToUse, Bundle(), null)
                } else {
                    val currentNavId = contentNavController!!.currentDestination
                    if (currentNavId != null && currentNavId.id == R.id.PostListFragment) {
                        contentNavController!!.navigate(R.id.action_PostListFragment_to_FragmentHowToUse, Bundle(), null)
                    }
                }
            } else {
                val currentNavId = contentNavController!!.currentDestination
                if (currentNavId != null && currentNavId.id == R.id.FragmentHowToUse) {
                    contentNavController!!.navigate(R.id.action_fragmentHowToUse_to_postGridFragment, Bundle(), null)
                }
            }
        })

        // setText below fires this watcher again. state lets the clean-up run only once for each
        // change, which avoids endless recursion; TaskRunnable(1) turns it off again afterwards.
        binding.textInput.addTextChangedListener(object : Listener() {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The clean-up runs only when no clean-up is already in progress and there is
                // text. The setText call below re-enters this method with state on, so the inner
                // block is skipped the second time.
                if (!state.isEnabled && s.isNotEmpty()) {
                    state.isEnabled = true
                    if (homePostViewModel.isFacebookUrl(
                            s.toString(), false
                        )
                    ) {
                        binding.textInput.setText(homePostViewModel.cleanUrl(binding.textInput.text.toString()))
                    }
                    binding.textInput.post(TaskRunnable(1, this))
                }
                // Runs on every change, including the one caused by setText, so the cursor ends up
                // after the last character of the cleaned link.
                val length: Int = binding.textInput.text!!.length
                binding.textInput.setSelection(length)
            }
        })

        // Each number picks which reaction PostFragmentObserver runs for that LiveData. The
        // numbers run 0 to 7 across the eight observed values.
        homePostViewModel.showCopyDialog.observe(
            viewLifecycleOwner,
            PostFragmentObserver(0, this)
        )
        homePostViewModel.showMoveDialog.observe(
            viewLifecycleOwner,
            PostFragmentObserver(1, this)
        )
        homePostViewModel.showErrorDialog.observe(
            viewLifecycleOwner,
            PostFragmentObserver(2, this)
        )
        homePostViewModel.showSaveDialog.observe(
            viewLifecycleOwner,
            PostFragmentObserver(3, this)
        )
        homePostViewModel.showInvalidUrl.observe(
            viewLifecycleOwner,
            PostFragmentObserver(4, this)
        )
        homePostViewModel.showLoading.observe(
            viewLifecycleOwner,
            PostFragmentObserver(5, this)
        )
        homePostViewModel.isSaving.observe(
            viewLifecycleOwner,
            PostFragmentObserver(6, this)
        )
        homePostViewModel.showDeleteDialog.observe(
            viewLifecycleOwner,
            PostFragmentObserver(7, this)
        )

        binding.submitButton.setOnClickListener(SubmitClickListener(this))
        val adManager = homePostViewModel.appPrefs
        // The interstitial is loaded only once the ad preferences report that they are
        // initialized.
        if (adManager.initialized) {
            adManager.loadInterstitial()
        }

        // A message holding "|" is taken as id, caption, video URL and thumbnail, in that order,
        // and needs at least four fields. For example, "a|b|c|d" opens the quality selector with
        // id "a" and thumbnail "d", while "a|b" throws on index 2.
        homePostViewModel.messages.observe(viewLifecycleOwner, Observer {
            if (it.contains("|")) {
                val returnedPost = it.split("|")
                val id = returnedPost[0]
                val caption = returnedPost[1]
                val videoUrl = returnedPost[2]
                val thumbnail = returnedPost[3]
                DialogQualitySelector.showQualitySelector(
                    requireActivity() as AppCompatActivity,
                    id,
                    caption,
                    videoUrl,
                    thumbnail
                )
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // With posts present, the graph is rebuilt to start on the grid, so the nested host comes
        // back on the grid and not on how-to. This is done before super, while the controller's
        // host still exists.
        if (homePostViewModel.elements.value != null && homePostViewModel.elements.value!!.isNotEmpty()) {
            val inflater = contentNavController!!.navInflater
            val graph = inflater.inflate(R.navigation.nav_graph_post)
            graph.startDestination = R.id.PostGridFragment
            contentNavController!!.graph = graph
        }
        super.onDestroyView()
        // Both receivers are removed here, matching their registration in onCreateView.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(requestReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(downloadReceiver)

    }

    override fun onStart() {
        super.onStart()

        binding.root.post(object : `PostFragment$g`(this) {
            override fun run() {
                val clipboard = requireContext().getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val clip = clipboard.primaryClip
                // With no clip, item is null and the text becomes the string "null", which then
                // goes through the same isFacebookUrl check.
                val item = clip?.getItemAt(0)

                val url = item?.coerceToText(context).toString()
                if (homePostViewModel.lastUrl == "" && homePostViewModel.isFacebookUrl(
                        url,
                        false
                    )
                ) {

                    // The link check waits on the element list. SelfRemovingObserver wraps
                    // LinkCheckObserver and receives the LiveData it observes.
                    val elements = homePostViewModel.elements
                    elements.observe(viewLifecycleOwner, SelfRemovingObserver(elements, LinkCheckObserver<List<DatabasePostItem>>(this, url)))
                }
            }
        })
    }

    /**
     * Opens the list view at the selected post unless the list is already showing. The position
     * passed is its index plus one. For example, a selection at index 4 gives 5, a selection not
     * in the list gives indexOf -1 and so 0, and a null list gives 1.
     */
    inner class ListToggleClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val currentNavId = contentNavController!!.currentDestination
            if (currentNavId == null || currentNavId.id != R.id.PostListFragment) {
                val index1 = 0
                val index = homePostViewModel.elements.value?.indexOf(homePostViewModel.selectedElement)
                val position = (index ?: index1) + 1

                val bundle = Bundle()
                bundle.putInt("position", position)

                contentNavController!!.navigate(R.id.action_postGridFragment_to_postListFragment, bundle, null)
            }
        }
    }

    inner class SettingsClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // Settings is a screen of the activity's graph, not of this fragment's own.
            Navigation.findNavController(requireActivity(), R.id.nav_host_main_activity).navigate(R.id.nav_settings, null)
        }

    }
    /** The link field's watcher; [state] is on while a text change is being cleaned up. */
    abstract inner class Listener : TextWatcher {
        /**
         * Each watcher instance has its own state, which the watcher switches on and
         * TaskRunnable(1) later switches off.
         */
        val state = State()
    }

    /**
     * A mutable holder, so the flag can be flipped from outside the watcher.
     */
    class State {
        var isEnabled = false
    }

    companion object {
        /**
         * Also the value getIntExtra falls back to in requestReceiver, so a missing code selects
         * the chooser branch.
         */
        const val defaultRequestCode = 0

        /** The fragment's view model and binding, as the Java listeners read them. */
        @JvmStatic
        fun getViewModel(fragment: PostFragment) = fragment.homePostViewModel

        @JvmStatic
        fun getBinding(fragment: PostFragment) = fragment.binding
    }
}
