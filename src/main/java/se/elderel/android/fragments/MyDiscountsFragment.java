/*
 * Shows the signed-in user's favorite partners as a vertical list. The screen starts in the
 * loading state; addVisitedPartnersFromPreferences then asks the user service for an access token
 * and uses it to ask FavoritesHelper for all favorites. A successful fetch goes through addData,
 * which hands the list to the adapter and shows the list. A token failure, an unauthorized token
 * or a failed fetch shows the network error view instead, and tapping that view runs the same load
 * again.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.realm.RealmList;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.MyDiscountsAdapter;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.listener.FavoriteListDelegate;
import se.elderel.android.listener.FavoritesHelper;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.RecyclerViewEmptyState;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class MyDiscountsFragment extends BaseFragment {

    private static final String TAG = "MyDiscountsFragment";

    /**************/
    /** Variables */
    /**************/

    private RecyclerViewEmptyState recyclerView;
    /**
     * Created once in onCreate, so it outlives view re-creation; each onViewCreated attaches this
     * same adapter to the new RecyclerView.
     */
    private MyDiscountsAdapter discountsAdapter;
    private View emptyStateView, loadingView;
    private NetworkStateErrorView networkErrorStateView;

    /***************************/
    /** Lifecycle */
    /***************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discountsAdapter = new MyDiscountsAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_discounts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerViewEmptyState) view.findViewById(R.id.recyclerview);
        emptyStateView = view.findViewById(R.id.emptyStateView);
        networkErrorStateView = (NetworkStateErrorView) view.findViewById(R.id.networkErrorState);
        loadingView = view.findViewById(R.id.loadingStateView);

        // Pads the root by the system bar insets so content sits clear of the status and
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        networkErrorStateView.setForegroundColor(ContextCompat.getColor(getActivity(), R.color.darkGrey));
        // Retry runs the same token and favorites request; the visible views stay as they are
        // until one of its callbacks calls toggleVisibility.
        networkErrorStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addVisitedPartnersFromPreferences();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new VerticalItemDecorator(6, 6, true));
        recyclerView.setAdapter(discountsAdapter);
        recyclerView.setEmptyView(emptyStateView);

        // Loading view on and everything else off until the request below answers.
        toggleVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);

        addVisitedPartnersFromPreferences();
        googleAnalyticsTrackView("My discounts screen");
    }

    /**
     * Arguments are View visibility constants in the order loading, list, empty, error; each call
     * sets all four views, so every caller states the whole screen.
     */
    private void toggleVisibility(int loading, int main, int empty, int error) {
        loadingView.setVisibility(loading);
        recyclerView.setVisibility(main);
        emptyStateView.setVisibility(empty);
        networkErrorStateView.setVisibility(error);
    }

    /**
     * Passes the fetched partners, plus a new empty RealmList as the adapter's second data set,
     * then shows the list and hides the loading, empty and error views.
     */
    private void addData(List<Partner> visited) {
        RealmList<Partner> newPartners = new RealmList<>();
        discountsAdapter.setData(visited, newPartners);
        toggleVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE);
    }

   /**
    * Two nested async calls: the favorites request starts only after a token arrives, and each of
    * the four callbacks ends in toggleVisibility, either through addData with the list or directly
    * with the error view.
    */
   private void addVisitedPartnersFromPreferences() {
        final FavoritesHelper favoritesHelper = new FavoritesHelper();
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String token) {
                favoritesHelper.getAllFavoritePartners(token, new FavoriteListDelegate() {
                    @Override
                    public void onGetAllFavorites(List<Partner> favorites) {
                        addData(favorites);
                    }

                    @Override
                    public void onGetAllFavoritesFail() {
                        toggleVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                    }
                });
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                toggleVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }

            @Override
            public void onGetAccessTokenFail(String message) {
                toggleVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE);
            }
        });
    }
}
