package app.home.post;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tallalin.android.mediadownloader.home.post.PostListFragment;

public final class OpenLinkFunction extends l0.x.c.l implements l0.x.b.b<String, l0.r> {
    public final PostListFragment fragment;

    public OpenLinkFunction(PostListFragment postListFragment) {
        super(1);
        this.fragment = postListFragment;
    }

    @Override
    public Object f(Object obj) {
        String str = (String) obj;
        l0.x.c.k.e(str, "url");
        Context context = this.fragment.k();
        l0.x.c.k.e(str, "link");
        if (!l0.d0.k.c(str, "www.", false, 2)) {
            str = j0.a.b.a.a.o("https://www.", str);
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            // With a null context nothing opens and no error is raised.
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException unused) {
            if (context != null) {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
        }
        return l0.r.a;
    }
}
