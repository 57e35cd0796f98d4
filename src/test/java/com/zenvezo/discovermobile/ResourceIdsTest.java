package com.zenvezo.discovermobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// DiscoverApplication is not in the build yet (README).
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void idsTheCodeWritesAsNumbersResolveToTheirNames() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The code passes ids such as this one as literals: the linked resources must agree.
        assertEquals("about_icon", resources.getResourceEntryName(2131296262));
        assertEquals(2131296262, R.id.about_icon);
    }
}
