/*
 * Base RecyclerView adapter for a list of chip rows that all share one layout: a title text and a
 * remove button. It owns the backing list and sends the matching fine-grained change notice after
 * each add or remove. Subclasses supply onBindItem to fill a row. Tapping a row's remove button
 * only reports the position to the registered OnClickRemoveInterface; removing the item is left to
 * that listener, which can call remove(int).
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.interfaces.OnClickRemoveInterface;

public abstract class  AbstractEstrellaAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> list = new ArrayList<>();
    private OnClickRemoveInterface onClickRemoveInterface;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chip_education, parent, false);

        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder viewHolder = (ChipViewHolder) holder;
        T element = list.get(position);

        // The holder passed on is always a ChipViewHolder, so subclasses may cast it to reach
        // titleTextView.
        onBindItem(viewHolder, position, element);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T element);

    /**
     * Returns the adapter's own list, not a copy; changing it directly sends no change notices.
     */
    public List<T> getSelectedItems() {
        return list;
    }

    public void add(T element) {
        list.add(0, element); //always add at 0, but change to {list.add(list.size(), element)} if order is important
        notifyItemInserted(0);
    }

    public void addAll(List<T> addList) {
        // Inserted rows follow the old end: with 3 items and 2 added, rows 3 and 4 are announced.
        int start = list.size();
        list.addAll(addList);
        notifyItemRangeInserted(start, addList.size());
    }

    public void removeAll() {
        // Returns early on an empty list so no full rebind is triggered.
        if(list.isEmpty()) return;
        list.clear();
        notifyDataSetChanged();
    }

    public void remove(T element){
        // The index has to be read before removal, because the element is gone afterwards.
        int index = list.indexOf(element);
        list.remove(element);
        notifyItemRemoved(index);
    }

    public void remove(int index){
        // An index outside the list makes List.remove throw IndexOutOfBoundsException before any
        // notice is sent.
        list.remove(index);
        notifyItemRemoved(index);
    }

    public class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;
        View removeButton;

        public ChipViewHolder(View itemView) {
            super(itemView);
            createViewHolder(itemView);
        }

        public void createViewHolder(View itemView) {
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            removeButton = itemView.findViewById(R.id.removeButton);
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                    // NO_POSITION is returned while the row is being removed or not yet laid out,
                    // and clicks at that time are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        if(onClickRemoveInterface != null)
                            onClickRemoveInterface.onClickRemove(position);
                    }

                }
            });
        }
    }

    public void setOnClickRemoveInterface(OnClickRemoveInterface onClickRemoveInterface){
        this.onClickRemoveInterface = onClickRemoveInterface;
    }
}
