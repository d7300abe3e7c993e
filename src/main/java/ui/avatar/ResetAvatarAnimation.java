/*
 * Animator callback bound to one AvatarView: when V is set it zeroes O and clears V, and otherwise
 * it leaves the view untouched, so repeated calls after the first change nothing.
 */
package ui.avatar;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import xyz.schwaab.avvylib.AvatarView;

public final class ResetAvatarAnimation extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Animator, Unit> {
    public final AvatarView avatarView;

    @Override
    public Unit invoke(Animator o) {
        Animator animator = (Animator) o;
        AvatarView view = this.avatarView;
        if (view.V) {
            view.O = 0.0F;
            view.V = false;
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the Lambda base arity one, matching invoke's single argument.
     */
    public ResetAvatarAnimation(AvatarView avatarView) {
        super(1);
        this.avatarView = avatarView;
    }
}
