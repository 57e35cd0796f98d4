/*
 * Picks a fresh path for a new recording: seven random digits under the external storage's Music
 * folder with an .mp3 suffix, drawn again until no file exists there.
 */
package app.media.player;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class RecordingFiles {
    public static final RecordingFiles INSTANCE = null;
    public static String baseDir;

    public static final String newRecordingPath() {
        // The file name is made of seven random digits.
        List digits = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.CharRange('0', '9'));
        // Only the number of iterations matters; each position value is discarded.
        Iterable<Integer> positions = new kotlin.ranges.IntRange(1, 7);
        ArrayList indices = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(positions, 10));
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            ((kotlin.ranges.IntProgressionIterator) iterator).nextInt();
            // nextInt excludes its upper bound, giving indices 0 to 9, one per digit character;
            // digits may repeat and may start with zero.
            indices.add(kotlin.random.Random.Default.nextInt(0, digits.size()));
        }
        Collection chars = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            chars.add(((Character) digits.get(((Number) indexIterator.next()).intValue())).charValue());
        }
        String name = kotlin.collections.CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        String path = baseDir + "/Music/" + name + ".mp3";
        // Each retry recurses, so the returned path did not exist when checked, though no file is
        // created to reserve it.
        while (new File(path).exists()) {
            path = newRecordingPath();
        }
        return path;
    }

    static {
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        baseDir = externalStorageDirectory.getAbsolutePath();
    }
}
