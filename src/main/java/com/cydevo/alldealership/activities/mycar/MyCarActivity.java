/*
 * Shows the user's stored cars in a swipeable pager with a one-column menu below it, and lets the
 * user attach a camera photo to the car on screen. Each onStart reloads the list from
 * MyCarStorage. A non-empty list fills the pager and then loads the Menu_MyCar.json menu, while an
 * empty list or an exception switches the MultiStateView to its empty (2) or error (4) state.
 * Swiping records the page in selectedIndex and makes that car the stored default. A capture click
 * goes through camera permission to the camera, and onActivityResult turns the returned image into
 * a Base64 JPEG that saveCarPhoto stores on the selected car before reloading.
 */
package com.cydevo.alldealership.activities.mycar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.menu.MenuRecyclerAdapter;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import adapters.CarPagerAdapter;
import config.AppConfig;
import listeners.OnItemClickListener;
import locale.LocaleWrapper;
import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;
import app.util.ListUtils;
import app.util.MyCarStorage;
import app.util.PermissionUtils;

/**
 * Implements OnItemClickListener so the MenuRecyclerAdapter built in showMenu can report row taps
 * back to onItemClick.
 */
public class MyCarActivity extends BaseActivity implements OnItemClickListener {

    /**
     * These bound fields are filled by ButterKnife.bind in onCreate, which runs after
     * setContentView so every id exists in my_car_activity.
     */
    @BindView(R.id.background)
    AppCompatImageView ivBackground;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.view_all_layout)
    View viewAllLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.multistateview)
    MultiStateView multiStateView;

    @BindView(R.id.empty_textView)
    TextView tvEmpty;

    @BindView(R.id.error_textView)
    TextView tvError;

    @BindView(R.id.empty_button)
    Button btnEmpty;

    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.iv_line)
    View ivLine;

    @BindView(R.id.ll_tab_bar)
    LinearLayout llTabBar;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_my_cars)
    RelativeLayout rlMyCars;

    @BindView(R.id.iv_my_cars)
    ImageView ivMyCars;

    @BindView(R.id.tv_my_cars)
    TextView tv_my_cars;

    @BindView(R.id.rl_locations)
    RelativeLayout rlLocations;

    @BindView(R.id.rl_more)
    RelativeLayout rlMore;

    /**
     * Holds this activity, set first in onCreate and used as the Context for every helper call
     * below.
     */
    private Context context;
    /**
     * Sign-in menu item read once in onCreate; openMenu forwards it to MenuActivity as the
     * MENU_ITEM extra.
     */
    private ItemData menuItem;
    /**
     * Created on the first loadCars and reused afterwards; each reload calls reset on it before
     * the fresh list is set.
     */
    private CarPagerAdapter carPagerAdapter;

    /**
     * Pager position of the car on screen. onPageSelected sets it, and saveCarPhoto uses it
     * to pick the car that gets a new photo. loadCars puts it back to 0, the first car.
     */
    int selectedIndex;
    /**
     * Base64 JPEG of the latest captured photo, written by onActivityResult just before it calls
     * saveCarPhoto.
     */
    private String encodedPhoto;
    /**
     * Cars in pager order as read by the latest loadCars; onPageSelected and saveCarPhoto index
     * into it by pager position.
     */
    private ArrayList<CarDetailsData> cars;
    private ArrayList<ItemData> menuItems;
    private MenuRecyclerAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, otherwise the required view lookups
        // find nothing.
        setContentView(R.layout.my_car_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // setupViews sets both views again in either branch, so its rule decides the final state:
        // "v3" ends shown, while "v3ag" is shown here and then hidden there.
        ivLine.setVisibility(View.GONE);
        llTabBar.setVisibility(View.GONE);

        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            ivLine.setVisibility(View.VISIBLE);
            llTabBar.setVisibility(View.VISIBLE);
        }
        // Read once per creation; onStart reloads the cars but not this item.
        menuItem = JsonAssetLoader.getSignInMenuItem(context);
        Log.d("menu_car", "menu_car: " + menuItem);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the pager every time the screen becomes visible again, for
        // example on return from MenuActivity or ViewAllCarActivity.
        loadCars();
    }

    private void launchCamera() {
        // No output URI is supplied, so the camera returns only a small bitmap in the "data"
        // extra, which is what onActivityResult reads; 1001 must match its case label.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, 1001);
    }

    private void loadMenuItems() {
        // Loading state first; showMenu switches to content on success, otherwise a toast names
        // the file and the error state appears.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        menuItems = JsonAssetLoader.loadItemsFromJson(context, "Menu_MyCar.json");
        if (ListUtils.isNotEmpty(menuItems)) {
            showMenu();
        } else {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format, "Menu_MyCar.json"), Toast.LENGTH_LONG).show();
            showState(4);
        }
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void showMenu() {
        if (ListUtils.isNotEmpty(menuItems)) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setVisibility(View.VISIBLE);
            // Passing this as listener routes every menu row tap to onItemClick.
            adapter = new MenuRecyclerAdapter(context, menuItems, this);
            recyclerView.setAdapter(adapter);
            // Span count 1 makes the grid a single vertical column of menu rows.
            layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the pager from storage: non-empty list gives pager plus menu, empty list gives the
     * empty state, and any exception gives the error state whose button calls this again.
     */
    private void loadCars() {
        try {
            if (carPagerAdapter == null)
                carPagerAdapter = new CarPagerAdapter(context);
            carPagerAdapter.reset();
            cars = MyCarStorage.getCarList(context);
            // Serialises the whole list to the log, including any stored Base64 photos.
            Log.d("ok", "Car " + new Gson().toJson(cars));
            if (ListUtils.isNotEmpty(cars)) {
                viewPager.setVisibility(View.VISIBLE);
                viewPager.setAdapter(carPagerAdapter);
                carPagerAdapter.setCars(cars);
                // Back to the first car, the page a freshly attached adapter starts on, so
                // saveCarPhoto targets the car actually shown.
                selectedIndex = 0;
                // The menu is loaded only when there are cars; with none, the empty state's button
                // leads to openMenu instead.
                loadMenuItems();

            } else {
                viewPager.setVisibility(View.GONE);
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    @OnClick(R.id.capture_btn)
    public void onClickImage(View view) {
        // Request code 4 matches the case in onRequestPermissionsResult, which launches the camera
        // once permission is granted, so both branches end in launchCamera.
        if (!PermissionUtils.hasCameraPermission(context)) {
            PermissionUtils.requestCameraPermission(context, 4);
        } else launchCamera();
    }

    private void setupPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The view-all link shows only while the pager rests on a page (offset 0) and
                // hides during a swipe.
                viewAllLayout.setVisibility(positionOffset == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageSelected(int position) {
                // Each default reorders storage but not the pager, so the shown car is found in
                // storage by its VIN.
                ArrayList<CarDetailsData> stored = MyCarStorage.getCarList(context);
                for (int i = 0; stored != null && i < stored.size(); i++) {
                    // VINs are compared ignoring case and the first match wins; if none matches,
                    // the stored default is left as it was.
                    if (stored.get(i).getVin().equalsIgnoreCase(cars.get(position).getVin())) {
                        MyCarStorage.setDefaultCar(context, i);
                        break;
                    }
                }
                // Recorded after the storage update so saveCarPhoto later picks this same car from
                // cars.
                selectedIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.my_car));
    }

    /**
     * Maps 2 to the empty view with an add-car button, 4 to the error view with a retry button,
     * and 1 to the error text view without a button; any other value changes nothing.
     */
    private void showState(int viewState) {
        if (viewState == 2)
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvEmpty,
                    getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));

        if (viewState == 4)
            AppHelper.updateStateViewWithButton(multiStateView, viewState, tvError,
                    getString(R.string.error_car), btnError, getString(R.string.try_again));

        if (viewState == 1)
            AppHelper.updateStateView(multiStateView, viewState, tvError, null);
    }

    private void setupViews() {
        loadBackground();
        setToolbarTitle();
        setupPager();

        // In dark theme the tab bar turns black and the my-cars icon depends on the app id; id 506
        // also relabels the tab as inventory, matching the 506 branch of onClickMyCarButton.
        if (AppConfig.config.isDarkTheme()) {

            llTabBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlack));

            if (AppConfig.config.getAppSpecificId() == 425) {
                ivMyCars.setImageResource(R.drawable.icon_car_red_48pt);
            } else if (AppConfig.config.getAppSpecificId() == 506) {
                ivMyCars.setImageResource(R.drawable.icon_car_grey_48pt);
                tv_my_cars.setText(getText(R.string.inventory));
            } else {
                ivMyCars.setImageResource(R.drawable.icon_car_grey_48pt);
            }
        }

        // A null version takes the else branch, so the tab bar is shown unless the version is
        // exactly "v3ag" or "v4".
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3ag") || AppConfig.config.getAppDisplayVersion().equals("v4"))) {
            llTabBar.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        } else {
            llTabBar.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.add_btn)
    public void onClickAddBtn(View view) {
        // Adding a car and the empty state's button both lead to the same menu screen.
        openMenu();
    }

    @OnClick(R.id.empty_button)
    public void onClickEmptyBtn(View view) {
        openMenu();
    }

    @OnClick(R.id.error_button)
    public void onClickErrorBtn(View view) {
        // Retry runs the full loadCars again, including the pager reset.
        loadCars();
    }

    @OnClick(R.id.rl_home)
    public void onClickHomeButton(View view) {
        Intent intent = new Intent(context, DashboardV3Activity.class);
        startActivity(intent);
        // finishAffinity closes this screen and the ones below it in its task, so the dashboard
        // becomes the root.
        finishAffinity();
    }

    @OnClick(R.id.rl_my_cars)
    public void onClickMyCarButton(View view) {
        // App id 506 turns this tab into an inventory link (tag 50) and keeps this screen open.
        // Every other app opens the my-car item (tag 13) and finishes this screen.
        if (AppConfig.config.getAppSpecificId() == 506) {
            ItemData item = new ItemData();
            item.setTitle(getString(R.string.inventory));
            item.setSubTitle("View our Inventory Online");
            item.setTag(50);
            item.setType("help");
            item.setDisplay("Inventory");
            item.setUrl("https://api.vendor.example/app/v1/GetLink.aspx?type=NEW&a=SERVERID");
            item.setShowIconType("card-inventory-v3-RV.png");
            handleItemClick(context, item, 0);
        } else {
            ItemData item = new ItemData();
            item.setTitle(getString(R.string.my_car));
            item.setSubTitle("Vehicle Information and History");
            item.setTag(13);
            item.setShowIconType("tile-Wheel-MyCar.png");
            handleItemClick(context, item, 0);
            finish();
        }
    }

    @OnClick(R.id.rl_locations)
    public void onClickLocationsButton(View view) {
        // The item is built in code instead of read from a menu file; handleItemClick dispatches
        // on its type, tag and url, then this screen closes.
        ItemData item = new ItemData();
        item.setType("morelocations");
        item.setTitle(getString(R.string.more_locations));
        item.setSubTitle("View Our Other Locations");
        item.setTag(13);
        item.setDisplay("More Locations");
        item.setUrl("Menu_MoreLocations");
        item.setShowIconType("icon-Cellphone.png");
        handleItemClick(context, item, 0);
        finish();
    }

    @OnClick(R.id.rl_more)
    public void onClickMoreButton(View view) {
        // Opens the "Menu_More" menu through the same dispatch, then closes this screen.
        ItemData item = new ItemData();
        item.setType("menu");
        item.setTitle(getString(R.string.more_options));
        item.setSubTitle("Tools, Settings, and More");
        item.setTag(16);
        item.setDisplay("More");
        item.setUrl("Menu_More");
        item.setShowIconType("tile-Arrows-More.png");
        handleItemClick(context, item, 0);
        finish();
    }

    @OnClick(R.id.view_all_layout)
    public void onClickViewAllBtn(View view) {
        Intent intent = new Intent(context, ViewAllCarActivity.class);
        intent.putExtra("SOURCE", "SOURCE_MY_CAR_ACTIVITY");
        startActivity(intent);
    }

    /**
     * Sends the source tag and the sign-in item to MenuActivity. When the pager holds no cars this
     * screen finishes, so going back skips it; otherwise it stays and onStart reloads the list on
     * return.
     */
    private void openMenu() {
        Intent intent = new Intent(context, MenuActivity.class);
        intent.putExtra("SOURCE", "SOURCE_MY_CAR_ACTIVITY");
        intent.putExtra("MENU_ITEM", menuItem);
        startActivity(intent);
        if (carPagerAdapter.getCount() <= 0) {
            finish();
        }
    }


    /**
     * Writes encodedPhoto onto cars[selectedIndex] and passes that car to replaceCar as both
     * arguments. An empty photo skips the write but still reloads, which resets selectedIndex to
     * 0. Exceptions are only printed.
     */
    private void saveCarPhoto() {
        try {
            CarDetailsData car = this.cars.get(selectedIndex);
            Log.d("MYCAR", car.getName());
            if (ListUtils.isNotEmpty(this.encodedPhoto)) {
                car.setPhoto(this.encodedPhoto);
                Log.d("MYCAR", car.getName());
                MyCarStorage.replaceCar(context, car, car);
            }
            loadCars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bitmap into the MediaStore images collection under the title "Title" and returns
     * the content URI string from that insert, parsed as a Uri.
     */
    public Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title",
                null);
        return Uri.parse(path);
    }

    /**
     * Looks up the DATA column for the given content URI to get a file path; onActivityResult uses
     * it only below API 24, where ExifInterface needs a path. The cursor is closed in finally even
     * if the lookup throws.
     */
    public String getImagePath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * rotate your bitmap
     */
    Bitmap rotateBitmap(Bitmap source, float angle) {
        // Rotates about the origin; createBitmap applies the matrix to the whole bitmap with
        // filtering, so a 160x120 source turned by 90 comes back 120x160.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // The cast relies on the menu adapter passing each row's ItemData as data.
        ItemData menuItem = (ItemData) data;
        handleItemClick(context, menuItem, position);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context LocaleWrapper returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {
                    case 1001:
                        // The camera's small bitmap from the "data" extra; it is saved to
                        // MediaStore first so its EXIF orientation can be read from the stored
                        // copy.
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        Uri saveBitmapUri = saveBitmapToUri(context, bitmap);
                        String imagePath = getImagePath(context, saveBitmapUri);
                        if (bitmap != null) {
                            ExifInterface ei = null;
                            try {
                                InputStream inputStream = getContentResolver().openInputStream(saveBitmapUri);
                                // From API 24 (N) ExifInterface can read the stream directly;
                                // older releases need the file path from getImagePath.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    ei = new ExifInterface(inputStream);
                                } else {
                                    ei = new ExifInterface(imagePath);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            // Only the 90, 180 and 270 tags rotate; any other value, including the
                            // undefined default, leaves the bitmap as it is.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    bitmap = rotateBitmap(bitmap, 90);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    bitmap = rotateBitmap(bitmap, 180);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    bitmap = rotateBitmap(bitmap, 270);
                                    break;
                            }
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The JPEG is re-encoded at quality 100 and decoded back only to check
                            // that the bytes form an image; the Base64 string is built from these
                            // bytes, not from the decoded bitmap.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            byte[] byteArray = baos.toByteArray();
                            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                            if (bitmap != null) {
                                // Base64.DEFAULT inserts line breaks into the output, and that
                                // text is what saveCarPhoto stores on the car.
                                encodedPhoto = Base64.encodeToString(byteArray, Base64.DEFAULT);
                                saveCarPhoto();
                            } else
                                Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();

                        } else
                            Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A cancelled or failed camera result (code 1001) gets a retry toast; other
                // request codes are ignored.
                if (requestCode == 1001)
                    Toast.makeText(context, getString(R.string.please_try_again), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4: {
                // An empty grantResults array, as on an interrupted request, counts as a denial
                // and shows the camera-access message.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    launchCamera();
                else
                    Toast.makeText(context, getString(R.string.access_camera_msg), Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }
}
