/*
 * Binds each path to an ImageView cell, inflating the given layout only when no view is offered
 * for reuse; Glide decodes the file and fills the view later.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter over the paths of the created pictures. Each cell is the given layout, an
 * ImageView that shows the picture file of its row.
 */
public class PictureItemAdapter extends ArrayAdapter<String> {
    private final int layoutId;

    public PictureItemAdapter(Context context, int layoutId, ArrayList<String> paths) {
        super(context, layoutId, paths);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be an ImageView, or this cast throws; a reused cell gets a fresh
        // Glide load for its new row.
        ImageView imageView = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
        Glide.with(getContext()).load(getItem(position)).into(imageView);
        return imageView;
    }
}
