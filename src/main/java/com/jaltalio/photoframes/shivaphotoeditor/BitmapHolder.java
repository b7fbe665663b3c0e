/*
 * Wraps one Bitmap given at construction and returns that same reference from its getter.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.graphics.Bitmap;

public class BitmapHolder {

    Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap){
        this.bitmap=bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }



}
