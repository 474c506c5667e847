// Left out of the build from src/main/java/unnamed/DispatchRunnable.java: library lambda cases (media3, lottie) calling obfuscated members
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import com.airbnb.lottie.LottieCompositionFactory;
import java.io.InputStream;
            /**
             * Case 1 casts target to the audio event dispatcher and passes param on unchanged.
             */
            case 1: {
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target, param);
                return;
            }
            /**
             * Case 5 passes param before the stream, the reverse of the order in which they are
             * read. The stream is not closed here.
             */
            case 5: {
                InputStream inputStream = (InputStream) target;
                LottieCompositionFactory.e(param, inputStream);
                return;
            }
            // Acts only while a listener is registered and the call type matches the chat's
            // chatType, ignoring case.
