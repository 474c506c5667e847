// Left out of the build from src/main/java/unnamed/SplashExitConfig.java: library lambdas merged into this tag class (media3 listener event and bundle converters, a Firebase component factory, Tink's XChaCha20Poly1305 key parsing, a window-insets listener) over copies and obfuscated members of those libraries; no app code uses them
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * kind is fixed at construction and picks the branch in create and apply; invoke, parseParameters
 * and onApplyWindowInsets ignore it, so every instance handles those the same way.
 */
public final class SplashExitConfig implements ListenerSet.Event, WindowInsetsListener3, ViewInsetsListener, Converter, SslSocketMatcher, Transformer, Consumer {
    private final int kind;

    /**
     * kind is the only state, so two instances with the same kind behave alike.
     */
    public SplashExitConfig(int kind) {
        this.kind = kind;
    }
    /**
     * This ignores `kind` and always calls onRenderedFirstFrame.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    /**
     * componentSource must be a LoadConfig for every kind, or the cast throws ClassCastException.
     */
    @Override
    public Object create(ComponentSource componentSource) {
        // Kinds 17 and 18 choose c and b, and every other kind falls through to a.
        switch (this.kind) {
            case 17:
                return TransportRegistrar.c((LoadConfig) componentSource);
            case 18:
                return TransportRegistrar.b((LoadConfig) componentSource);
            default:
                return TransportRegistrar.a((LoadConfig) componentSource);
        }
    }

    @Override
    public ParsedKey parseParameters(KeyParameters keyParameters) throws GeneralSecurityException {
        // keyParameters must be a SerializedKey, and its typeUrl is checked before any bytes are
        // parsed.
        SerializedKey aesGcmKeyProto = (SerializedKey) keyParameters;
        // The match is exact and case-sensitive; any other URL logs a warning and returns null
        // rather than throwing.
        if (!aesGcmKeyProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            Logger3.warning("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            return null;
        }
        try {
            // Parses the serialized bytes held in value; malformed input ends in the catch below
            // and returns null.
            KeyProto xChaCha20Poly1305KeyProto = KeyProto.parseFrom(aesGcmKeyProto.value, ProtoRegistry.getInstance());
            // This exception is not caught here, so unlike the null returns it reaches the caller.
            if (xChaCha20Poly1305KeyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            KeyPrefixType outputPrefixType = aesGcmKeyProto.outputPrefixType;
            WebSocketListenerAdapter variant = WebSocketListenerAdapter.NO_PREFIX;
            // This switches on ordinal(), not the wire number, so reordering the enum constants
            // changes the mapping. Ordinal 3 keeps NO_PREFIX, 2 and 4 both map to legacy, and 0 or
            // anything above 4 throws.
            switch (outputPrefixType.ordinal()) {
                case 1:
                    variant = WebSocketListenerAdapter.STANDARD_PREFIX;
                    break;
                case 2:
                case 4:
                    variant = WebSocketListenerAdapter.LEGACY_PREFIX;
                    break;
                case 3:
                    break;
                default:
                    // getNumber gives the wire number, so the message shows that number, not the
                    // ordinal that was switched on.
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
            }
            // Combines the chosen prefix variant, the raw key bytes and the id requirement taken
            // from the serialized key.
            return XChaChaKeys.create(variant, new TypefaceHolder(ByteArrayWrapper.of(xChaCha20Poly1305KeyProto.getKeyValue().toByteArray())), aesGcmKeyProto.idRequirement);
        } catch (ProtoParseException e) {
            Log2.error("Parsing XChaCha20Poly1305Key failed");
            return null;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 6 to 15 convert to or from a Bundle, and any other kind treats obj as a List.
        switch (this.kind) {
            case 6:
                return Timeline.Window.fromBundle((Bundle) obj);
            case 7:
                return Timeline.Period.fromBundle((Bundle) obj);
            case 8:
                return Format.fromBundle((Bundle) obj);
            case 9:
                return TrackGroupArray.a((TrackGroup) obj);
            case 10:
                // Kinds 10, 12 and 14 turn an object into a Bundle; kinds 11, 13 and 15 read the
                // same type back from a Bundle.
                return ((TrackGroup) obj).toBundle();
            case 11:
                return TrackGroup.fromBundle((Bundle) obj);
            case 12:
                return ((TrackSelectionOverride) obj).toBundle();
            case 13:
                return TrackSelectionOverride.fromBundle((Bundle) obj);
            case 14:
                return ((Tracks.Group) obj).toBundle();
            case 15:
                return Tracks.Group.fromBundle((Bundle) obj);
            default:
                // Kinds 0 to 5 and 16 and above, including 17 and 18 used by create, all end here
                // with obj cast to List.
                return WorkSpec.a((List) obj);
        }
    }

    @Override
    public InsetsHolder onApplyWindowInsets(View view, InsetsHolder insetsHolder) {
        // Throws NullPointerException on a null view.
        view.getClass();
        // Only the bottom edge of the type-1 insets is read; the other edges and types play no
        // part.
        int navigationBarsHeight = insetsHolder.impl.getInsets(1).bottom;
        // Only a positive bottom inset of type 1 that differs from the current height triggers a
        // relayout. Unchanged dispatches cost nothing.
        if (navigationBarsHeight > 0 && view.getLayoutParams().height != navigationBarsHeight) {
            // Example: a bottom of 48 with a current height of 0 sets the height to 48, while a
            // bottom of 0 never reaches here and the old height stays. The params must be
            // FrameLayout.LayoutParams, or the cast below throws.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.getClass();
            ((FrameLayout.LayoutParams) layoutParams).height = navigationBarsHeight;
            // setLayoutParams makes the view request a new layout; changing height alone would
            // not.
            view.setLayoutParams(layoutParams);
        }
        // The insets are returned as received, and nothing is consumed here.
        return insetsHolder;
    }
}
