/*
 * Builds file paths for new recordings under external storage. Seven random decimal digits form
 * the name, which is placed in the Music folder with an .mp3 extension. The storage root is read
 * once, when the class loads.
 */
package app.audio.recorder;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class RecordingFiles {

    public static String storageRoot;

    public static final String newRecordingPath() {

        // Holds the digits '0' to '9' in order, so an index from 0 to 9 maps to that character.
        List<Character> charCollection = kotlin.collections.CollectionsKt.toList(new kotlin.ranges.CharRange('0', '9'));
        // IntRange is inclusive, so there are seven name positions.
        kotlin.ranges.IntProgression nameRange = new kotlin.ranges.IntRange(1, 7);
        ArrayList<Integer> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nameRange, 10));
        Iterator rangeIterator = nameRange.iterator();

        // one random digit index for each of the seven name positions
        while (true) {
            kotlin.ranges.IntProgressionIterator positionIterator = (kotlin.ranges.IntProgressionIterator) rangeIterator;
            if (!positionIterator.hasNext()) {
                break;
            }
            positionIterator.nextInt();
            // The upper bound is exclusive, so each index falls between 0 and 9.
            int digitIndex = kotlin.random.Random.Default.nextInt(0, charCollection.size());
            arrayList.add(digitIndex);
        }

        Collection<Character> collection = new ArrayList<Character>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator indexIterator = arrayList.iterator();

        while (indexIterator.hasNext()) {
            int it = ((Number) indexIterator.next()).intValue();
            Character digit = charCollection.get(it);
            collection.add(digit);
        }

        // Joined with no separator, prefix or suffix and no limit (-1); indices 4, 0, 7, 1, 1, 9,
        // 3 give "4071193".
        String fileName = kotlin.collections.CollectionsKt.joinToString((Iterable) collection, "", "", "", -1, "...", null);

        // Example: "4071193" gives <storageRoot>/Music/4071193.mp3.
        String recordedPath = RecordingFiles.storageRoot + "/Music/" + fileName + ".mp3";

        // If the path already exists, a whole new name is drawn by recursion, repeating until an
        // unused path is found.
        while ((new File(recordedPath)).exists()) {
            recordedPath = newRecordingPath();
        }

        return recordedPath;
    }

    static {
        // Read once at class load; every later path uses this same root.
        File storagePath = Environment.getExternalStorageDirectory();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(storagePath, "Environment.getExternalStorageDirectory()");
        storageRoot = storagePath.getAbsolutePath();
    }

}
