/*
 * Shows each stored payment map as a row and reports row taps to an ItemClickListener. Rows read
 * fields straight from the maps by the stored JSON keys, so a key missing from a payment shows as
 * empty text.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.preston.R;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.ItemClickListener;

/**
 * One row per kept payment: its repair order, amount, date and the server's message. A tap hands
 * the payment's fields to the listener.
 */
public class MyPaymentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept, not copied. Null becomes an empty list, so getItemCount never
     * runs on null.
     */
    private ArrayList<HashMap<String, String>> payments;
    private Context context;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public MyPaymentsRecyclerAdapter(Context context, ArrayList<HashMap<String, String>> payments, ItemClickListener listener) {
        this.context = context;
        this.payments = payments;
        if (this.payments == null) {
            this.payments = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        HashMap<String, String> payment = payments.get(position);
        // The repair order number is placed into the cc_payment_order string.
        itemHolder.orderTv.setText(context.getString(R.string.cc_payment_order, payment.get("RoNumber")));
        itemHolder.amountTv.setText(payment.get("Amount"));
        // The transaction date wins when present. For example, a payment that has only "RoDate"
        // shows that date instead.
        itemHolder.dateTv.setText(payment.get("TransactionDateString") != null ? payment.get("TransactionDateString") : payment.get("RoDate"));
        itemHolder.messageTv.setText(payment.get("ErrorMessage"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_payment, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_tv)
        TextView orderTv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.message_tv)
        TextView messageTv;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener, row taps do nothing.
                    if (listener != null) {
                        // The position is read at tap time, and the map handed over is the same
                        // one bound to that row.
                        listener.onItemClick(itemView, getAdapterPosition(), payments.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
