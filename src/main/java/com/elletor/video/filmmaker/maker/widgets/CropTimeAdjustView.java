/*
 * Duration picker: inflates a seek bar with a value label, a title and three fixed scale labels,
 * applies RightVideoApplication.TextFont to all five text views, and reports the seek bar's
 * progress to an OnSeekBarListener. The caller drives the display through setDurSeekbarProgress,
 * setDurTimeTxt and setTitle; this view does not format the time text itself.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.application.RightVideoApplication;

public class CropTimeAdjustView extends FrameLayout {

    private TextView durTimeTxt;
    private SeekBar durSeekbar;
    private TextView titleTxt;

    private OnSeekBarListener listener;

    public CropTimeAdjustView(Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_time_seek_bar, this, true);

        durSeekbar = findViewById(R.id.pic_duration_seek_bar);
        durSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onStopTouch(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        durTimeTxt = findViewById(R.id.pic_dur_time_txt);
        titleTxt = findViewById(R.id.seek_title_txt);

        setTextface(R.id.txt_01s);
        setTextface(R.id.txt_5s);
        setTextface(R.id.txt_10s);
        durTimeTxt.setTypeface(RightVideoApplication.TextFont);
        titleTxt.setTypeface(RightVideoApplication.TextFont);
    }

    public void setOnSeekBarListener(OnSeekBarListener listener) {
        this.listener = listener;
    }

    public void setDurSeekbarProgress(int progress) {
        durSeekbar.setProgress(progress);
    }

    public void setDurTimeTxt(String text) {
        durTimeTxt.setText(text);
    }

    /**
     * Takes a string resource id, not text.
     */
    public void setTitle(int strIdMain) {
        titleTxt.setText(strIdMain);
    }


    /**
     * Looks up a label by id and applies the shared font; the id must exist in the inflated
     * layout.
     */
    private void setTextface(int id) {
        TextView text = findViewById(id);
        text.setTypeface(RightVideoApplication.TextFont);
    }

    public interface OnSeekBarListener {
        void onStopTouch(int progress);
    }
}
