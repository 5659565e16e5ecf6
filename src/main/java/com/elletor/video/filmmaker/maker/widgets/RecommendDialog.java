/*
 * Shows a dialog, styled by R.style.dialog, that recommends one fixed app by its package. It shows
 * the app's name from AppNames, an open button that launches the app or its store page through
 * OtherApp and then closes the dialog, and a close button that only closes it.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;

import mobi.alriro.lib.instatextview.textview.AppNames;
import mobi.alriro.lib.otherapp.OtherApp;
import mobi.alriro.lib.packages.AppPackages;

/**
 * Recommends another app: its name, a button that opens it (or its store page) and a close button.
 * Type 1, MyCollage, is the only app recommended.
 */
public class RecommendDialog extends Dialog {

    public RecommendDialog(Context context, int type) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or else the lookups below return null.
        setContentView(R.layout.dialog_recommend);
        ((TextView) findViewById(R.id.recommend_name)).setText(AppNames.getAppName(AppPackages.MyCollagePackage));
        findViewById(R.id.recommend_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherApp.openIntentOrInMarket(getContext(), AppPackages.MyCollagePackage, AppPackages.MyCollageStartPackage);
                // The dialog closes whether or not the app could be opened.
                dismiss();
            }
        });
        findViewById(R.id.recommend_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
