/*
 * Builds the rows of a navigation menu list from a NavigationMenu's items, with the type code each
 * item reports choosing between a header row, a plain item row and a category row.
 * onCreateViewHolder picks a holder for the type code. onBindViewHolder calls the holder's shared
 * bind, which installs a click listener and then hands over to the subclass's own binding. Plain
 * and category holders are inner classes, so their clicks reach the adapter's shared listener; the
 * header never reports clicks.
 */
package se.elderel.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.view.menu.NavigationMenu;
import se.elderel.android.view.menu.NavigationMenuItem;
import se.elderel.android.view.menu.OnClickNavigationMenuItemListener;

public class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationMenuAdapter.NavigationMenuViewHolder> {
    public static final String TAG = "NavigationMenuAdapter";

    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setNavigationMenu supplies the
     * menu's list.
     */
    private List<NavigationMenuItem> navigationMenuItems = new ArrayList<>();
    private OnClickNavigationMenuItemListener onClickNavigationMenuItemListener;

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound;
     * there is no per-item diffing.
     */
    public void setNavigationMenu(NavigationMenu navigationMenu) {
        navigationMenuItems = navigationMenu.getNavigationMenuItems();
        notifyDataSetChanged();
    }

    public void setOnClickNavigationMenuItemListener(OnClickNavigationMenuItemListener onClickNavigationMenuItemListener) {
        this.onClickNavigationMenuItemListener = onClickNavigationMenuItemListener;
    }

    /**
     * Type codes come from getItemViewType. Code 0 gets the header layout, while 1 and 2 share
     * navigation_menu_item and differ only in how they bind the icon and report clicks. Any other
     * code an item returns throws IllegalStateException.
     */
    @Override
    public NavigationMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 = header, 1 = plain menu item, 2 = category item
        switch (viewType) {
            case 0:
                return new NavigationMenuHeaderViewHolder(
                        ViewUtil.inflateView(parent, R.layout.navigation_menu_header_item));

            case 2:
                return new CategoryNavigationMenuItemViewHolder(
                        ViewUtil.inflateView(parent, R.layout.navigation_menu_item));

            case 1:
                return new NavigationMenuItemViewHolder(
                        ViewUtil.inflateView(parent, R.layout.navigation_menu_item));
            default:
                throw new IllegalStateException("Invalid view type: " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        NavigationMenuItem item = navigationMenuItems.get(position);
        return item.getType();
    }

    /**
     * Reads the type again from the item rather than from the holder, then leaves binding and
     * click wiring to the holder's bind.
     */
    @Override
    public void onBindViewHolder(NavigationMenuViewHolder viewHolder, int position) {
        NavigationMenuItem item = navigationMenuItems.get(position);
        int type = getItemViewType(position);
        viewHolder.bind(viewHolder.itemView.getContext(), item, type);
    }

    @Override
    public int getItemCount() {
        return navigationMenuItems.size();
    }

    public abstract static class NavigationMenuViewHolder extends RecyclerView.ViewHolder {

        NavigationMenuViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * A new listener is set on every bind because recycled holders move between positions.
         * Capturing item here makes a tap report the item now bound, not the one the holder first
         * showed.
         */
        public void bind(Context context, final NavigationMenuItem item, final int type) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItemView(item);
                }
            });
            onBindViewHolder(context, item, type);
        }

        protected abstract void onBindViewHolder(Context context, NavigationMenuItem item, int type);

        /**
         * Default no-op, so a row whose holder does not override this, such as the header, ignores
         * taps even though a listener is installed.
         */
        protected void onClickItemView(NavigationMenuItem item) {}
    }

    /**
     * Static because it needs nothing from the adapter; it only shows the item's title.
     */
    public static class NavigationMenuHeaderViewHolder extends NavigationMenuViewHolder {

        protected TextView textView;

        NavigationMenuHeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
        }

        @Override
        public void onBindViewHolder(Context context, NavigationMenuItem item, int type) {
            textView.setText(item.getTitle());
        }
    }

    /**
     * Non-static so onClickItemView can reach the adapter's onClickNavigationMenuItemListener.
     * That listener is called without a null check, so it must be set before any plain or category
     * row is tapped.
     */
    public class NavigationMenuItemViewHolder extends NavigationMenuViewHolder {

        protected TextView textView;
        protected ImageView imageView;

        NavigationMenuItemViewHolder(final View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            imageView = itemView.findViewById(R.id.imageView);
        }

        @Override
        public void onBindViewHolder(Context context, NavigationMenuItem item, int type) {
            bindTextView(item);
            // The icon is a drawable resource id on the item, resolved against the row view's own
            // context.
            imageView.setImageDrawable(ContextCompat.getDrawable(context, item.getIconDrawableResource()));
        }

        /**
         * Kept separate so the category subclass can reuse the title binding while replacing the
         * icon step.
         */
        protected void bindTextView(NavigationMenuItem item) {
            textView.setText(item.getTitle());
        }

        @Override
        public void onClickItemView(NavigationMenuItem item) {
            onClickNavigationMenuItemListener.onClickMenuItem(item);
        }
    }

    /**
     * Uses the same layout and title as a plain item, but loads its icon from the category's URL
     * and reports the category instead of the item on a tap.
     */
    public class CategoryNavigationMenuItemViewHolder extends NavigationMenuItemViewHolder {

        CategoryNavigationMenuItemViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(Context context, NavigationMenuItem item, int type) {
            bindTextView(item);
            // For type 2 rows item.getCategory() must be non-null, since its icon URL is read
            // straight away.
            BitmapUtil.loadImage(context, item.getCategory().getIconUrl(), imageView);
        }

        @Override
        public void onClickItemView(NavigationMenuItem item) {
            onClickNavigationMenuItemListener.onClickCategoryMenuItem(item.getCategory());
        }
    }
}
