/*
 * Binds the tiles of a group call into a RecyclerView. Each bind sizes the tile from the parent's
 * height and the participant count, then shows either a WebRTC video renderer or an avatar
 * fallback with a picture or an initial. The renderer is set up once per holder from the EGL
 * context provider. Remote tracks get the renderer added as a sink and are remembered per holder
 * in attachedTracks, so onViewRecycled can remove that sink again.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.databinding.ItemGroupCallTileBinding;
import com.melroza.gc365.ui.activities.GroupCallActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoTrack;

public final class ParticipantGridAdapter extends RecyclerView.Adapter {
    public final GroupCallActivity activity;
    public final List tiles;
    /**
     * Asked on each bind until a holder's renderer is set up; a null context leaves the renderer
     * uninitialized until a later bind.
     */
    public final ValueProvider2 eglContextProvider;
    /**
     * Its value is used as the mirror flag for local tiles only.
     */
    public final ValueProvider2 mirrorProvider;
    /**
     * Drives the row count; it is taken from the tile list size at construction and nothing in
     * this class updates it, so layout follows this value and not getItemCount.
     */
    public int participantCount;
    /**
     * Maps each holder to the remote track its renderer was last added to.
     */
    private final Map<GroupCallTileHolder, VideoTrack> attachedTracks = new HashMap<>();

    public ParticipantGridAdapter(GroupCallActivity activity, ArrayList tiles, ValueProvider2 eglContextProvider, ValueProvider2 mirrorProvider) {
        super();
        tiles.getClass();
        this.activity = activity;
        this.tiles = tiles;
        this.eglContextProvider = eglContextProvider;
        this.mirrorProvider = mirrorProvider;
        this.participantCount = tiles.size();
    }

    @Override
    public final int getItemCount() {
        return tiles.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupCallTileHolder(ItemGroupCallTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GroupCallTileHolder holder2 = (GroupCallTileHolder) holder;
        holder2.getClass();
        ItemGroupCallTileBinding itemGroupCallTileBinding = holder2.binding;
        final GroupCallTile groupCallTile = (GroupCallTile) tiles.get(i);
        ViewParent parent = holder2.itemView.getParent();
        // Before the item is attached it has no parent, and a height of 1000 px is assumed.
        int parentHeight = parent != null ? ((View) parent).getHeight() : 1000;
        // One row for a single participant, two rows for two to four, three rows otherwise.
        int count = this.participantCount;
        int rows = count <= 1 ? 1 : 2 <= count && count < 5 ? 2 : 3;
        // Integer division runs before ceil, so 1000 px over 3 rows gives 333; below 960 px with 3
        // rows, or below 640 px with 2, the floor of 320 applies.
        int tileHeight = (int) Math.ceil(parentHeight / rows);
        if (tileHeight < 320) {
            tileHeight = 320;
        }
        ViewGroup.LayoutParams layoutParams = holder2.itemView.getLayoutParams();
        layoutParams.height = tileHeight;
        holder2.itemView.setLayoutParams(layoutParams);
        itemGroupCallTileBinding.tvParticipantLabel.setText(groupCallTile.displayName);
        itemGroupCallTileBinding.tvAvatarName.setText(groupCallTile.displayName);
        // 0 and 8 are View.VISIBLE and View.GONE, and the speaker highlight is always hidden on
        // bind.
        itemGroupCallTileBinding.ivMuteIndicator.setVisibility(groupCallTile.isMuted ? 0 : 8);
        itemGroupCallTileBinding.viewSpeakerHighlight.setVisibility(8);
        // The flag lives on the holder, so it survives recycling and the init runs once per
        // holder.
        if (!holder2.rendererInitialized) {
            EglBase.Context context = (EglBase.Context) eglContextProvider.invoke();
            if (context != null) {
                try {
                    itemGroupCallTileBinding.videoRenderer.init(context, null);
                    itemGroupCallTileBinding.videoRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                    itemGroupCallTileBinding.videoRenderer.setEnableHardwareScaler(true);
                    holder2.rendererInitialized = true;
                } catch (Exception e) {
                    // A failed init is logged and leaves the flag false, so the next bind tries
                    // again.
                    StringFormatter.logMessage("SurfaceViewRenderer init error: ", e.getMessage(), "GroupCallGrid");
                }
            }
        }
        if (groupCallTile.isVideoOn) {
            itemGroupCallTileBinding.layoutAvatarFallback.setVisibility(8);
            itemGroupCallTileBinding.videoRenderer.setVisibility(0);
            if (groupCallTile.isLocal) {
                // Local tiles only get their mirror flag; no sink is added and nothing goes into
                // attachedTracks.
                itemGroupCallTileBinding.videoRenderer.setMirror((Boolean) mirrorProvider.invoke());
                return;
            }
            itemGroupCallTileBinding.videoRenderer.setMirror(false);
            VideoTrack videoTrack = groupCallTile.videoTrack;
            if (videoTrack != null) {
                try {
                    // The track is recorded only after addSink returns, so recycling removes only
                    // sinks that were added; an exception leaves the holder unrecorded.
                    videoTrack.removeSink(itemGroupCallTileBinding.videoRenderer);
                    videoTrack.addSink(itemGroupCallTileBinding.videoRenderer);
                    attachedTracks.put(holder2, videoTrack);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            // With video on but no track yet, the renderer is shown with nothing attached.
            return;
        }
        itemGroupCallTileBinding.videoRenderer.setVisibility(8);
        itemGroupCallTileBinding.layoutAvatarFallback.setVisibility(0);
        final String str = groupCallTile.avatarUrl;
        // Without an avatar address, an initial is shown instead of a picture.
        if (str == null || StringsKt.isBlank(str)) {
            itemGroupCallTileBinding.ivParticipantAvatar.setVisibility(8);
            itemGroupCallTileBinding.tvAvatarInitials.setVisibility(0);
            Character firstChar = StringsKt.firstOrNull(StringsKt.trim(groupCallTile.displayName).toString());
            String string;
            // The name is trimmed and its first char upper-cased, so " alice" shows "A"; an empty
            // or blank name shows "?".
            if (firstChar == null
                    || (string = Character.valueOf(Character.toUpperCase(firstChar.charValue())).toString()) == null) {
                string = "?";
            }
            itemGroupCallTileBinding.tvAvatarInitials.setText(string);
            return;
        }
        itemGroupCallTileBinding.ivParticipantAvatar.setVisibility(0);
        itemGroupCallTileBinding.tvAvatarInitials.setVisibility(8);
        // Addresses that do not start with a case-sensitive "http" are joined to the fixed base,
        // so "avatars/7.png" becomes that base followed by "avatars/7.png"; Glide then loads it
        // cropped to a circle.
        String url = !StringsKt.startsWith(str, "http", false) ? "https://chat.example/".concat(str) : str;
        ((RequestBuilder) Glide.with((Context) activity).load(url).circleCrop())
                .into(itemGroupCallTileBinding.ivParticipantAvatar).getClass();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        GroupCallTileHolder holder2 = (GroupCallTileHolder) holder;
        holder2.getClass();
        super.onViewRecycled(holder2);
        // The track this holder's renderer was attached to on bind is the one released.
        // Local tiles never get a sink added on bind, so there is none to remove.
        VideoTrack videoTrack = attachedTracks.remove(holder2);
        if (videoTrack != null) {
            videoTrack.removeSink(holder2.binding.videoRenderer);
        }
    }
}
