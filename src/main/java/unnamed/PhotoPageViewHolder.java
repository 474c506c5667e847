/*
 * Caches the views of one pager page: a zoomable PhotoView, a video layout with a PlayerView and
 * play button, and a caption. All five are looked up once in the constructor so binding code can
 * reuse them. Each cast assumes the page layout has a view of that type under that id; a wrong
 * type fails with ClassCastException when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import io.getstream.photoview.PhotoView;
import com.melroza.gc365.R;

public final class PhotoPageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final PhotoView photoView;
    public final View videoLayout;
    public final PlayerView playerView;
    public final ImageView playButton;
    public final TextView captionView;

    public PhotoPageViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.photoViewPage);
        this.photoView = (PhotoView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.layoutVideoPage);
        this.videoLayout = findViewById2;
        View findViewById3 = itemView.findViewById(R.id.playerViewPage);
        this.playerView = (PlayerView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.btnPlayVideoPage);
        this.playButton = (ImageView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.tvCaptionPage);
        this.captionView = (TextView) findViewById5;
    }
}
