/*
 * The three Object slots are cast to different types in each branch, so a constructor call that
 * doesn't match its kind fails with ClassCastException on the first click. Kind 0 submits a rename
 * typed into a dialog and closes that dialog. Kind 1 answers the rating dialog by opening a
 * follow-up dialog and storing that the prompt was handled. Kinds 2 to 4 act as a three-way radio
 * group: each clears two buttons and stores the chosen index in a shared Ref.IntRef.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.home.post.contextmenu.MenuHolder;
import app.home.post.viewmodel.PostViewModel;
import app.home.post.viewmodel.RenamePostCoroutine;
import app.ui.binding.RenameDialogBinding;

import com.tallalin.android.mediadownloader.home.post.views.CustomContextMenuPost;
import com.tallalin.android.mediadownloader.manager.AppRater;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// kind selects which dialog control this listener serves
public final class DialogClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        if (kind != 4) {
                            // Kinds 2, 3 and 4 write 0, 1 and 2. The view argument is ignored, so
                            // the clicked button keeps whatever state the click gave it.
                            throw null;
                        }
                        ((RadioButton)first).setChecked(false);
                        ((RadioButton)second).setChecked(false);
                        ((Ref.IntRef)third).element = 2;
                        return;
                    }
                    ((RadioButton)first).setChecked(false);
                    ((RadioButton)second).setChecked(false);
                    ((Ref.IntRef)third).element = 1;
                    return;
                }
                ((RadioButton)first).setChecked(false);
                ((RadioButton)second).setChecked(false);
                ((Ref.IntRef)third).element = 0;
                return;
            }
            ((AppRater.ExperienceDialog)third).dismiss();

            // Only an exact rating of 5.0 opens the rate dialog, so 4.5 or 0 opens the feedback
            // dialog. In either case dont_show_rate is then stored as true through apply, which
            // writes asynchronously.
            if (((AppCompatRatingBar)first).getRating() == 5.0F) {
                DialogFragment fragment = new AppRater.RateDialog();
                FragmentActivity activity = ((AppRater.ExperienceDialog)third).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // The tag lookup stops repeated clicks from stacking a second copy of the dialog;
                // in that case the new instance is simply discarded.
                if (activity.getSupportFragmentManager().findFragmentByTag("dialog_rate") == null) {
                    FragmentActivity activity2 = ((AppRater.ExperienceDialog)third).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");

                    fragment.show(activity2.getSupportFragmentManager(), "dialog_rate");
                }
            } else {
                DialogFragment fragment = new AppRater.FeedbackDialog();
                FragmentActivity activity = ((AppRater.ExperienceDialog)third).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                if (activity.getSupportFragmentManager().findFragmentByTag("dialog_feedback") == null) {
                    FragmentActivity activity2 = ((AppRater.ExperienceDialog)third).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");

                    fragment.show(activity2.getSupportFragmentManager(), "dialog_feedback");
                }
            }

            ((SharedPreferences.Editor)second).putBoolean("dont_show_rate", true).apply();
            return;
        }
        // Kind 0: first is the menu holder, second the rename dialog's binding, third the
        // AlertDialog closed once the rename is requested.
        MenuHolder menuHolder = (MenuHolder) first;
        RenameDialogBinding renameDialogBinding = (RenameDialogBinding) second;

        EditText editText = renameDialogBinding.editTextRename;
        Intrinsics.checkNotNullExpressionValue(editText, "view.editTextRename");
        // The text is passed on as typed; an empty or unchanged name is not filtered here.
        String newName = editText.getText().toString();
        Objects.requireNonNull(menuHolder);
        Intrinsics.checkNotNullParameter(newName, "string");
        // The post's videoId and view model are reached through the holder's click listener and
        // its context menu.
        CustomContextMenuPost contextMenuPost = menuHolder.clickListener.contextMenuPost;
        PostViewModel viewModel = contextMenuPost.homeViewModel;
        String videoId = contextMenuPost.databaseElementItem.videoId;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(newName, "newName");
        viewModel.renamePost(videoId, newName);
        ((AlertDialog) third).dismiss();
    }

    public DialogClickHandler(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
