package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melroza.gc365.R;
import com.melroza.gc365.ui.views.WaveformView;

/**
 * Класс PreparedListener: Слушатель готовности медиаплеера.
 * Вызывается, когда аудиофайл загружен и готов к проигрыванию.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MessageAdapter playerHost;
    public final String filePath;
    public final ImageButton playButton;
    public final WaveformView waveform;
    public final TextView durationText;

    /**
     * Конструктор для настройки параметров проигрывания.
     *
     * @param playerHost   Ссылка на объект для отслеживания состояния плеера.
     * @param filePath     Путь к файлу или URL.
     * @param playButton   Кнопка play/pause.
     * @param waveform     View для отображения визуализации аудио.
     * @param durationText Поле с текстовым временем.
     */
    public PreparedListener(MessageAdapter playerHost, String filePath, ImageButton playButton, WaveformView waveform, TextView durationText) {
        this.playerHost = playerHost;
        this.filePath = filePath;
        this.playButton = playButton;
        this.waveform = waveform;
        this.durationText = durationText;
    }

    /**
     * Вызывается, когда плеер готов.
     * Начинает проигрывание, обновляет кнопку и запускает обновление прогресса.
     *
     * @param player Движок медиаплеера.
     */
    @Override
    public final void onPrepared(MediaPlayer player) {
        MessageAdapter host = this.playerHost;
        // Path, button and waveform are stored on the host before playback starts, so the host's
        // current-player fields match what is about to play.
        String url = host.playingUrl = this.filePath;
        ImageButton button = host.playButton = this.playButton;
        WaveformView view = host.waveformView = this.waveform;

        // Применяем скорость воспроизведения
        MessageAdapter.applyPlaybackSpeed(player, host.playbackSpeed);
        
        // Запускаем и меняем иконку
        player.start();
        button.setImageResource(R.drawable.ic_pause);

        // Визуальные эффекты фона
        ViewParent parent = button.getParent();
        View parentView = null;
        // The glow background goes on the button's parent only when that parent is a View;
        // otherwise nothing changes.
        if (parent instanceof View) {
            parentView = (View) parent;
        }
        if (parentView != null) {
            parentView.setBackgroundResource(R.drawable.bg_rareui_voice_note_glow);
        }

        // Кэшируем длительность и запускаем тикер прогресса
        int duration = player.getDuration();
        // Cached per path. getDuration returns -1 when no duration is available, and that value is
        // cached as is.
        host.durationsMs.put(url, duration);
        
        ProgressTicker ticker = new ProgressTicker(host, view, this.durationText);
        // The ticker is stored on the host and posted immediately, with no initial delay.
        host.progressTicker = ticker;
        
        host.playbackHandler.post(ticker);
    }
}
