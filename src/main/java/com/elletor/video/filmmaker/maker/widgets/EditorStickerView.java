/*
 * Timeline for placing a sticker: a row of video thumbnails, a bar marking the sticker's start and
 * length, and a draggable cursor at the play time. setData must run first. The player pushes times
 * in through setProgress, and dragging the cursor pushes times out through onPlaySeek. The cursor
 * and the sticker bar both map time to pixels as padding + time / project length * list width.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.widgets.adapters.PreviewAdapter;

import mobi.alriro.ffplayerlib.core.VideoPart;
import mobi.alriro.ffplayerlib.core.VideoProject;
import mobi.alriro.ffplayerlib.resource.VideoSticker;
import mobi.alriro.lib.sysutillib.ScreenInfoUtil;

public class EditorStickerView extends FrameLayout {

    private RecyclerView recyclerView;

    private VideoSticker videoSticker;
    private VideoProject videoProject;
    private VideoPart videoPart;

    /**
     * Given in dp and converted to pixels in iniView, as are cursorWidth and cursorHeight. It is
     * the left inset of the timeline, and setData subtracts it from both sides when sizing
     * thumbnails.
     */
    private int padding = 5;
    private View showTimeView;

    private View cursor;
    private long playTime;

    private double totalTime;
    private int viewWidth;

    private Handler handler = new Handler();
    private PreviewAdapter adapter;

    private float touchX;
    /**
     * True while the cursor is being dragged; setProgress ignores outside times then, so the
     * player does not pull the cursor away from the finger.
     */
    boolean touchFlag = false;

    private int cursorWidth = 6;
    private int cursorHeight = 50;
    private RectF cursorRect;
    private RectF cursorTouchRect;

    private EditTouchStickerListener listener;

    public EditorStickerView(@NonNull Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_editor_touch_sticker, this, true);

        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSticker != null && listener != null)
                    listener.cancelAddSticker(videoSticker);
            }
        });
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutAnimation(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        showTimeView = findViewById(R.id.show_sticker_time_view);
        cursor = findViewById(R.id.cursor);
        padding = ScreenInfoUtil.dip2px(getContext(), padding);
        cursorWidth = ScreenInfoUtil.dip2px(getContext(), cursorWidth);
        cursorHeight = ScreenInfoUtil.dip2px(getContext(), cursorHeight);
        cursorRect = new RectF();
        cursorTouchRect = new RectF();

        findViewById(R.id.touch_view).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press grabs the cursor only if it lands inside the cursor rectangle widened by
                // 6dp on each side.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int offset = ScreenInfoUtil.dip2px(getContext(), 6);
                    cursorTouchRect.set(cursorRect);
                    cursorTouchRect.left -= offset;
                    cursorTouchRect.right += offset;
                    if (cursorTouchRect.contains(event.getX(), event.getY())) {
                        touchFlag = true;
                        touchX = event.getX();
                    } else {
                        touchFlag = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touchFlag = true;
                    // The pixel drag becomes time in proportion to the list width: with viewWidth
                    // 1000, totalTime 20000 and a 50-pixel drag, offsetTime is 1000.
                    double offsetTime = (event.getX() - touchX) / viewWidth * totalTime;
                    // A move that would leave the range 0 to totalTime is dropped and touchX is
                    // kept, so the next move is measured from the last accepted point. The
                    // compound assignment truncates the sum to long.
                    if (0 <= playTime + offsetTime && playTime + offsetTime < totalTime) {
                        playTime += offsetTime;
                        touchX = event.getX();
                        if (listener != null) {
                            listener.onPlaySeek(playTime);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    touchFlag = false;
                }
                updateCursor();
                // The return value tells Android whether this listener consumed the event; a press
                // that misses the cursor is left unconsumed.
                return touchFlag;
            }
        });
    }

    public void setData(VideoSticker videoSticker, VideoProject videoProject, VideoPart videoPart, long nowTime) {
        this.videoProject = videoProject;
        this.videoPart = videoPart;
        this.videoSticker = videoSticker;
        videoSticker.setShowBorder(true);
        videoSticker.setShowAlphaAnim(false);
        playTime = nowTime;
        if (videoPart != null) {
            adapter = new PreviewAdapter(getContext(), videoPart, videoPart.getVideoSource().getPreviewsGrabber());
            int thumbNum = 11;
            // Eleven thumbnails span the screen width less padding on both sides. A 1080-pixel
            // screen with 15-pixel padding gives 1050 / 11 = 95 pixels each, with integer division
            // dropping the remainder.
            int thumbWidth = (ScreenInfoUtil.screenWidth(getContext()) - padding * 2) / thumbNum;
            adapter.setThumbWidth(thumbWidth);
            adapter.setThumbHeight(ScreenInfoUtil.dip2px(getContext(), 40));
            adapter.setThumbCount(thumbNum);
            recyclerView.setAdapter(adapter);
        }
        totalTime = Math.round(videoProject.getLengthInTime());
        // The first placement of the cursor and sticker bar runs after 100 ms, since both read
        // recyclerView.getWidth(), which is 0 until layout has run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCursor();
                invalidate();
            }
        }, 100);
    }

    public void setProgress(long time) {
        if (!touchFlag) {
            playTime = time;
            updateCursor();
        }
        invalidate();
    }

    public void updateStickerTime() {
        FrameLayout.LayoutParams lp;
        float width = recyclerView.getWidth();
        // Fractions of the project length set position and width: length 20000, start 5000 and
        // duration 4000 on a 1000-pixel list give leftMargin padding + 250 and width 200.
        double percent = videoSticker.getDuration() / (double) videoProject.getLengthInTime();
        double percentStart = videoSticker.getStartTime() / (double) videoProject.getLengthInTime();
        int startX = padding;
        startX += Math.round(width * percentStart);
        int w = (int) Math.round(width * percent);
        lp = (FrameLayout.LayoutParams) showTimeView.getLayoutParams();
        lp.leftMargin = startX;
        lp.width = w;
        showTimeView.setLayoutParams(lp);
    }

    @Override
    public void invalidate() {
        // Every redraw request also repositions the sticker bar, so this depends on the sticker
        // and project stored by setData.
        super.invalidate();
        updateStickerTime();
    }

    public void release() {
        if (adapter != null)
            adapter.release();
        if (videoSticker != null) {
            videoSticker.setShowBorder(false);
            videoSticker.setShowAlphaAnim(true);
        }
    }

    public void updateCursor() {
        // Refreshes viewWidth, which the drag handler uses to turn pixels into time.
        viewWidth = recyclerView.getWidth();
        // Example: padding 15, playTime 5000, totalTime 20000 and width 1000 give x = 265. A
        // cursorWidth of 18 then spans the rectangle from 256 to 274 and puts the cursor view's
        // left margin at 256.
        float cursorPlayX = padding + (float) (playTime / totalTime) * viewWidth;
        cursorRect.set(cursorPlayX - cursorWidth / 2, 0, cursorPlayX + cursorWidth / 2, cursorHeight);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        lp.leftMargin = Math.round(cursorRect.left);
        cursor.setLayoutParams(lp);
    }

    public void setListener(EditTouchStickerListener listener) {
        this.listener = listener;
    }

    public interface EditTouchStickerListener {
        void cancelAddSticker(VideoSticker videoSticker);

        void onPlaySeek(long time);
    }
}
