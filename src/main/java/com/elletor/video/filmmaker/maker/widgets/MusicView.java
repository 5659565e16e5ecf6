/*
 * Music picker bar: a horizontal list from MusicListAdapter over MusicManager's items, plus a
 * volume seek bar whose position is derived from a VideoProject. setVideoProject stores the
 * project and positions the bar at once. Later slider changes go to whatever listener the caller
 * installs.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.elletor.video.filmmaker.maker.R;
import com.elletor.video.filmmaker.maker.resources.MusicManager;
import com.elletor.video.filmmaker.maker.widgets.adapters.MusicListAdapter;

import mobi.alriro.ffplayerlib.core.VideoProject;

public class MusicView extends FrameLayout {
    private RecyclerView recyclerView;

    private MusicListAdapter adapter;
    private SeekBar seekBar;//volume progress
    private VideoProject videoProject;

    public MusicView(@NonNull Context context) {
        super(context);
        iniView();
    }

    private void iniView() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.view_music_bar, this, true);
        seekBar = findViewById(R.id.sounds_seek_bar);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MusicListAdapter(getContext(), MusicManager.getInstance(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void hideSeekBar() {
        findViewById(R.id.music_seek_bar_layout).setVisibility(GONE);
    }

    public void setVideoProject(VideoProject videoProject) {
        this.videoProject = videoProject;
        setShowVolumeProgress();
    }

    /**
     * Replaces any earlier listener, since SeekBar keeps only one.
     */
    public void addOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    public void setOnMusicListener(MusicListAdapter.OnMusicListener onMusicListener) {
        adapter.setOnMusicListener(onMusicListener);
    }

    public void release() {
        adapter.release();
    }

    /**
     * set volume progress show
     */
    public void setShowVolumeProgress() {
        // Reads videoProject, so it works only after setVideoProject.
        int progress;
        // With no music parts the bar shows only the video volume, so 0.8 gives 80.
        if (videoProject.getMusicPartSize() == 0) {
            progress = Math.round(videoProject.getVideoVolume() * 100);
        } else {
            // With music, the bar splits at 50. Below it, the video volume is scaled to 0 to 50,
            // so 0.6 gives 30. At full video volume, the music volume fills 50 to 100 inverted:
            // music 0.4 gives 30 + 50 = 80, and music 1.0 gives 50.
            if (videoProject.getVideoVolume() < 1.0f) {
                progress = Math.round(videoProject.getVideoVolume() * 50);
            } else {
                progress = Math.round((1.0f - videoProject.getMusicVolume()) * 50) + 50;
            }
        }
        seekBar.setProgress(progress);
    }
}
