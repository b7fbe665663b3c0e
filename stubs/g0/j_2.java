// Replacement for the image-loading library that the app calls as g0.j_2, which cannot be had:
// j_2.a(context).a(path).a(imageView) decodes the picture file at path, sampled down to at most
// MAX_SIZE pixels a side, and sets it into the ImageView.
package g0;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class j_2 {
    private static final int MAX_SIZE = 1024;
    private String path;

    public static j_2 a(Context context) {
        return new j_2();
    }

    public j_2 a(String path) {
        this.path = path;
        return this;
    }

    public void a(ImageView imageView) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
