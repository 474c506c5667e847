/*
 * Wraps an editor's input connection. When the emoji component is loaded, it writes a metadata
 * version and a replace-all flag of false into the editor's extras. Surrounding-text deletions go
 * first to AppDatabase.deleteSurrounding on the text view's editable, and fall back to the wrapped
 * connection only when that helper reports no deletion.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

/**
 * Класс EmojiInputConnection: Обертка для системного InputConnection.
 * Сообщает редактору версию метаданных эмодзи и обрабатывает удаление текста вокруг курсора.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView editText;

    /**
     * Конструктор связи ввода.
     *
     * @param editorInfo Информация о текущем редакторе.
     * @param inputConnection Исходное соединение.
     * @param editText Текстовое поле, куда вводятся данные.
     */
    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView editText) {
        // Passing false makes the wrapper non-mutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.editText = editText;

        if (EmojiSupport.instance != null) {
            EmojiSupport emojiCompat = EmojiSupport.get();
            
            // Если компонент готов к работе (загружены метаданные)
            if (emojiCompat.getLoadState() == 1) {
                // Without an EditorInfo the constructor stops here. editText is already set, so
                // delete handling still works.
                if (editorInfo == null) return;
                if (editorInfo.extras == null) {
                    // Extras are created when absent so the version and flag have somewhere to go.
                    editorInfo.extras = new Bundle();
                }
                
                EmojiMetadataHolder holder = emojiCompat.metadataHolder;
                holder.getClass();
                BaseBundle extras = editorInfo.extras;
                EmojiMetadataTable metaReader = (EmojiMetadataTable) holder.metadataRepo.metadataList;
                int offset = metaReader.fieldOffset(4);
                
                int version = 0;
                // A zero offset leaves the version at 0. Otherwise the int is read from the
                // table's buffer at offset plus nextIndex.
                if (offset != 0) {
                    ByteBuffer buffer = (ByteBuffer) metaReader.map;
                    version = buffer.getInt(offset + metaReader.nextIndex);
                }
                extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", version);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        boolean deleted = AppDatabase.deleteSurrounding(this, editable, beforeLength, afterLength, false);
        
        // When the helper reports a deletion, the wrapped connection is not called, so the same
        // text is not deleted twice.
        return deleted || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        // This is the same path as above, but passing true makes the helper count lengths in code
        // points.
        boolean deleted = AppDatabase.deleteSurrounding(this, editable, beforeLength, afterLength, true);
        
        return deleted || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
