/*
 * onCreate builds one EducationLocation per COUNTIES row and puts them in an EducationTownAdapter.
 * Every county passed in through getInstance is then moved from that list to the chip adapter.
 * Clicking a list row moves its county to the chips, removing a chip moves it back, reset moves
 * all chips back, and typing filters the list. backPressed reports the chip adapter's current
 * items to the listener, if one is set.
 */
package se.elderel.android.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import se.elderel.android.R;
import se.elderel.android.adapter.AbstractEstrellaAdapter;
import se.elderel.android.adapter.EducationTownAdapter;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.interfaces.OnClickRemoveInterface;
import se.elderel.android.interfaces.OnClickSelectEducationTownListener;
import se.elderel.android.interfaces.OnItemClickListener;

/**
 * Picker of Swedish counties for the education search; a county stands for its towns, and the
 * search finds counties by town name. The chosen counties are handed to the listener on back.
 */
public class SelectTownDialogView extends SelectFilterDialogView {

    private static final String BUNDLE_ARGS_SELECTED_LOCATIONS = "Bundle_args.selected_locations";

    /**
     * Each row holds a county name and its towns as one comma-separated string, which onCreate
     * splits into the county's town list.
     */
    private static final String[][] COUNTIES = {
            {"Stockholms län", "Stockholm,Solna,Sundbyberg,Södertälje,Huddinge,Nacka,Täby,Lidingö,Norrtälje,Botkyrka,Haninge,Järfälla,Sollentuna"},
            {"Uppsala län", "Uppsala,Enköping,Östhammar,Tierp,Knivsta"},
            {"Södermanlands län", "Eskilstuna,Nyköping,Katrineholm,Strängnäs,Flen"},
            {"Östergötlands län", "Linköping,Norrköping,Motala,Mjölby,Finspång"},
            {"Jönköpings län", "Jönköping,Värnamo,Nässjö,Gislaved,Eksjö"},
            {"Kronobergs län", "Växjö,Ljungby,Älmhult,Alvesta"},
            {"Kalmar län", "Kalmar,Västervik,Oskarshamn,Nybro,Vimmerby"},
            {"Gotlands län", "Visby"},
            {"Blekinge län", "Karlskrona,Karlshamn,Ronneby,Sölvesborg"},
            {"Skåne län", "Malmö,Lund,Helsingborg,Kristianstad,Landskrona,Trelleborg,Ystad,Hässleholm"},
            {"Hallands län", "Halmstad,Varberg,Kungsbacka,Falkenberg"},
            {"Västra Götalands län", "Göteborg,Borås,Trollhättan,Skövde,Uddevalla,Alingsås,Lidköping,Vänersborg,Mölndal"},
            {"Värmlands län", "Karlstad,Arvika,Kristinehamn,Säffle"},
            {"Örebro län", "Örebro,Karlskoga,Lindesberg,Kumla"},
            {"Västmanlands län", "Västerås,Köping,Sala,Fagersta"},
            {"Dalarnas län", "Falun,Borlänge,Ludvika,Mora,Avesta"},
            {"Gävleborgs län", "Gävle,Sandviken,Hudiksvall,Bollnäs,Söderhamn"},
            {"Västernorrlands län", "Sundsvall,Härnösand,Örnsköldsvik,Sollefteå"},
            {"Jämtlands län", "Östersund,Strömsund,Åre"},
            {"Västerbottens län", "Umeå,Skellefteå,Lycksele"},
            {"Norrbottens län", "Luleå,Piteå,Kiruna,Boden,Gällivare"}
    };

    private EducationTownAdapter adapter;
    /**
     * Created with the fragment so it exists before onCreate fills it and before onViewCreated
     * attaches it.
     */
    private EducationTownChipAdapter chipAdapter = new EducationTownChipAdapter();
    private OnClickSelectEducationTownListener onClickSelectEducationTownListener;

    /**
     * The chosen counties travel in the arguments bundle and must not be null.
     */
    public static SelectTownDialogView getInstance(ArrayList<EducationLocation> selectedLocations) {
        SelectTownDialogView selectTownDialogView = new SelectTownDialogView();
        Bundle args = new Bundle();
        args.putParcelableArrayList(BUNDLE_ARGS_SELECTED_LOCATIONS, selectedLocations);
        selectTownDialogView.setArguments(args);
        return selectTownDialogView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only instances made through getInstance have arguments here.
        ArrayList<EducationLocation> selectedLocations = getArguments().getParcelableArrayList(BUNDLE_ARGS_SELECTED_LOCATIONS);

        // Every county goes into the adapter, so getLocationAt finds it again after its chip is
        // removed; the chosen ones are then taken out of the list.
        ArrayList<EducationLocation> locations = new ArrayList<>();
        for (String[] county : COUNTIES) {
            EducationLocation location = new EducationLocation();
            location.setName(county[0]);
            // Copying into a new ArrayList gives a list that can grow and shrink, which
            // Arrays.asList alone cannot.
            location.setTowns(new ArrayList<>(Arrays.asList(county[1].split(","))));
            locations.add(location);
        }
        adapter = new EducationTownAdapter();
        adapter.setEducationTowns(locations);
        // Each passed county is taken out of the list so that it shows only as a chip.
        for (EducationLocation selectedLocation : selectedLocations) {
            adapter.removeItem(selectedLocation);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(int position) {
                // A click moves the county at that list position over to the chips.
                EducationLocation location = adapter.getLocationAt(position);
                adapter.removeItem(location);
                chipAdapter.add(location);
            }
        });

        chipAdapter.setOnClickRemoveInterface(new OnClickRemoveInterface() {
            @Override
            public void onClickRemove(int position) {
                // The item is read before the chip is removed, since removal shifts the later
                // positions.
                adapter.addItem(chipAdapter.getSelectedItems().get(position));
                chipAdapter.remove(position);
            }
        });
        // The chips start with the counties passed in.
        chipAdapter.addAll(selectedLocations);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchBar.setHint(getString(R.string.hint_select_towns));
        // This runs after super.onViewCreated, which gives the chip row its layout manager and
        // spacing.
        setChipAdapter(chipAdapter);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void onTextChanged(String text) {
        // The adapter's own filter decides what matches the text; chosen counties are not in the
        // list, so they never show.
        adapter.getFilter().filter(text);
    }

    @Override
    public void onClickReset() {
        // Chips go back into the list before they are cleared, so every county ends up in the list
        // again.
        adapter.addAll(chipAdapter.getSelectedItems());
        chipAdapter.removeAll();
    }

    @Override
    public void backPressed() {
        if (onClickSelectEducationTownListener != null) {
            // Reads the chip adapter's items as they stand, so chips removed before leaving are
            // not reported.
            onClickSelectEducationTownListener.onClickTowns(chipAdapter.getSelectedItems());
        }
    }

    public void setOnClickSelectEducationTownListener(OnClickSelectEducationTownListener onClickSelectEducationTownListener) {
        this.onClickSelectEducationTownListener = onClickSelectEducationTownListener;
    }

    /**
     * An inner class, so it can reach the dialog. Binding casts every holder to ChipViewHolder, so
     * the base adapter has to create that holder type.
     */
    public class EducationTownChipAdapter extends AbstractEstrellaAdapter<EducationLocation> {
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, int position, EducationLocation item) {
            ((ChipViewHolder) holder).titleTextView.setText(item.getName());
        }
    }
}
