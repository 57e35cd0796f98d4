package app.audio.recorder;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds recording paths under the external storage root that no file uses yet.
 */
public abstract class RecordingFiles {

    public static String storageRoot;

    public static final String newRecordingPath() {

        List<Character> charCollection = w1.i.c.j(new w1.n.c('0', '9'));
        w1.n.d nameRange = new w1.n.f(1, 7);
        ArrayList<Integer> arrayList = new ArrayList<>(r1.f.a.b.c.p.e.v(nameRange, 10));
        Iterator rangeIterator = nameRange.iterator();

        // one random digit index for each of the seven name positions
        while (true) {
            w1.n.e positionIterator = (w1.n.e) rangeIterator;
            if (!positionIterator.i) {
                break;
            }
            positionIterator.a();
            // Each draw picks one index into the digit list, one per value in nameRange.
            int digitIndex = w1.m.d.b.c(0, charCollection.size());
            arrayList.add(digitIndex);
        }

        Collection<Character> collection = new ArrayList<Character>(r1.f.a.b.c.p.e.v(arrayList, 10));
        Iterator indexIterator = arrayList.iterator();

        while (indexIterator.hasNext()) {
            int it = ((Number) indexIterator.next()).intValue();
            Character digit = charCollection.get(it);
            collection.add(digit);
        }

        String fileName = w1.i.c.d((Iterable) collection, "", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, null, 62);

        // Example: the digits 4081739 give <root>/Music/4081739.mp3. The Music folder is not
        // created here.
        String recordedPath = RecordingFiles.storageRoot + "/Music/" + fileName + ".mp3";

        // When that name is already taken, a whole new name is drawn and checked again, so the
        // returned path did not exist when it was checked.
        while ((new File(recordedPath)).exists()) {
            recordedPath = newRecordingPath();
        }

        return recordedPath;
    }

    static {
        File storagePath = Environment.getExternalStorageDirectory();
        w1.l.c.i.b(storagePath, "Environment.getExternalStorageDirectory()");
        // The root is read once, when the class loads.
        storageRoot = storagePath.getAbsolutePath();
    }

}
