/*
 * Inflates a bar of four direction buttons that share one click listener.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;

public class CropVideoDirectionBottomView extends FrameLayout {
    public CropVideoDirectionBottomView(Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_crop_video_driection_bottom, this, true);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // One listener serves the bar and all four buttons, so the receiver must tell them apart
        // by the clicked view's id, such as btn_direction_left or btn_direction_flip.
        super.setOnClickListener(l);
        findViewById(R.id.btn_direction_left).setOnClickListener(l);
        findViewById(R.id.btn_direction_right).setOnClickListener(l);
        findViewById(R.id.btn_direction_mirror).setOnClickListener(l);
        findViewById(R.id.btn_direction_flip).setOnClickListener(l);
    }
}
