/*
 * Dialog that makes the user pick one of five countries before continuing. The OK button stays
 * disabled until a country tile is tapped; a tap dims every tile, highlights the tapped one and
 * records it in selectedView. OK maps that view to a LocaleService country, changes the language
 * and the country, records in preferences that a country was chosen, dismisses itself and notifies
 * the host activity.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.view.ProgressButton;

public class SelectCountryDialog extends SuperFormAppCompatDialogFragment {

    private View sweden;
    private View norway;
    private View unitedKingdom;
    private View france;
    private View poland;

    private ProgressButton okButton;

    private View selectedView;

    private final LocaleService localeService = new LocaleService();

    public static SelectCountryDialog newInstance() {
        SelectCountryDialog selectCountryDialog = new SelectCountryDialog();
        // Not cancelable, so back press or a tap outside cannot close the dialog before a country
        // is chosen.
        selectCountryDialog.setCancelable(false);
        return selectCountryDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_select_country, container, false);

        unitedKingdom = view.findViewById(R.id.united_kingdom);
        sweden = view.findViewById(R.id.sweden);
        norway = view.findViewById(R.id.norway);
        france = view.findViewById(R.id.france);
        poland = view.findViewById(R.id.poland);

        okButton = (ProgressButton) view.findViewById(R.id.okButton);
        okButton.setDisabledState();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                buttonClicked();
            }
        });
        // All tiles are reset on each tap, so exactly one stays highlighted, at full alpha with a
        // black border.
        final List<View> views = Arrays.asList(unitedKingdom, sweden, norway, france, poland);
        for (final View currentView : views) {
            currentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    setViewsUnselected(views);
                    setViewSelected(v);
                    okButton.setEnabledState();
                }
            });
        }
        return view;
    }

    private void setViewsUnselected(final List<View> allViews) {
        for (final View theView : allViews) {
            theView.setAlpha(0.5f);
            theView.setBackground(null);
        }
    }

    private void setViewSelected(final View view) {
        selectedView = view;
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shp_border_black));
        view.setAlpha(1);
    }

    private void buttonClicked() {
        final LocaleService.Country country = getSelectedCountry();
        // The locale change reports completion through a callback, while the country change and
        // the remaining steps run right away. The host activity must be both a
        // SlidingContentActivity and a BaseActivity for the casts to succeed.
        localeService.changeLocale(getContext(), country.getLanguageCode(), new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                ((SlidingContentActivity) getActivity()).didChangeLocale();
            }
        });
        localeService.changeCountry(country.getCountryName());
        ((BaseActivity) getActivity()).didChangeCountry();
        ElderelApplication.getPreferencesHandler().setDidSelectCountry(true);
        this.dismiss();
        ((SlidingContentActivity) getActivity()).applyActionBarPolicyOnCurrentTab();
    }

    /**
     * Compares view references; Sweden is the fallback branch, so it covers the Sweden tile and a
     * null selection alike.
     */
    private LocaleService.Country getSelectedCountry() {
        if (selectedView == norway) {
            return localeService.getNorway();
        }
        if (selectedView == unitedKingdom) {
            return localeService.getUnitedKingdom();
        }
        if (selectedView == france) {
            return localeService.getFrance();
        }
        if (selectedView == poland) {
            return localeService.getPoland();
        }
        return localeService.getSweden();
    }
}
