/*
 * Turns a list of menu items into slider pages. instantiateItem inflates one image view per
 * position, fills it through ImageHelper.setTopItemImage from the item's ShowIconType, and wires
 * its tap to the listener, and destroyItem later removes that same view. The page view itself is
 * the key object ViewPager tracks, which is why isViewFromObject compares by identity.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.ImageHelper;
import listeners.OnItemClickListener;

/**
 * A dashboard slider: one page per menu item, showing the item's image (ShowIconType). A tap
 * reports the page's view, position and item to the listener.
 */
public class CenterItemAdapter extends PagerAdapter {

    private Context context;
    /**
     * The constructor keeps this reference without copying the list, so getCount and every tap
     * read it as it is at that moment.
     */
    private ArrayList<ItemData> items;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public CenterItemAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        AppCompatImageView image = (AppCompatImageView) inflater.inflate(R.layout.item_slide_image, container, false);
        ImageHelper.setTopItemImage(context, image, items.get(position).getShowIconType());
        // The item is looked up when the tap happens, using the position captured when the page
        // was built. A null listener makes the tap do nothing.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(view, position, items.get(position));
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view instantiateItem returned, so this cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
