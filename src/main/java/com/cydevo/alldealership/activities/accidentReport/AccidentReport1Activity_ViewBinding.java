/*
 * Connects AccidentReport1Activity to the views of its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches click listeners
 * that forward taps to the activity's handlers: make, model and year each get one on the text
 * input layout and one on the inner edit text, and the next button gets one. The views that
 * received listeners are also kept here so unbind can detach them. unbind may run only once after
 * construction; it clears the activity's view fields and the listeners.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccidentReport1Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private AccidentReport1Activity target;

  /**
   * Each view that was given a click listener is held in one of these fields only so unbind can
   * remove that listener later; views bound without a listener need no such reference.
   */
  private View viewMakeLayout;

  private View viewModelLayout;

  private View viewYearLayout;

  private View viewMake;

  private View viewModel;

  private View viewYear;

  private View viewNextBtn;

  public AccidentReport1Activity_ViewBinding(final AccidentReport1Activity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a missing id or a view of another class fails the binding
    // at once instead of leaving a null field. The quoted text names the field and appears only in
    // that failure's message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.addDocBtn = Utils.findRequiredViewAsType(source, R.id.add_doc_btn, "field 'addDocBtn'", Button.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.vinLayout = Utils.findRequiredViewAsType(source, R.id.vin_layout, "field 'vinLayout'", TextInputLayout.class);
    // The view is found untyped first so the same view can be cast into the field and also receive
    // a listener; castView fails in the same way as a typed lookup when the class does not match.
    view = Utils.findRequiredView(source, R.id.make_layout, "field 'makeLayout' and method 'onClickMakeBtn'");
    target.makeLayout = Utils.castView(view, R.id.make_layout, "field 'makeLayout'", TextInputLayout.class);
    viewMakeLayout = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap calls onClickMakeBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMakeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_layout, "field 'modelLayout' and method 'onClickModelBtn'");
    target.modelLayout = Utils.castView(view, R.id.model_layout, "field 'modelLayout'", TextInputLayout.class);
    viewModelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModelBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_layout, "field 'yearLayout' and method 'onClickYearBtn'");
    target.yearLayout = Utils.castView(view, R.id.year_layout, "field 'yearLayout'", TextInputLayout.class);
    viewYearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYearBtn(v);
      }
    });
    target.purchasingDealershipLayout = Utils.findRequiredViewAsType(source, R.id.purchasing_dealership_layout, "field 'purchasingDealershipLayout'", TextInputLayout.class);
    target.notesLayout = Utils.findRequiredViewAsType(source, R.id.notes_layout, "field 'notesLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextInputEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextInputEditText.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vin'", TextInputEditText.class);
    // The inner edit text is wired to onClickMakeBtn just like make_layout above, so a tap on
    // either the outline or the text area reaches the same handler; model and year are paired the
    // same way.
    view = Utils.findRequiredView(source, R.id.make, "field 'make' and method 'onClickMakeBtn'");
    target.make = Utils.castView(view, R.id.make, "field 'make'", TextInputEditText.class);
    viewMake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMakeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.model, "field 'model' and method 'onClickModelBtn'");
    target.model = Utils.castView(view, R.id.model, "field 'model'", TextInputEditText.class);
    viewModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickModelBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickYearBtn'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextInputEditText.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickYearBtn(v);
      }
    });
    target.purchasingDealership = Utils.findRequiredViewAsType(source, R.id.purchasing_dealership, "field 'purchasingDealership'", TextInputEditText.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextInputEditText.class);
    // The next button gets the last listener; onClickNextBtn receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClickNextBtn'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNextBtn(v);
      }
    });
  }

  /**
   * The local copy lets the method keep using the activity after the field is cleared. A second
   * call throws IllegalStateException because the first call already set target to null.
   */
  @Override
  public void unbind() {
    AccidentReport1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these view fields sees null.
    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
    target.addDocBtn = null;
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.vinLayout = null;
    target.makeLayout = null;
    target.modelLayout = null;
    target.yearLayout = null;
    target.purchasingDealershipLayout = null;
    target.notesLayout = null;
    target.firstName = null;
    target.lastName = null;
    target.vin = null;
    target.make = null;
    target.model = null;
    target.year = null;
    target.purchasingDealership = null;
    target.notes = null;
    target.nextBtn = null;

    // Listeners are removed before the references are dropped; otherwise each view would keep its
    // anonymous listener, which holds the activity through the captured target.
    viewMakeLayout.setOnClickListener(null);
    viewMakeLayout = null;
    viewModelLayout.setOnClickListener(null);
    viewModelLayout = null;
    viewYearLayout.setOnClickListener(null);
    viewYearLayout = null;
    viewMake.setOnClickListener(null);
    viewMake = null;
    viewModel.setOnClickListener(null);
    viewModel = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
