/*
 * Gives typed references to the views of the fragment_student_job_list layout, so callers need no
 * id lookups of their own. Both inflate methods build the view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order, wraps the included header in its own
 * binding, and calls the private constructor only when every view was found. The first missing
 * view stops the lookup and raises a NullPointerException that names its id, so a finished binding
 * never holds a null reference.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;

public final class FragmentStudentJobListBinding implements ViewBinding {
  /**
   * The exact view bind received, cast to RelativeLayout and returned unchanged by getRoot. If the
   * layout root is any other type, bind fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView jobLogo;

  @NonNull
  public final ProgressBar jobProgressBar;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  @NonNull
  public final NetworkStateErrorView networkStateErrorView;

  @NonNull
  public final RelativeLayout studentJobActionBar;

  /**
   * Holds a binding object for the included header layout, not a View, so the header's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutStudentjobHeaderBinding studentJobHeader;

  @NonNull
  public final RecyclerView studentJobsRecyclerView;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentStudentJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView jobLogo,
      @NonNull ProgressBar jobProgressBar, @NonNull LinearLayout loadingStateView,
      @NonNull CustomFontTextView loadingTextView,
      @NonNull NetworkStateErrorView networkStateErrorView,
      @NonNull RelativeLayout studentJobActionBar,
      @NonNull LayoutStudentjobHeaderBinding studentJobHeader,
      @NonNull RecyclerView studentJobsRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.jobLogo = jobLogo;
    this.jobProgressBar = jobProgressBar;
    this.loadingStateView = loadingStateView;
    this.loadingTextView = loadingTextView;
    this.networkStateErrorView = networkStateErrorView;
    this.studentJobActionBar = studentJobActionBar;
    this.studentJobHeader = studentJobHeader;
    this.studentJobsRecyclerView = studentJobsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false because the inflater would then return the parent instead of
   * the layout root, and bind needs the root. The parent only supplies layout parameters. When
   * attachToParent is true the parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentStudentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_student_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentJobListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below. For example, if loadingStateView is absent, id still holds
      // R.id.loadingStateView at the break, the views after it are never searched, and the thrown
      // message names that id.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.jobLogo;
      ImageView jobLogo = ViewBindings.findChildViewById(rootView, id);
      if (jobLogo == null) {
        break missingId;
      }

      id = R.id.jobProgressBar;
      ProgressBar jobProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (jobProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      CustomFontTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.networkStateErrorView;
      NetworkStateErrorView networkStateErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkStateErrorView == null) {
        break missingId;
      }

      id = R.id.studentJobActionBar;
      RelativeLayout studentJobActionBar = ViewBindings.findChildViewById(rootView, id);
      if (studentJobActionBar == null) {
        break missingId;
      }

      id = R.id.studentJobHeader;
      View studentJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (studentJobHeader == null) {
        break missingId;
      }
      // The header's children are left to LayoutStudentjobHeaderBinding.bind, which runs before
      // the recycler view lookup below.
      LayoutStudentjobHeaderBinding binding_studentJobHeader = LayoutStudentjobHeaderBinding.bind(studentJobHeader);

      id = R.id.studentJobsRecyclerView;
      RecyclerView studentJobsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (studentJobsRecyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentStudentJobListBinding((RelativeLayout) rootView, backButton, jobLogo,
          jobProgressBar, loadingStateView, loadingTextView, networkStateErrorView,
          studentJobActionBar, binding_studentJobHeader, studentJobsRecyclerView);
    }
    // Only reached through a break, so id is always the missing view's id; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
