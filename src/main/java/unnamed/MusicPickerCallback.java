package unnamed;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.api.PulseMusicTrack;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Track actions of the music picker sheet, given the tapped track: 0 starts the track's preview
 * (or stops it when it is the one playing), 1 picks the track for the pulse and closes the sheet.
 */
public final class MusicPickerCallback implements Function1 {
    public final byte kind;
    public final MusicPickerSheet sheet;

    public MusicPickerCallback(MusicPickerSheet sheet, byte b) {
        this.kind = b;
        this.sheet = sheet;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PulseMusicTrack track = (PulseMusicTrack) obj;
        MusicPickerSheet sheet = this.sheet;
        if (this.kind == 0) {
            // currentTrackUrl holds the id of the track being previewed.
            boolean wasPlaying = track.getId().equals(sheet.currentTrackUrl);
            sheet.stopPreview();
            if (!wasPlaying) {
                try {
                    String url = ApiClient.getFullMediaUrl(track.getUrl());
                    MediaPlayer player = new MediaPlayer();
                    player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                    player.setDataSource(url != null ? url : track.getUrl());
                    player.setOnPreparedListener(MediaPlayer::start);
                    player.setOnCompletionListener(mp -> {
                        sheet.stopPreview();
                        if (sheet.adapter != null) {
                            sheet.adapter.notifyDataSetChanged();
                        }
                    });
                    sheet.mediaPlayer = player;
                    sheet.currentTrackUrl = track.getId();
                    player.prepareAsync();
                } catch (Exception e) {
                    if (e instanceof CancellationException) {
                        throw (CancellationException) e;
                    }
                    sheet.stopPreview();
                }
            }
            if (sheet.adapter != null) {
                sheet.adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
        sheet.stopPreview();
        Function1 onTrackSelected = sheet.onTrackSelected;
        if (onTrackSelected != null) {
            onTrackSelected.invoke(track);
        }
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
