/*
 * RecyclerView adapter that shows each file path in the given list as a square, center-cropped
 * thumbnail decoded from disk. The list is the caller's own object, so the caller's later edits
 * appear after the usual notify calls.
 */
package com.sollebex.chontdo.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 选中图片的缩略图网格
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context context;
    private ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        this.photoPaths = photoPaths;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        // The side is a quarter of the parent's width at creation time, e.g. 1080 px gives 270 px
        // cells; a parent not yet laid out has width 0.
        int size = parent.getWidth() / 4;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(image);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(photoPaths.get(position)));
    }

    @Override
    public int getItemCount() {
        return photoPaths.size();
    }

    /**
     * The holder adds nothing; the bound view is itemView itself.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoViewHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
