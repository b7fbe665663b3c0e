/*
 * Checks the share screen on one saved picture: before each test a 20 by 10 blue JPEG is written,
 * its path put in EditPictureActivity.savedImagePath and the screen opened on it. Buttons are
 * pressed through press, and each test reads the intent, toast or wallpaper that results. Shared
 * pictures must leave as content URIs of the app's provider, not as file paths, and both the back
 * button and the back key must return to the frames screen.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureShareActivityTest {
    private final Application application = RuntimeEnvironment.getApplication();
    private PictureShareActivity activity;

    @Before
    public void openOnASavedPicture() throws Exception {
        // FileProvider keeps the storage root it first read for the whole run, so every test here
        // shares one external storage folder instead of a new one each.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target/share-test-storage").toAbsolutePath());
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frames");
        folder.mkdirs();
        File file = new File(folder, "saved.jpg");
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Set before the screen opens, as the editor does, since the screen reads the path from
        // this static field.
        EditPictureActivity.savedImagePath = file.getAbsolutePath();
        activity = Robolectric.setupActivity(PictureShareActivity.class);
        // Glide outlives a test, and a load still running when one ends would never finish for the
        // next, so each test waits for the picture.
        PictureCreationActivityTest.shownBy(activity.findViewById(R.id.created_picture_display));
    }

    /**
     * Returns null when the click started no activity.
     */
    private Intent press(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertSharesThePicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpg", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.jaltalio.photoframes.shivaphotoeditor.provider", stream.getAuthority());
    }

    @Test
    public void showsTheSavedPicture() throws Exception {
        Bitmap shown = PictureCreationActivityTest.shownBy(activity.findViewById(R.id.created_picture_display));
        // The 20 by 10 file must keep its 2:1 shape on screen, whatever size the loader scales it
        // to.
        assertEquals(2 * shown.getHeight(), shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void appButtonsShareToTheirAppOrSayItIsMissing() {
        // The three arrays run in step: button i, its app's package and the toast shown while that
        // app is missing.
        int[] buttons = {R.id.ss_what_pic_share, R.id.ss_fb_pic_share, R.id.ss_ins_pick_share};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] toasts = {"installed WhatsApp", "installed Facebook", "Installed Instagram"};
        // With this on, Robolectric will not start an intent that no known activity answers, so
        // before registration each press must end in its toast.
        shadowOf(application).checkActivities(true);
        for (int i = 0; i < buttons.length; i++) {
            press(buttons[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());

            // Makes the app known for the same action, type and package the button sends, so the
            // second press starts that intent.
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = packages[i];
            app.activityInfo.name = packages[i] + ".Share";
            shadowOf(application.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_SEND).setType("image/jpg").setPackage(packages[i]), app);
            // The package must be set on the intent so only that app receives the picture.
            Intent send = press(buttons[i]);
            assertEquals(packages[i], send.getPackage());
            assertSharesThePicture(send);
        }
    }

    @Test
    public void shareAllOffersEveryApp() {
        Intent chooser = press(R.id.ss_share_all_social);
        // The send intent sits inside the chooser under EXTRA_INTENT, so the user picks the target
        // app.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSharesThePicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }

    @Test
    public void profileAsksWhichAppSetsThePicture() {
        activity.findViewById(R.id.ss_set_profile_pick).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        Intent attach = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
        assertEquals("com.jaltalio.photoframes.shivaphotoeditor.provider", attach.getData().getAuthority());
        assertTrue(attach.getData().getPath().endsWith("/saved.jpg"));
        // The read grant travels on the chooser so whichever app is chosen can open the provider's
        // URI.
        assertTrue((started.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void wallpaperButtonSetsThePicture() {
        activity.findViewById(R.id.ss_set_as_wallpaper_pick).performClick();
        // Robolectric's WallpaperManager keeps the bitmap it was given, so a width of 20 shows the
        // picture was set at full size.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(application)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(20, wallpaper.getWidth());
        assertEquals("Set Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backButtonAndBackKeyReturnToTheFrames() {
        Intent back = press(R.id.back_frame_activity);
        assertEquals(FrameDataActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The back key must act like the button and also finish the screen.
        activity.onBackPressed();
        Intent key = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameDataActivity.class.getName(), key.getComponent().getClassName());
        assertTrue((key.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }
}
