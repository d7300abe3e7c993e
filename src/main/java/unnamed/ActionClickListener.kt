/*
 * Runs one of eleven click actions chosen by the integer kind, casting the untyped target to
 * whatever object that action needs: it shows an ad menu, navigates to settings or to the legal
 * screen, starts the quick-save icon animation, dismisses dialogs, opens an email or browser
 * intent, or wipes saved posts. One listener class serves many views, so each caller must pair a
 * kind with a target of the matching type. A mismatch only shows up at click time, as a
 * ClassCastException. Kind 9 and any kind outside 0 to 10 throw NullPointerException.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.data.posts.PostDao
import app.home.post.FileUtilPost
import app.home.post.QuickSaveAction
import app.quicksave.anim.QuickSaveAnimator
import com.aromaticnectarineapps.facebooksaver.R
import com.google.android.material.snackbar.Snackbar
import com.tallalin.android.mediadownloader.home.ads.AdCustomContextMenu
import com.tallalin.android.mediadownloader.home.database.MediaDownloaderDatabase
import com.tallalin.android.mediadownloader.manager.AppRater
import com.tallalin.android.mediadownloader.manager.ConsentManager
import com.tallalin.android.mediadownloader.settings.SettingsSureDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The kind is fixed when the listener is built, so one instance always performs the same action,
 * and the listener holds a reference to its target for as long as the listener itself is kept.
 */
@SuppressLint("NonConstantResourceId")
class ActionClickListener(private val kind: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        return when (kind) {

            //show ad context menu
            0 -> {
                val adCustomContextMenuDialog =
                    AdCustomContextMenu()
                adCustomContextMenuDialog.show(
                    (target as AppCompatActivity).supportFragmentManager, "custom_ad_context_menu"
                )
            }

            //go to settings
            1 -> {
                // The controller is looked up through the activity that hosts the quick-save
                // fragment, using the main nav host view id. requireActivity throws if the
                // fragment is detached when the click arrives.
                val navController: NavController = (target as QuickSaveAction)
                    .fragment
                    .requireActivity()
                    .findNavController(R.id.nav_host_main_activity)
                navController.navigate(R.id.nav_settings, null, null)
            }

            //animate quick save icon
            2 -> {
                // The target is both the view that gets animated and the source of the context.
                val context: Context = (target as ImageView).context
                val animation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one)
                // fillAfter keeps the view in the animation's end state once the animation
                // finishes, instead of snapping back to its start state.
                animation.fillAfter = true
                // The listener gets the context, the animation and the view itself, so its
                // callbacks can act on this same view.
                animation.setAnimationListener(
                    QuickSaveAnimator(
                        context, animation, target
                    )
                )
                target.startAnimation(animation)
            }

            //dismiss dialog
            3 -> {
                (target as AlertDialog).dismiss()
            }

            //close feedback dialog
            4 -> {
                (target as AppRater.FeedbackDialog)
                    .dismiss()
            }

            //email feedback dialog
            5 -> {
                // requireContext throws IllegalStateException if the feedback dialog is no longer
                // attached.
                val context = (target as AppRater.FeedbackDialog).requireContext()
                // Builds a mailto URI. Only the recipient is URI-encoded; the subject is the app
                // name followed by a fixed suffix.
                val sendTo = "mailto:" + Uri.encode("contact@mail.example") + "?subject=" +
                        context.getString(R.string.app_name) + " - Suggestion"

                // ACTION_SENDTO with a mailto URI only matches apps that handle sending to that
                // scheme.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(sendTo))
                // A handler is resolved before the launch, and the catch still covers a launch
                // that fails after a handler was resolved.
                if (intent.resolveActivity(context.packageManager) != null) {
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_email_client),
                            Toast.LENGTH_LONG
                        ).show()
                        e.printStackTrace()
                    }
                } else {
                    // When no handler resolves, the same toast as in the catch path is shown. On
                    // every path the dialog is dismissed afterwards.
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_email_client),
                        Toast.LENGTH_LONG
                    ).show()
                }
                //dismiss fragment
                (target as AppRater.FeedbackDialog)
                    .dismiss()
            }

            //legal screen, second page, from consent dialog
            6 -> {
                // Unlike kind 1, the controller comes from the NavHostFragment found by id in the
                // activity's fragment manager. The cast throws if no such fragment exists.
                val activity: FragmentActivity = (target as ConsentManager.ConsentDialog).requireActivity()
                val navHostFragment = activity.supportFragmentManager
                    .findFragmentById(
                        R.id.nav_host_main_activity
                    ) as NavHostFragment
                val navController: NavController = navHostFragment.navController
                val bundle = Bundle()
                // Sends page index 1, the second legal page; kind 7 sends 0 for the first page.
                bundle.putInt("viewpager_location", 1)
                // This navigates by an action defined on the home parent fragment, so that
                // fragment must be the current destination, or Navigation throws
                // IllegalArgumentException.
                navController.navigate(
                    R.id.action_homeParentFragment_to_nav_legal, bundle, null
                )
                (target as ConsentManager.ConsentDialog).dismiss()
            }

            //legal screen, first page, from consent dialog
            7 -> {
                // Uses the same lookup as kind 6 and differs only in the page index it passes.
                val activity: FragmentActivity = (target as ConsentManager.ConsentDialog).requireActivity()
                val navHostFragment = activity.supportFragmentManager
                    .findFragmentById(R.id.nav_host_main_activity) as NavHostFragment
                val navController: NavController = navHostFragment.navController
                val bundle = Bundle()
                bundle.putInt("viewpager_location", 0)
                navController.navigate(R.id.action_homeParentFragment_to_nav_legal, bundle, null)
                (target as ConsentManager.ConsentDialog).dismiss()
            }

            //Instagram help docs in consent dialog
            8 -> {
                // The cast throws if the dialog's host is a FragmentActivity that is not an
                // AppCompatActivity.
                val activity: AppCompatActivity = (target as ConsentManager.ConsentDialog)
                        .requireActivity() as AppCompatActivity
                // Opens a fixed help page with ACTION_VIEW. If no app can handle it, the catch
                // shows a snackbar instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri
                                .parse("https://help.instagram.com/478745558852511")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    //If the browser app is not found
                    val snackbar: Snackbar = Snackbar.make(
                            activity.findViewById(android.R.id.content),
                        activity.applicationContext
                            .getString(R.string.no_browser_app),
                        Snackbar.LENGTH_SHORT
                    )
                    // The snackbar is anchored to the activity's content root view.
                    snackbar.show()
                    e.printStackTrace()
                }
            }

            //throw NPE
            9 -> {
                // Kind 9 always throws.
                throw NullPointerException()
            }

            //delete all saved posts from the settings dialog
            10 -> {
                // A Fragment's activity is null once the dialog is detached, and in that case this
                // cast throws.
                val context = (target as SettingsSureDialog.SureDeletePostsDialog)
                    .activity as AppCompatActivity
                // The activity is passed to getDatabase as the context.
                val dao : PostDao = MediaDownloaderDatabase.getDatabase(context).mediaDao()
                // A new scope with no parent job is made on each click. The two launches run
                // concurrently on the IO dispatcher, and nothing waits for them or cancels them.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    dao.deleteAllFavorites()
                }
                scope.launch {
                    FileUtilPost.nukeTable()
                }

                // The confirmation and the dismiss run at once, so they can happen before either
                // deletion has finished.
                val snackbar =
                    Snackbar.make(
                            ((target as SettingsSureDialog.SureDeletePostsDialog)
                                .activity as AppCompatActivity).findViewById(android.R.id.content),
                        R.string.deleted_all_saved_posts,
                        Snackbar.LENGTH_SHORT
                    )
                snackbar.show()
                (target as SettingsSureDialog.SureDeletePostsDialog)
                    .dismiss()
            }
            else -> {
                // Reached for any kind outside 0 to 10.
                throw NullPointerException()
            }
        }
    }
}
