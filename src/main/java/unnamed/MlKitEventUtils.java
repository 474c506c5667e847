/*
 * Static helpers grouped by shape. Four methods set an int through zza on a new zzay, zzbi, zzca
 * or zzbo, pass its zzb() result to the ActivityRef's M, and return that ActivityRef's i(). Three
 * add zzz(i) from zzgr, zzjw or zzuc to two more ints. One does plain integer arithmetic and one
 * starts a StringBuilder.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.gms.internal.mlkit_translate.zzbo;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbi;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzuc;
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzjw;
import com.google.android.gms.internal.play_billing.zzgr;
import com.google.mlkit.zzmediapipe.zzca;

public abstract class MlKitEventUtils {
    /**
     * Division truncates before doubling, so (7, 2, 1) gives 3 + 3 + 1 = 7, not 8; an i2 of zero
     * throws ArithmeticException.
     */
    public static int halfQuotientDoubled(int i, int i2, int i3) {
        int i4 = i / i2;
        return i4 + i4 + i3;
    }

    public static EventRecord logCommonEvent(int i, ActivityRef activityRef) {
        zzay zzayVar = new zzay();
        zzayVar.zza(i);
        activityRef.M(zzayVar.zzb());
        return activityRef.i();
    }

    public static StringBuilder logMessageBuilder(long j, String str, String str2, String str3) {
        // Appends str, then j in decimal, then str2 and str3, and returns the unfinished builder
        // so callers can keep appending.
        return new StringBuilder(str).append(j).append(str2).append(str3);
    }

    public static int messageSizePlusTag(int i, int i2, int i3) {
        return zzgr.zzz(i) + i2 + i3;
    }

    public static EventRecord logFaceEvent(int i, ActivityRef activityRef) {
        zzbi zzbiVar = new zzbi();
        zzbiVar.zza(i);
        activityRef.M(zzbiVar.zzb());
        return activityRef.i();
    }

    public static int messageSizePlusTagFace(int i, int i2, int i3) {
        return zzjw.zzz(i) + i2 + i3;
    }

    public static EventRecord logMediaPipeEvent(int i, ActivityRef activityRef) {
        zzca zzcaVar = new zzca();
        zzcaVar.zza(i);
        activityRef.M(zzcaVar.zzb());
        return activityRef.i();
    }

    public static int messageSizePlusTagMediaPipe(int i, int i2, int i3) {
        return zzuc.zzz(i) + i2 + i3;
    }

    public static EventRecord logTranslateEvent(int i, ActivityRef activityRef) {
        zzbo zzboVar = new zzbo();
        zzboVar.zza(i);
        activityRef.M(zzboVar.zzb());
        return activityRef.i();
    }
}
