/*
 * Click listener that saves whatever URL is typed in the post screen's text field through the view
 * model's saveUrl.
 */
package app.home.post;

import android.view.View;

import com.tallalin.android.mediadownloader.home.post.PostFragment;

import app.home.post.viewmodel.PostViewModel;

public final class SubmitClickListener implements View.OnClickListener {
    public final PostFragment fragment;

    public SubmitClickListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    @Override
    public final void onClick(View view) {
        PostViewModel viewModel = PostFragment.getViewModel(this.fragment);
        androidx.appcompat.widget.AppCompatEditText textInput = this.fragment.binding.textInput;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textInput, "binding.textInput");
        // String.valueOf gives saveUrl a non-null String even when getText returns null.
        viewModel.saveUrl(String.valueOf(textInput.getText()));
    }
}
