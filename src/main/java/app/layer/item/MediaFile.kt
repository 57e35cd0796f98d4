package app.layer.item

class MediaFile( path: String, name: String, mediaBytes: ByteArray) {
    var path: String = ""
    var name: String = ""
    var fullPath: String = ""
        // also derives the extension from the first "." of the file name onwards
        set(value) {
            field = value
            // The extension runs from the first "." in the file name, so "a.tar.gz" gives ".tar.gz".
            val dot = value.indexOf(".", value.lastIndexOf("/") + 1)
            extension = if (dot > -1) field.substring(dot) else ""
        }

    fun hasFullPath(): Boolean {
        return fullPath.isNotEmpty()
    }

    fun isEmptyMedia(): Boolean {
        // True only when a path is set but no bytes are held.
        return hasFullPath() && mediaBytes.isEmpty()
    }

    var extension: String = ""
    var mediaBytes: ByteArray
        internal set

    init {

        this.path = path
        this.name = name

        // Goes through the setter, so the extension is filled at construction.
        fullPath = this.path + this.name

        this.mediaBytes = mediaBytes
    }
}
