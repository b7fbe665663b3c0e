/*
 * Previews the image stored at EditPictureActivity.savedImagePath and offers six actions: sharing
 * to WhatsApp, Facebook or Instagram, sharing through a general chooser, handing the image to a
 * "Set As" chooser, or setting it as wallpaper. onCreate routes all six buttons to one onClick
 * that branches on the view id. It also decodes the file into the bitmap field for the wallpaper
 * action and loads the preview with Glide. Every share path builds a content URI through
 * FileProvider with the authority packageName + ".provider". Both back routes start
 * FrameDataActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;

public class PictureShareActivity extends Activity implements View.OnClickListener {
    /**
     * Decoded once in onCreate from the saved path; only the wallpaper action reads it.
     */
    Bitmap bitmap;
    ImageView backFrameButton;
    LinearLayout nativeBannerContainer;

    /**
     * Passes the bitmap to WallpaperManager. An IOException is only printed, so the toast appears
     * only when setBitmap returns normally.
     */
    public void setWallpaper(final Bitmap bitmap) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        try {
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(this, "Set Wallpaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private ImageView whatsappButton;
    private ImageView facebookButton;
    private ImageView instagramButton;
    private ImageView setProfileButton;
    private ImageView shareAllButton;
    private ImageView wallpaperButton;
    private ImageView createdPictureView;
    @Override
    public void onBackPressed() {

        // super finishes this activity first; CLEAR_TOP then reuses FrameDataActivity if it is
        // already in the task, removing anything above it.
        super.onBackPressed();
        Intent intent = new Intent(this, FrameDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Built on every click, even for wallpaper or unknown ids. The package-specific cases
        // below narrow it with setPackage.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpg");
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // before the switch runs.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(EditPictureActivity.savedImagePath)));

        switch (view.getId()){
            case R.id.ss_fb_pic_share:
                try {
                    // setPackage limits delivery to one app. If it is not installed, startActivity
                    // throws ActivityNotFoundException, which the catch turns into a toast.
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "installed Facebook", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ss_ins_pick_share:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Installed Instagram", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ss_set_as_wallpaper_pick:
                setWallpaper(bitmap);
                return;
            case R.id.ss_set_profile_pick:
                try {
                    // ACTION_ATTACH_DATA asks apps such as contacts or galleries to use the image;
                    // the read grant lets the chosen app open the content URI.
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(EditPictureActivity.savedImagePath)), "image/jpg");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("mimeType", "image/jpg");
                    // Launched with request code 200 through a chooser titled "Set As".
                    startActivityForResult(Intent.createChooser(intent, "Set As"), 200);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Dp Not Set", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ss_share_all_social:
                // Not restricted to a package, so any app that accepts image/jpg sends is offered;
                // this branch has no try/catch.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpg");
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", new File(EditPictureActivity.savedImagePath)));
                startActivity(Intent.createChooser(intent, "Share image using all Social Media.."));
                return;
            case R.id.ss_what_pic_share:
                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "installed WhatsApp", Toast.LENGTH_LONG).show();
                    return;
                }
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.picture_share_activity);
        this.whatsappButton =  findViewById(R.id.ss_what_pic_share);
        // This activity is the single listener for all six action buttons; onClick tells them
        // apart by id.
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton =  findViewById(R.id.ss_fb_pic_share);
        this.facebookButton.setOnClickListener(this);
        this.instagramButton =  findViewById(R.id.ss_ins_pick_share);
        this.instagramButton.setOnClickListener(this);
        this.setProfileButton = findViewById(R.id.ss_set_profile_pick);
        this.setProfileButton.setOnClickListener(this);
        this.shareAllButton =  findViewById(R.id.ss_share_all_social);
        this.shareAllButton.setOnClickListener(this);
        this.wallpaperButton =  findViewById(R.id.ss_set_as_wallpaper_pick);
        this.wallpaperButton.setOnClickListener(this);
        createdPictureView =  findViewById(R.id.created_picture_display);
        nativeBannerContainer = findViewById(R.id.nativeBanner);
        BannerAdHelper bannerAdHelper = new BannerAdHelper();
        bannerAdHelper.show(this, nativeBannerContainer,true);

        backFrameButton = findViewById(R.id.back_frame_activity);
        backFrameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onBackPressed, this does not finish the activity itself, so it is removed
                // only if CLEAR_TOP finds FrameDataActivity below it in the task.
                Intent intent = new Intent(PictureShareActivity.this, FrameDataActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        // decodeFile returns null if the file is missing or cannot be decoded, and the wallpaper
        // action then receives that null.
        bitmap = BitmapFactory.decodeFile(EditPictureActivity.savedImagePath);

        // Glide loads the preview asynchronously from the same path, independently of the bitmap
        // decoded above.
        Glide.with(PictureShareActivity.this).load(EditPictureActivity.savedImagePath).into(createdPictureView);

    }
}
