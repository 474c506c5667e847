/*
 * Static helpers used by both the sent and received message rows. parsePulseQuote splits a
 * quoted-pulse header from the message text. extractEmojis, countEmojis and messageTextSize decide
 * whether text is emoji-only and how large to draw it. readImageSize and readVideoSize measure
 * local media so applyMediaSize can size its card, while resolveMediaUrl and toGlideModel pick and
 * convert the source to load. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.melroza.gc365.api.ChatMessage;

import kotlin.Pair;

/**
 * Content helpers shared by the sent and received message rows: the pulse-quote wrapper, emoji-only
 * text, text size, and the size of image and video cards. Sizes are cached by the rows as
 * kotlin.Pair(width, height).
 */
public final class MessageContentHelper {

    /**
     * "[pulse_quote:id=N&type=T&thumb=URL&cap=CAPTION&reaction=0|1] text", as written by
     * PulseViewerActivity; thumb and cap are URI-encoded.
     */
    public static final Pattern PULSE_QUOTE = Pattern.compile("^\\[pulse_quote:([^\\]]*)\\]\\s?(.*)$", Pattern.DOTALL);

    private MessageContentHelper() {
    }

    /**
     * Returns the parsed pulse quote, or null when the text does not start with the wrapper.
     */
    public static PulseQuoteData parsePulseQuote(String text) {
        if (text == null) {
            return null;
        }
        // Group 1 is everything up to the first ']' after the prefix, and group 2 is the rest
        // after at most one whitespace char; DOTALL lets the text span lines. The whole string
        // must match, so the wrapper has to open the text.
        Matcher matcher = PULSE_QUOTE.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        // These defaults stand when a field is missing: id 0, type image, no thumbnail, empty
        // caption, no reaction.
        long id = 0L;
        String mediaType = "image";
        String thumbnailUrl = null;
        String caption = "";
        boolean reaction = false;
        // Fields are split on every '&' before any decoding, which is why thumb and cap must
        // arrive encoded.
        for (String part : matcher.group(1).split("&")) {
            int eq = part.indexOf('=');
            // Parts with no '=' or an empty key are skipped; the value runs from the first '=', so
            // it may itself contain '='.
            if (eq <= 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            switch (key) {
                case "id":
                    try {
                        // A non-numeric id keeps 0, and a repeated key overwrites the earlier
                        // value.
                        id = Long.parseLong(value);
                    } catch (NumberFormatException ignored) {
                    }
                    break;
                case "type":
                    mediaType = value;
                    break;
                case "thumb":
                    thumbnailUrl = Uri.decode(value);
                    break;
                case "cap":
                    caption = Uri.decode(value);
                    break;
                case "reaction":
                    // Only the exact value "1" sets the reaction; "true" or "0" leave it false.
                    reaction = "1".equals(value);
                    break;
                default:
                    break;
            }
        }
        // Example: "[pulse_quote:id=42&type=video&reaction=1] wow" gives id 42, type video, no
        // thumbnail, empty caption, text "wow" and reaction true.
        return new PulseQuoteData(mediaType, thumbnailUrl, caption, matcher.group(2), reaction, id);
    }

    /**
     * Text size in sp: emoji-only text grows as it gets shorter (1 emoji 48, 2 emoji 40, 3 emoji
     * 34); a pulse reaction is shown at 34; everything else at 16.
     */
    public static float messageTextSize(String text, boolean isLargeEmoji) {
        // The emoji count takes priority over isLargeEmoji, so a one-emoji reaction still gets 48.
        // isLargeEmoji only lifts text that would otherwise get 16, such as four emoji or plain
        // words, to 34.
        int count = countEmojis(text);
        if (count == 1) {
            return 48.0f;
        }
        if (count == 2) {
            return 40.0f;
        }
        if (count == 3 || isLargeEmoji) {
            return 34.0f;
        }
        return 16.0f;
    }

    /**
     * Number of emoji when the text holds only emoji (whitespace ignored), else 0.
     */
    public static int countEmojis(String text) {
        if (text == null) {
            return 0;
        }
        ArrayList emojis = extractEmojis(text);
        if (emojis.isEmpty()) {
            return 0;
        }
        int length = 0;
        for (Object emoji : emojis) {
            length += ((String) emoji).length();
        }
        int visible = 0;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                visible++;
            }
        }
        // Both sides count UTF-16 chars, and they are equal only when every non-whitespace char
        // lies inside an extracted emoji. Example: two U+1F600 separated by a space give 4 emoji
        // chars against 4 visible chars, so 2; "hi" plus one such emoji gives 2 against 4, so 0.
        return length == visible ? emojis.size() : 0;
    }

    /**
     * The emoji of the text in order, each with its modifiers, variation selectors, keycaps and
     * zero-width-joined parts kept together.
     */
    public static ArrayList extractEmojis(String text) {
        ArrayList result = new ArrayList();
        if (text == null) {
            return result;
        }
        int i = 0;
        int length = text.length();
        // The walk goes by code point, so surrogate pairs are never split; anything that is not a
        // base is skipped, so text between emoji is left out of the result.
        while (i < length) {
            int cp = text.codePointAt(i);
            if (!isEmojiBase(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            int start = i;
            // Two regional indicators in a row form one flag entry; a lone one is kept as a single
            // entry.
            boolean regional = cp >= 0x1F1E6 && cp <= 0x1F1FF;
            i += Character.charCount(cp);
            if (regional && i < length) {
                int next = text.codePointAt(i);
                if (next >= 0x1F1E6 && next <= 0x1F1FF) {
                    i += Character.charCount(next);
                }
            }
            // After the base, variation selectors, keycap marks, skin-tone modifiers and tag
            // characters are absorbed, and a zero-width joiner is absorbed together with the base
            // that follows it.
            while (i < length) {
                int next = text.codePointAt(i);
                if (next == 0xFE0F || next == 0x20E3 || (next >= 0x1F3FB && next <= 0x1F3FF) || (next >= 0xE0020 && next <= 0xE007F)) {
                    i += Character.charCount(next);
                } else if (next == 0x200D && i + 1 < length) {
                    int joined = text.codePointAt(i + 1);
                    if (!isEmojiBase(joined)) {
                        break;
                    }
                    // Adding 1 steps over the joiner, which is a single char.
                    i += 1 + Character.charCount(joined);
                } else {
                    break;
                }
            }
            result.add(text.substring(start, i));
        }
        return result;
    }

    private static boolean isEmojiBase(int cp) {
        // Plain ASCII never falls in these ranges, so digits and letters never start an entry.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || cp == 0x00A9 || cp == 0x00AE || cp == 0x203C || cp == 0x2049 || cp == 0x2122
                || cp == 0x2139 || (cp >= 0x2194 && cp <= 0x21AA) || cp == 0x3030 || cp == 0x303D
                || cp == 0x3297 || cp == 0x3299;
    }

    /**
     * Shows the emoji as animated images when animated art is available. The app bundles no
     * animated emoji art, so the image row is hidden and false is returned; the callers then show
     * the emoji as large text.
     */
    public static boolean bindAnimatedEmojis(Context context, ArrayList emojis, LinearLayout layout, ImageView first, ImageView second, ImageView third, TextView textView, float density) {
        // Whatever is passed, the row is hidden and the three images are cleared, so no drawable
        // from an earlier bind stays on the hidden views.
        layout.setVisibility(View.GONE);
        first.setImageDrawable(null);
        second.setImageDrawable(null);
        third.setImageDrawable(null);
        return false;
    }

    /**
     * Sizes a media card and its image from the media's width and height, keeping the aspect ratio
     * inside 240 x 320 dp with no side under 100 dp. Non-positive sizes use 195 x 150 dp.
     */
    public static void applyMediaSize(View card, ImageView image, int width, int height) {
        // The media width and height are pixels and the limits are dp converted with the screen
        // density, so the scale compares like units.
        float density = card.getResources().getDisplayMetrics().density;
        // Missing sizes take the 195 x 150 dp box, which is then scaled like any other; at density
        // 1 it ends as 240 x 185.
        if (width <= 0 || height <= 0) {
            width = (int) (195 * density);
            height = (int) (150 * density);
        }
        float maxWidth = 240 * density;
        float maxHeight = 320 * density;
        // The smaller ratio fits both limits, and it exceeds 1 for small media, so they are
        // enlarged. Example at density 2: 1000 x 500 gives scale min(0.48, 1.28) = 0.48, so 480 x
        // 240.
        float scale = Math.min(maxWidth / width, maxHeight / height);
        int minSide = (int) (100 * density);
        // The 100 dp floor is applied per side after scaling, so very thin media lose their ratio:
        // 100 x 2000 at density 2 scales to 32 x 640 and ends at 200 x 640.
        int targetWidth = Math.max(minSide, Math.round(width * scale));
        int targetHeight = Math.max(minSide, Math.round(height * scale));
        ViewGroup.LayoutParams cardParams = card.getLayoutParams();
        // Card and image get the same size; a view without layout params is left as it is.
        if (cardParams != null) {
            cardParams.width = targetWidth;
            cardParams.height = targetHeight;
            card.setLayoutParams(cardParams);
        }
        ViewGroup.LayoutParams imageParams = image.getLayoutParams();
        if (imageParams != null) {
            imageParams.width = targetWidth;
            imageParams.height = targetHeight;
            image.setLayoutParams(imageParams);
        }
    }

    /**
     * Reads an image's pixel size from a local file path or a content/file URI without decoding
     * it. Returns null for remote, missing or unreadable sources.
     */
    public static Pair readImageSize(Context context, String path) {
        // http and https sources return null instead of being fetched.
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled, and no bitmap is
        // allocated.
        options.inJustDecodeBounds = true;
        try {
            if (path.startsWith("content://") || path.startsWith("file://")) {
                InputStream stream = context.getContentResolver().openInputStream(Uri.parse(path));
                if (stream == null) {
                    return null;
                }
                try {
                    BitmapFactory.decodeStream(stream, null, options);
                } finally {
                    // The stream is closed even when decoding throws.
                    stream.close();
                }
            } else {
                BitmapFactory.decodeFile(path, options);
            }
        } catch (Exception e) {
            return null;
        }
        // BitmapFactory leaves the bounds at -1 when it cannot read the data, and this check turns
        // that into null.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // The result is Pair(width, height) with boxed Integers, the form the rows cache.
        return new Pair(Integer.valueOf(options.outWidth), Integer.valueOf(options.outHeight));
    }

    /**
     * Reads a local video's display size (rotation applied). Returns null for remote, missing or
     * unreadable sources.
     */
    public static Pair readVideoSize(Context context, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("content://") || path.startsWith("file://")) {
                // The source split matches readImageSize: URIs go through the Context, and other
                // strings are file paths.
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String widthText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation counts as 0, while a missing width or height gives null.
            if (widthText == null || heightText == null) {
                return null;
            }
            // A non-numeric value throws NumberFormatException, which the catch below turns into
            // null.
            int width = Integer.parseInt(widthText);
            int height = Integer.parseInt(heightText);
            int rotation = rotationText != null ? Integer.parseInt(rotationText) : 0;
            if (width <= 0 || height <= 0) {
                return null;
            }
            // A 90 or 270 rotation swaps the sides, so a 1920 x 1080 stream rotated 90 returns
            // Pair(1080, 1920); 180 keeps them.
            if (rotation == 90 || rotation == 270) {
                return new Pair(Integer.valueOf(height), Integer.valueOf(width));
            }
            return new Pair(Integer.valueOf(width), Integer.valueOf(height));
        } catch (Exception e) {
            return null;
        } finally {
            // release runs on every path, and its own failure is swallowed so the computed result
            // or null still stands.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The best source for a message's media: its own local URI when that still exists, else a
     * downloaded copy of url, else url itself (null stays null).
     */
    public static String resolveMediaUrl(Context context, ChatMessage message, String url, String fileName) {
        // message must not be null, because its local URI is read first.
        String localUri = message.getLocalUri();
        if (localUri != null && !localUri.trim().isEmpty()
                && (localUri.startsWith("content://") || new File(localUri).exists())) {
            return localUri;
        }
        // A null or blank url skips the lookup and is returned as given.
        if (url != null && !url.trim().isEmpty()) {
            File file = FileDownloadManager.findLocalFile(context, url, fileName);
            // Only an existing file from findLocalFile wins, and its absolute path is returned.
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return url;
    }

    /**
     * What Glide loads for a source string: a Uri for content:// and file:// sources, a File for
     * absolute paths, else the string (a remote URL). Null stays null.
     */
    public static Object toGlideModel(String source) {
        if (source == null) {
            return null;
        }
        if (source.startsWith("content://") || source.startsWith("file://")) {
            return Uri.parse(source);
        }
        // Only absolute paths become Files; a relative path falls through as a string.
        if (source.startsWith("/")) {
            return new File(source);
        }
        return source;
    }
}
