/*
 * Wraps a video page view that is already inflated. bind casts the root to FrameLayout and looks
 * up the player, its play, volume and duration overlays, the save animation image and the player
 * container once, so callers reach them as fields instead of repeating lookups. There is no
 * inflate method, so the layout is always inflated elsewhere and handed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aromaticnectarineapps.facebooksaver.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of view_home_recycler_video: a post's video page.
 */
public final class ViewHomeRecyclerVideoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView exoPlayerView;
    public final ImageView exoPlayNotification;
    public final ImageView saveAnimImg;
    public final TextView exoDurationTextview;
    public final ImageView exoVolumeNotification;
    public final FrameLayout playerContainer;

    private ViewHomeRecyclerVideoBinding(View root) {
        // Throws ClassCastException when the root is not a FrameLayout. Each findViewById below
        // returns null when its id is absent, and the fields keep that null.
        this.rootView = (FrameLayout) root;
        this.exoPlayerView = root.findViewById(R.id.exo_player_view);
        this.exoPlayNotification = root.findViewById(R.id.exo_play_notification);
        this.saveAnimImg = root.findViewById(R.id.save_anim_img);
        this.exoDurationTextview = root.findViewById(R.id.exo_duration_textview);
        this.exoVolumeNotification = root.findViewById(R.id.exo_volume_notification);
        this.playerContainer = root.findViewById(R.id.player_container);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViewHomeRecyclerVideoBinding bind(View root) {
        return new ViewHomeRecyclerVideoBinding(root);
    }
}
