/*
 * Handles a tap on a post's quick save icon. It records the post as the view model's selected
 * element. Then it either checks the element through the view model or, without storage
 * permission, opens a permission dialog instead. While the view model's showedQuickSave flag is
 * false, a successful save shows a snackbar offering to change the location and then sets the
 * flag. The icon animation and the appPrefs.showIfDue call run on every tap, whether or not
 * permission was granted.
 */
package app.home.post;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostListFragment;
import com.tallalin.android.mediadownloader.util.PermissionUtil;

import unnamed.ActionClickListener;
import app.data.posts.DatabasePostItem;
import app.quicksave.anim.QuickSaveAnimator;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Quick save click action. Saves the element right away when the storage
 * permission is granted, otherwise asks for it, then plays the quick save animation.
 */
public final class QuickSaveAction extends Lambda<Unit> implements Function2<View, DatabasePostItem, Unit> {
    public QuickSaveAction(PostListFragment postListFragment) {
        super(2);
        this.fragment = postListFragment;
    }

    @Override
    public Unit invoke(View view, DatabasePostItem databaseElement) {
        DatabasePostItem element = databaseElement;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(element, "element");
        // This is set before the permission check, so the selected element is updated even when
        // only the dialog is shown.
        PostListFragment.getViewModel(fragment).selectedElement = element;
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Activity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Below API 23 storage permission is granted at install time, so no runtime check is made.
        // From 23 on, a result of 0 is PackageManager.PERMISSION_GRANTED.
        boolean issuedPermission = Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!issuedPermission) {
            PermissionUtil.PermissionDialog permissionDialog = new PermissionUtil.PermissionDialog();
            Bundle bundle = new Bundle();
            // The request code goes in the "request" argument, and the dialog is added to the
            // child fragment manager under the tag permission_request.
            bundle.putInt("request", 2);
            permissionDialog.setArguments(bundle);
            permissionDialog.show(fragmentManager, "permission_request");
        }
        // The same flag guards both ifs, so each tap runs exactly one of the dialog branch or the
        // save branch.
        if (issuedPermission) {
            PostListFragment.getViewModel(fragment).checkElement(element);
            // The hint runs only while showedQuickSave is false. Setting the flag at the end makes
            // later taps on this view model skip it, and the same fact is written to the "prefs"
            // file under showed_quick_save.
            if (!PostListFragment.getViewModel(fragment).showedQuickSave) {
                PostListFragment postListFragment = fragment;
                ViewDataBinding binding = postListFragment.binding;
                // binding is late-initialized, and reading it before the fragment sets it throws
                // UninitializedPropertyAccessException. The throw null after it is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A duration of -1 is Snackbar.LENGTH_SHORT. The snackbar attaches to the root of
                // the fragment's binding.
                Snackbar snackbar = Snackbar.make(binding.getRoot(), postListFragment.getString(R.string.quicksaved_to_default), -1);
                Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro\u2026), Snackbar.LENGTH_SHORT)");
                snackbar.setAction(fragment.getString(R.string.change), new ActionClickListener(1, this));
                snackbar.show();
                PostListFragment.getViewModel(fragment).showedQuickSave = true;
                // Mode 0 is Context.MODE_PRIVATE, and apply writes the flag asynchronously.
                fragment.requireContext().getSharedPreferences("prefs", 0).edit().putBoolean("showed_quick_save", true).apply();
            }
        }
        // The tapped view must be an ImageView, or this cast throws ClassCastException.
        ImageView imageView = (ImageView) view;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageView, "view");
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_quick_save_one);
        Intrinsics.checkNotNullExpressionValue(animation, "AnimationUtils.loadAnima\u2026anim.anim_quick_save_one)");
        // Fill-after keeps the icon in the animation's end state once it finishes.
        // QuickSaveAnimator becomes the animation's listener and is given the context, animation
        // and icon view.
        animation.setFillAfter(true);
        animation.setAnimationListener(new QuickSaveAnimator(context, animation, imageView));
        imageView.startAnimation(animation);
        PostListFragment.getViewModel(fragment).appPrefs.showIfDue();
        return Unit.INSTANCE;
    }

    public final PostListFragment fragment;
}
