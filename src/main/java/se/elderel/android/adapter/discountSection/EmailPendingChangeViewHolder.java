/*
 * Binds the email-verification row. A blank pending value shows a generic message, any other value
 * is formatted into the message, and the base holder gets the change, that text and the value.
 */
package se.elderel.android.adapter.discountSection;

import android.text.TextUtils;
import android.view.View;

import se.elderel.android.R;
import se.elderel.android.domain.pendingchange.PendingChange;

public class EmailPendingChangeViewHolder extends PendingChangeViewHolder {
    EmailPendingChangeViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(PendingChange pendingChange) {
        if (pendingChange == null) {
            return;
        }
        super.bind(
                pendingChange,
                TextUtils.isEmpty(pendingChange.getValue()) ? itemView.getContext().getResources().getString(R.string.verify_email_text2) : String.format(itemView.getContext().getResources().getString(R.string.verify_email_text), pendingChange.getValue()),
                pendingChange.getValue()
        );
    }
}
