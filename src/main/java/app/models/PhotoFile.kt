/*
 * Holds a photo's bytes with its folder path and full file name; setting fileName recomputes
 * extension, and a photo counts as missing when named but byteless.
 */
package app.models

class PhotoFile(path: String, name: String, val photoBytes: ByteArray) {
    var path = ""

    var fileName = ""
        set(value) {
            field = value
            extension = when(field.indexOf(".") > -1) {
                // Uses the last dot, so "a.b.jpg" gives ".jpg"; a name without a dot gives "".
                true -> field.substring(field.lastIndexOf("."))
                else -> ""
            }
        }

    var extension = ""
        private set

    val isMissingPhoto: Boolean

    init {
        this.path = path
        // Path and name are joined with no separator added.
        this.fileName = "$path$name"
        isMissingPhoto = fileName.isNotEmpty() && photoBytes.isEmpty()
    }
}
