/*
 * Looks up the author_name TextView and author_image_view ImageView in the given row and fills
 * them from resources loaded through the owner's parent.parent.context. Kind 0 needs a
 * FirstFilterChip owner and shows the date-filter label and icon. Kind 1 needs a SecondFilterChip
 * and shows the clear-filters label and icon. Any other kind throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.home.post.contextmenu.FirstFilterChip;
import app.home.post.contextmenu.SecondFilterChip;

import com.aromaticnectarineapps.facebooksaver.R;

// Fills a menu row with the label and icon of its filter action
public final class FilterLabelBinder extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final kotlin.Unit invoke(View o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            final View view = (View) o;
            // A null view is rejected with NullPointerException before any lookup.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

            // Both kinds use the same two view ids, so any row passed in must contain author_name
            // and author_image_view.
            TextView textView = (TextView) view.findViewById(R.id.author_name);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "textView");
            textView.setText(((SecondFilterChip) owner).parent.parent.context.getString(R.string.clear_filters));

            ImageView imageView = (ImageView) view.findViewById(R.id.author_image_view);
            // The icon is resolved against the same context that supplied the label text.
            Context context = ((SecondFilterChip) owner).parent.parent.context;
            imageView.setImageDrawable(context.getDrawable(R.drawable.ic_clear));

            return unit;
        }
        final View view = (View) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        TextView textView = (TextView) view.findViewById(R.id.author_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "textView");
        textView.setText(((FirstFilterChip) owner).parent.parent.context.getString(R.string.filter_by_date));

        ImageView imageView = (ImageView) view.findViewById(R.id.author_image_view);
        Context context = ((FirstFilterChip) owner).parent.parent.context;
        imageView.setImageDrawable(context.getDrawable(R.drawable.ic_date));

        return unit;
    }

    public FilterLabelBinder(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
