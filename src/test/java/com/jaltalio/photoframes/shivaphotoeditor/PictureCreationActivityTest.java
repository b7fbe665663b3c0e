/*
 * Checks the created-pictures screen against files it writes itself into the Photo Frames folder
 * of external storage. Each screen is opened and the main looper idled so posted work, image loads
 * and ad callbacks, has run before any assertion. Grid tests compare each cell's bitmap with the
 * colour its file was written in; ad tests rely on NativeBannerAd's fixed texts and its static
 * no-fill switch, which fillAds turns off after every test.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeBannerAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureCreationActivityTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Photo Frames");

    /**
     * noFill is static and outlives the test, so without this reset one no-fill test would leave
     * every later one without ads.
     */
    @After
    public void fillAds() {
        NativeBannerAd.setNoFill(false);
    }

    private PictureCreationActivity open() {
        PictureCreationActivity activity = Robolectric.setupActivity(PictureCreationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the image loader to put a picture into the view, and returns it. */
    static Bitmap shownBy(ImageView view) throws InterruptedException {
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((GlideBitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void gridListsThePictureFilesOnceAndShowsEach() throws Exception {
        Map<String, Integer> colours = new HashMap<>();
        folder.mkdirs();
        // A directory among the files, which must not be counted as a picture.
        new File(folder, "subfolder").mkdir();
        for (int colour : new int[] {Color.RED, Color.BLUE}) {
            // Named by the colour's int, so Color.RED, 0xFFFF0000, is written as -65536.png.
            File file = new File(folder, colour + ".png");
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colour);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            colours.put(file.getAbsolutePath(), colour);
        }

        GridView grid = open().findViewById(R.id.display_created_picture);
        // The static list must hold exactly the two absolute file paths, in any order.
        assertEquals(colours.keySet(), new HashSet<>(PictureCreationActivity.createdPictures));
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            Bitmap shown = shownBy((ImageView) grid.getChildAt(i));
            // Exact equality holds because PNG keeps every pixel.
            assertEquals((int) colours.get(grid.getItemAtPosition(i)), shown.getPixel(4, 4));
        }

        // A second opening must not add the same files again to the list the grid shows.
        GridView again = open().findViewById(R.id.display_created_picture);
        assertEquals(2, again.getAdapter().getCount());
    }

    @Test
    public void withNoFolderTheScreenCreatesItAndTheGridIsEmpty() {
        // Starts with no folder in external storage, which opening the screen must create.
        GridView grid = open().findViewById(R.id.display_created_picture);
        assertTrue(folder.isDirectory());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void backArrowFinishes() {
        PictureCreationActivity activity = open();
        activity.findViewById(R.id.ss_back_frist_page).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadedAdsFillTheNativeBannerAndTheBanner() {
        PictureCreationActivity activity = open();
        ViewGroup adSlot = activity.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, adSlot.getChildCount());
        // These texts are the fixed values NativeBannerAd returns once loaded.
        assertEquals("Sample advertiser", ((TextView) adSlot.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Placeholder ad", ((TextView) adSlot.findViewById(R.id.native_ad_social_context)).getText().toString());
        assertEquals("Sponsored", ((TextView) adSlot.findViewById(R.id.native_ad_sponsored_label)).getText().toString());
        TextView callToAction = adSlot.findViewById(R.id.native_ad_call_to_action);
        assertEquals("Learn more", callToAction.getText().toString());
        assertEquals(View.VISIBLE, callToAction.getVisibility());
        ViewGroup choices = adSlot.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);

        ViewGroup banner = activity.findViewById(R.id.nativeBanner);
        assertEquals(1, banner.getChildCount());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void withNoFillBothAdAreasHide() {
        // Every later loadAd in this test reports an error instead of loading.
        NativeBannerAd.setNoFill(true);
        PictureCreationActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.native_ad_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.nativeBanner).getVisibility());
    }
}
