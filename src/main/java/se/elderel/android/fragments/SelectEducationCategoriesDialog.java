/*
 * Lets the user choose education categories in a filter dialog made of a list of available
 * categories and a row of chips for the chosen ones. The chosen categories come in through the
 * fragment arguments and fill the chip adapter in onCreate. A background task builds the available
 * list from three bundled JSON subject assets and leaves out every category whose name is already
 * chosen. Tapping a list item moves it to the chips, removing a chip moves it back, and reset
 * moves all chips back. On back press the chip selection goes to the registered listener and the
 * parse task is cancelled.
 */
package se.elderel.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.adapter.EducationCategoriesAdapter;
import se.elderel.android.domain.EducationCategory;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.interfaces.OnClickRemoveInterface;
import se.elderel.android.interfaces.OnClickSelectEducationCategoriesInterface;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.view.SelectFilterDialogView;

public class SelectEducationCategoriesDialog extends SelectFilterDialogView {

    private static final String TAG = SelectEducationCategoriesDialog.class.getSimpleName();
    private static final String BUNDLE_ARGS_SELECTED_CATEGORIES = "Bundle_args.selected_categories";

    private EducationCategoryChipAdapter chipAdapter;
    private EducationCategoriesAdapter adapter;
    private ArrayList<EducationCategory> selectedCategories;
    private OnClickSelectEducationCategoriesInterface onClickSelectEducationCategoriesInterface;
    /**
     * Kept so the task can be cancelled from onDestroyView and backPressed; it is cleared in
     * onDestroy.
     */
    private ParseSubjectAsyncTask parseSubjectAsyncTask;

    public SelectEducationCategoriesDialog() {
        // Built in the constructor so it already exists when onCreate wires its remove listener
        // and fills it, and when onViewCreated hands it to the base dialog.
        chipAdapter = new EducationCategoryChipAdapter();
    }

    /**
     * The selection travels in the arguments bundle so it is restored with the fragment; onCreate
     * reads the arguments without a null check, so instances must come from this factory.
     */
    public static SelectEducationCategoriesDialog getInstance(ArrayList<EducationCategory> selectedCategories) {
        SelectEducationCategoriesDialog dialog = new SelectEducationCategoriesDialog();

        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_ARGS_SELECTED_CATEGORIES, selectedCategories);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same list is read by the background task to exclude categories whose names are
        // already chosen.
        selectedCategories = getArguments().getParcelableArrayList(BUNDLE_ARGS_SELECTED_CATEGORIES);
        adapter = new EducationCategoriesAdapter();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // The item is fetched before removeItem, because removing it would shift the
                // positions.
                EducationCategory category = adapter.getItemAt(position);
                adapter.removeItem(category);
                chipAdapter.add(category);
            }
        });

        chipAdapter.setOnClickRemoveInterface(new OnClickRemoveInterface() {
            @Override
            public void onClickRemove(int position) {
                // The chip is read before remove(position), while the position still points at it;
                // getItemAt hands back a new EducationCategory built from the chip item.
                adapter.addItem(chipAdapter.getItemAt(position));
                chipAdapter.remove(position);
            }
        });

        chipAdapter.addAll(selectedCategories);

        // Started after the chips are filled; its result reaches the list adapter in onPostExecute
        // on the UI thread.
        parseSubjectAsyncTask = new ParseSubjectAsyncTask();
        parseSubjectAsyncTask.execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The anonymous listeners refer to this fragment, so they are detached from the adapters
        // before the adapters are dropped.
        adapter.setOnItemClickListener(null);
        chipAdapter.setOnClickRemoveInterface(null);
        adapter = null;
        chipAdapter = null;
        parseSubjectAsyncTask = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This dialog has no search, which is why onTextChanged does nothing.
        displaySearchBar(false);
        setChipAdapter(chipAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the parse once the view is gone, so its result is not pushed into the list or the
        // progress bar.
        cancelParseTask();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onTextChanged(String text) {
    }

    @Override
    public void onClickReset() {
        // The chips are read before removeAll empties them; they are returned to the list first.
        List<EducationCategory> items = chipAdapter.getSelectedItems();
        adapter.addAll(items);
        chipAdapter.removeAll();
    }

    @Override
    public void backPressed() {
        // The listener is optional; without one the selection is simply not reported.
        if (onClickSelectEducationCategoriesInterface != null) {
            onClickSelectEducationCategoriesInterface.onClickSelect(chipAdapter.getSelectedItems());
        }
        cancelParseTask();
    }

    public void setOnClickSelectEducationCategoriesInterface(OnClickSelectEducationCategoriesInterface onClickSelectEducationCategoriesInterface) {
        this.onClickSelectEducationCategoriesInterface = onClickSelectEducationCategoriesInterface;
    }

    private void cancelParseTask() {
        if (parseSubjectAsyncTask != null) {
            // Passing true lets the worker thread be interrupted; a cancelled task reports to
            // onCancelled instead of onPostExecute.
            parseSubjectAsyncTask.cancel(true);
        }
    }

    private class ParseSubjectAsyncTask extends AsyncTask<Void, Void, List<EducationCategory>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            displayProgressBar(true);
        }

        @Override
        protected List<EducationCategory> doInBackground(Void... params) {
            // Subject names come only from the UOH asset's keys, and each name is then looked up
            // in all three assets. If a name is missing from the YH or FHSK asset, getIds throws,
            // the catch below logs it, and the list holds only the categories built so far, with
            // the chosen-name filter never reached.
            ArrayList<EducationCategory> educationCategoryList = new ArrayList<>();
            JSONObject jsonUOHobject;
            JSONObject jsonYHobject;
            JSONObject jsonFHSKobject;

            try {
                jsonUOHobject = FileUtils.getJSONFromAsset("UOH_subjects.json", getActivity());
                jsonYHobject = FileUtils.getJSONFromAsset("YH_subjects.json", getActivity());
                jsonFHSKobject = FileUtils.getJSONFromAsset("FHSK_subjects.json", getActivity());

                Iterator<String> iterator = jsonUOHobject.keys();
                ArrayList<Integer> uohIds;
                ArrayList<Integer> yhIds;
                ArrayList<Integer> fhskIds;

                while (iterator.hasNext()) {
                    String subjectName = iterator.next();

                    uohIds = getIds(jsonUOHobject, subjectName);
                    yhIds = getIds(jsonYHobject, subjectName);
                    fhskIds = getIds(jsonFHSKobject, subjectName);

                    // The constructor takes the FHSK ids before the YH ids, the reverse of the
                    // lookup order above.
                    EducationCategory educationCategory = new EducationCategory(subjectName, uohIds, fhskIds, yhIds);
                    educationCategoryList.add(educationCategory);
                }


                Iterator<EducationCategory> iterator1 = educationCategoryList.iterator();
                while (iterator1.hasNext()) {
                    EducationCategory category = iterator1.next();

                    // A category is dropped when its name equals the name of any chosen category.
                    for (int i = 0; i < selectedCategories.size(); i++) {
                        if (selectedCategories.get(i).getName().equals(category.getName())) {
                            iterator1.remove();
                        }
                    }
                }


            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // Returns whatever was built, which is empty if the first asset fails to load.
            return educationCategoryList;
        }

        @Override
        protected void onPostExecute(List<EducationCategory> educationCategories) {
            super.onPostExecute(educationCategories);

            // After cancellation the adapter and progress bar are left as they are.
            if (isCancelled()) {
                return;
            }

            displayProgressBar(false);
            // Replaces the list contents wholesale; notifyDataSetChanged then redraws every row.
            adapter.setCategories(educationCategories);
            adapter.notifyDataSetChanged();
        }

        /**
         * Throws JSONException when the key is absent or its value is not an array of objects.
         * Entries for which JsonHelper.hasNotNullValue rejects "id" are skipped, so the result can
         * be shorter than the array, whose length only sizes the list.
         */
        public ArrayList<Integer> getIds(JSONObject jsonObject, String jsonArrayName) throws JSONException {
            JSONArray jsonArray = jsonObject.getJSONArray(jsonArrayName);
            ArrayList<Integer> ids = new ArrayList<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                if (JsonHelper.hasNotNullValue(jsonObject1, "id")) {
                    ids.add(jsonObject1.getInt("id"));
                }
            }
            return ids;
        }
    }

    /**
     * Shows each chosen category as a chip titled with its name.
     */
    public class EducationCategoryChipAdapter extends AbstractEstrellaAdapter<EducationCategory> {
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, EducationCategory item) {
            ChipViewHolder viewHolder = (ChipViewHolder) holder;
            viewHolder.titleTextView.setText(item.getName());
        }

        /**
         * Returns a new EducationCategory made from the chip at that position, not the object held
         * by the chip list.
         */
        public EducationCategory getItemAt(int position) {
            return new EducationCategory(getSelectedItems().get(position));
        }
    }
}
