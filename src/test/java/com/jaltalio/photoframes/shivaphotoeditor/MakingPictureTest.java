/*
 * Drives the frame flow end to end: a click on the red frame in the launcher, the editor built
 * from the intent that click started, and a photo fed back as a content URI. The tests then read
 * the saved JPEG back and check where it was written, that frame and photo both show, which screen
 * started next and that the editor finishes. A cancelled pick and the creations button are checked
 * the same way through the intents they start.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakingPictureTest {
    /**
     * Matches the editor's folder only while the app_name string reads Photo Frames.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frames");

    /** Chooses the red frame on the launcher and opens the editor as that choice does. */
    private EditPictureActivity chooseRedFrame() {
        FrameDataActivity launcher = Robolectric.setupActivity(FrameDataActivity.class);
        launcher.findViewById(R.id.frame_red).performClick();
        Intent edit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditPictureActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(R.drawable.frame_red, edit.getIntExtra(FrameDataActivity.FRAME_ID, 0));
        // setup runs onCreate with no saved state, so the editor asks for a photo at once.
        return Robolectric.buildActivity(EditPictureActivity.class, edit).setup().get();
    }

    /**
     * Alpha is not compared and each channel may differ by up to 23, as JPEG at quality 95 shifts
     * colours: an expected red of 198 against a read 210 passes, against 222 fails.
     */
    private static void assertColourNear(int expected, int actual) {
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void framedPhotoIsSavedAndShared() {
        EditPictureActivity editor = chooseRedFrame();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A 100 by 100 solid green photo, served as PNG bytes from a registered content URI that
        // the editor will open.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://photos/1");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        File saved = new File(EditPictureActivity.savedImagePath);
        assertEquals(folder.getAbsolutePath(), saved.getParent());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // Four pixels in from the left edge the frame must cover the photo, while the centre keeps
        // its green.
        assertColourNear(0xFFC62828, picture.getPixel(4, 50));
        assertColourNear(Color.GREEN, picture.getPixel(50, 50));
        assertEquals(PictureShareActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void cancelledPickSavesAndStartsNothing() {
        EditPictureActivity editor = chooseRedFrame();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // Either no folder was made or it holds no file.
        assertFalse(folder.exists() && folder.list().length > 0);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void myCreationsOpensTheCreatedPictures() {
        FrameDataActivity launcher = Robolectric.setupActivity(FrameDataActivity.class);
        launcher.findViewById(R.id.my_creations).performClick();
        assertEquals(PictureCreationActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
