/*
 * Puts images into AppCompatImageView instances. Network URLs load through Picasso and other paths
 * load through JsonAssetLoader. Each path falls back to the transparent color resource when
 * loading yields nothing or throws. applyPaletteColor tints a view with the vibrant color taken
 * from a bitmap.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.palette.graphics.Palette;

import com.cydevo.preston.R;
import com.squareup.picasso.Picasso;

import prefs.PreferenceStore;

public class ImageHelper {

    public static void loadImage(Context context, AppCompatImageView iv, String imgUrl) {
        // The transparent color serves as both placeholder and error image, so the view shows
        // nothing while loading or after a failure. The context argument is not needed by
        // Picasso.get().
        Picasso.get().load(imgUrl).placeholder(R.color.colorTransparent).error(R.color.colorTransparent).into(iv);
    }

    public static void loadImageWithPlaceholder(Context context, AppCompatImageView iv, String imgUrl, int placeholder, int error) {
        Picasso.get().load(imgUrl).placeholder(placeholder).error(error).into(iv);
    }

    public static void setTopItemImage(Context context, AppCompatImageView iv, String path) {
        Log.d("top_image", "Top Item Image: " + path);
        // A null bitmap, or any exception while setting it, leaves the view showing the
        // transparent color.
        Bitmap bitmap = JsonAssetLoader.loadImage(context, path);
        try {
            if (bitmap != null) {
                Log.d("top_image", "Top Item not found");
                iv.setImageBitmap(bitmap);
            } else {
                iv.setImageResource(R.color.colorTransparent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv.setImageResource(R.color.colorTransparent);
        }
    }

    /**
     * path must not be null, because the contains check is outside the try. Paths containing the
     * host string go to Picasso. Other paths load locally, and when that gives null, an "SHL"
     * value of "true" loads logoXHD.png instead.
     */
    public static void loadShlImage(Context context, AppCompatImageView iv, String path) {
        String staticHeaderLogo = (String) PreferenceStore.get(context, "SHL",
                null, PreferenceStore.PrefType.STRING);
        if (path.contains("imagehost.example")) {
            loadImage(context, iv, path);
        } else {
            try {
                Bitmap bitmap = JsonAssetLoader.loadImage(context, path);
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);
                } else {
                    // If the SHL value comes back null, equals throws, and the catch below sets
                    // the transparent color.
                    if (staticHeaderLogo.equals("true")) {
                        iv.setImageBitmap(JsonAssetLoader.loadImage(context, "logoXHD.png"));
                    } else {
                        iv.setImageResource(R.color.colorTransparent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                iv.setImageResource(R.color.colorTransparent);
            }
        }
    }

    public static void applyPaletteColor(Bitmap bitmap, AppCompatImageView imageView) {
        // Palette generation runs asynchronously, so the tint is applied after this method
        // returns.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                try {
                    // A bitmap with no vibrant swatch returns null here. getRgb then throws, the
                    // exception is caught, and the view keeps its current tint.
                    Palette.Swatch swatch = palette.getVibrantSwatch();
                    int vibrantColor = swatch.getRgb();
                    imageView.setColorFilter(vibrantColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
