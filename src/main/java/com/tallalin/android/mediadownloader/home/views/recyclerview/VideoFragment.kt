/*
 * Plays one looping video, whose URI comes from the "storage_url" argument, in an ExoPlayer built
 * in onCreateView and released in onDestroyView. Playback starts only when a local
 * "play_this_video" broadcast carries this page's index while the shared visibility flag is set;
 * other indexes and "release_sound" pause it. The receivers are registered in onStart and removed
 * in onStop. Companion fields are shared by every page, so volume carries over between videos. A
 * player listener runs TimeUpdater only while playing, and touches on the player container go
 * through a GestureDetector.
 */
package com.tallalin.android.mediadownloader.home.views.recyclerview

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.home.post.adapter.PostElementCallback
import app.quicksave.hide.HideViewOnEndListener
import app.quicksave.hide.QuickSaveTwoListener
import app.ui.binding.ViewHomeRecyclerVideoBinding
import unnamed.TaskRunnable
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import java.util.concurrent.TimeUnit

class VideoFragment : Fragment() {
    /**
     * Must be a PostElementCallback and be set before the first double tap, which casts it.
     */
    lateinit var callback: PlaybackCallback
    /**
     * One instance, so removeCallbacks matches exactly the runnable that was posted.
     */
    private val timeUpdater = TimeUpdater()
    private lateinit var soundNotification: ImageView
    private lateinit var timeDurationTextView: TextView
    lateinit var mLink: String
    private lateinit var simpleExoPlayer: SimpleExoPlayer
    /**
     * Matched against the "index" extra of play broadcasts.
     */
    var itemIndex: Long = 0L
    lateinit var fragmentListVideoBinding: ViewHomeRecyclerVideoBinding
    /**
     * Bound to the looper of the thread creating the fragment, so updates run on the UI thread.
     */
    private val handler = Handler()
    companion object {
        var isFragmentVisible = false
        var volume = 1.0f
        var doubleTapped = false
    }

    private val playVideoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context?, arg1: Intent?) {
            if (isFragmentVisible) {
                // getLongExtra defaults to 0, so a broadcast without an index targets the page
                // with index 0.
                val index = arg1?.getLongExtra("index", 0)

                // A null intent also pauses the page.
                if (index == null || index != itemIndex) {
                    getPlayer().playWhenReady = false
                } else {
                    // Skipped when already playing, so repeated broadcasts for the same index
                    // don't restart the fades.
                    if (!getPlayer().isPlaying) {
                        fadeOutView(fragmentListVideoBinding.exoPlayNotification)

                        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                        // The remaining time stays visible 4 s before fading.
                        fadeOutAnimation.startOffset = 4000
                        fadeOutAnimation.setAnimationListener(HideViewOnEndListener(timeDurationTextView))
                        timeDurationTextView.startAnimation(fadeOutAnimation)

                        getPlayer().playWhenReady = true
                        getPlayer().volume = volume
                        showSoundNotification()
                    }
                }
            }
        }
    }
    /**
     * Pauses regardless of index or visibility flag, reaching every started page.
     */
    private val releaseSoundReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context?, arg1: Intent?) {
            if (getPlayer().playWhenReady) {
                getPlayer().playWhenReady = false
            }
        }
    }

    // Shows the remaining playback time and reschedules itself every second
    private inner class TimeUpdater : Runnable {
        override fun run() {

            val delay = TimeUnit.SECONDS.toMillis(1)
            val duration = simpleExoPlayer.duration
            val position = simpleExoPlayer.currentPosition
            val timeRemaining = duration - position

            // Seconds part only: 125000 ms gives 125 s minus 2 whole minutes (120 s) = 5, padded
            // to "05".
            val secondsElapsed = TimeUnit.MILLISECONDS.toSeconds(timeRemaining) - TimeUnit.MINUTES
                .toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))
            var secondsFormatted = secondsElapsed.toString()
            if (secondsFormatted.length == 1) {
                secondsFormatted = "0$secondsFormatted"
            }
            // The padded seconds are baked into the pattern and %d takes the minutes, so 125000 ms
            // shows "2:05".
            val timeString = ("%d:$secondsFormatted").format(TimeUnit.MILLISECONDS.toMinutes(timeRemaining))

            timeDurationTextView.text = timeString
            timeDurationTextView.setShadowLayer(0.2f, 2f, 2f, Color.BLACK)

            // Keeps rescheduling until onIsPlayingChanged(false) or onPause removes it.
            handler.postDelayed(this, delay)
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws NullPointerException when the arguments or the "storage_url" string are missing.
        mLink = arguments?.getString("storage_url")!!
        // Falls back to 0 when there are no arguments.
        itemIndex = arguments?.getLong("index") ?: 0
        // A new player per view; the previous one was released in onDestroyView.
        simpleExoPlayer = SimpleExoPlayer.Builder(this.requireContext()).build()
        // Not attached here; the fragment manager adds the returned view to its container.
        val rootView = inflater.inflate(R.layout.view_home_recycler_video, null, false)
        fragmentListVideoBinding = ViewHomeRecyclerVideoBinding.bind(rootView)

        fragmentListVideoBinding.exoPlayerView.player = this.simpleExoPlayer

        val dataSourceFactory = DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "Media Downloader"))

        val extractorsFactory = DefaultExtractorsFactory()
        val videoSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(Uri.parse(mLink))
        // Prepare buffers without starting; only a matching broadcast starts playback.
        simpleExoPlayer.playWhenReady = false
        // Loops the single video indefinitely.
        simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        simpleExoPlayer.prepare(videoSource)
        // Declared before the listener class so onTouch can use it; it is assigned before touches
        // can arrive, since the touch listener is set afterwards.
        lateinit var gestureDetector: GestureDetector
        // One object is both the gesture listener and the touch listener that feeds events to the
        // detector.
        class VideoGestureListener: GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                doubleTapped = true
                fragmentListVideoBinding.saveAnimImg.visibility = View.VISIBLE
                val quickSaveAnimationTwo = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                quickSaveAnimationTwo.setAnimationListener(QuickSaveTwoListener(this@VideoFragment, fragmentListVideoBinding.saveAnimImg))
                fragmentListVideoBinding.saveAnimImg.startAnimation(quickSaveAnimationTwo)
                // Passes the post's save action view and element to the click handler, as a tap on
                // save would.
                with(callback as PostElementCallback){
                    clickHandler.checkElement(viewHolder.binding.actionSave, element)
                }
                // SimpleOnGestureListener's default returns false here.
                return super.onDoubleTap(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Waits past the double-tap window before acting on the tap: the first tap starts
                // the video, later ones toggle the sound.
                Handler().postDelayed(TaskRunnable(3, Listener(this@VideoFragment)), 250)
                return true
            }

            /**
             * Returning true for every event, including ACTION_DOWN, keeps the rest of each
             * gesture coming to this view.
             */
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        }

        val videoGestureListener = VideoGestureListener()
        gestureDetector = GestureDetector(context, videoGestureListener)

        timeDurationTextView = fragmentListVideoBinding.exoDurationTextview
        soundNotification = fragmentListVideoBinding.exoVolumeNotification
        fragmentListVideoBinding.playerContainer.setOnTouchListener(videoGestureListener)
        // Ties the time updater to actual playback, so no updates run while paused or buffering.
        simpleExoPlayer.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    handler.post(timeUpdater)
                } else {
                    handler.removeCallbacks(timeUpdater)
                }
            }
        })
        return rootView
    }

    /**
     * Picks the mute icon when the shared volume is exactly 0 and the unmute icon otherwise, then
     * shows it for 2 s before fading and hiding it.
     */
    fun showSoundNotification() {
        if (volume == 0f) {
            soundNotification.setImageResource(R.drawable.ic_mute)
        } else {
            soundNotification.setImageResource(R.drawable.ic_unmute)
        }
        if (soundNotification.visibility == View.GONE) {
            soundNotification.visibility = View.VISIBLE
        }
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.startOffset = 2000
        fadeOut.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                soundNotification.visibility = View.GONE
            }
        })
        soundNotification.startAnimation(fadeOut)
    }

    /**
     * Stops the time updates without touching the player state.
     */
    override fun onPause() {
        handler.removeCallbacks(timeUpdater)
        super.onPause()
    }

    /**
     * Sets the view GONE when the fade ends so it stays hidden afterwards.
     */
    fun fadeOutView(view: View) {
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOutAnimation.setAnimationListener(FadeOutAnimationListener(view))
        view.startAnimation(fadeOutAnimation)
    }

    /**
     * Registered only while started, so stopped pages ignore play and release broadcasts.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(playVideoReceiver, IntentFilter("play_this_video"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(releaseSoundReceiver, IntentFilter("release_sound"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(playVideoReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(releaseSoundReceiver)
    }

    private class FadeOutAnimationListener(private val viewToFadeOut: View) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            viewToFadeOut.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Valid only after onCreateView and before onDestroyView releases the player.
     */
    fun getPlayer(): SimpleExoPlayer {
        return simpleExoPlayer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback before release.
        simpleExoPlayer.playWhenReady = false
        // Then frees the player: the next onCreateView builds a new one.
        simpleExoPlayer.release()
    }

    /**
     * Has no members; the double-tap handler casts it to PostElementCallback to reach the save
     * action.
     */
    interface PlaybackCallback

    /** The page a tap (TaskRunnable kind 3) acts on. */
    class Listener(val fragment: VideoFragment)
}
