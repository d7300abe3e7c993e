/*
 * Declares the three views of the post-link layout as final public fields, set once from the views
 * that the subclass constructor has mapped.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import xyz.schwaab.avvylib.AvatarView;

/**
 * Binding of fragment_home_post (the link field, its submit button and the avatar that turns
 * while a link is read); FragmentHomePostBinding is the implementation.
 */
public abstract class FragmentPostBinding extends VariableFreeBinding {
    public final AvatarView avatarView;
    public final View submitButton;
    public final AppCompatEditText textInput;

    /**
     * localFieldCount goes to the base as the number of observed fields; FragmentHomePostBinding
     * passes 0.
     */
    protected FragmentPostBinding(Object bindingComponent, View root, int localFieldCount, AvatarView avatarView, View submitButton, AppCompatEditText textInput) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.submitButton = submitButton;
        this.textInput = textInput;
    }
}
