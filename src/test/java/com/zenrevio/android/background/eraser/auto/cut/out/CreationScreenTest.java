/*
 * Checks the gallery of saved creations. Images in the creations folder appear in the grid, and a
 * tap on one opens the share screen with that file's path. A folder that is absent, or present but
 * empty, gives an empty grid. The saved file comes from ShareScreenTest.saved, a helper shared
 * with the share screen tests.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CreationScreenTest {
    private static Editor_Creation open() {
        // setup() plus visible() lets the grid lay out its children, so getChildAt finds the first
        // cell.
        return Robolectric.buildActivity(Editor_Creation.class,
                new Intent(RuntimeEnvironment.getApplication(), Editor_Creation.class)).setup().visible().get();
    }

    @Test
    public void gridShowsTheSavedImages_aTapOpensItInShare() throws Exception {
        File file = ShareScreenTest.saved("e.jpg");
        Editor_Creation a = open();
        // Idling lets any loading work posted to the main looper fill the grid before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = a.findViewById(R.id.gvCreation);
        assertEquals(1, grid.getAdapter().getCount());
        grid.getChildAt(0).findViewById(R.id.imgSaveView).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Editor_Share.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getData().getPath());
    }

    @Test
    public void missingOrEmptyCreationsFolderGivesAnEmptyGrid() {
        assertEquals(0, ((GridView) open().findViewById(R.id.gvCreation)).getAdapter().getCount());
        // The first open has no folder at all; mkdirs then makes the folder exist but stay empty.
        new File(Environment.getExternalStorageDirectory(), "CutOutEditor/Creations").mkdirs();
        assertEquals(0, ((GridView) open().findViewById(R.id.gvCreation)).getAdapter().getCount());
    }
}
