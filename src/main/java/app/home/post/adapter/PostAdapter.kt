/*
 * Feeds a RecyclerView with post rows and header rows, and places one native ad inside a single
 * post row. The init block inflates one shared ad view and requests an ad. onNativeAdReady stores
 * the ad and clears adPending. The first post row bound while an ad is stored and not pending
 * takes the ad view into its frame and is marked selected. When that holder is recycled, its frame
 * is emptied, the ad is destroyed and a new one is requested, so scroll and bind order decide
 * which row carries the ad.
 */
package app.home.post.adapter

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.aromaticnectarineapps.facebooksaver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import app.ads.AdListenerStub
import app.ads.NativeAdCallback
import app.ads.NativeAdLoadedListener
import app.home.post.adapter.common.AdHeaderViewHolder
import app.home.post.adapter.common.PostListItems
import app.home.post.viewmodel.PostViewModel
import app.util.settings.AdSettings

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class PostAdapter(
        val fragment: Fragment,
        val homeViewModel: PostViewModel,
        val nameClickListener: DownloadHandler,
        val contextMenuClickListener: ContextMenuClickListener,
        val changeAdapterTypeListener: PostListItems.AdapterTypeListener,
        val quickSaveClickListener: ElementLongClickHandler,
        val shareClickListener: OpenHandler,
        val deleteClickListener: DeleteClickListener,
        val filterClickListener: PostListItems.FilterClickListener,
        val repostClickListener: RemoveHandler
)
    : ListAdapter<PostListItems.PostDataItem, RecyclerView.ViewHolder>(PostListItems.PostDiffCallback()), NativeAdCallback
{

    val scope = CoroutineScope(Dispatchers.Default)
    // Latest ad passed to onNativeAdReady. It stays null until the first load finishes.
    // onViewRecycled destroys it but does not null it; adPending then keeps it from being bound
    // again.
    var nativeAd: UnifiedNativeAd? = null
    // Set once the loaded ad is shown in a list item, cleared when a new ad arrives
    var adPending = false
    // One view for the whole adapter, so the ad can sit in only one row's frame at a time.
    var adView: UnifiedNativeAdView? = null
    // Reads fragment.context when the adapter is built, so the fragment must already be attached.
    val inflater = LayoutInflater.from(fragment.context)

    init {
        if (adView == null){
            adView = inflater.inflate(R.layout.view_list_ad, null) as UnifiedNativeAdView
        }
        if (!adPending){
            // The loader casts the fragment's activity to AppCompatActivity and uses its
            // application context, so construction needs an attached AppCompatActivity host.
            val builder = AdLoader.Builder((fragment.activity as AppCompatActivity).applicationContext, "ca-app-pub-0000000000000000/0000000000")
            // The listener gets this adapter as its NativeAdCallback. The AdChoices badge is
            // placed in the bottom-right corner of the ad.
            builder.forUnifiedNativeAd(NativeAdLoadedListener(this)).withNativeAdOptions(NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                    .withAdListener(AdListenerStub()).build().loadAd(AdRequest.Builder().build())
        }
    }

    // Replaces any earlier reference and reopens the ad for the next post row that gets bound.
    override fun onNativeAdReady(unifiedNativeAd: UnifiedNativeAd) {
        this.nativeAd = unifiedNativeAd
        adPending = false
    }

    // Type 0 is for AdDataItem and type 1 is for everything else. onCreateViewHolder must map the
    // same numbers.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PostListItems.AdDataItem -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListItemViewHolder -> {
                // Every item that is not an AdDataItem is cast to DatabaseItem; any other item
                // type throws ClassCastException.
                val data = getItem(position) as PostListItems.DatabaseItem
                holder.bind(data.post, nameClickListener, contextMenuClickListener, fragment, quickSaveClickListener, shareClickListener, deleteClickListener, repostClickListener)
                // The post is bound first, so every row shows its content. The early return leaves
                // the ad out when none is loaded or another row already holds it.
                if (nativeAd == null || adPending) return

                val adHolder = holder
                // The ad is claimed before the AdSettings.load check. When load is true, no later
                // row receives this ad until onNativeAdReady runs again.
                adPending = true
                val adView = adView!!

                val view = nativeAd!!
                view.apply {
                    if (!AdSettings.load) {
                        val saveButton = adView.findViewById<ImageView>(R.id.action_save)
                        // Tapping save only hides the soft keyboard for the window that holds the
                        // button.
                        saveButton.setOnClickListener {

                                    val token = saveButton.rootView.windowToken

                                    val inputMethodManager = saveButton.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputMethodManager.hideSoftInputFromWindow(token, 0)

                                }
                        // addView needs adView to have no parent. onViewRecycled empties the old
                        // frame so the view can be attached to another row later.
                        adHolder.binding.frameNativeAd.addView(adView)
                        val ctx = adHolder.binding.root.context as AppCompatActivity
                        val viewContext = adView.context

                        val builder = SpannableStringBuilder()
                        val advertiser = adView.findViewById<TextView>(R.id.advertiser)
                        // With no advertiser, a fixed label is shown and nothing is added to the
                        // header text. For advertiser "X", headline "H" and body "B", the header
                        // reads a bold "X " followed by "H", a newline, then "B".
                        if (this.advertiser == null) {
                            advertiser.text = "Advertiser"
                        } else {
                            advertiser.text = this.advertiser
                            advertiser.visibility = View.VISIBLE
                            builder.append(SpannableString(
                                    HtmlCompat.fromHtml("<b>${this.advertiser}</b> ", HtmlCompat.FROM_HTML_MODE_LEGACY)))
                        }

                        adView.advertiserView = advertiser

                        if (this.headline != null) {
                            builder.append(this.headline)
                        }
                        if (this.body != null) {
                            if (this.headline != null) {
                                builder.append('\n')
                            }
                            builder.append(this.body)
                        }


                        val headerBody = adView.findViewById<TextView>(R.id.header_body)
                        // The header is hidden only when both the headline and the body are
                        // missing. An advertiser name alone does not keep it visible.
                        if (this.headline == null && this.body == null) {
                            headerBody.visibility = View.GONE
                        } else {
                            headerBody.text = SpannedString.valueOf(builder)
                        }

                        // Registering each asset view with the UnifiedNativeAdView lets the SDK
                        // attribute clicks on that view to the ad.
                        adView.bodyView = headerBody

                        val appIcon = adView.findViewById<ImageView>(R.id.ad_app_icon)
                        if (this.icon != null) {
                            // The ad's icon drawable is loaded through Glide and cropped to a
                            // circle. Placeholder and error drawables cover the time the load
                            // takes and any failure.
                            Glide.with(viewContext).load(this.icon.drawable).apply(RequestOptions.circleCropTransform())
                                    .apply(RequestOptions().placeholder(R.drawable.loading_animation).error(R.drawable.ic_broken_image)).into(appIcon)
                        } else {
                            // With no icon, a generic user drawable is tinted with one of eight
                            // colours picked at random on every bind.
                            val placeholder = viewContext.getDrawable(R.drawable.ic_user)

                            val colors = listOf("#16a085", "#27ae60", "#2980b9", "#8e44ad", "#2c3e50", "#f39c12", "#d35400", "#c0392b")

                            val color = Random.nextInt(colors.size)
                            val colorRes = Color.parseColor(colors[color])
                            // BlendModeColorFilter exists only from API 29. Older devices use the
                            // PorterDuff overload with the same SRC_ATOP effect.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                placeholder!!.colorFilter = BlendModeColorFilter(colorRes, BlendMode.SRC_ATOP)
                            } else {
                                placeholder!!.setColorFilter(colorRes, PorterDuff.Mode.SRC_ATOP)
                            }

                            appIcon.setImageDrawable(placeholder)
                        }
                        adView.visibility = View.VISIBLE
                        adView.iconView = appIcon

                        val media = adView.findViewById<MediaView>(R.id.media_view)
                        media.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                        adView.mediaView = media

                        // random time within the last 500 seconds
                        val time = System.currentTimeMillis() - Random.nextLong(500000)
                        // Random.nextLong(500000) gives 0 to 499999 ms. A draw of 120000 makes the
                        // time two minutes ago, which prints as a relative span such as "2 minutes
                        // ago".
                        val date = android.text.format.DateUtils.getRelativeTimeSpanString(time)

                        val displayDate = "${viewContext.getString(R.string.saved_when)} $date"

                        adView.findViewById<TextView>(R.id.timestamp).text = displayDate
                        adView.findViewById<ImageView>(R.id.action_delete).setOnClickListener {
                            // Deleting only hides the ad view. The holder stays selected, so the
                            // ad is still released when the row is recycled.
                            adView.visibility = View.GONE
                        }
                        adView.findViewById<ImageView>(R.id.more_button).setOnClickListener {
                            // Passes 0 and the hosting activity to unnamed.ActionClickListener.
                            unnamed.ActionClickListener(0, ctx).onClick(it)
                        }
                        // Called after all asset views are registered, so the ad is bound to a
                        // fully set-up view.
                        adView.setNativeAd(this)
                        // Marks this holder as the owner of the ad, so onViewRecycled knows which
                        // row must release it.
                        adHolder.selected = true
                    }
                }

            }
            is AdHeaderViewHolder -> {
                // Header rows get the listeners for switching the adapter type and for filtering,
                // along with the view model.
                holder.bind(fragment, this.changeAdapterTypeListener, homeViewModel, filterClickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The true flag passed to AdHeaderViewHolder.from is used exactly as shown.
            0 -> AdHeaderViewHolder.from(parent, true)
            1 -> ListItemViewHolder.create(parent)
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ListItemViewHolder) {

            // Only the row that owns the ad releases it: it detaches the shared view, clears the
            // flag, destroys the ad and requests a new one. adPending stays true until the new ad
            // arrives, so the destroyed ad is never bound again.
            if (holder.selected) {
                val frameNativeAd = holder.binding.frameNativeAd
                frameNativeAd.removeAllViews()
                holder.selected = false
                nativeAd?.destroy()
                AdLoader.Builder((fragment.activity as AppCompatActivity).applicationContext, "ca-app-pub-0000000000000000/0000000000")
                        .forUnifiedNativeAd(NativeAdLoadedListener(this)).withNativeAdOptions(NativeAdOptions.Builder()
                                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build())
                        .withAdListener(AdListenerStub()).build().loadAd(AdRequest.Builder().build())
            }
        }
    }

}
