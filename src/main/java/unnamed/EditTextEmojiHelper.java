/*
 * Attaches emoji handling to an EditText: the constructor registers a text watcher and installs
 * one process-wide editable factory, and the wrap methods decorate the field's key listener and
 * input connection. Every helper shares that factory, made once on first use.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public final class EditTextEmojiHelper {

    public final EditText mEditText;
    public final EmojiProcessingWatcher mTextWatcher;

    public int mMaxEmojiCount = Integer.MAX_VALUE;
    public int mEmojiEffectiveCount = 0;

    public EditTextEmojiHelper(EditText editor, boolean replace) {
        mEditText = editor;
        mTextWatcher = new EmojiProcessingWatcher(editor, replace);
        mEditText.addTextChangedListener(mTextWatcher);
        // Lazily create the shared editable factory
        if (WatcherEditableFactory.instance == null) {
            // Rechecks under the lock so two threads building helpers at once still create only
            // one factory.
            synchronized (WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory editableFactory = new WatcherEditableFactory();
                    try {
                        // A failed class lookup is swallowed and leaves watcherClass unset; the
                        // factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    WatcherEditableFactory.instance = editableFactory;
                }
            }
        }
        editor.setEditableFactory(WatcherEditableFactory.instance);
    }

    public static KeyListener wrapKeyListener(KeyListener keyListener) {
        // An already wrapped listener, null and any NumberKeyListener come back unchanged; only
        // others get a new wrapper, so calling twice never wraps twice.
        if (keyListener instanceof EmojiKeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new EmojiKeyListenerWrapper(keyListener);
    }

    public final InputConnection wrapInputConnection(
            InputConnection inputConnection,
            EditorInfo editorInfo) {
        if (inputConnection == null) {
            return null;
        }
        if (inputConnection instanceof EmojiInputConnectionWrapper) {
            return inputConnection;
        }
        return new EmojiInputConnectionWrapper(editorInfo, inputConnection, mEditText);
    }
}
