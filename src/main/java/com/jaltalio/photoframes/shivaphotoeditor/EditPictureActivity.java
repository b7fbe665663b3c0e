/*
 * Turns a picked photo into a framed JPEG. onCreate asks any image picker for a photo, and
 * onActivityResult decodes it, paints the frame drawable named by the FRAME_ID extra over the
 * whole bitmap, and writes the result to the app-name folder of external storage. The path goes
 * into the static savedImagePath only after the write, just before PictureShareActivity starts and
 * reads it. Every result, a cancel or a failure too, ends this activity.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks for a photo, draws the chosen frame over it and saves the result as a JPEG in the app
 * folder, then hands it to PictureShareActivity through savedImagePath.
 */
public class EditPictureActivity extends Activity {
    /** Absolute path of the last picture saved. */
    public static String savedImagePath;
    private static final int PICK_PHOTO = 100;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With saved state the activity is being recreated after the picker was already asked for,
        // so it is not asked again.
        if (bundle == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // Data that is not an image decodes to null, which throws into the toast below;
                // copy gives the mutable bitmap a Canvas needs.
                Bitmap picture = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
                Drawable frame = getResources().getDrawable(getIntent().getIntExtra(FrameDataActivity.FRAME_ID, R.drawable.frame_blue));
                // The frame is stretched to the photo: a 100 by 100 photo gets bounds 0,0 to
                // 100,100.
                frame.setBounds(0, 0, picture.getWidth(), picture.getHeight());
                frame.draw(new Canvas(picture));

                File folder = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
                folder.mkdirs();
                File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                savedImagePath = file.getAbsolutePath();
                startActivity(new Intent(this, PictureShareActivity.class));
            } catch (Exception e) {
                Toast.makeText(this, "Picture Not Saved", Toast.LENGTH_LONG).show();
            }
        }
        // Runs on every path, including a cancelled pick and a failed save.
        finish();
    }
}
