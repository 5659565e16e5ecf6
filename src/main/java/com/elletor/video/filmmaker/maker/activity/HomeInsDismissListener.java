/*
 * Click handler for a HomeInsDialog that only dismisses the dialog; the stored home activity
 * reference is not used on click.
 */
package com.elletor.video.filmmaker.maker.activity;

import android.view.View;

import com.elletor.video.filmmaker.maker.widgets.HomeInsDialog;

class HomeInsDismissListener implements View.OnClickListener
{
    final HomeActivity activity;
    final HomeInsDialog dialog;

    HomeInsDismissListener(HomeActivity activity, HomeInsDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
