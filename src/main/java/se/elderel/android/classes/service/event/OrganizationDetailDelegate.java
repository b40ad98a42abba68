/*
 * Callback that reports a parsed organization detail along with the raw JSON object it came from,
 * or a failure.
 */
package se.elderel.android.classes.service.event;

import org.json.JSONObject;

import se.elderel.android.domain.event.OrganizationDetail;

public interface OrganizationDetailDelegate {

    void onGetOrganizationDetailSuccess(OrganizationDetail organizationDetail, JSONObject response);

    void onGetOrganizationDetailError();
}
