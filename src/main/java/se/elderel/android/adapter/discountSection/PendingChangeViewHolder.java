/*
 * Shows one pending change as text rendered from HTML. A tap opens a verification dialog for the
 * change's value through the hosting activity.
 */
package se.elderel.android.adapter.discountSection;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.pendingchange.PendingChange;
import se.elderel.android.fragments.VerifyPendingChangesFragment;

public class PendingChangeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after super(view), so itemView is already set when this lookup
     * happens.
     */
    private TextView valueTextView = itemView.findViewById(R.id.valueTextView);

    PendingChangeViewHolder(View view) {
        super(view);
    }

    public void bind(final PendingChange pendingChange, String displayText, final String pendingChangeValue) {
        // displayText is rendered as HTML for display, while pendingChangeValue is what the dialog
        // receives.
        valueTextView.setText(Html.fromHtml(displayText));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VerifyPendingChangesFragment dialogFragment = VerifyPendingChangesFragment.newInstance(pendingChangeValue);

                // The row's context must be a SlidingContentActivity; with any other context this
                // cast throws ClassCastException.
                SlidingContentActivity slidingContentActivity = (SlidingContentActivity)itemView.getContext();
                slidingContentActivity.showDialogFragment(dialogFragment);
            }
        });
    }
}
