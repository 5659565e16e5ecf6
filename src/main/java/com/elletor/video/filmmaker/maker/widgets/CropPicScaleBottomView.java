/*
 * Bottom bar of four canvas buttons, with exactly one shown as selected. The chosen index, 1 to 4,
 * lives in the static selectedPos, so it outlives this view and a newly built instance restores
 * the same selection. Clicks do nothing until setOnClickListener is called. That call wires each
 * button to run the caller's listener first, then mark that button selected and store its index.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;

public class CropPicScaleBottomView extends FrameLayout {
    private View cOriButton;
    private View c11Button;
    private View c45Button;
    private View c169Button;

    /**
     * Shared by every instance. It starts at 2, which getSelectedView maps to c11Button, and each
     * button click rewrites it.
     */
    public static int selectedPos = 2;

    public CropPicScaleBottomView(Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_crop_pic_bottom_scale, this, true);
        cOriButton = findViewById(R.id.btn_canvas_ori);
        c11Button = findViewById(R.id.btn_canvas_11);
        c45Button = findViewById(R.id.btn_canvas_45);
        c169Button = findViewById(R.id.btn_canvas_169);
        selectView(getSelectedView(selectedPos));
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        // The same listener is also set on this layout, so a click on the bar itself reaches it
        // too; in that case the callback receives this view, not a button.
        super.setOnClickListener(l);
        findViewById(R.id.btn_canvas_ori).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                selectView(cOriButton);
                selectedPos = 1;
            }
        });
        findViewById(R.id.btn_canvas_11).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                selectView(c11Button);
                selectedPos = 2;
            }
        });
        findViewById(R.id.btn_canvas_45).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                selectView(c45Button);
                selectedPos = 3;
            }
        });
        findViewById(R.id.btn_canvas_169).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                l.onClick(v);
                selectView(c169Button);
                selectedPos = 4;
            }
        });
    }

    /**
     * Clears all four buttons before selecting one, so only one of the four stays selected.
     */
    private void selectView(View view) {
        cOriButton.setSelected(false);
        c11Button.setSelected(false);
        c45Button.setSelected(false);
        c169Button.setSelected(false);
        view.setSelected(true);
    }

    private View getSelectedView(int pos) {
        View view = null;
        switch (pos) {
            case 1:
                view = cOriButton;
                break;
            case 2:
                view = c11Button;
                break;
            case 3:
                view = c45Button;
                break;
            case 4:
                view = c169Button;
                break;
            // Any index outside 1 to 4 falls back to cOriButton, so selectView never receives
            // null.
            default:
                view = cOriButton;
                break;
        }
        return view;
    }
}
