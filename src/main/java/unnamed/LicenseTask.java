/*
 * Runnable that passes a held PendingResult, DrmSession and OfflineLicenseHelper to one of three
 * static OfflineLicenseHelper methods, chosen by a byte code fixed at construction. Code 0 calls
 * e, code 1 calls a, and any other value calls c.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;

public final class LicenseTask implements Runnable {
    /**
     * Chooses the target method in run; any value other than 0 and 1 reaches the default branch,
     * which calls c.
     */
    public final byte classId;
    public final PendingResult result;
    public final DrmSession session;
    public final OfflineLicenseHelper helper;

    public LicenseTask(OfflineLicenseHelper offlineLicenseHelper, PendingResult pendingResult, DrmSession drmSession, byte b) {
        this.classId = b;
        this.helper = offlineLicenseHelper;
        this.result = pendingResult;
        this.session = drmSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                // All three branches pass the same three values in the same order: result,
                // session, helper.
                OfflineLicenseHelper.e(this.result, this.session, this.helper);
                return;
            case 1:
                OfflineLicenseHelper.a(this.result, this.session, this.helper);
                return;
            default:
                OfflineLicenseHelper.c(this.result, this.session, this.helper);
                return;
        }
    }

    /**
     * Three-argument form with a different parameter order that always sets code 1, so it behaves
     * like the four-argument form called with code 1.
     */
    public LicenseTask(PendingResult pendingResult, DrmSession drmSession, OfflineLicenseHelper offlineLicenseHelper) {
        this.classId = (byte) 1;
        this.helper = offlineLicenseHelper;
        this.result = pendingResult;
        this.session = drmSession;
    }
}
