/*
 * Lets the user choose education providers in a searchable filter dialog, with a list of available
 * providers and a row of chips for the chosen ones. The chosen providers come in through the
 * fragment arguments and fill the chips in onCreate, while a background task reads every
 * provider's name and identifier from one bundled JSON array asset. It leaves out providers whose
 * identifier is already chosen. Text typed into the search bar filters the list. Moving items
 * between list and chips, reset and back press work as in the categories dialog, reporting through
 * the provider listener.
 */
package se.elderel.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.adapter.EducationProviderAdapter;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.interfaces.OnClickRemoveInterface;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.listener.OnClickSelectEducationProviderListener;
import se.elderel.android.view.SelectFilterDialogView;

public class SelectEducationProvider extends SelectFilterDialogView {

    private static final String TAG = SelectEducationProvider.class.getSimpleName();
    private static final String BUNDLE_ARGS_SELECTED_PROVIDER = "Bundle_args.selected_providers";

    private EducationProviderAdapter adapter;
    private EducationProviderChipAdapter chipAdapter;
    private OnClickSelectEducationProviderListener onClickSelectEducationProviderListener;
    private ArrayList<EducationProvider> educationProviders;
    /**
     * Kept so the task can be cancelled from onDestroyView and backPressed; it is cleared in
     * onDestroy.
     */
    private ParseProviderAsyncTask parseProviderAsyncTask;

    public SelectEducationProvider() {
        chipAdapter = new EducationProviderChipAdapter();
    }

    public static SelectEducationProvider getInstance(ArrayList<EducationProvider> selectedProvider) {
        SelectEducationProvider selectEducationProvider = new SelectEducationProvider();

        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_ARGS_SELECTED_PROVIDER, selectedProvider);
        selectEducationProvider.setArguments(args);

        return selectEducationProvider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This field holds the already chosen providers; the background task's local list of the
        // same name shadows it, so the task reaches it through SelectEducationProvider.this.
        educationProviders = getArguments().getParcelableArrayList(BUNDLE_ARGS_SELECTED_PROVIDER);
        adapter = new EducationProviderAdapter();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The provider is fetched before removeItem, because removing it would shift the
                // positions.
                EducationProvider provider = adapter.getProviderAt(position);
                adapter.removeItem(provider);
                chipAdapter.add(provider);
            }
        });

        chipAdapter.setOnClickRemoveInterface(new OnClickRemoveInterface() {
            @Override
            public void onClickRemove(int position) {
                // Read before remove(position), while the position still points at this chip.
                adapter.addItem(chipAdapter.getItemAt(position));
                chipAdapter.remove(position);
            }
        });

        chipAdapter.addAll(educationProviders);

        parseProviderAsyncTask = new ParseProviderAsyncTask();
        parseProviderAsyncTask.execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous listeners refer to this fragment, so they are detached before the adapters
        // are dropped.
        adapter.setOnItemClickListener(null);
        chipAdapter.setOnClickRemoveInterface(null);
        adapter = null;
        chipAdapter = null;
        parseProviderAsyncTask = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Unlike the categories dialog, the search bar stays visible here and gets a hint.
        searchBar.setHint(getString(R.string.hint_select_school_provider));
        setChipAdapter(chipAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelParseTask();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onTextChanged(String text) {
        // Every change is logged at error level, then handed to the adapter's Filter, which
        // filters off the UI thread and publishes the result afterwards.
        Log.e(TAG, text);
        adapter.getFilter().filter(text);
    }

    @Override
    public void onClickReset() {
        List<EducationProvider> items = chipAdapter.getSelectedItems();
        // The chips are read before removeAll empties them.
        adapter.addAll(items);
        chipAdapter.removeAll();
    }

    @Override
    public void backPressed() {
        if (onClickSelectEducationProviderListener != null) {
            onClickSelectEducationProviderListener.onClickEducationProvider(chipAdapter.getSelectedItems());
        }
        cancelParseTask();
    }

    private void cancelParseTask() {
        if (parseProviderAsyncTask != null) {
            // Passing true lets the worker thread be interrupted; a cancelled task reports to
            // onCancelled instead of onPostExecute.
            parseProviderAsyncTask.cancel(true);
        }
    }

    public void setOnClickSelectEducationProviderListener(OnClickSelectEducationProviderListener onClickSelectEducationProviderListener) {
        this.onClickSelectEducationProviderListener = onClickSelectEducationProviderListener;
    }

    private class ParseProviderAsyncTask extends AsyncTask<Void, Void, List<EducationProvider>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            displayProgressBar(true);
        }

        @Override
        protected List<EducationProvider> doInBackground(Void... params) {
            // Stays null if the asset cannot be read, and then null is what onPostExecute passes
            // to setProviders.
            List<EducationProvider> educationProviders = null;
            JSONArray jsonArray;
            try {
                jsonArray = FileUtils.getJSONArrayFromAsset("education_providers.json", getActivity());
                educationProviders = new ArrayList<>(jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    EducationProvider educationProvider = new EducationProvider();
                    // getString throws when "name" or "identifier" is absent; the loop then stops,
                    // and the list keeps the providers parsed so far without the chosen-provider
                    // filter.
                    educationProvider.setName(jsonObject.getString("name"));
                    educationProvider.setIdentifier(jsonObject.getString("identifier"));

                    educationProviders.add(educationProvider);
                }

                Iterator<EducationProvider> iterator = educationProviders.iterator();
                while (iterator.hasNext()) {
                    EducationProvider provider = iterator.next();

                    // Providers are matched by identifier. The break stops after the first match,
                    // because iterator.remove may be called only once per next. With chosen
                    // identifiers A and C, parsed A, B, C, D become B, D.
                    for (int i = 0; i < SelectEducationProvider.this.educationProviders.size(); i++) {
                        if (provider.getIdentifier().equals(SelectEducationProvider.this.educationProviders.get(i).getIdentifier())) {
                            iterator.remove();
                            break;
                        }
                    }
                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

            return educationProviders;
        }

        @Override
        protected void onPostExecute(List<EducationProvider> educationProviders) {
            super.onPostExecute(educationProviders);

            // After cancellation the adapter and progress bar are left as they are.
            if (isCancelled()) {
                return;
            }

            displayProgressBar(false);
            // Replaces the list contents wholesale; notifyDataSetChanged then redraws every row.
            adapter.setProviders(educationProviders);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows each chosen provider as a chip titled with its name.
     */
    public class EducationProviderChipAdapter extends AbstractEstrellaAdapter<EducationProvider> {
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, EducationProvider item) {
            ChipViewHolder viewHolder = (ChipViewHolder) holder;
            viewHolder.titleTextView.setText(item.getName());
        }

        /**
         * Returns a new EducationProvider made from the chip at that position, not the object held
         * by the chip list.
         */
        public EducationProvider getItemAt(int position) {
            return new EducationProvider(getSelectedItems().get(position));
        }
    }
}
