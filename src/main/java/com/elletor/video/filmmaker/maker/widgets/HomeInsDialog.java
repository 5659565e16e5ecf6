/*
 * Dialog with a title and OK and cancel buttons whose text, typeface and click handlers all come
 * from the caller.
 */
package com.elletor.video.filmmaker.maker.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elletor.video.filmmaker.maker.R;

public class HomeInsDialog extends Dialog {
    private TextView txt_exit_title;
    private TextView txt_exit_ok;
    private TextView txt_exit_cancel;

    public HomeInsDialog(Context context) {
        // Uses the R.style.dialog theme; no content exists until onCreate runs.
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_instagram);
        txt_exit_title = findViewById(R.id.txt_exit_title);
        txt_exit_cancel = findViewById(R.id.txt_exit_cancel);
        txt_exit_ok = findViewById(R.id.txt_exit_ok);
    }

    public void setExitTitle(int idStr, Typeface typeface) {
        txt_exit_title.setText(idStr);
        txt_exit_title.setTypeface(typeface);
    }

    /**
     * Tapping OK does not dismiss the dialog by itself; the listener must do that if needed.
     */
    public void setBtnOkListener(int idStr, Typeface typeface, View.OnClickListener listener) {
        txt_exit_ok.setText(idStr);
        txt_exit_ok.setTypeface(typeface);
        txt_exit_ok.setOnClickListener(listener);
    }

    public void setBtnCancelListener(int idStr, Typeface typeface, View.OnClickListener listener) {
        txt_exit_cancel.setText(idStr);
        txt_exit_cancel.setTypeface(typeface);
        txt_exit_cancel.setOnClickListener(listener);
    }
}
