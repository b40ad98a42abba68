package se.elderel.android.listener;

import java.util.List;

import se.elderel.android.domain.EducationProvider;

/**
 * A callback that receives a list of education providers chosen in a selection.
 */
public interface OnClickSelectEducationProviderListener {
    void onClickEducationProvider(List<EducationProvider> items);
}
