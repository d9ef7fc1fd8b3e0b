/*
 * Inflates one image view per slide name and fills it through ImageHelper.setTopItemImage with
 * that name. The view doubles as the page key, so isViewFromObject compares identity and
 * destroyItem removes the same view. Slides take no taps.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.preston.R;

import java.util.List;

import app.util.ImageHelper;

/**
 * The tutorial's pages: one image per slide file name (appspecific.json's TUTORIAL_SLIDES), read
 * from the downloaded content or the assets.
 */
public class TutorialSlidesAdapter extends PagerAdapter {

    private Context context;
    private List<String> slides;
    private LayoutInflater inflater;

    public TutorialSlidesAdapter(Context context, List<String> slides) {
        this.context = context;
        this.slides = slides;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is held by reference and must not be null.
        return slides.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an AppCompatImageView, or this cast throws.
        AppCompatImageView image = (AppCompatImageView) inflater.inflate(R.layout.item_slide_image, container, false);
        // The slide name goes to ImageHelper unchanged, and that helper locates the image.
        ImageHelper.setTopItemImage(context, image, slides.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
