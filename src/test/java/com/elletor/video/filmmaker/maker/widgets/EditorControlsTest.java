/*
 * Robolectric tests for the editor widgets: touch reporting on the filter and frame bars, music
 * picking and the volume slider, and the sticker timeline with its time span, cursor and
 * drag-to-seek. Each test shows a widget in a fresh activity, feeds it clicks or synthetic
 * MotionEvents, and compares what its listener recorded in heard. The sticker test depends on
 * exact pixel positions, so its numbers follow from the laid-out strip width and the project's
 * total duration.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.activity.HomeActivity;
import com.elletor.video.filmmaker.maker.resources.MusicRes;
import com.elletor.video.filmmaker.maker.widgets.adapters.MusicListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.alriro.ffplayerlib.core.VideoPart;
import mobi.alriro.ffplayerlib.core.VideoProject;
import mobi.alriro.ffplayerlib.core.VideoSource;
import mobi.alriro.ffplayerlib.resource.VideoSticker;
import mobi.alriro.lib.resource.WBRes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorControlsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> heard = new ArrayList<Object>();

    private <T extends View> T show(T view) {
        activity.setContentView(view);
        // This idles for 200 ms rather than just idling, so that tasks posted with a short delay
        // also run before the test reads the views.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        return view;
    }

    private static void touch(View view, int action, float x) {
        // Each event sits at the given x and y 10, with down and event times 0; only the action
        // and x differ between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10, 0));
    }

    private final OnItemTouchListener touchListener = new OnItemTouchListener() {
        @Override
        public void onItemDown(WBRes res) {
            heard.add("down " + res.getName());
        }

        @Override
        public void onItemUp(WBRes res) {
            heard.add("up " + res.getName());
        }
    };

    @Test
    public void filterAndFrameCellsReportPressAndReleaseAndALockedBarDoesNotScroll() {
        FilterEffectBar filters = show(new FilterEffectBar(activity));
        filters.setFilterOnItemTouchListener(touchListener);
        RecyclerView list = filters.findViewById(R.id.filter_list);
        touch(list.getChildAt(1), MotionEvent.ACTION_DOWN, 1);
        touch(list.getChildAt(1), MotionEvent.ACTION_UP, 1);
        FrameListBar frames = show(new FrameListBar(activity));
        frames.setFrameOnItemTouchListener(touchListener);
        touch(((ViewGroup) frames.findViewById(R.id.frame_list)).getChildAt(2), MotionEvent.ACTION_DOWN, 1);
        // The expected names fix the data order: filter cell 1 is Mono and frame cell 2 is Wide;
        // only a DOWN was sent to the frame cell, so there is no up entry for it.
        assertEquals(Arrays.<Object>asList("down Mono", "up Mono", "down Wide"), heard);
        // The lock works through the layout manager, so canScrollHorizontally reflects it
        // directly.
        filters.setScrollEnabled(false);
        assertFalse(list.getLayoutManager().canScrollHorizontally());
        filters.setScrollEnabled(true);
        assertTrue(list.getLayoutManager().canScrollHorizontally());
    }

    @Test
    public void musicPickReachesTheListenerAndTheSliderShowsTheVolumes() {
        MusicView view = show(new MusicView(activity));
        view.setOnMusicListener(new MusicListAdapter.OnMusicListener() {
            @Override
            public void onMusicSelected(MusicRes music) {
                heard.add(music.getName() + " " + music.getPath());
            }
        });
        ((ViewGroup) view.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // The picked item's path is HomeActivity.dir followed by its name and .wav.
        assertEquals(Arrays.<Object>asList("Calm " + HomeActivity.dir + "Calm.wav"), heard);

        SeekBar slider = view.findViewById(R.id.sounds_seek_bar);
        VideoProject project = new VideoProject();
        project.setVideoVolume(0.6f);
        view.setVideoProject(project);
        // With video volume 0.6 and no music, the slider shows 60.
        assertEquals(60, slider.getProgress());
        project.addMusicPart(HomeActivity.dir + "Calm.wav");
        // The slider only refreshes on this call; after adding a music part it must read 30.
        view.setShowVolumeProgress();
        assertEquals(30, slider.getProgress());
        project.setVideoVolume(1f);
        project.setMusicVolume(0.4f);
        view.setShowVolumeProgress();
        // With video volume 1 and music volume 0.4, the expected reading is 80.
        assertEquals(80, slider.getProgress());
    }

    @Test
    public void stickerSpanAndCursorFollowTheProjectAndADragSeeks() {
        VideoSource source = new VideoSource("/sdcard/clip.mp4");
        VideoProject project = new VideoProject();
        VideoPart part = new VideoPart(source, 0, 6000);
        project.addVideoPart(part);
        // Two 6000 ms parts give a 12000 ms project; the second part is added but not passed to
        // setData.
        project.addVideoPart(new VideoPart(source, 1000, 7000));
        final VideoSticker sticker = new VideoSticker(3000, 3000);
        EditorStickerView view = show(new EditorStickerView(activity));
        view.setListener(new EditorStickerView.EditTouchStickerListener() {
            @Override
            public void cancelAddSticker(VideoSticker videoSticker) {
                heard.add(videoSticker == sticker);
            }

            @Override
            public void onPlaySeek(long time) {
                heard.add(time);
            }
        });
        view.setData(sticker, project, part, 6000);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(11, ((RecyclerView) view.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The strip is 320 - 2 * 5 px wide; 3000 of 12000 ms start at 0.25 of it.
        ViewGroup.MarginLayoutParams span = (ViewGroup.MarginLayoutParams) view.findViewById(R.id.show_sticker_time_view).getLayoutParams();
        // The strip is 310 px wide, and 0.25 of it is 77.5, expected as 78, after the 5 px start.
        assertEquals(5 + 78, span.leftMargin);
        assertEquals(78, span.width);
        View cursor = view.findViewById(R.id.cursor);
        // Time 6000 of 12000 ms lies halfway, at 5 + 155 = 160, and the cursor margin sits 3 px
        // left of that point.
        assertEquals(160 - 3, ((ViewGroup.MarginLayoutParams) cursor.getLayoutParams()).leftMargin);

        View touchView = view.findViewById(R.id.touch_view);
        touch(touchView, MotionEvent.ACTION_DOWN, 160);
        touch(touchView, MotionEvent.ACTION_MOVE, 191);
        // Dragging 31 px of the 310 px strip moves 1200 ms, so the seek goes from 6000 to 7200 and
        // the cursor to 191.
        touch(touchView, MotionEvent.ACTION_UP, 191);
        assertEquals(191 - 3, ((ViewGroup.MarginLayoutParams) cursor.getLayoutParams()).leftMargin);
        view.findViewById(R.id.btn_back).performClick();
        // The seek is recorded before the back click, and the back click passes the same sticker
        // object to cancelAddSticker.
        assertEquals(Arrays.<Object>asList(7200L, true), heard);
    }
}
