/*
 * Builds the path of the Music directory on external storage once, at class load, and picks audio
 * file names that do not yet exist there. generateUniqueFileName draws seven random decimal
 * digits, appends ".mp3" and retries until no such file is present; it only checks for existence
 * and creates no file.
 */
package app.photo.store;

import android.os.Environment;

import app.util.collections.CoroutineUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.CharRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AudioPaths {

    public static final AudioPaths INSTANCE = null;
    public static String storagePath;
    public static final String musicDirectory;

    static {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        Intrinsics.checkExpressionValueIsNotNull(externalStorageDirectory, "Environment.getExternalStorageDirectory()");
        storagePath = externalStorageDirectory.getAbsolutePath();
        // The trailing slash lets a bare file name be appended directly to form a full path.
        musicDirectory = new StringBuilder().append(storagePath).append("/Music/").toString();
    }

    // Draws a name of seven random digits until no such file exists in the music directory.
    public static final String generateUniqueFileName() {
        String tempAudioName;
        do {
            // The ten characters '0' through '9'; Random.Default.nextInt(0, 10) has an exclusive
            // upper bound, so each drawn index 0..9 maps to one digit.
            List allowedChars = CollectionsKt.toList(new CharRange('0', '9'));

            // 1..7 is inclusive, giving seven iterations and so seven digits; the loop counter
            // itself is discarded.
            IntProgression range = new IntRange(1, 7);
            ArrayList arrayList = new ArrayList(CoroutineUtils.collectionSizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (true) {
                IntProgressionIterator it = (IntProgressionIterator)iterator;
                if (!it.hasNext())
                    break;
                it.nextInt();
                arrayList.add(Integer.valueOf(Random.Default.nextInt(0, allowedChars.size())));
            }
            ArrayList collectionSizeOrDefault = new ArrayList(CoroutineUtils.collectionSizeOrDefault(arrayList, 10));
            for (Number index : (ArrayList<Number>) arrayList) {
                collectionSizeOrDefault.add(Character.valueOf(((Character)allowedChars.get(index.intValue())).charValue()));
            }

            // joinToString with an empty separator, prefix and postfix and a limit of -1
            // concatenates every digit; for example, indices 3,0,7,0,1,5,2 give "3070152.mp3".
            tempAudioName = String.valueOf(CollectionsKt.joinToString(collectionSizeOrDefault, "", "", "", -1, "...", null)) + ".mp3";
        } while (new File(new StringBuilder().append(musicDirectory).append(tempAudioName).toString()).exists());
        return tempAudioName;
    }
}
