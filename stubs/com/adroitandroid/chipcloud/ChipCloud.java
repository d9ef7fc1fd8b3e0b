// Stand-in for the ChipCloud view (com.adroitandroid:chipcloud), which no registry here serves.
// It lays out one chip per string, in rows that wrap at its width. A tap selects a chip, a second
// tap deselects it, and the listener is told the chip's index either way.
package com.adroitandroid.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChipCloud extends ViewGroup {

    private ChipListener chipListener;

    /**
     * This stub only passes attrs to ViewGroup: colors, padding and gaps are fixed, and every chip
     * toggles on its own tap. The library's ChipCloud instead takes its colors and a selection
     * mode from XML attributes.
     */
    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChipListener(ChipListener chipListener) {
        this.chipListener = chipListener;
    }

    public void addChips(String[] labels) {
        float density = getResources().getDisplayMetrics().density;
        for (String label : labels) {
            final TextView chip = new TextView(getContext());
            final int index = getChildCount();
            chip.setText(label);
            chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
            paint(chip, false);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !chip.isSelected();
                    paint(chip, selected);
                    if (chipListener == null) {
                        return;
                    }
                    if (selected) {
                        chipListener.chipSelected(index);
                    } else {
                        chipListener.chipDeselected(index);
                    }
                }
            });
            addView(chip);
        }
    }

    private void paint(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        background.setColor(selected ? Color.rgb(33, 150, 243) : Color.rgb(224, 224, 224));
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : Color.BLACK);
        chip.setSelected(selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
