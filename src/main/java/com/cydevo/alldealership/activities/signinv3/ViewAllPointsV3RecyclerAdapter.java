/*
 * Shows a list of points or membership records as cards in a RecyclerView, with one card layout
 * for every row. The constructor fixes the context, the backing list and an optional click
 * listener, and replaceItems swaps the list's contents and redraws. Each holder binds its views
 * once and sets a card background chosen by the configured app id. onBindViewHolder fills the six
 * labels in one of three arrangements: one for app id 270, one for records whose customer level is
 * PENDING, and one for all other records. Tapping a row reports its position and record to the
 * listener.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import config.AppConfig;

import listeners.ItemClickListener;

import app.util.ImageHelper;

public class ViewAllPointsV3RecyclerAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the views of one card; its fields are filled by ButterKnife.bind, so none may be used
     * before the constructor's bind call returns.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_details)
        TextView cardetails;
        @BindView(R.id.VIN_no_tv)
        TextView VINnotv;
        @BindView(R.id.cust_lvl_tv)
        TextView customerLevel;
        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;
        @BindView(R.id.tv_dealer)
        TextView tvDealer;
        @BindView(R.id.term_tv)
        TextView termTv;
        @BindView(R.id.logo_regist)
        AppCompatImageView logoregist;
        @BindView(R.id.iv_bg_points_card)
        AppCompatImageView ivBgPointsCard;

        /**
         * bind must come before loadCardBackground, which writes into ivBgPointsCard and would
         * otherwise find it null.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            loadCardBackground();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder whose row was removed or not yet laid out reports NO_POSITION (-1),
                    // which would make items.get throw, so such taps are dropped; a null listener
                    // also ignores taps.
                    if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(view, getAdapterPosition(),items.get(getAdapterPosition()));
                    }
                }
            });
        }

        /**
         * App id 341 gets its own card image, while 386 and every other id get the gray card
         * image. The id is read from the global config each time a holder is created, not on each
         * bind.
         */
        private void loadCardBackground() {
            String appSpecificId = String.valueOf(AppConfig.config.getAppSpecificId());
            if (appSpecificId.equals("341")){
                ImageHelper.loadShlImage(context, ivBgPointsCard,"bg-MembershipCard-Mastria.png");
            }else if (appSpecificId.equals("386")){
                ImageHelper.loadShlImage(context, ivBgPointsCard,"bg-MembershipCard-2-gray.png");
            } else{
                ImageHelper.loadShlImage(context, ivBgPointsCard,"bg-MembershipCard-2-gray.png");
            }
        }

    }

    private Context context;
    private ArrayList<PointsDetailsData> items;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    /**
     * A null list becomes an empty one so getItemCount and replaceItems never see null; a non-null
     * list is kept by reference, not copied.
     */
    public ViewAllPointsV3RecyclerAdapter(Context context, ArrayList<PointsDetailsData> items,
                                          ItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        if (items == null) {
            this.items = new ArrayList<>();
        }
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the new records into the existing backing list instead of replacing the reference, so
     * a list handed to the constructor is changed too. Every row is rebound after the change, and
     * a null argument makes addAll throw NullPointerException.
     */
    public void replaceItems(ArrayList<PointsDetailsData> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The dealer logo is requested first; when the record has a non-empty icon value, a second
        // request for that image targets the same view.
        ImageHelper.loadShlImage(context, viewHolder.logoregist, AppConfig.preferredDealer.getLogoUrl());
        String programImage = items.get(position).getShowIconType();
        if (programImage != null && !programImage.equals("")){
            ImageHelper.loadImage(context, viewHolder.logoregist, programImage);
        }

        // tvDealer is hidden by default and made visible only for app id "270". The other fields
        // start shown, as a reused holder may have hidden them.
        viewHolder.tvDealer.setVisibility(View.GONE);
        viewHolder.VINnotv.setVisibility(View.VISIBLE);
        viewHolder.cardetails.setVisibility(View.VISIBLE);
        viewHolder.customerLevel.setVisibility(View.VISIBLE);
        viewHolder.customerNameTv.setVisibility(View.VISIBLE);
        viewHolder.termTv.setVisibility(View.VISIBLE);
        // Arrangement for app id 270: VINnotv shows the vin label plus the VIN, cardetails the
        // customer level, customerLevel the effective date label plus the date, customerNameTv the
        // name and termTv the term label plus the term. Each label whose value is null or empty is
        // hidden. tvDealer is shown but is never given text here.
        if (String.valueOf(AppConfig.config.getAppSpecificId()).equals("270")) {
            viewHolder.tvDealer.setVisibility(View.VISIBLE);
            if (items.get(position).getVIN() != null && !items.get(position).getVIN().equals("")) {
                viewHolder.VINnotv.setText(context.getString(R.string.vin) + items.get(position).getVIN());
            } else {
                viewHolder.VINnotv.setVisibility(View.GONE);
            }

            if (items.get(position).getCustomerLevel() != null && !items.get(position).getCustomerLevel().equals("")) {
                viewHolder.cardetails.setText(items.get(position).getCustomerLevel());
            } else {
                viewHolder.cardetails.setVisibility(View.GONE);
            }
            if (items.get(position).getEffectiveDate() != null && !items.get(position).getEffectiveDate().equals("")) {
                viewHolder.customerLevel.setText(context.getString(R.string.effective_date_space) +
                        items.get(position).getEffectiveDate());
            } else {
                viewHolder.customerLevel.setVisibility(View.GONE);
            }
            if (items.get(position).getCustomerName() != null && !items.get(position).getCustomerName().equals("")) {
                viewHolder.customerNameTv.setText(items.get(position).getCustomerName());
            } else {
                viewHolder.customerNameTv.setVisibility(View.GONE);
            }
            if (items.get(position).getTerm() != null && !items.get(position).getTerm().equals("")) {
                viewHolder.termTv.setText(context.getString(R.string.term_space) + items.get(position).getTerm());
            } else {
                viewHolder.termTv.setVisibility(View.GONE);
            }
        } else {

            // PENDING is matched ignoring case, so pending and Pending also take this branch.
            if (items.get(position).getCustomerLevel()!=null && items.get(position).getCustomerLevel().equalsIgnoreCase("PENDING")){
                viewHolder.tvDealer.setVisibility(View.GONE);
                // Pending layout: card number, program name, capitalized level, and name with
                // email, each in bold; the term line is always hidden.
                if (items.get(position).getCardNumber() != null && !items.get(position).getCardNumber().equals("")) {
                    viewHolder.VINnotv.setText(items.get(position).getCardNumber());
                    viewHolder.VINnotv.setTypeface(null, Typeface.BOLD);
                    viewHolder.customerNameTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                } else {
                    viewHolder.VINnotv.setVisibility(View.GONE);
                }
                if (items.get(position).getProgramName() != null && !items.get(position).getProgramName().equals("")) {
                    viewHolder.cardetails.setText(items.get(position).getProgramName());
                    viewHolder.cardetails.setTypeface(null, Typeface.BOLD);
                    viewHolder.cardetails.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                } else {
                    viewHolder.cardetails.setVisibility(View.GONE);
                }
                if (items.get(position).getCustomerLevel() != null && !items.get(position).getCustomerLevel().equals("")) {
                    String customer = items.get(position).getCustomerLevel();
                    // Capitalizes only the first letter, so PENDING becomes Pending. Empty values
                    // were excluded above, so the length is at least one and substring(0,1) cannot
                    // throw.
                    customer = customer.substring(0,1).toUpperCase() + customer.substring(1).toLowerCase();
                    viewHolder.customerLevel.setText(customer);
                    viewHolder.customerLevel.setTypeface(null, Typeface.BOLD);
                    viewHolder.customerLevel.setTextColor(ContextCompat.getColor(context, R.color.color4C4C4C));

                } else {
                    viewHolder.customerLevel.setVisibility(View.GONE);
                }
                if (items.get(position).getCustomerName() != null && !items.get(position).getCustomerName().equals("")
                        && items.get(position).getEmail() != null && !items.get(position).getEmail().equals("")) {
                    viewHolder.customerNameTv.setText(items.get(position).getCustomerName() + " - " + items.get(position).getEmail());
                    viewHolder.customerNameTv.setTypeface(null,Typeface.BOLD);
                    viewHolder.customerNameTv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                } else {
                    viewHolder.customerNameTv.setVisibility(View.GONE);
                }
                viewHolder.termTv.setVisibility(View.GONE);
            } else{
                // Default layout: VINnotv shows year, make and model joined by spaces, cardetails
                // the VIN, customerLevel the points and customerNameTv the program name, with the
                // term line hidden. Example: 2021, Ford and Edge show as 2021 Ford Edge.
                viewHolder.tvDealer.setVisibility(View.GONE);
                if (items.get(position).getYear() != null && !items.get(position).getYear().equals("")){
                    viewHolder.VINnotv.setText(items.get(position).getYear()+" "+items.get(position).getMake()+" "+items.get(position).getModel());
                    viewHolder.VINnotv.setTypeface(null, Typeface.BOLD);
                    viewHolder.customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
                } else
                    viewHolder.VINnotv.setVisibility(View.GONE);

                if (items.get(position).getVIN()!=null && !items.get(position).getVIN().equals("")) {
                    viewHolder.cardetails.setText(items.get(position).getVIN());
                    viewHolder.cardetails.setTypeface(null, Typeface.BOLD);
                    viewHolder.cardetails.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
                } else
                    viewHolder.cardetails.setVisibility(View.GONE);

                if (items.get(position).getPoints() !=null && !items.get(position).getPoints().equals("")) {
                    viewHolder.customerLevel.setText(items.get(position).getPoints());
                    viewHolder.customerLevel.setTypeface(null, Typeface.BOLD);
                    viewHolder.customerLevel.setTextColor(ContextCompat.getColor(context,R.color.color4C4C4C));
                } else
                    viewHolder.customerLevel.setVisibility(View.GONE);

                if (items.get(position).getProgramName()!=null && !items.get(position).getProgramName().equals("")) {
                    viewHolder.customerNameTv.setText(items.get(position).getProgramName());
                    viewHolder.customerNameTv.setTypeface(null,Typeface.BOLD);
                    viewHolder.customerNameTv.setTextColor(ContextCompat.getColor(context,R.color.colorBlack));
                } else
                    viewHolder.customerNameTv.setVisibility(View.GONE);
                viewHolder.termTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every row uses the same layout regardless of viewType; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_redeemable_points_v3, parent, false));
    }
}
