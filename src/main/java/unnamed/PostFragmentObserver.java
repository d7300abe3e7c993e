/*
 * LiveData observer for a PostFragment, with kind choosing which flag of the home post view model
 * it serves. Kinds 0 to 5 and 7 react only to a value equal to true: they show a short Snackbar on
 * the binding's root view and then set their flag back to false. Kinds 3 and 4 also stop the
 * avatar animation, and kind 3 adds a view action to its Snackbar. Kind 6 copies each value onto
 * the avatar's animating state.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentPostBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

import xyz.schwaab.avvylib.AvatarView;

public final class PostFragmentObserver<T> implements androidx.lifecycle.Observer<T> {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(T o) {
        int kind = this.kind;
        // False or null values fail the areEqual checks and do nothing; any kind outside 0 to 7
        // throws NullPointerException.
        switch (kind) {
            case 0: {
                // Kind 0: post_cannot_be_saved message, then showCopyDialog is reset.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    // binding is a late-initialized property, so reading it before the fragment
                    // assigns it throws UninitializedPropertyAccessException rather than passing
                    // null on.
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Resetting the flag to false after the message means that a later re-delivery
                    // of the latest value, for example to a newly registered observer, carries
                    // false and shows nothing.
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.post_cannot_be_saved, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…d, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    ((PostFragment)this.owner).getHomePostViewModel().getShowCopyDialog().setValue(false);
                    return;
                }
                return;
            }
            case 1: {
                // Kind 1: saved_post_to message, then showMoveDialog is reset.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.saved_post_to, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…o, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    ((PostFragment)this.owner).getHomePostViewModel().getShowMoveDialog().setValue(false);
                    return;
                }
                return;
            }
            case 2: {
                // Kind 2: general_error message, then showErrorDialog is reset.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.general_error, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    ((PostFragment)this.owner).getHomePostViewModel().getShowErrorDialog().setValue(false);
                    return;
                }
                return;
            }
            case 3: {
                // Kind 3: already_in_db message, then the avatar animation is stopped and
                // showSaveDialog is reset.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    PostFragment fragment = (PostFragment)this.owner;
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.already_in_db, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                    // The action label comes from the view string resource, and each click is
                    // handled by a new ListToggleClickListener created as an inner instance of
                    // this fragment.
                    snackbar.setAction(fragment.getString(R.string.view), fragment.new ListToggleClickListener());
                    snackbar.show();
                    // binding is read and null-checked again, this time as FragmentPostBinding, to
                    // reach avatarView.
                    FragmentPostBinding postBinding = fragment.binding;
                    if (postBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    postBinding.avatarView.setAnimating(false);
                    fragment.getHomePostViewModel().getShowSaveDialog().setValue(false);
                    return;
                }
                return;
            }
            case 4: {
                // Kind 4: malformed_app_link message, then the avatar animation is stopped and
                // showInvalidUrl is reset.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    PostFragment fragment = (PostFragment)this.owner;
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.malformed_app_link, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…k, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    FragmentPostBinding postBinding = fragment.binding;
                    if (postBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    postBinding.avatarView.setAnimating(false);
                    fragment.getHomePostViewModel().getShowInvalidUrl().setValue(false);
                    return;
                }
                return;
            }
            case 5: {
                // Kind 5: cleared_filters message, then showLoading is reset to false.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.cleared_filters, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…s, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    ((PostFragment)this.owner).getHomePostViewModel().getShowLoading().setValue(false);
                    return;
                }
                return;
            }
            case 6: {
                // Kind 6 has no true check: it passes every value to setAnimating, and it reaches
                // the binding through the static getBinding accessor instead of the field.
                AvatarView avatarView = PostFragment.getBinding((PostFragment)this.owner).avatarView;
                avatarView.setAnimating((Boolean) o);
                return;
            }
            case 7: {
                // Kind 7 shows the same already_in_db message as kind 3, but with no action, and
                // resets showDeleteDialog.
                if (kotlin.jvm.internal.Intrinsics.areEqual((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.already_in_db, Snackbar.LENGTH_SHORT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(snackbar, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                    snackbar.show();
                    ((PostFragment)this.owner).getHomePostViewModel().getShowDeleteDialog().setValue(false);
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * owner must be a PostFragment for every kind; the cast happens on each onChanged call, not
     * here.
     */
    public PostFragmentObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
