/*
 * Shows a list of trip tags, each row with a delete control that asks for confirmation before
 * removing the tag. The adapter works on the list object it is given, not a copy, so the
 * activity's appends and the adapter's removals change the same list. When a removal empties the
 * list, the adapter tells the hosting CCAddTripTagActivity to show its empty state.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.preston.R;

import java.util.ArrayList;
import java.util.List;

public class CCAddTripTagRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> tags;


    /**
     * A null list is replaced by a new empty one, so getItemCount and onBindViewHolder always have
     * a list to read.
     */
    public CCAddTripTagRecyclerAdapter(Context context, List<String> tagList) {
        this.context = context;
        this.tags = tagList;
        if (tags == null) {
            tags = new ArrayList<>();
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only notifies observers; the list passed in is not stored, so the change must already be in
     * the list object this adapter holds.
     */
    public void updateTags(List<String> tagList) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder rows.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tagTv.setText(tags.get(position));
        viewHolder.btnDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_cc_add_trip_tag, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tag_tv)
        TextView tagTv;

        @BindView(R.id.delete_btn)
        View btnDelete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.delete_btn)
        public void onClickDeleteBtn() {
            // Cancelling the dialog or pressing the negative button leaves the list untouched;
            // only the positive button removes the tag.
            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle(context.getString(R.string.remove_tag));
            alertDialogBuilder.setMessage(context.getString(R.string.sre_you_sure));
            alertDialogBuilder.setPositiveButton(context.getString(R.string.btn_remove), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The position is read when the user confirms, not when the dialog opened, so
                    // it reflects earlier removals.
                    tags.remove(getAdapterPosition());
                    notifyItemRemoved(getAdapterPosition());
                    // Assumes the constructor's context is a CCAddTripTagActivity, as it is when
                    // that activity creates the adapter.
                    if (tags.size() <= 0) {
                        ((CCAddTripTagActivity) context).showViewState(2);
                    }
                }
            }).setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            alertDialogBuilder.create().show();
        }
    }
}
