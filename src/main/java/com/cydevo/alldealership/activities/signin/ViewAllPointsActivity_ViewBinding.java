/*
 * Connects the activity's eleven view fields to their views by looking each up by id in the given
 * root view with a type check, and nulls them all again on unbind. The constructor fails at once
 * if any view is missing or of the wrong type, so the activity's later code can use the fields
 * without null checks.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class ViewAllPointsActivity_ViewBinding implements Unbinder {
    private ViewAllPointsActivity target;

    /**
     * findRequiredViewAsType throws when the id is absent from source or the view is not of the
     * given class, and puts the quoted field description in the message. A layout missing one of
     * these ids therefore fails here rather than at first use.
     */
    public ViewAllPointsActivity_ViewBinding(ViewAllPointsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
        target.totalPointsDark = Utils.findRequiredViewAsType(source, R.id.total_points_dark, "field 'totalPointsDark'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewAllPointsActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding stops holding
        // the activity even while it nulls its views.
        this.target = null;

        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ivBackground = null;
        target.multiStateView = null;
        target.tvEmpty = null;
        target.tvError = null;
        target.btnEmpty = null;
        target.btnError = null;
        target.recyclerView = null;
        target.totalPoints = null;
        target.totalPointsDark = null;
    }
}
