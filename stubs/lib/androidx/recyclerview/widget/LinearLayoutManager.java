// Stand-in for RecyclerView's LinearLayoutManager: the orientation of the list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Keeps any value; the library rejects other orientations.
     */
    public void setOrientation(int value) {
        orientation = value;
    }

    public int getOrientation() {
        return orientation;
    }
}
