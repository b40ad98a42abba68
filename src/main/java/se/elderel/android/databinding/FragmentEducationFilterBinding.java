/*
 * Looks up every child view that the education filter layout needs and holds them in one object
 * with typed, non-null fields. A caller either calls inflate, which inflates the layout and hands
 * the new root to bind, or passes an already inflated root straight to bind. bind resolves the
 * twenty-six ids one after another and builds the object only when all are found; otherwise it
 * throws, naming the first id that is absent. All fields are final, so each one keeps referring to
 * the view found at bind time.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.ChipGroup;
import se.elderel.android.view.ChoiceChip;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.CustomToggleButton;
import se.elderel.android.view.FilterSelectionView;

/**
 * Implements ViewBinding so generic code can reach the root of any binding through getRoot; the
 * public final fields are how callers reach the child views without their own findViewById calls.
 */
public final class FragmentEducationFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to RelativeLayout, so a root of any
   * other class fails there with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids exactly, including the capitalised TypeTextView, which is
   * also why its lookup comes first in bind.
   */
  @NonNull
  public final CustomFontTextView TypeTextView;

  @NonNull
  public final CustomToggleButton allToggleButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ChoiceChip distanceAllRadioButton;

  @NonNull
  public final ChoiceChip distanceNoRadioButton;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final ChoiceChip distanceYesRadioButton;

  @NonNull
  public final FilterSelectionView filterCategoryView;

  @NonNull
  public final FilterSelectionView filterCountyView;

  @NonNull
  public final CustomToggleButton folkHighSchoolToggleButton;

  @NonNull
  public final LinearLayout headerFilterViewGroup;

  @NonNull
  public final CustomFontTextView resetButton;

  @NonNull
  public final FilterSelectionView schoolFilterView;

  @NonNull
  public final CustomFontTextView searchButton;

  @NonNull
  public final CustomFontTextView searchQueryTextView;

  @NonNull
  public final LinearLayout searchTermWrapper;

  @NonNull
  public final ChipGroup segmentedDistanceGroup;

  @NonNull
  public final ChipGroup segmentedTypeGroup;

  @NonNull
  public final CustomFontTextView semesterTextView;

  @NonNull
  public final AppCompatSpinner startSemesterSpinner;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ChoiceChip typeAllRadioButton;

  @NonNull
  public final ChoiceChip typeCourseRadioButton;

  @NonNull
  public final ChoiceChip typeProgramRadioButton;

  @NonNull
  public final CustomToggleButton universitySchoolToggleButton;

  @NonNull
  public final CustomToggleButton vocationalSchoolToggleButton;

  private FragmentEducationFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView TypeTextView, @NonNull CustomToggleButton allToggleButton,
      @NonNull ImageView cancelButton, @NonNull ChoiceChip distanceAllRadioButton,
      @NonNull ChoiceChip distanceNoRadioButton, @NonNull CustomFontTextView distanceTextView,
      @NonNull ChoiceChip distanceYesRadioButton, @NonNull FilterSelectionView filterCategoryView,
      @NonNull FilterSelectionView filterCountyView,
      @NonNull CustomToggleButton folkHighSchoolToggleButton,
      @NonNull LinearLayout headerFilterViewGroup, @NonNull CustomFontTextView resetButton,
      @NonNull FilterSelectionView schoolFilterView, @NonNull CustomFontTextView searchButton,
      @NonNull CustomFontTextView searchQueryTextView, @NonNull LinearLayout searchTermWrapper,
      @NonNull ChipGroup segmentedDistanceGroup, @NonNull ChipGroup segmentedTypeGroup,
      @NonNull CustomFontTextView semesterTextView,
      @NonNull AppCompatSpinner startSemesterSpinner, @NonNull FrameLayout toolbar,
      @NonNull ChoiceChip typeAllRadioButton, @NonNull ChoiceChip typeCourseRadioButton,
      @NonNull ChoiceChip typeProgramRadioButton,
      @NonNull CustomToggleButton universitySchoolToggleButton,
      @NonNull CustomToggleButton vocationalSchoolToggleButton) {
    this.rootView = rootView;
    this.TypeTextView = TypeTextView;
    this.allToggleButton = allToggleButton;
    this.cancelButton = cancelButton;
    this.distanceAllRadioButton = distanceAllRadioButton;
    this.distanceNoRadioButton = distanceNoRadioButton;
    this.distanceTextView = distanceTextView;
    this.distanceYesRadioButton = distanceYesRadioButton;
    this.filterCategoryView = filterCategoryView;
    this.filterCountyView = filterCountyView;
    this.folkHighSchoolToggleButton = folkHighSchoolToggleButton;
    this.headerFilterViewGroup = headerFilterViewGroup;
    this.resetButton = resetButton;
    this.schoolFilterView = schoolFilterView;
    this.searchButton = searchButton;
    this.searchQueryTextView = searchQueryTextView;
    this.searchTermWrapper = searchTermWrapper;
    this.segmentedDistanceGroup = segmentedDistanceGroup;
    this.segmentedTypeGroup = segmentedTypeGroup;
    this.semesterTextView = semesterTextView;
    this.startSemesterSpinner = startSemesterSpinner;
    this.toolbar = toolbar;
    this.typeAllRadioButton = typeAllRadioButton;
    this.typeCourseRadioButton = typeCourseRadioButton;
    this.typeProgramRadioButton = typeProgramRadioButton;
    this.universitySchoolToggleButton = universitySchoolToggleButton;
    this.vocationalSchoolToggleButton = vocationalSchoolToggleButton;
  }

  /**
   * Returns the same root object that was passed to bind, typed as RelativeLayout rather than
   * plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentEducationFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given: parent then only supplies LayoutParams for
    // the new root, and LayoutInflater returns the layout's own root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_education_filter, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a lookup fails the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any root that contains the layout's ids, for example one inflated elsewhere; each
   * lookup goes through ViewBindings.findChildViewById, which searches the views below rootView.
   */
  @NonNull
  public static FragmentEducationFilterBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id for the error message.
    int id;
    // Only a run in which every lookup succeeds reaches the return at the end of the block; each
    // break skips it and falls through to the error path below.
    missingId: {
      // Lookups run in the ASCII order of the field names, so the capitalised TypeTextView sorts
      // before all lowercase names; when several views are absent, only the first in this order is
      // reported, e.g. with cancelButton and toolbar both missing the message names cancelButton.
      id = R.id.TypeTextView;
      // The generic result is assigned to the declared type, so a view that has this id but a
      // different class throws ClassCastException here rather than taking the missing-id path.
      CustomFontTextView TypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (TypeTextView == null) {
        break missingId;
      }

      id = R.id.allToggleButton;
      CustomToggleButton allToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (allToggleButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.distanceAllRadioButton;
      ChoiceChip distanceAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceAllRadioButton == null) {
        break missingId;
      }

      id = R.id.distanceNoRadioButton;
      ChoiceChip distanceNoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceNoRadioButton == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      CustomFontTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.distanceYesRadioButton;
      ChoiceChip distanceYesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (distanceYesRadioButton == null) {
        break missingId;
      }

      id = R.id.filterCategoryView;
      FilterSelectionView filterCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryView == null) {
        break missingId;
      }

      id = R.id.filterCountyView;
      FilterSelectionView filterCountyView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountyView == null) {
        break missingId;
      }

      id = R.id.folkHighSchoolToggleButton;
      CustomToggleButton folkHighSchoolToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (folkHighSchoolToggleButton == null) {
        break missingId;
      }

      id = R.id.headerFilterViewGroup;
      LinearLayout headerFilterViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerFilterViewGroup == null) {
        break missingId;
      }

      id = R.id.resetButton;
      CustomFontTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.schoolFilterView;
      FilterSelectionView schoolFilterView = ViewBindings.findChildViewById(rootView, id);
      if (schoolFilterView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      CustomFontTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchQueryTextView;
      CustomFontTextView searchQueryTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryTextView == null) {
        break missingId;
      }

      id = R.id.searchTermWrapper;
      LinearLayout searchTermWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchTermWrapper == null) {
        break missingId;
      }

      id = R.id.segmentedDistanceGroup;
      ChipGroup segmentedDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedDistanceGroup == null) {
        break missingId;
      }

      id = R.id.segmentedTypeGroup;
      ChipGroup segmentedTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedTypeGroup == null) {
        break missingId;
      }

      id = R.id.semesterTextView;
      CustomFontTextView semesterTextView = ViewBindings.findChildViewById(rootView, id);
      if (semesterTextView == null) {
        break missingId;
      }

      id = R.id.startSemesterSpinner;
      AppCompatSpinner startSemesterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (startSemesterSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeAllRadioButton;
      ChoiceChip typeAllRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeAllRadioButton == null) {
        break missingId;
      }

      id = R.id.typeCourseRadioButton;
      ChoiceChip typeCourseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeCourseRadioButton == null) {
        break missingId;
      }

      id = R.id.typeProgramRadioButton;
      ChoiceChip typeProgramRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typeProgramRadioButton == null) {
        break missingId;
      }

      id = R.id.universitySchoolToggleButton;
      CustomToggleButton universitySchoolToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (universitySchoolToggleButton == null) {
        break missingId;
      }

      id = R.id.vocationalSchoolToggleButton;
      CustomToggleButton vocationalSchoolToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (vocationalSchoolToggleButton == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views; the RelativeLayout cast
      // holds only if the layout root has that class.
      return new FragmentEducationFilterBinding((RelativeLayout) rootView, TypeTextView,
          allToggleButton, cancelButton, distanceAllRadioButton, distanceNoRadioButton,
          distanceTextView, distanceYesRadioButton, filterCategoryView, filterCountyView,
          folkHighSchoolToggleButton, headerFilterViewGroup, resetButton, schoolFilterView,
          searchButton, searchQueryTextView, searchTermWrapper, segmentedDistanceGroup,
          segmentedTypeGroup, semesterTextView, startSemesterSpinner, toolbar, typeAllRadioButton,
          typeCourseRadioButton, typeProgramRadioButton, universitySchoolToggleButton,
          vocationalSchoolToggleButton);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // as the layout does rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object; for
    // a missing cancelButton the message ends in id/cancelButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
