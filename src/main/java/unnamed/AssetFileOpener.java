/*
 * Bundles an executor, a PanelCallback, a name, a File and a byte array chosen by platform
 * version. openAssetStream opens an asset through its file descriptor and returns null when it
 * cannot; postCallback runs a CallbackTask carrying a code and a payload on the executor.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileOpener {
    public boolean loaded = false;
    public final File file;
    public FileEntry[] fileEntries;
    public final Executor executor;
    public final byte[] compatBytes;
    public final String name;
    public final PanelCallback handler;
    public byte[] digest;

    public AssetFileOpener(AssetManager assetManager, Executor executor, PanelCallback panelCallback, String str, File file) {
        byte[] bArr;
        this.executor = executor;
        this.handler = panelCallback;
        this.name = str;
        this.file = file;
        int i = Build.VERSION.SDK_INT;
        // compatBytes is VersionBytes.api31To34 only for API levels 31 to 34; any level below or
        // above that range leaves it null.
        if (i > 34) {
            bArr = null;
        } else {
            switch (i) {
                case 31:
                case 32:
                case 33:
                case 34:
                    bArr = VersionBytes.api31To34;
                    break;
                default:
                    bArr = null;
                    break;
            }
        }
        this.compatBytes = bArr;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String str) throws IOException {
        try {
            return assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // When the not-found message mentions compression, handler.onClose() is called; every
            // not-found case returns null.
            if (message != null && message.contains("compressed")) {
                this.handler.onClose();
            }
            return null;
        }
    }

    public final void postCallback(int i, Serializable serializable) {
        this.executor.execute(new CallbackTask(this, i, serializable));
    }
}
