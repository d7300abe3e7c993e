/*
 * A RecyclerView list adapter that shows an ad header at position 0 and a grid cell for each post
 * after it. On construction it inflates a native ad view and starts loading a native ad, with this
 * adapter as the callback. View types 0 and 1 tie getItemViewType to onCreateViewHolder, and the
 * holder's class decides what onBindViewHolder binds. Lists arrive through addHeaderAndSubmitList,
 * which runs in the adapter's own background scope and submits on the main thread.
 */
package app.home.post.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.post.adapter.common.AdHeaderViewHolder
import app.home.post.adapter.common.AdapterTypeListener
import app.home.post.adapter.common.FilterClickListener
import app.home.post.adapter.common.PostDataItem
import app.home.post.adapter.common.PostDataItem.AdDataItem
import app.home.post.adapter.common.PostDataItem.DatabaseItem
import app.home.post.adapter.common.PostDiffCallback
import app.home.post.viewmodel.PostViewModel
import app.ads.NativeAdCallback
import app.ads.NativeAdLoadedListener
import app.ads.AdListenerStub
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PostGridAdapter(
    private var fragment: Fragment,
    private val homeViewModel: PostViewModel,
    private val changeAdapterTypeListener: AdapterTypeListener,
    private val gridViewItemClickListener: PositionClickHandler,
    private val filterClickListener: FilterClickListener
) : ListAdapter<PostDataItem, RecyclerView.ViewHolder>(PostDiffCallback()), NativeAdCallback {

    /**
     * This scope runs on Dispatchers.Default and is handed out through getScope, so list
     * submission has to switch to Main itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val inflater: LayoutInflater = LayoutInflater.from(fragment.context)
    private var adView: UnifiedNativeAdView? = null

    init {
        if (adView == null) {
            adView = inflater.inflate(R.layout.view_list_ad, null) as UnifiedNativeAdView
        }
        // The cast throws if the fragment has no activity or its activity is not an
        // AppCompatActivity, so the adapter must be built while the fragment is attached to one.
        val activity: Activity = fragment.activity as AppCompatActivity
        val builder: AdLoader.Builder = AdLoader.Builder(
            activity.applicationContext, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        )

        // Loaded native ads are delivered to this adapter through NativeAdLoadedListener.
        builder.forUnifiedNativeAd(NativeAdLoadedListener(this))
        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setAdChoicesPlacement(2)
                .build()
        )
        // Other ad events go to a listener stub, and the request is sent as soon as the adapter is
        // constructed.
        val adLoader = builder.withAdListener(AdListenerStub()).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Type 0 is the ad header and 1 a post cell; onCreateViewHolder must use the same numbers, and
     * any other value there throws.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdDataItem -> 0
        is DatabaseItem -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is GridItemViewHolder -> {
            // This cast holds because a GridItemViewHolder is only created for view type 1, which
            // only a DatabaseItem yields.
            val post = getItem(position) as DatabaseItem
            (holder).bind(post.databaseElement, gridViewItemClickListener)
        }
        is AdHeaderViewHolder -> {
            (holder).bind(
                fragment,
                changeAdapterTypeListener,
                homeViewModel,
                filterClickListener
            )
        }
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The header is bound with the fragment, the view model and the adapter-type and
            // filter listeners; the false flag is passed as it stands.
            0 -> AdHeaderViewHolder.from(parent, false)
            1 -> GridItemViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    /**
     * A cell keeps the position it was bound at, and a cell that only moves is not bound again, so
     * every cell is bound again (in place, through the payload) once a new list is shown.
     */
    override fun onCurrentListChanged(previousList: List<PostDataItem>, currentList: List<PostDataItem>) =
        notifyItemRangeChanged(1, currentList.size - 1, Unit)

    override fun onNativeAdReady(unifiedNativeAd: UnifiedNativeAd) {


    }

    companion object {
        /** The adapter's scope, in which MediaListObserver submits each list. */
        @JvmStatic
        fun getScope(adapter: PostGridAdapter) = adapter.scope
    }
}
