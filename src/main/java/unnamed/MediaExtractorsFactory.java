/*
 * ExtractorsFactory whose kind byte fixes a single container format: 0 is fragmented MP4, 1 is
 * Matroska, 2 is MP4 and any other value is MPEG-TS. Each call to createExtractors returns the
 * array produced by that extractor class's static method, passing in the stored subtitle parser
 * factory. The factory is passed on every call, so the extractors it creates share it.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class MediaExtractorsFactory implements ExtractorsFactory {
    public final byte kind;
    public final SubtitleParser.Factory subtitleFactory;


    public MediaExtractorsFactory(SubtitleParser.Factory subtitleFactory, byte kind) {
        this.kind = kind;
        this.subtitleFactory = subtitleFactory;
    }

    @Override
    public final Extractor[] createExtractors() {

        SubtitleParser.Factory subtitleFactory = this.subtitleFactory;

        switch (kind) {
            case 0 -> {
                return FragmentedMp4Extractor.a(subtitleFactory);
            }

            case 1 -> {
                return MatroskaExtractor.a(subtitleFactory);
            }

            case 2 -> {
                return Mp4Extractor.b(subtitleFactory);
            }

            // Any kind other than 0, 1 or 2 ends up here, including negative byte values.
            default -> {
                return TsExtractor.b(subtitleFactory);
            }
        }
    }
}
