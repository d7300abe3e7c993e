package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.post.contextmenu.ClearFiltersItem;
import app.home.post.contextmenu.FilterByDateItem;

import com.aromaticnectarineapps.facebooksaver.R;

// Fills a menu row with the label and icon of its filter action
public final class FilterLabelBinder extends l0.x.c.l implements l0.x.b.b<View, l0.r> {
    public final int kind;
    public final Object owner;

    @Override
    public final Object f(Object o) {
        l0.r unit = l0.r.a;
        int kind = this.kind;
        // Kind 1 binds a ClearFiltersItem and kind 0 a FilterByDateItem; owner must match the kind
        // or the cast fails.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            final View view = (View) o;
            l0.x.c.k.e(view, "view");

            // The row reuses the author_name and author_image_view ids, so its layout must contain
            // both; findViewById returns null otherwise.
            TextView textView = (TextView) view.findViewById(R.id.author_name);
            l0.x.c.k.d(textView, "textView");
            textView.setText(((ClearFiltersItem) owner).parent.host.context.getString(R.string.clear_filters));

            ImageView imageView = (ImageView) view.findViewById(R.id.author_image_view);
            Context context = ((ClearFiltersItem) owner).parent.host.context;
            Object unused = i0.h.b.d.a;
            // Context.getDrawable(int) needs API level 21 or newer.
            imageView.setImageDrawable(context.getDrawable(R.drawable.ic_clear));

            return unit;
        }
        final View view = (View) o;
        l0.x.c.k.e(view, "view");

        TextView textView = (TextView) view.findViewById(R.id.author_name);
        l0.x.c.k.d(textView, "textView");
        textView.setText(((FilterByDateItem) owner).parent.host.context.getString(R.string.filter_by_date));

        ImageView imageView = (ImageView) view.findViewById(R.id.author_image_view);
        Context context = ((FilterByDateItem) owner).parent.host.context;
        Object unused = i0.h.b.d.a;
        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_date));

        return unit;
    }

    public FilterLabelBinder(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
