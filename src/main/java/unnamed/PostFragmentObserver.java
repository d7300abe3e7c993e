package unnamed;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentPostBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.material.snackbar.Snackbar;
import com.tallalin.android.mediadownloader.home.post.PostFragment;

import xyz.schwaab.avvylib.AvatarView;

/**
 * kind picks the message and view model flag for each of eight cases, and a kind outside 0 to 7
 * throws. owner must be a PostFragment for every kind.
 */
public final class PostFragmentObserver<T> implements i0.r.t {
    public final int kind;
    public final Object owner;

    @Override
    public final void d(Object o) {
        int kind = this.kind;
        switch (kind) {
            // Cases 0 to 5 and 7 share one shape. Each shows a short snackbar on the root binding
            // view, then passes false to the matching view model flag.
            case 0: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    // A null binding throws here, so the observer must only fire while the binding
                    // is set.
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    // -1 is Snackbar.LENGTH_SHORT, as the check message below states.
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.post_cannot_be_saved, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…d, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    PostFragment.getViewModel((PostFragment)this.owner).showCopyDialog.j(false);
                    return;
                }
                return;
            }
            case 1: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.saved_post_to, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…o, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    PostFragment.getViewModel((PostFragment)this.owner).showMoveDialog.j(false);
                    return;
                }
                return;
            }
            case 2: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.general_error, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…r, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    PostFragment.getViewModel((PostFragment)this.owner).showErrorDialog.j(false);
                    return;
                }
                return;
            }
            // Case 3 also adds a View action to the snackbar and stops the avatar animation.
            case 3: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    PostFragment fragment = (PostFragment)this.owner;
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.already_in_db, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                    // ViewActionListener is an inner class, so it is bound to this fragment
                    // instance.
                    snackbar.j((fragment).z(R.string.view), fragment.new ViewActionListener());
                    snackbar.k();
                    FragmentPostBinding postBinding = fragment.binding;
                    if (postBinding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    postBinding.avatarView.setAnimating(false);
                    PostFragment.getViewModel((PostFragment)this.owner).showSaveDialog.j(false);
                    return;
                }
                return;
            }
            // Case 4 also stops the avatar animation before resetting showInvalidUrl.
            case 4: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    PostFragment fragment = (PostFragment)this.owner;
                    ViewDataBinding binding = fragment.binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.malformed_app_link, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…k, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    FragmentPostBinding postBinding = fragment.binding;
                    if (postBinding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    postBinding.avatarView.setAnimating(false);
                    PostFragment.getViewModel((PostFragment)this.owner).showInvalidUrl.j(false);
                    return;
                }
                return;
            }
            case 5: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.cleared_filters, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…s, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    PostFragment.getViewModel((PostFragment)this.owner).showLoading.j(false);
                    return;
                }
                return;
            }
            // Case 6 passes the value straight to setAnimating with no true check, and reads the
            // binding through getBinding instead of the field.
            case 6: {
                AvatarView avatarView = PostFragment.getBinding((PostFragment)this.owner).avatarView;
                avatarView.setAnimating((Boolean) o);
                return;
            }
            case 7: {
                if (l0.x.c.k.a((Boolean) o, true)) {
                    ViewDataBinding binding = ((PostFragment)this.owner).binding;
                    if (binding == null) {
                        l0.x.c.k.k("binding");
                        throw null;
                    }
                    // Case 7 shows the already_in_db text and then resets showDeleteDialog.
                    Snackbar snackbar = Snackbar.h(binding.f_2, R.string.already_in_db, -1);
                    l0.x.c.k.d(snackbar, "Snackbar.make(binding.ro…b, Snackbar.LENGTH_SHORT)");
                    snackbar.k();
                    PostFragment.getViewModel((PostFragment)this.owner).showDeleteDialog.j(false);
                    return;
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public PostFragmentObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
