package app.home.post;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

public final class OpenLinkFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final PostListFragment fragment;

    public OpenLinkFunction(PostListFragment postListFragment) {
        super(1);
        this.fragment = postListFragment;
    }

    @Override
    public kotlin.Unit invoke(String obj) {
        String str = (String) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        Context context = this.fragment.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "link");
        if (!kotlin.text.StringsKt.contains(str, "www.", false)) {
            str = "https://www." + str;
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException unused) {
            // This fallback sends an identical intent a second time, and a second
            // ActivityNotFoundException is caught just below.
            if (context != null) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                } catch (ActivityNotFoundException none) {
                    // No app on the device opens links: nothing opens.
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
