/*
 * Renders each loyalty card in the list supplied by ViewAllPointsActivity. onBindViewHolder first
 * resets visibility that a reused row may have changed, then fills the text according to the
 * card's customer level. Next it sets the button row from the status the activity saved under
 * POINT_RESPONSE plus the dealer id, read on every bind. Rows bound under the same saved status
 * therefore get the same buttons whatever the card says. Redeem and resend taps go back to the
 * activity through ItemClickListener, while reset opens ChangePasswordActivity and finishes the
 * host.
 */
package com.cydevo.alldealership.activities.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.preston.R;

import config.AppConfig;
import listeners.ItemClickListener;
import prefs.PreferenceStore;
import app.util.ImageHelper;
import app.util.JsonAssetLoader;

import java.util.ArrayList;

public class ViewAllPointsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView
        .ViewHolder> {

    private ArrayList<PointsDetailsData> points;
    private ItemClickListener listener;
    private Context context;
    private LayoutInflater inflater;


    /**
     * Keeps the caller's list itself, not a copy. A null list becomes a new empty one, so
     * getItemCount and replaceItems always have a list to work on.
     */
    public ViewAllPointsRecyclerAdapter(Context context, ArrayList<PointsDetailsData> pointsList,
                                        ViewAllPointsActivity listener) {
        this.context = context;
        this.points = pointsList;
        if (this.points == null) {
            this.points = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Clears and refills the held list, which is the same object the constructor received, so that
     * list changes too. dataList must not be null, or addAll throws.
     */
    public void replaceItems(ArrayList<PointsDetailsData> dataList) {
        points.clear();
        points.addAll(dataList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return points.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder mholder = (ItemViewHolder) holder;

        // The name line starts hidden on every bind, and only the PENDING branch shows it again.
        // The car and VIN lines start shown, as a reused holder may have hidden them.
        mholder.customerNameTv.setVisibility(View.GONE);
        mholder.cardetails.setVisibility(View.VISIBLE);
        mholder.VINnotv.setVisibility(View.VISIBLE);


        // The Prospect match is case-sensitive, unlike the PENDING match below. A Prospect card
        // then takes the else branch, which sets the car and VIN text but leaves both lines
        // hidden, because that branch only ever hides them.
        if(points.get(position).getCustomerLevel() != null && points.get(position).getCustomerLevel().equals("Prospect")) {

            mholder.cardetails.setVisibility(View.GONE);
            mholder.VINnotv.setVisibility(View.GONE);

        }

        // PENDING rows reuse the fields for other data. The level line shows the card number, the
        // VIN line the program name, and the points line a fixed pending text. Null parts become
        // empty strings, so a card with only an email shows " - " followed by that email.
        if(points.get(position).getCustomerLevel() != null && points.get(position).getCustomerLevel().equalsIgnoreCase("PENDING")){

            mholder.customerNameTv.setVisibility(View.VISIBLE);
            String name ="";
            String email ="";
            String cardnumber ="";
            String customerLevel ="";

            if(points.get(position).getCustomerName() != null) {
                name = points.get(position).getCustomerName();
            }

            if(points.get(position).getEmail() != null) {
                email = points.get(position).getEmail();
            }

            if(points.get(position).getCardNumber() != null) {
                cardnumber = points.get(position).getCardNumber();
            }

            if(points.get(position).getProgramName() != null) {
                customerLevel = points.get(position).getProgramName();
            }

            mholder.customerNameTv.setText(name+" - "+email);
            mholder.customerLevel.setText(cardnumber);
            mholder.cardetails.setVisibility(View.GONE);

            mholder.VINnotv.setText(customerLevel);

            mholder.loyaltypoints.setText(context.getString(R.string.pending));


        }
        else {

            // An ordinary row shows the program name on the level line, or an empty line when
            // there is none.
            String customerLevel ="";
            if (points.get(position).getProgramName() != null) {
                customerLevel = points.get(position).getProgramName();
            }

            mholder.customerLevel.setText(customerLevel);

            // The car line needs a non-empty make. Year and model are joined as they are, so a
            // null model prints as the word null after the make.
            if (points.get(position).getMake() != null && !points.get(position).getMake().equals("")) {

                mholder.cardetails.setText(points.get(position).getYear()
                        + " " + points.get(position).getMake()
                        + " " + points.get(position).getModel());
            } else {
                mholder.cardetails.setVisibility(View.GONE);
            }


            if (points.get(position).getVIN() != null && !points.get(position).getVIN().equals("")) {
                mholder.VINnotv.setText(points.get(position).getVIN());
            } else {
                mholder.VINnotv.setVisibility(View.GONE);
            }


            mholder.loyaltypoints.setText(points.get(position).getPoints());

        }


        // The status is read on every bind, so a newer reply changes the buttons only on rows that
        // are rebound.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        int dealerId = AppConfig.config.getAppSpecificId();
        String pointStatus = (String) PreferenceStore.get(context, "POINT_RESPONSE_" + dealerId, null, PreferenceStore.PrefType.STRING);


        // Matching ignores case. success hides all three buttons, unvalidated shows only resend,
        // change only reset, and error hides all three. Apart from success, these statuses
        // overwrite the points text set above with a fixed message, while any other status hides
        // all three buttons and keeps the points text.
        if(pointStatus!=null && pointStatus.equalsIgnoreCase("success")){

            mholder.redeembtm.setVisibility(View.GONE);
            mholder.resendbtm.setVisibility(View.GONE);
            mholder.resetbtm.setVisibility(View.GONE);
        }else if(pointStatus.equalsIgnoreCase("unvalidated")){

            mholder.loyaltypoints.setText("Email Validation Required");
            mholder.redeembtm.setVisibility(View.GONE);
            mholder.resendbtm.setVisibility(View.VISIBLE);
            mholder.resetbtm.setVisibility(View.GONE);
        }else if(pointStatus.equalsIgnoreCase("change")){

            mholder.loyaltypoints.setText("Password Reset Required ");
            mholder.redeembtm.setVisibility(View.GONE);
            mholder.resendbtm.setVisibility(View.GONE);
            mholder.resetbtm.setVisibility(View.VISIBLE);
        }else if(pointStatus.equalsIgnoreCase("error")){

            mholder.loyaltypoints.setText("Technical Issue: please contact technical support");
            mholder.redeembtm.setVisibility(View.GONE);
            mholder.resendbtm.setVisibility(View.GONE);
            mholder.resetbtm.setVisibility(View.GONE);
        }else {
            mholder.redeembtm.setVisibility(View.GONE);
            mholder.resendbtm.setVisibility(View.GONE);
            mholder.resetbtm.setVisibility(View.GONE);
        }


        // A new listener is set on every bind and replaces the old one. It casts context to
        // Activity in order to finish it, so the adapter must be built with an activity context,
        // as ViewAllPointsActivity does.
        mholder.resetbtm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChangePasswordActivity.class);
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_redeemable_points, parent,
                false));
    }

    /**
     * Declared as an inner class so the holder can use the adapter's context, listener and points
     * list.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_theme_image)
        AppCompatImageView bgThemeImage;
        @BindView(R.id.logo_regist)
        AppCompatImageView logoregist;
        @BindView(R.id.car_details)
        TextView cardetails;
        @BindView(R.id.VIN_no_tv)
        TextView VINnotv;
        @BindView(R.id.loyalty_points)
        TextView loyaltypoints;
        @BindView(R.id.cust_lvl_tv)
        TextView customerLevel;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.redeem_btm)
        TextView redeembtm;
        @BindView(R.id.resend_btm)
        TextView resendbtm;
        @BindView(R.id.reset_btm)
        TextView resetbtm;
        @BindView(R.id.bg_theme_image_dark)
        AppCompatImageView bgThemeImageDark;

        /**
         * The theme is applied once, when the holder is created, not on each bind. The dark theme
         * shows the dark background and white text on four text views, and otherwise the light
         * background and black text.
         */
        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
            if (AppConfig.config.isDarkTheme()){
                bgThemeImageDark.setVisibility(View.VISIBLE);
                bgThemeImage.setVisibility(View.GONE);
                cardetails.setTextColor(Color.parseColor("#FFFFFF"));
                VINnotv.setTextColor(Color.parseColor("#FFFFFF"));
                customerLevel.setTextColor(Color.parseColor("#FFFFFF"));
                customerNameTv.setTextColor(Color.parseColor("#FFFFFF"));

            }else{
                bgThemeImageDark.setVisibility(View.GONE);
                bgThemeImage.setVisibility(View.VISIBLE);
                cardetails.setTextColor(Color.parseColor("#000000"));
                VINnotv.setTextColor(Color.parseColor("#000000"));
                customerLevel.setTextColor(Color.parseColor("#000000"));
                customerNameTv.setTextColor(Color.parseColor("#000000"));
            }
            loadLogo();


            redeembtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listener != null) {
                        // Forwards to the activity's onScheduleServiceClick with the constant 1 as
                        // scheduleId, and the activity uses neither it nor the position.
                        listener.onScheduleServiceClick(v, getAdapterPosition(), 1);
                    }
                }
            });

            resendbtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The NO_POSITION check keeps points.get from being called with -1 while the
                    // row is detached or its position is pending.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onResendClick(itemView, getAdapterPosition(), points.get(getAdapterPosition()));
                    }

                }
            });

        }

        /**
         * Runs only from the constructor, so each holder loads the logo once and keeps it across
         * rebinds.
         */
        private void loadLogo() {

            // The logo URL comes from AppConfig.preferredDealer, not from the config reloaded above.
            ImageHelper.loadShlImage(context, logoregist, AppConfig.preferredDealer.getLogoUrl());
        }


    }

}
