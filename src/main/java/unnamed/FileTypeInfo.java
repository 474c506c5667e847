/*
 * Derives a file card's badge text, colour and type name from a single extension parse. The parsed
 * extension picks the colour and is stored as typeName. The badge is that extension cut to four
 * characters.
 */
package unnamed;

import android.graphics.Color;

import java.util.Locale;

/**
 * Badge text, badge colour and type label of a file card, from the file name's extension. The
 * colours follow the shared-documents list: PDF red, Word blue, sheets green, archives amber,
 * anything else teal.
 */
public final class FileTypeInfo {
    public final String extension;
    public final int color;
    public final String typeName;

    public FileTypeInfo(String extension, int color, String typeName) {
        this.extension = extension;
        this.color = color;
        this.typeName = typeName;
    }

    /**
     * Example: "report.final.pdf" gives badge "PDF", red, type "PDF". A name without an extension
     * gives "FILE".
     */
    public static FileTypeInfo detect(String fileName) {
        String ext = "";
        if (fileName != null) {
            // Only the last dot counts, so "archive.tar.gz" is read as "GZ", an archive.
            int dot = fileName.lastIndexOf('.');
            // A trailing dot gives no extension, so "notes." becomes "FILE". A leading dot does
            // count: ".gitignore" becomes "GITIGNORE".
            if (dot >= 0 && dot < fileName.length() - 1) {
                ext = fileName.substring(dot + 1).toUpperCase(Locale.ROOT);
            }
        }
        if (ext.isEmpty()) {
            ext = "FILE";
        }
        String hexColor;
        // "FILE" and every unlisted extension fall to the default colour.
        switch (ext) {
            case "PDF": hexColor = "#E11D48"; break;
            case "DOC":
            case "DOCX": hexColor = "#2563EB"; break;
            case "XLS":
            case "XLSX":
            case "CSV": hexColor = "#10B981"; break;
            case "ZIP":
            case "RAR":
            case "7Z":
            case "TAR":
            case "GZ": hexColor = "#D97706"; break;
            default: hexColor = "#008069"; break;
        }
        // Only the badge is shortened: "file.backup" gives badge "BACK" and type "BACKUP", while
        // "XLSX" fits unchanged.
        String badge = ext.length() > 4 ? ext.substring(0, 4) : ext;
        return new FileTypeInfo(badge, Color.parseColor(hexColor), ext);
    }
}
