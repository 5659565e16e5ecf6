package mobi.alriro.lib.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of resources. Built from two arrays of the same length, it holds one resource a name,
 * its icon a plain square of the matching colour.
 */
public class WBManager {
    protected final List<WBRes> resList = new ArrayList<WBRes>();

    protected WBManager() {
    }

    public WBManager(Context context, int namesId, int colorsId) {
        Resources res = context.getResources();
        String[] names = res.getStringArray(namesId);
        int[] colors = res.getIntArray(colorsId);
        for (int i = 0; i < names.length; i++) {
            resList.add(new WBRes(names[i], new ColorDrawable(colors[i])));
        }
    }

    public int getCount() {
        return resList.size();
    }

    public WBRes getRes(int index) {
        return resList.get(index);
    }
}
