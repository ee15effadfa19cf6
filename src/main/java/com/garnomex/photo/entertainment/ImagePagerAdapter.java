/*
 * Pages a list of image URI strings for a ViewPager. Each page inflates pager_item and sets its
 * ImageView from the parsed URI. isViewFromObject and destroyItem both cast the page object to
 * RelativeLayout, so the root of pager_item must be a RelativeLayout.
 */
package com.garnomex.photo.entertainment;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter {
    private List<String> imageUris;
    private Context context;
    private LayoutInflater inflater;


    public ImagePagerAdapter(Context context, List<String> imageUris) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageUris = imageUris;
    }

    @Override
    public int getCount() {
        return imageUris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflation sits outside the try, so its errors propagate. A failure while loading the URI
        // is printed, and the page is returned without being added to the container.
        View itemView = inflater.inflate(R.layout.pager_item, container, false);
        try {
            ImageView imageView = itemView.findViewById(R.id.imageView);
            imageView.setImageURI(Uri.parse(imageUris.get(position)));
            container.addView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
