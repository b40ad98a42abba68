/*
 * Callback that receives parsed jobs together with the server's total count and pages.
 */
package se.elderel.android.classes.service.job;

import java.util.List;

import se.elderel.android.domain.StudentJob;

public interface OnJobTaskSuccess {
    void onJobTaskSuccess(List<StudentJob> jobs, String totalJobCount, int totalPages);
}
