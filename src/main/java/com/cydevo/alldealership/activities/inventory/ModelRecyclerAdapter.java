/*
 * Displays the models of the chosen make as title-only rows and sends each tap to
 * MakeModelInventoryActivity, which then opens the search results. Rows come from item_menu_2. On
 * bind, every optional part is hidden and the title is drawn in white on a black card. Each holder
 * gets its click listener once, when it is created, and resolves the tapped model from models by
 * its adapter position at click time.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ModelData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class ModelRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


  private Context context;
  private LayoutInflater inflater;
  /**
   * The list passed in is kept by reference, and a null list becomes an empty one, so getItemCount
   * returns 0 rather than failing.
   */
  private ArrayList<ModelData> models;
  private ItemClickListener listener;


  /**
   * The listener is required to be the activity and is then kept as the ItemClickListener
   * interface it implements.
   */
  public ModelRecyclerAdapter(Context c, ArrayList<ModelData> modelList, MakeModelInventoryActivity listener) {
    context = c;
    models = modelList;
    if (models == null) {
      models = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return models.size();
  }


  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    // Each bind resets visibility and colours on every view, so a reused holder shows nothing left
    // over from a previous model.
    final ItemViewHolder viewHolder = (ItemViewHolder) holder;
    viewHolder.ivImage.setVisibility(View.GONE);
    viewHolder.ivRedLine.setVisibility(View.GONE);
    viewHolder.ivGreyLine.setVisibility(View.VISIBLE);
    viewHolder.arrow.setVisibility(View.GONE);
    viewHolder.tvTitle.setVisibility(View.VISIBLE);
    viewHolder.tvTitle.setText(models.get(position).getTitle());
    viewHolder.tvTitle2.setVisibility(View.GONE);
    viewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
    viewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ModelRecyclerAdapter.ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }


  /**
   * This is an inner class so its click handler can use the adapter's models list and listener
   * directly.
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;
    @BindView(R.id.image)
    AppCompatImageView ivImage;
    @BindView(R.id.arrow)
    AppCompatImageView arrow;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.title_2)
    TextView tvTitle2;
    @BindView(R.id.iv_red_line)
    ImageView ivRedLine;
    @BindView(R.id.iv_grey_line)
    View ivGreyLine;

    public ItemViewHolder(final View itemLayout) {
      super(itemLayout);
      ButterKnife.bind(this, itemLayout);

      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            // The adapter position is taken when the tap happens and used twice: as the position
            // reported to onItemClick and as the index into models for the item argument.
            listener.onItemClick(itemLayout, getAdapterPosition(), models.get(getAdapterPosition()));
          }
        }
      });
    }
  }


}
