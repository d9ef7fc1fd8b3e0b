/*
 * Builds one centre-cropped image view per URL in code, with no layout, loads it through
 * ImageHelper.loadImage, and reports taps to the listener. The view returned by instantiateItem is
 * the page key, so isViewFromObject compares identity and destroyItem removes that view.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import listeners.OnItemClickListener;

import app.util.ImageHelper;

/**
 * A car's photos, one page each, loaded from their URLs. A tap on a photo reports its position
 * and URL.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> images;
    private OnItemClickListener listener;

    public ImagePagerAdapter(Context context, List<String> images, OnItemClickListener listener) {
        this.context = context;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The size is read from the list on every call, so the list handed to the constructor must
        // not be null.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The URL is trimmed only for loading. The listener below still gets the string as stored,
        // surrounding spaces included.
        ImageHelper.loadImage(context, imageView, images.get(position).trim());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed and makes taps do nothing.
                if (listener != null) {
                    listener.onItemClick(v, position, images.get(position));
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
