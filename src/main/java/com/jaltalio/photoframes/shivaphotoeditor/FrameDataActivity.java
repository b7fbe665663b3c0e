/*
 * Wires the launcher layout's buttons: each frame view opens EditPictureActivity with its drawable
 * id under FRAME_ID, and the creations button opens PictureCreationActivity. Nothing is kept
 * between clicks; each choice travels only in the intent.
 */
package com.jaltalio.photoframes.shivaphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: the frames to choose from and a button to the pictures already made.
 * Choosing a frame starts EditPictureActivity with that frame's drawable id.
 */
public class FrameDataActivity extends Activity {
    /**
     * Key read back by EditPictureActivity, which falls back to the blue frame when the extra is
     * absent.
     */
    public static final String FRAME_ID = "frame_id";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.frame_data_activity);
        chooseFrameOnClick(R.id.frame_blue, R.drawable.frame_blue);
        chooseFrameOnClick(R.id.frame_red, R.drawable.frame_red);
        findViewById(R.id.my_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FrameDataActivity.this, PictureCreationActivity.class));
            }
        });
    }

    /**
     * A new frame needs only a view in the layout and one more call to this helper.
     */
    private void chooseFrameOnClick(int viewId, final int frameId) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FrameDataActivity.this, EditPictureActivity.class);
                intent.putExtra(FRAME_ID, frameId);
                startActivity(intent);
            }
        });
    }
}
