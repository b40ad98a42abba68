/*
 * Builds the dialog's view through view binding and wires its controls to four abstract hooks. The
 * list adapter comes from getAdapter when the view is created, typing goes to onTextChanged, the
 * reset button goes to onClickReset, and both ways out go to backPressed. Subclasses set the chip
 * adapter and toggle the search bar and progress bar through the protected helpers. These helpers
 * use the binding, so they only work between onCreateView and onDestroyView, except
 * displayProgressBar, which stores its state and applies it once the view exists.
 */
package se.elderel.android.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.databinding.DialogSelectionFilterBinding;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.decorator.ChipItemDecorator;

/**
 * Full-screen picker: a searchable list of what can be chosen above a row of chips of what is
 * chosen. Subclasses supply the list adapter and the chip adapter. Leaving by the back button or
 * the back key calls backPressed first.
 */
public abstract class SelectFilterDialogView extends DialogFragment {

    protected EditText searchBar;
    private DialogSelectionFilterBinding binding;
    /**
     * This field outlives the view, so a request made while there is no view is applied in
     * onViewCreated.
     */
    private boolean progressBarVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSelectionFilterBinding.inflate(inflater, container, false);
        searchBar = binding.searchBar;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getAdapter is read once here, so a subclass must have built its adapter by now, for
        // example in onCreate.
        binding.recyclerview.setAdapter(getAdapter());
        binding.chipRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.chipRecyclerView.addItemDecoration(new ChipItemDecorator(DeviceUtil.dpToPx(4), DeviceUtil.dpToPx(4)));

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backPressed runs before dismiss, while the fragment is still attached.
                backPressed();
                dismiss();
            }
        });
        binding.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReset();
            }
        });
        binding.clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, so the list is filtered with an empty
                // string.
                searchBar.setText("");
            }
        });
        searchBar.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                SelectFilterDialogView.this.onTextChanged(text.toString());
            }
        });
        // A subclass may have asked for the progress bar before the view existed.
        displayProgressBar(progressBarVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed views are not kept; after this, every helper
        // except displayProgressBar needs a new view before it is called.
        binding = null;
    }

    /**
     * The back key cancels the dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // dismiss from the back button does not cancel, so backPressed runs once on either way
        // out.
        super.onCancel(dialog);
        backPressed();
    }

    protected void setChipAdapter(AbstractEstrellaAdapter<?> chipAdapter) {
        binding.chipRecyclerView.setAdapter(chipAdapter);
        // With no chips, the empty state view shows in place of the chip row.
        binding.chipRecyclerView.setEmptyView(binding.emptyStateView);
    }

    protected void displaySearchBar(boolean display) {
        binding.searchView.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    protected void displayProgressBar(boolean display) {
        progressBarVisible = display;
        if (binding != null) {
            binding.progressBar.setVisibility(display ? View.VISIBLE : View.GONE);
        }
    }

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void onTextChanged(String text);

    public abstract void onClickReset();

    public abstract void backPressed();
}
