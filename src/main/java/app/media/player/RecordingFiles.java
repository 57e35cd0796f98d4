package app.media.player;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Builds paths for new recordings under external storage.
 */
public abstract class RecordingFiles {
    public static final RecordingFiles INSTANCE = null;
    public static String baseDir;

    public static final String newRecordingPath() {
        // The file name is made of seven random digits.
        List digits = w1.i.c.j(new w1.n.c('0', '9'));
        Iterable<Integer> positions = new w1.n.f(1, 7);
        ArrayList indices = new ArrayList<>(r1.f.a.b.c.p.e.v(positions, 10));
        Iterator<Integer> iterator = positions.iterator();
        while (iterator.hasNext()) {
            ((w1.n.e) iterator).a();
            indices.add(w1.m.d.b.c(0, digits.size()));
        }
        Collection chars = new ArrayList<>(r1.f.a.b.c.p.e.v(indices, 10));
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            chars.add(((Character) digits.get(((Number) indexIterator.next()).intValue())).charValue());
        }
        String name = w1.i.c.d(chars, "", null, null, 0, null, null, 62);
        // For example, baseDir + "/Music/0482913.mp3".
        String path = baseDir + "/Music/" + name + ".mp3";
        // Draws again while the name is already on disk, so a path to an existing file is not
        // returned.
        while (new File(path).exists()) {
            path = newRecordingPath();
        }
        return path;
    }

    static {
        // Read once when the class loads; later changes to external storage are not seen.
        File externalStorageDirectory = Environment.getExternalStorageDirectory();
        baseDir = externalStorageDirectory.getAbsolutePath();
    }
}
