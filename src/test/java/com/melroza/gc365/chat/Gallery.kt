/*
 * Stands in for device storage in tests: GalleryProvider answers MediaStore-style queries, reads
 * and inserts from one shared list of files. Each file's ID is its list index plus one. fill
 * writes the photos, registers the provider and grants the media permissions, so it must run
 * before any picker opens. The ChatActivity helpers then drive the attach sheet. For photos, the
 * picker and stager run, and sendFromStager passes each activity's result back along the chain.
 * For a document, a picked URI is handed back straight to the chat.
 */
package com.melroza.gc365.chat

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Files.FileColumns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melroza.gc365.R
import com.melroza.gc365.TestServer
import com.melroza.gc365.community.latestDialog
import com.melroza.gc365.community.tapText
import com.melroza.gc365.ui.activities.ChatActivity
import com.melroza.gc365.ui.activities.MediaPickerActivity
import com.melroza.gc365.ui.activities.MediaStagerActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MediaStagerDialog

/**
 * The device's storage as MediaStore and a document provider offer it: files that the picker lists
 * and the app reads (JPEG photos, or any picked file), and files the app saves to the device.
 */
class GalleryProvider : ContentProvider() {
    /**
     * Always reports success; the files list lives in the companion, so a new provider instance
     * keeps what fill or insert put there.
     */
    override fun onCreate() = true

    /**
     * With no projection, only name and size columns are returned.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        val columns = projection ?: arrayOf(FileColumns.DISPLAY_NAME, FileColumns.SIZE)
        // An item URI matches just its own file. A DISPLAY_NAME selection matches only the saved
        // file with that name. Any other query lists every file that was not saved by the app.
        val rows = files.withIndex().filter { (i, file) ->
            when {
                uri.pathSegments.size > 2 -> i + 1L == ContentUris.parseId(uri)
                // Only args[0] is read: a selection for "a.jpg" finds the file named saved_a.jpg.
                selection?.startsWith(FileColumns.DISPLAY_NAME) == true -> file.name == "saved_" + args!![0] // what the app saved
                else -> !file.name.startsWith("saved_")
            }
        }
        return MatrixCursor(columns).apply {
            rows.forEach { (i, file) ->
                addRow(columns.map {
                    when (it) {
                        // The ID is index + 1, the same numbering openFile, insert and getType
                        // use.
                        FileColumns._ID -> i + 1L
                        FileColumns.DISPLAY_NAME -> file.name
                        FileColumns.SIZE -> file.length()
                        // Every row reports image/jpeg and an image media type, whatever the file
                        // is; unknown columns get "Camera".
                        FileColumns.MIME_TYPE -> "image/jpeg"
                        // Values fall by one per index, so the first file has the largest value:
                        // index 0 gives 1_700_000_000 and index 1 gives 1_699_999_999.
                        FileColumns.DATE_ADDED -> 1_700_000_000L - i
                        FileColumns.MEDIA_TYPE -> FileColumns.MEDIA_TYPE_IMAGE
                        else -> "Camera"
                    }
                })
            }
        }
    }

    /** Reads a listed file; a file saved through insert is written here too. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[(ContentUris.parseId(uri) - 1).toInt()], ParcelFileDescriptor.parseMode(mode))

    /**
     * Saving to the device (MediaStore insert): a new file under the given display name, which
     * MediaStore numbers when another file has it ("x (1).jpg"); saves may come from several threads.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = synchronized(files) {
        val name = values!!.getAsString(FileColumns.DISPLAY_NAME)
        // Counts the exact saved name plus numbered copies of it. For "a.jpg", the first save
        // gives saved_a.jpg (taken 0), the second saved_a (1).jpg (taken 1) and the third saved_a
        // (2).jpg (taken 2).
        val taken = files.count { it.name == "saved_$name" || it.name.startsWith("saved_" + name.substringBeforeLast('.') + " (") }
        val unique = if (taken == 0) name else name.substringBeforeLast('.') + " ($taken)." + name.substringAfterLast('.')
        // The file is only listed here, not created; it comes into being when the app opens the
        // returned URI for writing.
        files.add(File(RuntimeEnvironment.getApplication().filesDir, "saved_$unique"))
        // The new ID is the list size after the add, which is the new file's index plus one.
        ContentUris.withAppendedId(uri, files.size.toLong())
    }

    /**
     * The last path segment is read as the 1-based ID; a .pdf name gives application/pdf, and
     * anything else image/jpeg.
     */
    override fun getType(uri: Uri) = if (uri.lastPathSegment!!.let { files[it.toInt() - 1].name }.endsWith(".pdf")) "application/pdf" else "image/jpeg"
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /**
         * This list is shared by every provider instance and by the helpers; its order fixes each
         * file's ID.
         */
        val files = mutableListOf<File>()

        /** Puts this many photos (each its own colour) in the gallery and lets the app read it. */
        fun fill(count: Int): List<File> {
            val app = RuntimeEnvironment.getApplication()
            // Clearing first drops any saved_ files left from earlier use, so IDs always start at
            // 1 for gallery_0.jpg.
            files.clear()
            repeat(count) { i ->
                val file = File(app.cacheDir, "gallery_$i.jpg")
                // Each photo is 64×48 with a red channel of 40 × i, so the photos differ by
                // colour: index 0 has red 0 and index 2 has red 80.
                val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 90, 200)) }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                files.add(file)
            }
            Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            return files
        }
    }
}

/**
 * From the open chat: the attach button, its sheet's gallery row, the picker with the first
 * `count` photos selected, then the stager; returns the stager (not yet sent).
 */
fun ChatActivity.stageGalleryPhotos(count: Int): Pair<MediaPickerActivity, MediaStagerActivity> {
    findViewById<View>(R.id.btnAttachImage).performClick()
    latestDialog().tapText("Gallery (Photos & Videos)")
    val pickerIntent = shadowOf(this).nextStartedActivityForResult.intent
    val picker = Robolectric.buildActivity(MediaPickerActivity::class.java, pickerIntent).setup().get()
    val grid = picker.findViewById<RecyclerView>(R.id.rvMediaGrid)
    // Measures and lays the grid out at 1080×2400 on every call, so children exist to be found and
    // tapped.
    val lay = { grid.measure(0, 0); grid.layout(0, 0, 1080, 2400) }
    // Positions 1 through count get tapped, so the wait needs more than count children laid out.
    TestServer.waitFor { lay(); grid.childCount > count }
    for (position in 1..count) {
        lay() // each tap redraws the grid
        // The selection badge is tapped rather than the cell itself; the !! fails if that position
        // has no view holder.
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layoutSelectionBadge).performClick()
    }
    picker.findViewById<View>(R.id.fabForwardSelected).performClick()
    val stagerIntent = shadowOf(picker).nextStartedActivityForResult.intent
    // Fails unless the forward button started the stager.
    assertEquals(MediaStagerActivity::class.java.name, stagerIntent.component?.className)
    return picker to Robolectric.buildActivity(MediaStagerActivity::class.java, stagerIntent).setup().get()
}

/**
 * From the open chat: the attach sheet's documents row, and the system's file picker handing back
 * the gallery's file at this position; returns the document stager the pick opens (not yet sent).
 */
fun ChatActivity.pickDocument(position: Int): MediaStagerDialog {
    findViewById<View>(R.id.btnAttachImage).performClick()
    latestDialog().tapText("Documents & Files")
    val pick = shadowOf(this).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
    // The returned URI carries position as its ID, so the provider serves files[position - 1];
    // position 1 is the first gallery file.
    shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/file/$position")))
    // The pick must have opened the document stager as the latest dialog; otherwise the cast
    // throws.
    return ShadowDialog.getLatestDialog() as MediaStagerDialog
}

/** Taps the stager's send and hands its result back through the picker to the chat, as the system does. */
fun ChatActivity.sendFromStager(picker: MediaPickerActivity, stager: MediaStagerActivity) {
    stager.findViewById<View>(R.id.btnSendStager).performClick()
    // Passes the stager's result to the picker as the system would. The picker must then finish
    // with RESULT_OK, and its result goes on to the chat.
    shadowOf(picker).receiveResult(stager.intent, shadowOf(stager).resultCode, shadowOf(stager).resultIntent)
    assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
    shadowOf(this).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}
