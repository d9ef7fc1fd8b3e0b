package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.ImageHelper;
import app.util.ListUtils;

/**
 * One page per saved car on My Car: its photo, name, year, make and model, and VIN. The pages
 * follow the order of the list handed to setCars.
 */
public class CarPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<CarDetailsData> cars = new ArrayList<>();

    public CarPagerAdapter(Context context) {
        this.context = context;
    }

    public void reset() {
        cars = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setCars(ArrayList<CarDetailsData> cars) {
        // A null list becomes an empty one, so getCount and the pages never read a null list.
        this.cars = cars == null ? new ArrayList<CarDetailsData>() : cars;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's key object is the page view itself, as instantiateItem returns it.
        return view == object;
    }

    /**
     * Every page is rebuilt after a change, so a new photo or a removed car shows at once.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Not attached while inflating, because addView below adds the page exactly once.
        View page = LayoutInflater.from(context).inflate(R.layout.item_my_car_page, container, false);
        CarDetailsData car = cars.get(position);
        showCarPhoto(context, page.findViewById(R.id.iv_car_photo), car.getPhoto());
        ((TextView) page.findViewById(R.id.tv_car_name)).setText(car.getName());
        ((TextView) page.findViewById(R.id.tv_car_details)).setText(describeCar(car));
        ((TextView) page.findViewById(R.id.tv_car_vin)).setText(context.getString(R.string.mycar_vin_format, car.getVin()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * "Year Make Model", leaving out the parts the car lacks.
     */
    public static String describeCar(CarDetailsData car) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{car.getYear(), car.getMake(), car.getModel()}) {
            if (ListUtils.isNotEmpty(part)) {
                // A space goes only between parts that are present: year "A", no make, model "C"
                // gives "A C"; with none present the text is empty.
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }

    /**
     * A car's photo is a URL, loaded remotely, or the Base64 JPEG the camera gave; without one
     * the no-image picture shows.
     */
    public static void showCarPhoto(Context context, AppCompatImageView iv, String photo) {
        try {
            // Null and "" both count as no photo.
            if (!ListUtils.isNotEmpty(photo)) {
                iv.setImageResource(R.drawable.no_image_found);
            } else if (URLUtil.isValidUrl(photo)) {
                ImageHelper.loadImage(context, iv, photo);
            } else {
                byte[] bytes = Base64.decode(photo, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // decodeByteArray returns null for bytes it cannot read as a picture.
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);
                } else {
                    iv.setImageResource(R.drawable.no_image_found);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            iv.setImageResource(R.drawable.no_image_found);
        }
    }
}
