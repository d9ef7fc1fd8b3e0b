/*
 * Binds a list of CarDetailsData to rows and turns taps on a row's buttons into edit or remove
 * actions. Rows are inflated from item_view_all_car and bound per position from the shared cars
 * list; both the row display and the remove dialog read that list, and the dialog also changes it.
 * Photo and detail text come from CarPagerAdapter helpers, so rows show cars the same way the car
 * pager does.
 */
package com.cydevo.alldealership.activities.mycar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.activities.signin.AddMyCarActivity;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import adapters.CarPagerAdapter;
import app.util.MyCarStorage;

/**
 * Rows of all saved cars. Edit opens AddMyCarActivity with the car as "OBJECT"; remove asks
 * first, then deletes the car from MyCarStorage. When the last car goes, the host shows its empty
 * state.
 */
public class ViewAllCarRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, load strings, start the edit screen, show the dialog and reach the
     * host activity.
     */
    private Context context;
    /**
     * The caller's list itself, not a copy, so removals below also change the list the caller
     * holds. It is never null, because null input becomes an empty list.
     */
    private ArrayList<CarDetailsData> cars;
    private LayoutInflater inflater;

    public ViewAllCarRecyclerAdapter(Context context, ArrayList<CarDetailsData> cars) {
        this.context = context;
        this.cars = cars == null ? new ArrayList<CarDetailsData>() : cars;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Swaps in a new list and redraws every row; null shows no rows.
     */
    public void replaceCars(ArrayList<CarDetailsData> cars) {
        this.cars = cars == null ? new ArrayList<CarDetailsData>() : cars;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_view_all_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only makes ItemViewHolder rows.
        ItemViewHolder row = (ItemViewHolder) viewHolder;
        CarDetailsData car = cars.get(i);
        CarPagerAdapter.showCarPhoto(context, row.ivCar, car.getPhoto());
        row.tvName.setText(car.getName());
        row.tvDetails.setText(CarPagerAdapter.describeCar(car));
        // The VIN is placed into the mycar_vin_format string, so the label around it comes from
        // resources.
        row.tvVin.setText(context.getString(R.string.mycar_vin_format, car.getVin()));
    }

    private void editCar(int position) {
        Intent intent = new Intent(context, AddMyCarActivity.class);
        // The car travels under the key "OBJECT", which the edit screen must read by that same
        // key.
        intent.putExtra("OBJECT", cars.get(position));
        context.startActivity(intent);
    }

    private void removeCar(final int position) {
        // The car is taken when the dialog opens, not when Yes is pressed, so the name shown and
        // the car removed stay the same even if the list shifts meanwhile.
        final CarDetailsData car = cars.get(position);
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(context.getString(R.string.mycar_remove_car))
                .setMessage(context.getString(R.string.mycar_remove_car_question, car.getName()))
                .setPositiveButton(context.getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored copy is removed by VIN before the in-memory one; pressing No
                        // leaves both untouched.
                        MyCarStorage.removeCar(context, car.getVin());
                        // Removes by the object rather than the index, which may no longer point
                        // at this car.
                        cars.remove(car);
                        notifyDataSetChanged();
                        // The empty-state call is made only when the adapter's context is the
                        // ViewAllCarActivity itself.
                        if (cars.isEmpty() && context instanceof ViewAllCarActivity) {
                            ((ViewAllCarActivity) context).showState(2);
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.btn_no), null)
                .show();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_car)
        AppCompatImageView ivCar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.btn_edit)
        Button btnEdit;
        @BindView(R.id.btn_remove)
        Button btnRemove;

        public ItemViewHolder(View view) {
            super(view);
            // Views are bound before the listeners are set, because the buttons are null until
            // then.
            ButterKnife.bind(this, view);
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so a recycled row acts on the car it
                    // currently shows.
                    editCar(getAdapterPosition());
                }
            });
            btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeCar(getAdapterPosition());
                }
            });
        }
    }
}
