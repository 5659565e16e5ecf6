/*
 * Robolectric tests that put each crop-screen bar into a live activity, click its views and record
 * what its listener receives in the shared heard list. They check the value the listener gets,
 * which views end up selected, and that a chosen position is kept in static state that outlives
 * one bar. The show helper must run before any cell is touched, so that the RecyclerView has laid
 * out its children.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.alriro.lib.resource.WBRes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CropControlsTest {
    /**
     * JUnit builds a new test object for each test method, so every test gets a fresh activity and
     * an empty heard list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> heard = new ArrayList<Object>();

    private <T extends View> T show(T view) {
        activity.setContentView(view);
        // Idling runs the layout and any work posted to the main looper, so lookups made after
        // show see the bound children.
        shadowOf(getMainLooper()).idle();
        return view;
    }

    /**
     * getChildAt counts attached children, so position equals the item index only while the list
     * is unscrolled.
     */
    private static View cell(View bar, int position) {
        return ((RecyclerView) bar.findViewById(R.id.bg_recyclerview)).getChildAt(position);
    }

    @Test
    public void backgroundPickReachesTheListenerAndResetPosMarksTheFirst() {
        // The picked position survives across instances, as the check after the click shows, so it
        // is reset first to keep earlier state out of this test.
        CropPicBgBottomView.resetPos();
        CropPicBgBottomView bar = show(new CropPicBgBottomView(activity));
        bar.setOnItemClickListener(new CropPicBgBottomView.OnItemClickListener() {
            @Override
            public void itemClick(WBRes res) {
                heard.add(res.getName());
            }
        });
        cell(bar, 2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.<Object>asList("Red"), heard);
        assertTrue(cell(bar, 2).isSelected());
        assertFalse(cell(bar, 0).isSelected());
        // A brand-new bar still shows cell 2 as selected, so the pick is stored outside the
        // instance; the reset then brings selection back to cell 0.
        assertTrue(cell(show(new CropPicBgBottomView(activity)), 2).isSelected());
        CropPicBgBottomView.resetPos();
        assertTrue(cell(show(new CropPicBgBottomView(activity)), 0).isSelected());
    }

    @Test
    public void ratioTapCallsTheListenerBeforeSelectedPosChanges() {
        // selectedPos runs one ahead of the buttons array below: 3 selects btn_canvas_45 (index
        // 2), and after the 16:9 tap, 4 selects index 3.
        CropPicScaleBottomView.selectedPos = 3;
        CropPicScaleBottomView bar = show(new CropPicScaleBottomView(activity));
        assertTrue(bar.findViewById(R.id.btn_canvas_45).isSelected());
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heard.add(CropPicScaleBottomView.selectedPos);
            }
        });
        bar.findViewById(R.id.btn_canvas_169).performClick();
        // The listener saw 3, not 4, so it is called before selectedPos is updated.
        assertEquals(Arrays.<Object>asList(3), heard);
        assertEquals(4, CropPicScaleBottomView.selectedPos);
        int[] buttons = {R.id.btn_canvas_ori, R.id.btn_canvas_11, R.id.btn_canvas_45, R.id.btn_canvas_169};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(i == 3, bar.findViewById(buttons[i]).isSelected());
        }
    }

    @Test
    public void durationSliderReportsEachChange() {
        CropTimeAdjustView view = show(new CropTimeAdjustView(activity));
        view.setOnSeekBarListener(new CropTimeAdjustView.OnSeekBarListener() {
            @Override
            public void onStopTouch(int progress) {
                heard.add(progress);
            }
        });
        view.setDurSeekbarProgress(30);
        view.setDurSeekbarProgress(30);
        view.setDurSeekbarProgress(60);
        // Setting 30 twice yields only one 30, so an unchanged value must not reach onStopTouch.
        assertEquals(Arrays.<Object>asList(30, 60), heard);
        view.setDurTimeTxt("6.0s");
        view.setTitle(R.string.app_name);
        assertEquals("6.0s", ((TextView) view.findViewById(R.id.pic_dur_time_txt)).getText().toString());
        // The test resources resolve app_name to this text.
        assertEquals("Video Maker", ((TextView) view.findViewById(R.id.seek_title_txt)).getText().toString());
    }

    @Test
    public void directionButtonsShareOneListener() {
        CropVideoDirectionBottomView bar = show(new CropVideoDirectionBottomView(activity));
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heard.add(v.getId());
            }
        });
        List<Object> ids = Arrays.<Object>asList(R.id.btn_direction_left, R.id.btn_direction_right,
                R.id.btn_direction_mirror, R.id.btn_direction_flip);
        for (Object id : ids) {
            bar.findViewById((Integer) id).performClick();
        }
        // One listener on the bar receives clicks from all four buttons, each reported with its
        // own id and in click order.
        assertEquals(ids, heard);
    }
}
