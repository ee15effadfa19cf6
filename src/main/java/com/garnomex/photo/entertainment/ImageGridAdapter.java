/*
 * Binds two parallel arrays, file paths and display names, to RecyclerView grid cells. Each cell
 * shows a Glide thumbnail loaded from the path, plus the name and the path as text. Index i of
 * both arrays describes one cell, so they must be the same length; only the path array sets the
 * item count. Tapping a thumbnail plays a shared bounce animation, and when it ends the tapped
 * position goes to the listener set through setOnItemSelectedListener. Each cell is sized from the
 * screen, not from the parent.
 */
package com.garnomex.photo.entertainment;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridViewHolder> {
    /**
     * One animation instance is shared by every cell, and each tap replaces its listener, so only
     * the most recently tapped position is reported when the animation ends.
     */
    Animation clickAnimation;
    private String[] filePaths;
    private String[] fileNames;
    private Activity activity;
    /**
     * Null until setOnItemSelectedListener is called; until then taps play the animation but
     * report nothing.
     */
    private ItemSelectedListener listener;

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ImageGridAdapter(Activity activity, String[] filePaths, String[] fileNames) {
        this.activity = activity;
        this.filePaths = filePaths;
        this.fileNames = fileNames;
        clickAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_bounce);
    }

    /**
     * If inflation throws, the exception is printed and null is returned to the RecyclerView.
     */
    public GridViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        GridViewHolder gridViewHolder = null;
        try {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.art_grid_item, parent, false);
            gridViewHolder = new GridViewHolder(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gridViewHolder;
    }

    public void bindItem(final GridViewHolder holder, final int position) {
        try {
            final ImageView thumbnail = holder.thumbnail;
            // The path becomes a file URI for Glide, and memory caching stays enabled.
            Glide.with(activity).load("file://" + filePaths[position])
                    .skipMemoryCache(false).into(thumbnail);
            // If fileNames is shorter than filePaths, this index throws, the outer handler prints
            // it, and the click listener below is not attached for this cell.
            holder.nameView.setText(fileNames[position]);
            holder.pathView.setText(filePaths[position]);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    thumbnail.startAnimation(clickAnimation);
                    // Setting the listener on each tap ties the end callback to this cell's bound
                    // position.
                    clickAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            try {
                                if (listener != null) {
                                    // position is the value captured when the cell was bound, not
                                    // re-read from the holder when the tap happens.
                                    listener.onItemSelected(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Only filePaths sets the count, so a shorter fileNames array fails later, in bindItem.
        return filePaths.length;
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * Not static, so the constructor can reach the enclosing adapter's activity to measure the
     * display.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnail;
        private TextView nameView, pathView;

        public GridViewHolder(View itemView) {
            super(itemView);
            try {
                thumbnail = itemView.findViewById(R.id.img_theme);
                nameView = itemView.findViewById(R.id.txt_name);
                pathView = itemView.findViewById(R.id.txt_path);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The screen is split with integer division. For example, a 1080 by 1920 display
                // gives 540 by 640 pixel cells, so two fit per row in the two-column grid of
                // SavedImagesActivity.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(displayMetrics.widthPixels / 2,
                        displayMetrics.heightPixels / 3);
                itemView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
