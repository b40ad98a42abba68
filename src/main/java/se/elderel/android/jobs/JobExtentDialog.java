/*
 * Shows a full-screen dialog for picking one of at most three JobExtent options with the three
 * fixed radio buttons from its layout. The caller sets the options with setJobExtents, which
 * preselects the first one, and may then preselect another by name with selectJobExtentByString.
 * onViewCreated checks the button of the current selection and labels one button per option.
 * Checking a button updates selectedJobExtent through that button's listener, and the caller reads
 * the choice with getSelectedExtent.
 */
package se.elderel.android.jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.JobExtent;
import se.elderel.android.fragments.FullScreenSelectDialogFragment;
import se.elderel.android.view.CustomFontTextView;

public class JobExtentDialog extends FullScreenSelectDialogFragment {
  private static final String TAG = JobExtentDialog.class.getSimpleName();

  public static JobExtentDialog getInstance() {
    return new JobExtentDialog();
  }

  protected RecyclerView recyclerView;

  /**
   * Defaults to an empty list, so if setJobExtents is never called no button is labeled and
   * getSelectedExtent returns null.
   */
  private List<JobExtent> jobExtents = new ArrayList<>();

  private JobExtent selectedJobExtent = null;
  private List<RadioButton> radioButtons = new ArrayList<>();

  /**
   * Matches the three radio button ids wired in addButtons.
   */
  private static final int RADIO_GROUP_SIZE = 3;

  public String getTitle() {
    return getString(R.string.select_extent);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_radio_selection, null, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    addButtons(view);
    CustomFontTextView customFontTextView = view.findViewById(R.id.titleTextView);
    customFontTextView.setText(getTitle());
  }

  /**
   * Matches names ignoring case. With no match the previous selection stays, and with duplicate
   * names the last match wins. getName is called on each element, so names must be non-null.
   */
  public void selectJobExtentByString(String jobExtent) {
    for (JobExtent myJobExtent : jobExtents) {
      if (myJobExtent.getName().equalsIgnoreCase(jobExtent)) {
        selectedJobExtent = myJobExtent;
      }
    }
  }

  public JobExtent getSelectedExtent() {
    return selectedJobExtent;
  }

  /**
   * Accepts one to three items, and the first one becomes the selection. get(0) throws on an empty
   * list.
   */
  public void setJobExtents(final List<JobExtent> jobExtents) {
    this.jobExtents = jobExtents;

    if (jobExtents.size() > RADIO_GROUP_SIZE) {
      throw new IllegalArgumentException("JobExtentDialog supports only " + RADIO_GROUP_SIZE + " items");
    }

    selectedJobExtent = jobExtents.get(0);
  }

  private void addButtons(final View view) {
    // Cleared so that a recreated view does not append to buttons from an earlier view; index i in
    // radioButtons must line up with index i in jobExtents.
    radioButtons.clear();
    addRadioButton(view, R.id.radioButton1, 0);
    addRadioButton(view, R.id.radioButton2, 1);
    addRadioButton(view, R.id.radioButton3, 2);
    initRadioButtons();
  }

  private void initRadioButtons() {
    for (int index = 0; index < jobExtents.size(); index++) {
      if (hasItemAtIndex(index)) {
        // Compares by reference, so it matches the element that setJobExtents,
        // selectJobExtentByString or a button took from jobExtents.
        if (jobExtents.get(index) == selectedJobExtent) {
          // Checking the button of the current selection triggers its listener, which selects the
          // same index; the assignment on the next line sets the same value again.
          radioButtons.get(index).setChecked(true);
          selectedJobExtent = jobExtents.get(index);
        }
        radioButtons.get(index).setText(jobExtents.get(index).getDisplayName());
      }
    }
  }

  /**
   * Each listener captures its fixed index, and only the check event updates the selection;
   * unchecking is ignored.
   */
  private void addRadioButton(final View view, final int id, final int index) {
    final RadioButton radioButton = view.findViewById(id);
    radioButtons.add(radioButton);
    radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (isChecked) {
          selectItemAtIndex(index);
        }
      }
    });
  }

  /**
   * Guards buttons beyond the number of options: with two extents, checking the third button
   * changes nothing.
   */
  private boolean hasItemAtIndex(final int index) {
    return jobExtents != null && index < jobExtents.size();
  }

  private void selectItemAtIndex(final int index) {
    if (hasItemAtIndex(index)) {
      selectedJobExtent = jobExtents.get(index);
    }
  }
}
