/*
 * Shows one image file full screen under a toolbar titled with the document name. onCreate reads
 * the IMAGE_URL and IMAGE_NAME extras and runs setupContent only when a URL is present.
 * setupContent sets the title, loads the background and then decodes the file. The decoded bitmap
 * is turned upright from its EXIF orientation tag before it goes into the image view, and the
 * toolbar's up arrow returns to the previous screen.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.preston.R;

import java.io.File;
import java.io.IOException;

import app.util.ImageHelper;

public class ImageDocumentActivity extends AppCompatActivity {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.document_image)
    ImageView documentImage;

    private String imageName;
    private String imageUrl;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_document_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        // Without extras or without IMAGE_URL, the screen keeps only its toolbar and an empty
        // image view. IMAGE_NAME may be absent, in which case a default title is used.
        if (getIntent() != null && getIntent().getExtras() != null) {
            imageUrl = getIntent().getExtras().getString("IMAGE_URL");
            imageName = getIntent().getExtras().getString("IMAGE_NAME");
            if (imageUrl != null) {
                Log.d("imageURL", "Image URL: " + imageUrl);
                setupContent();
            }
        }
    }

    private void setupContent() {
        setToolbarTitle();
        loadBackgroundImage();
        showDocumentImage();
    }

    /**
     * Rotates the whole bitmap and lets createBitmap fit the result, so a 90 or 270 degree turn
     * swaps the sides: a 4000 by 3000 source becomes 3000 by 4000. Filtering is on to smooth the
     * resampled pixels. A new bitmap is returned and the source is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void loadBackgroundImage() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
    }

    private void setToolbarTitle() {
        if (imageName != null) {
            tvToolbarTitle.setText(imageName);
        } else {
            tvToolbarTitle.setText(getString(R.string.image_document));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showDocumentImage() {
        // imageUrl is used as a local file path, not fetched over the network; when no file exists
        // there, the bitmap stays null.
        File imgFile = new File(imageUrl);
        Bitmap myBitmap = null;
        ExifInterface exif = null;
        if (imgFile.exists()) {
            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        // An unreadable file makes the ExifInterface constructor throw IOException, which is
        // printed and leaves exif null.
        try {
            exif = new ExifInterface(imageUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without readable EXIF data the image is shown unrotated
        int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        // Only the three pure rotation values are handled; normal, undefined and mirrored
        // orientations leave the bitmap as decoded.
        switch(orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                myBitmap = rotateBitmap(myBitmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                myBitmap = rotateBitmap(myBitmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                myBitmap = rotateBitmap(myBitmap, 270);
                break;
        }

        documentImage.setImageBitmap(myBitmap);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow set in onCreate arrives as android.R.id.home and acts like the back
            // button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
