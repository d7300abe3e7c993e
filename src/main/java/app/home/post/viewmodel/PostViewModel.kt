/*
 * Holds the screen state for saved posts: the DAO's element list, a sorted copy in sortedElements,
 * and LiveData flags the UI observes for dialogs, loading and invalid-URL notices.
 * ElementsObserver keeps sortedElements in step with the DAO and reapplies the order chosen
 * through setOrder. Pasted links pass isFacebookUrl before reaching the post parser, which reports
 * back through the same flags, and file checks map FileUtilPost result codes to dialogs.
 */
package app.home.post.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.InterstitialAdManager
import app.data.posts.DatabasePostItem
import app.data.posts.PostDao
import app.facebook.post.download.FacebookPostParser
import app.home.post.FileUtilPost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostViewModel(application: Application, @JvmField val elementDao: PostDao) :
    ViewModel() {
    @JvmField
    var selectedElement: DatabasePostItem? = null
    @JvmField
    val elements: LiveData<List<DatabasePostItem>> = elementDao.getAllElements()
    /**
     * setOrder and removePlaylistUbiquity replace its value; each new emission of elements
     * overwrites it again through ElementsObserver.
     */
    val sortedElements: MediatorLiveData<List<DatabasePostItem>?> = MediatorLiveData()

    val currentFilterOrder = MutableLiveData<String>()
    val showSaveDialog = MutableLiveData<Boolean>()
    val showDeleteDialog = MutableLiveData<Boolean>()
    val showCopyDialog = MutableLiveData<Boolean>()
    val showMoveDialog = MutableLiveData<Boolean>()
    val showErrorDialog = MutableLiveData<Boolean>()
    val showInvalidUrl = MutableLiveData<Boolean>()
    val showLoading = MutableLiveData<Boolean>()
    val messages = MutableLiveData<String>()
    /**
     * Read once at construction, defaulting to false when the key is absent.
     */
    @JvmField
    var showedQuickSave =
        application.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean(
            "showed_quick_save",
            false
        )
    var lastUrl: String? = ""
    val isSaving: MutableLiveData<Boolean> = MutableLiveData()

    // Required for fileSaver
    private var viewModelJob = Job()
    /**
     * Cancelling viewModelJob in onCleared cancels every coroutine launched in this scope, which
     * is also handed to fileSaver.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    val fileSaver = FileUtilPost(
        application.applicationContext,
        viewModelScope
    )
    /**
     * The parser reports through this view model's flags under other names: showCopyDialog as
     * noConnectionSnackbar, isSaving as loadingAnim, messages as promptSelectQualityLiveData,
     * showSaveDialog as snackbarAlreadyInDb.
     */
    @JvmField
    val postRepository = FacebookPostParser(
        elementDao = elementDao,
        fileUtil = fileSaver,
        noConnectionSnackbar = showCopyDialog,
        loadingAnim = isSaving,
        promptSelectQualityLiveData = messages,
        viewModel = this,
        snackbarAlreadyInDb = showSaveDialog,
        context = application.applicationContext,
    )
    @JvmField
    val appPrefs = InterstitialAdManager(application.applicationContext)
    var isFirstLoad = true

    /** Fires when the grid opens the list at a tapped post. */
    @JvmField
    val listOpened = Event()
    var currentOrder: String = "save_desc"



    init {
        // The order is set before addSource so ElementsObserver's non-null read succeeds; isSaving
        // starts false because saveUrl only starts a download when it equals false.
        currentFilterOrder.value = "save_desc"
        isSaving.value = false
        sortedElements.addSource(elements, ElementsObserver(viewModel = this))
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Check if pasted link is Facebook URL
     */
    fun isFacebookUrl(url: String, check: Boolean): Boolean {
        val type = url.split('/')
        return if (!type.contains("") && !type.contains("facebook.com") && !type.contains("") && !type.contains(
                ""
            )
        ) {
            // Only when check is true does a failed test raise showInvalidUrl; otherwise the
            // caller just gets false.
            if (check) {
                showInvalidUrl.value = true
            }
            false
        } else {
            true
        }
    }

    /**
     * Save link
     */
    fun saveUrl(url: String) {
            if (isFacebookUrl(url, true)) {
                // A null or true isSaving skips the call, so a paste while a download runs is
                // ignored.
                if (isSaving.value == false) {
                    // Mark as saving before starting the download
                    isSaving.value = true
                    postRepository.initializeFacebookScrap(url)
                }
            } else {
                showInvalidUrl.value = true
            }
    }


    /**
     * Sorts whatever sortedElements holds now rather than re-reading elements; a null list stays
     * null, and an unknown order is stored without resorting. With download timestamps 3, 1, 2,
     * save_desc gives 3, 2, 1 and save_asc gives 1, 2, 3.
     */
    fun setOrder(order:String){

        currentFilterOrder.value = order
        currentOrder = order
        // Sort the list based on the selected filter option.
        when (order) {
            "save_asc" -> {
                sortedElements.value = sortedElements.value?.sortedWith(
                    compareBy { it.downloadTimestamp }
                )
            }
            "save_desc" -> {
                sortedElements.value = sortedElements.value?.sortedWith(
                    compareByDescending { it.downloadTimestamp }
                )
            }
            else -> {
            }
        }


    }
    /**
     * Check item for deletions.
     */
    fun checkElement(databaseElementItem: DatabasePostItem) {
        // The code picks the dialog: -1 error, 0 move, 1 delete; any other code shows nothing.
        when (fileSaver.saveVideoIfMissing(databaseElementItem, null)) {
            -1 -> showErrorDialog.value = true
            0 -> showMoveDialog.value = true
            1 -> showDeleteDialog.value = true
        }
    }

    /**
     * Check file after move elements to a new location.
     */
    fun moveElement(toPath: String) {
        // Does nothing when no element is selected; toPath is passed as the target.
        selectedElement?.let {
            when (fileSaver.saveVideoIfMissing(it, toPath)) {
                -1 -> showErrorDialog.value = true
                0 -> showMoveDialog.value = true
                1 -> showDeleteDialog.value = true
            }
        }
    }

    fun cleanUrl(string:String):String{
        var cleanedUrl: String = string
        if (cleanedUrl.startsWith("https://www.")) {
            cleanedUrl = cleanedUrl.split("https://www.")[1]
        } else if (cleanedUrl.startsWith("")) {
            cleanedUrl = cleanedUrl.split("")[1]
        } else if (cleanedUrl.startsWith("https://")) {
            cleanedUrl = cleanedUrl.split("https://")[1]
        } else if (cleanedUrl.startsWith("http://")) {
            cleanedUrl = cleanedUrl.split("http://")[1]
        } else if (cleanedUrl.startsWith("")) {
            cleanedUrl = cleanedUrl.split("")[1]
        }

        val charArray = cleanedUrl.toCharArray()
        val listOfSplit = cleanedUrl.split(*charArrayOf())

        if (!charArray.last().isDigit()) {
            val list = ArrayList<String>()
            listOfSplit.forEachIndexed { index, split ->
                if (index != listOfSplit.size - 1) {
                    list.add("$split/")
                }
            }
            val sb = StringBuilder()
            list.forEach {
                sb.append(it)
            }
            val lastChar = sb.lastOrNull()
            if (lastChar == '/') {
                var end = sb.length - 1
                if (end < 0) end = 0
                cleanedUrl = sb.subSequence(
                    0,
                    if (end > sb.length) {
                        sb.length
                    } else {
                        end
                    }
                ).toString()
            }
        }
        return cleanedUrl
    }

    /**
     * Renames the post with this video id in the database.
     */
    fun renamePost(videoId: String, newName: String) {
        // Runs on the IO scope, so onCleared cancels an unfinished rename.
        viewModelScope.launch(block = RenamePostCoroutine(this, videoId, newName, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Deletes the post's files and its row.
     */
    fun deleteRecycledFile(item: DatabasePostItem) {
        // Removes the files, records the item as selectedElement, then deletes its row, all on the
        // IO scope.
        viewModelScope.launch { RemoveElementJob(this@PostViewModel, item).run() }
    }

    /**
     * Ids of the posts shown, in their current order (the playlist a preview steps through).
     */
    val selectedFilesIDs: Collection<Long>
        get() = sortedElements.value.orEmpty().map { it.id }

    /**
     * Takes the post with this id out of the shown list (the playlist); the saved post stays.
     */
    fun removePlaylistUbiquity(id: Long) {
        // Builds a new list without that id; elements is untouched, so the next emission through
        // ElementsObserver brings the post back.
        sortedElements.value = sortedElements.value?.filter { it.id != id }
    }

    /** A LiveData that observers hear each time call() runs. */
    class Event : MutableLiveData<Boolean>() {
        /**
         * LiveData notifies observers on every setValue, even when the value is already true.
         */
        fun call() {
            value = true
        }
    }
}
