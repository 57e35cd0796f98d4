/*
 * Runs an HTTP server on port 8084 that lets another device list, download and upload project
 * database files kept in the app's databases folder, and advertises it on the local network
 * through DNS-SD. Construction scans that folder, maps each project name read from inside a file
 * to that file's name, and registers the network service. serve dispatches each request by method
 * and URI; listing refreshes the name map that downloads later look up, and a finished upload runs
 * the sanitize and settings use cases. Downloads and uploads cast the context to SyncActivity, and
 * stop unregisters the service before the server shuts down.
 */
package app.discovery.server

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import android.view.View
import app.geopackage.query.OpenerHolder
import app.geopackage.query.ProjectNameReader
import app.usecase.UseCaseHolder
import com.zenvezo.discovermobile.projectmanager.R
import com.zenvezo.discovermobile.projectmanager.sync.SyncActivity
import com.google.firebase.analytics.FirebaseAnalytics
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoHTTPD.Method
import fi.iki.elonen.NanoHTTPD.Response
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.StandardCharsets

class ProjectServer(
    val context: Context,
    val usecaseFactory: UseCaseHolder,
    val geoPackageRepository: OpenerHolder
) :
    NanoHTTPD(8084) {
    val rootPath = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
        context.dataDir.path
    } else {
        context.getDatabasePath("").path
    }
    /**
     * Every listing, download and upload is confined to this folder, and isInsideDatabases checks
     * uploaded names against it.
     */
    val databasesPath = File(rootPath, "databases").toString()

    /**
     * Maps a project name read from inside a file to that file's name. It is filled in init and
     * refreshed by getProjectList, so a download only finds names present at the last scan;
     * entries are added or overwritten, never removed, and two files with the same project name
     * keep only the last one listed.
     */
    private val projectFileNames = HashMap<String?, String?>()

    /**
     * These are exact file names that isProjectFile skips, alongside its suffix rules.
     */
    private val excludedNames = listOf(
        "Demo_Project",
        "geopackage_metadata",
        "leaks.db",
        "google_app_measurement_local.db",
        "com.google.android.datatransport.events"
    )

    val serviceInfo = NsdServiceInfo()
    val registrationListener = ServiceRegistrationListener()


    init {
        // A missing folder is created first; if listFiles still returns null, the thrown exception
        // makes construction fail.
        var databaseFolder = File(databasesPath)
        if (!databaseFolder.exists())
            databaseFolder.mkdir()
        val files = databaseFolder.listFiles() ?: throw NullPointerException()
        for (file in files) {
            if (isProjectFile(file.name)) {
                // The cast to a nullable String lets a file whose project name reads as null still
                // be stored, under a null key.
                projectFileNames[geoPackageRepository.opener
                    .openAndApply(file.name, ProjectNameReader.INSTANCE) as String?] = file.name
            }
        }

        serviceInfo.serviceName = "_zenvezo"
        serviceInfo.serviceType = "_zenvezo._tcp"
        // This port must equal the one passed to NanoHTTPD so clients that resolve the service
        // reach the listening socket.
        serviceInfo.port = 8084
        val nsdManager =
            context.getSystemService(Context.NSD_SERVICE) as NsdManager
        // Registration completes asynchronously through the listener, and stop needs the same
        // listener instance to unregister.
        nsdManager.registerService(
            serviceInfo,
            NsdManager.PROTOCOL_DNS_SD,
            registrationListener
        )

    }

    override fun serve(session: IHTTPSession): Response {
        //return the list of project names to the other device
        if (session.method == Method.GET && session.uri == "/projects")
            return newFixedLengthResponse(
                Response.Status.OK, "text/plain",
                getProjectList()
            )
        //Return project given project name (uri is /projects$<project name>)
        if (session.method == Method.GET && session.uri.substringBefore("$") == "/projects") {
            // Without a "$", substringAfter returns the whole URI, so "/projects" alone gives
            // "/projects" here and is skipped. For "/projects$Farm", substringBefore gives
            // "/projects" and the project name is "Farm".
            if (!(session.uri.substringAfter("$") == "/projects")) {
                FirebaseAnalytics.getInstance(context).logEvent("android_download_request", null)
                val projectName: String = session.uri.substringAfter("$")
                val fileName = projectFileNames[projectName]
                if (fileName != null) {
                    var projectFile: File? = null
                    val files = File(databasesPath).listFiles() ?: throw NullPointerException()
                    for (file in files) {
                        // The match ignores case, so "farm" in the map still resolves to a listed
                        // file named "Farm".
                        if (file.name.compareTo(fileName, true) == 0) {
                            projectFile = file
                            break
                        }
                    }
                    if ((projectFile != null) && projectFile.exists()) {
                        try {
                            // NanoHTTPD reads exactly projectFile.length() bytes from this stream
                            // as the body. An exception here or in the SyncActivity cast is logged
                            // and leads to the BAD_REQUEST reply below.
                            var fileInputStream: FileInputStream = FileInputStream(projectFile.path)
                            val activity = (context as SyncActivity)
                            activity.showDownloadRequest(fileName)
                            return newFixedLengthResponse(
                                Response.Status.OK, "application/octet-stream",
                                fileInputStream, projectFile.length()
                            )
                        } catch (e: Exception) {
                            Log.i("", e.toString())
                        }
                        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "No file found")
                    }
                    // This is reached when no listed file matched the mapped name or the matched
                    // file no longer exists.
                    return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Could not open file")
                } else
                    return newFixedLengthResponse(Response.Status.NO_CONTENT, "text/plain", "File for given project name not found")
            }
        }
        //Receives project from other device
        if (session.method == Method.POST) {
            FirebaseAnalytics.getInstance(context).logEvent("android_upload_request", null)
            var fileName = session.headers["filename"]
            if (fileName != null) {
                if (fileName.endsWith("Backup")) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Cannot upload backup projects")
                }
                // The extension is dropped before storing, so "Farm.gpkg" is saved as "Farm".
                // Names ending in "Backup" are refused because isProjectFile would hide them.
                if (fileName.endsWith(".gpkg")) fileName = fileName.substring(0, fileName.length - 5)
            }
            else return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Filename in header is missing")
            // Canonical resolution removes ".." segments, so a header such as "../shared_prefs/x"
            // resolves outside the folder and is rejected.
            if (!isInsideDatabases(File(databasesPath, fileName))) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "Invalid filename")
            }

            // The boundary is the text after "=" in the second ";" segment of the content type,
            // prefixed with "--". For example, "multipart/form-data; boundary=abc" gives "--abc".
            // This parsing runs outside the try below.
            val boundary = "--" + (session.headers["content-type"]!!.split(";").toTypedArray()[1])
                .split("=").toTypedArray()[1]
            val inputStream = session.inputStream
            val bBoundary = boundary.toByteArray(StandardCharsets.UTF_8)
            val boundary_length = bBoundary.size
            try {
                // The output file is created, or truncated, before the body is parsed, so a failed
                // upload can leave a partial file under this name.
                val newProjectFile = FileOutputStream(File(databasesPath, fileName))
                val line = ByteArray(1024)
                var readLength = inputStream.read(line, 0, 1024)
                //search for the start boundary, keeping the last bytes in case it spans two reads
                while (true) {
                    if (readLength == 0) throw Exception("Start Boundaray Not Found")
                    // Only the first readLength bytes are searched, so stale bytes from earlier
                    // reads are ignored.
                    var splitbyte = indexOf(line, readLength, bBoundary)
                    if (splitbyte >= 0) {
                        //skip the boundary line and the part header up to the blank line
                        var lineCount = 0
                        // Four newline bytes are skipped, counted from the boundary start: the end
                        // of the boundary line, two part header lines and the blank line before
                        // the content.
                        while (lineCount <= 3) {
                            while (readLength != 0) {
                                val newline = "\n".toByteArray(StandardCharsets.UTF_8)[0]
                                while (true) {
                                    // Reaching the buffer end sets splitbyte to -1, which tells
                                    // the loop above to read more.
                                    if (splitbyte >= 1024) {
                                        splitbyte = -1
                                        break
                                    }
                                    if (line[splitbyte] == newline) break
                                    splitbyte++
                                }
                                if (splitbyte >= 0) break
                                readLength = inputStream.read(line, 0, 1024)
                            }
                            if (readLength == 0) throw Exception("Preamble not Found.")
                            // This steps past the newline, so the next scan, or the content,
                            // starts on the following line.
                            splitbyte++
                            lineCount++
                        }
                        //move the file content to the start of the buffer
                        var dataLength = readLength - splitbyte
                        // After this copy the content starts at index 0, and dataLength counts how
                        // many content bytes the buffer holds.
                        System.arraycopy(line, splitbyte, line, 0, dataLength)
                        //write the content until the end boundary
                        while (true) {
                            val endIndex = indexOf(line, dataLength, bBoundary)
                            if (endIndex >= 0) {
                                //leave out the line break before the end boundary
                                if (endIndex > 0) newProjectFile.write(line, 0, endIndex - 2)
                                break
                            }
                            if (dataLength <= boundary_length) throw Exception("End Boundaray Not Found")
                            // The last boundary_length bytes are held back and moved to the front
                            // so a boundary split across two reads is still found. With 1024 bytes
                            // and a 20-byte boundary, 1004 are written and up to 1004 new bytes
                            // are read after the kept 20.
                            val writeLength = dataLength - boundary_length
                            newProjectFile.write(line, 0, writeLength)
                            System.arraycopy(line, writeLength, line, 0, boundary_length)
                            dataLength =
                                inputStream.read(line, boundary_length, 1024 - boundary_length) + boundary_length
                        }
                        break
                    }
                    // If the start boundary is not found, the buffer tail is carried to the front
                    // the same way before the next read.
                    System.arraycopy(
                        line,
                        readLength - boundary_length,
                        line,
                        0,
                        boundary_length
                    )
                    readLength = inputStream.read(line, boundary_length, 1024 - boundary_length)
                }
            }
            catch (e: Exception) {
                Log.e(ProjectServer::class.java.simpleName, e.toString())
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", "Upload failed")
            }
            // Sanitizing runs before the project is added to settings, and both run only after the
            // body was written without an exception.
            usecaseFactory.getSanitizeProjectUseCase().clean(fileName)
            usecaseFactory.getSettingsUseCase().addProject(fileName)
            //display uploaded message to user
            val activity = (context as SyncActivity)
            // The upload confirmation uses the activity's snackbar, shows the stored file name and
            // stays visible for 3000 ms.
            activity.snackbar.apply {
                setText(activity.getString(R.string.upload_request, fileName))
                view.setBackgroundColor(activity.resources.getColor(R.color.colorPrimaryDark, null))
                view.textAlignment = View.TEXT_ALIGNMENT_CENTER
                duration = 3000 //set to 3 seconds
                show()
            }

            return newFixedLengthResponse(Response.Status.OK, "text/plain", "File uploaded.")
        }
        //Return the device name of the device running the server (ie Google Pixel)
        else if (session.method === Method.GET && session.uri == "/deviceName") {
            val bluetoothAdapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // Build.MODEL is used when the Bluetooth adapter reports no name.
            return if(bluetoothAdapter.name != null) {
                newFixedLengthResponse(Response.Status.OK, "text/plain", bluetoothAdapter.name)
            } else {
                newFixedLengthResponse(Response.Status.OK, "text/plain", Build.MODEL)
            }
        }
        // Any request not matched above, such as an unknown GET path, gets this reply.
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "Not found")
    }

    /**
     * This is a plain byte-by-byte search of the first dataLength bytes that returns the first
     * match start, or -1. If dataLength is shorter than toFind, end is negative, the range is
     * empty and -1 is returned. For example, "xx--ab" with "--ab" gives end 2 and returns 2.
     */
    private fun indexOf(data: ByteArray, dataLength: Int, toFind: ByteArray): Int {
        val end = dataLength - toFind.size
        for (i in 0..end) {
            var match = true
            for (j in toFind.indices) {
                if (data[i + j] != toFind[j]) {
                    match = false
                    break
                }
            }
            if (match) return i
        }
        return -1
    }

    /**
     * Rescanning the folder updates projectFileNames so later downloads see new files. The names
     * are joined with "\n" and the trailing newline is removed, so an empty folder returns an
     * empty string.
     */
    private fun getProjectList(): String? {
        var projectFilesList = ArrayList<String>()
        for (file in File(databasesPath).listFiles()) {
            if (isProjectFile(file.name)) {
                val projectName = geoPackageRepository.opener
                    .openAndApply(file.name, ProjectNameReader.INSTANCE) as String
                projectFileNames[projectName] = file.name
                projectFilesList.add(projectName)
            }
        }
        var result = ""
        for (projectFile in projectFilesList)
            result = "$result$projectFile\n"
        if (result.isNotEmpty())
            result = result.substring(0, result.length - 1)
        return result
    }

    private fun isInsideDatabases(file: File): Boolean {
        val basePath = File(databasesPath).canonicalPath
        // Appending the separator stops a sibling such as "databases2" from passing the prefix
        // check, and it also requires the file to lie strictly below the folder.
        return file.canonicalPath.startsWith(basePath + File.separator)
    }

    private fun isProjectFile(fileName: String): Boolean {
        // Excluded are the listed names, SQLite "-journal" side files and names ending in
        // "Backup", the same suffix uploads refuse.
        return !(excludedNames.contains(fileName)
                || fileName.endsWith("-journal")
                || fileName.endsWith("Backup")
                )
    }

    override fun stop() {
        // unregisterService throws IllegalArgumentException for a listener that is not registered.
        // Catching it lets super.stop still run.
        try{
            val nsdManager =
                context.getSystemService(Context.NSD_SERVICE) as NsdManager
            nsdManager.unregisterService(registrationListener)
        } catch(iae: IllegalArgumentException) {
            Log.e("javaClass", "stop: Already unregistered", iae)
        }

        // unregister the service above, then stop the server
        super.stop()
    }

}
