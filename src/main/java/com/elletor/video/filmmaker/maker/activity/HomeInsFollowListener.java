/*
 * Click handler for a HomeInsDialog that first calls the home activity's clickFollow and then
 * dismisses the dialog, so the dialog closes after the follow step.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.view.View;

import com.elletor.video.filmmaker.maker.widgets.HomeInsDialog;

class HomeInsFollowListener implements View.OnClickListener
{
    final HomeActivity activity;
    final HomeInsDialog dialog;

    HomeInsFollowListener(HomeActivity activity, HomeInsDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        activity.clickFollow();
        dialog.dismiss();
    }
}
