// Stand-in for RecyclerView: it lays every item of its adapter in one scrolling row or column, as its
// layout manager says (no recycling), and lays them again when the adapter's data changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends FrameLayout {
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView host;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (host != null) host.layItems();
        }
    }

    private final LinearLayout items;
    private Adapter<ViewHolder> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        boolean row = manager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        items.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        removeAllViews();
        if (items.getParent() != null) ((ViewGroup) items.getParent()).removeView(items);
        FrameLayout scroll = row ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        scroll.addView(items);
        addView(scroll);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<? extends ViewHolder> value) {
        // A null adapter throws here, while the library accepts null to clear the list.
        adapter = (Adapter<ViewHolder>) value;
        adapter.host = this;
        layItems();
    }

    private void layItems() {
        items.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type is always 0 here; the library passes getItemViewType(position), which
            // adapters may override.
            ViewHolder holder = adapter.onCreateViewHolder(items, 0);
            adapter.onBindViewHolder(holder, i);
            items.addView(holder.itemView);
        }
    }
}
