package ui.avatar;

import android.animation.Animator;

import l0.r;
import l0.x.c.l;

import xyz.schwaab.avvylib.AvatarView;

public final class ResetAvatarAnimation extends l implements l0.x.b.b<Animator, r> {
    public final AvatarView avatarView;

    /**
     * Ignores the finished animator and only touches the avatar view's state.
     */
    @Override
    public Object f(Object o) {
        Animator animator = (Animator) o;
        AvatarView view = this.avatarView;
        // Acts only while V is true; clearing V makes later calls no-ops until it is set again.
        if (view.V) {
            view.O = 0.0F;
            view.V = false;
        }
        return r.a;
    }

    public ResetAvatarAnimation(AvatarView avatarView) {
        super(1);
        this.avatarView = avatarView;
    }
}
