/*
 * Keeps a list and a separate empty view so that only one shows at a time. The observer moves to
 * whichever adapter is set. Every count-changing callback, adapter swap or empty-view swap ends in
 * checkIfEmpty. Nothing is toggled until both an adapter and an empty view are present.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows a given empty view in its place whenever its adapter has no items.
 */
public class RecyclerViewEmptyState extends RecyclerView {

    private View emptyView;

    /**
     * A data change is checked once the caller is done, so the empty view still shows when the
     * caller switches its state views right after handing the data over.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        // Only the callbacks that can change the item count are overridden, since range updates
        // and moves keep it.
        @Override
        public void onChanged() {
            post(() -> checkIfEmpty());
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            post(() -> checkIfEmpty());
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            post(() -> checkIfEmpty());
        }
    };

    public RecyclerViewEmptyState(Context context) {
        super(context);
    }

    public RecyclerViewEmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptyState(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            // The old adapter loses the observer so that its later changes no longer toggle these
            // views.
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            // For example, zero items shows the empty view and hides the list, while one or more
            // does the opposite.
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
