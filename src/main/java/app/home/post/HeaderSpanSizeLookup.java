/*
 * Grid span lookup that gives item 0 a width of three spans and every other item one.
 */
package app.home.post;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int i) {
        return i != 0 ? 1 : 3;
    }
}
