/*
 * Runs one of five UI actions chosen by kind, casting the target to the type that action needs:
 * putting a shared link into the post screen, disabling a listener's state, scrolling a list,
 * handling a tap on a video page, or starting confetti. The video action reads and writes flags
 * and volume held statically on VideoFragment, so all pages share them. Any kind outside 0 to 4
 * throws.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.feature.home.PostRunnable
import app.home.post.ScrollPostRunnable
import com.aromaticnectarineapps.facebooksaver.R
import com.tallalin.android.mediadownloader.home.post.PostFragment
import com.tallalin.android.mediadownloader.home.views.recyclerview.VideoFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * Runs one of several UI tasks; [kind] selects which one.
 */

class TaskRunnable(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = ((target) as PostRunnable).fragment
                // The post screen must be the first fragment of the home navigation host, or the
                // cast throws.
                val navHost = context.childFragmentManager.findFragmentById(R.id.nav_host_home) as NavHostFragment
                val postFragment = navHost.childFragmentManager.fragments[0] as PostFragment
                val data = ((target) as PostRunnable).message
                // message must be non-null here; the text is only filled and saved when the view
                // model accepts it as a link, and both calls get the cleaned form.
                if (postFragment.homePostViewModel.isFacebookUrl(data!!, false)) {
                    postFragment.binding.textInput.setText(postFragment.homePostViewModel.cleanUrl(data))
                    postFragment.homePostViewModel.saveUrl(postFragment.homePostViewModel.cleanUrl(data))
                }
            }
            1 -> {
                (target as PostFragment.Listener).state.isEnabled = false
            }
            2 -> {
                (target as ScrollPostRunnable).apply {
                    layoutManager.scrollToPositionWithOffset(scrollPosition, 65)
                }
            }
            3 -> {
                // A set doubleTapped flag swallows this single tap and is cleared, so only the
                // next tap acts.
                if (!VideoFragment.doubleTapped) {
                    if (VideoFragment.isFragmentVisible) {
                        if ((target as VideoFragment.Listener).fragment.getPlayer().isPlaying) {
                            // Toggles mute: exactly 1 becomes 0 and any other value, for example
                            // 0.5, becomes 1, and the shared value is then applied to this player.
                            VideoFragment.volume = if (VideoFragment.volume == 1f) 0f else 1f
                            target.fragment.showSoundNotification()
                            target.fragment.getPlayer().volume = VideoFragment.volume
                        } else {
                            // A visible page that is not playing asks by local broadcast for its
                            // video to be played, naming it by link and item index.
                            val intent = Intent("play_this_video")
                            intent.putExtra("storage_url", target.fragment.mLink)
                            intent.putExtra("index", target.fragment.itemIndex)
                            // The broadcast is skipped when the page has no context.
                            target.fragment.context?.let { context -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent) }
                        }
                    } else {
                        // The first tap on a page not yet marked visible marks it, asks for
                        // playback the same way and fades out the play notification.
                        VideoFragment.isFragmentVisible = true
                        val intent = Intent("play_this_video")
                        intent.putExtra("storage_url", (target as VideoFragment.Listener).fragment.mLink)
                        intent.putExtra("index", (target as VideoFragment.Listener).fragment.itemIndex)
                        target.fragment.context?.let { context -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent) }
                        target.fragment.fadeOutView(target.fragment.fragmentListVideoBinding.exoPlayNotification)
                    }
                } else {
                    VideoFragment.doubleTapped = false
                }
            }
            4 -> {
                val konfettiView = target as KonfettiView
                try {
                    konfettiView.visibility = View.VISIBLE
                    // The view is shown, then this thread sleeps 500 ms before particles start.
                    Thread.sleep(500)

                    val particleSystem = ParticleSystem(konfettiView)
                    particleSystem.addColors(Color.RED,
                            Color.GREEN, Color.MAGENTA, Color.CYAN, Color.CYAN, Color.YELLOW)
                    particleSystem.setDirection(0.0, 359.0)
                    particleSystem.setSpeed(if (1f < 0) 0f else 1f, if (5f < 0) 0f else 5f)
                    particleSystem.setFadeOutEnabled(false)
                    particleSystem.setTimeToLive(7500L)
                    particleSystem.addShapes(Shape.Square, Shape.Circle)
                    particleSystem.addSizes(Size(12, 5f))
                    particleSystem.setPosition(-50f, konfettiView.width + 50f, -50f, -50f)

                    particleSystem.streamFor(275, 5000L)
                } catch (e: InterruptedException) {
                    // Interrupted while waiting: no confetti is started.
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
