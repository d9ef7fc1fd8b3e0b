/*
 * Fills a payment row holder's order, amount, date and message text views from the row view and
 * nulls them in unbind. It sets no listeners, because the holder adds its own row click. A second
 * unbind throws IllegalStateException.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cydevo.preston.R;

public class MyPaymentsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyPaymentsRecyclerAdapter.ItemViewHolder target;

  public MyPaymentsRecyclerAdapter$ItemViewHolder_ViewBinding(MyPaymentsRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the row layout lacks the id or holds another view type
    // there.
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.order_tv, "field 'orderTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'messageTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPaymentsRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTv = null;
    target.amountTv = null;
    target.dateTv = null;
    target.messageTv = null;
  }
}
