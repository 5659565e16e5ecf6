package mobi.alriro.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

/**
 * An ImageView that skips drawing, instead of crashing, when its bitmap has been recycled.
 */
public class IgnoreRecycleImageView extends ImageView {

    public IgnoreRecycleImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
