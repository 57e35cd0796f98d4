package app.survey.mobile.ui.util

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

/**
 * Finds a readable file for an image Uri from the camera or an image picker, so it can be decoded
 * and its EXIF orientation read.
 */
object ImageFileResolver {

    /**
     * A file Uri gives its file. A content Uri gives the file its provider names, when readable;
     * otherwise its content is copied into the app's cache under its display name. Null when there
     * is no activity or Uri, or the content cannot be read.
     */
    fun resolveFile(activity: Activity?, uri: Uri?): File? {
        if (activity == null || uri == null) return null
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }?.takeIf { it.canRead() }
        }
        val resolver = activity.contentResolver
        var displayName: String? = null
        try {
            resolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    val path = if (dataColumn >= 0) cursor.getString(dataColumn) else null
                    val file = path?.let { File(it) }
                    if (file != null && file.canRead()) return file
                    val nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameColumn >= 0) displayName = cursor.getString(nameColumn)?.let { File(it).name }
                        ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
                }
            }
        } catch (e: RuntimeException) {
            // A provider that rejects the query still gets its stream read below.
        }
        val target = File(activity.cacheDir, displayName ?: "picture_${System.currentTimeMillis()}.jpg")
        return try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
