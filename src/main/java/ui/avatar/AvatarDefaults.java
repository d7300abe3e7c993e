/*
 * Constant display defaults computed once at class initialization: a center-crop scale type, the
 * ARGB_8888 bitmap config and two colors parsed from ARGB hex strings with Color.parseColor.
 */
package ui.avatar;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public abstract class AvatarDefaults {
    public static final AvatarDefaults none = null;
    public static final ImageView.ScaleType defaultScaleType;
    public static final Bitmap.Config defaultConfig;
    public static final int selectedColor;
    public static final int unselectedColor;

    static {
        defaultScaleType = ImageView.ScaleType.CENTER_CROP;
        defaultConfig = Bitmap.Config.ARGB_8888;
        selectedColor = Color.parseColor("#ffff6d00");
        unselectedColor = Color.parseColor("#ff757575");
    }
}
