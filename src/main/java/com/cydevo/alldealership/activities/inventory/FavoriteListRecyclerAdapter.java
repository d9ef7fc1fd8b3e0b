/*
 * Renders a list of SearchCarData as cards. Each card shows the first photo, a title built from
 * condition, make, model and year, the engine type, the VIN and a price prefixed with a dollar
 * sign. Rows are inflated from item_search_results and bound into ItemViewHolder. The holder's
 * click listener reports the row's current adapter position and its car to the ItemClickListener
 * passed in. The adapter keeps the caller's list reference, so it and the caller index the same
 * data.
 */
package com.cydevo.alldealership.activities.inventory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.ImageHelper;

public class FavoriteListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater inflater;
  private Context context;
  private ArrayList<SearchCarData> items;
  private ItemClickListener listener;

  public FavoriteListRecyclerAdapter(Context context, ArrayList<SearchCarData> items, ItemClickListener listener) {
    this.context = context;
    this.items = items;
    // A null list becomes an empty one, so getItemCount and binding never see null.
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(inflater.inflate(R.layout.item_search_results, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // photos is a comma-separated string and only the first entry is loaded; for example,
    // "a.jpg,b.jpg" loads "a.jpg". An empty string still splits into one empty element, which is
    // why the check below tests allImgsString and falls back to the placeholder image.
    String allImgsString = items.get(position).getPhotos();
    String[] photoStringToStringArray = allImgsString.split(",");
    String imgUrl = photoStringToStringArray[0];

    if (!allImgsString.equals("")) {
      ImageHelper.loadImage(context, ((ItemViewHolder) holder).ivImage, imgUrl);

    } else {
      ((ItemViewHolder) holder).ivImage.setImageResource(R.drawable.pic_coming_soon);
    }

    ((ItemViewHolder) holder)
        .tvTitle.setText(
            items.get(position).getCondition()
                + " "
                + items.get(position).getMake()
                + " "
                + items.get(position).getModel()
                + " "
                + items.get(position).getYear());
    ((ItemViewHolder) holder).engineDetail.setText(items.get(position).getEngineType());
    ((ItemViewHolder) holder).tvVin.setText(items.get(position).getVin());
    ((ItemViewHolder) holder).tvPrice.setText("$" + items.get(position).getPrice());
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;

    @BindView(R.id.image)
    AppCompatImageView ivImage;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.engine_detail)
    TextView engineDetail;

    @BindView(R.id.vin)
    TextView tvVin;

    @BindView(R.id.price)
    TextView tvPrice;

    /**
     * Binding and the listener are set once per holder. The listener reads the position at click
     * time, so it stays correct after the holder is rebound to another row.
     */
    public ItemViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            // getAdapterPosition() is passed as the position and used as the index into items.
            listener.onItemClick(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
          }
        }
      });
    }
  }
}
