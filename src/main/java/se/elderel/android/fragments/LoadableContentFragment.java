/*
 * A base fragment that switches a screen between loading, content and error views and remembers
 * which of the three it showed last. Subclasses inflate through inflateViewWithDefault or bind the
 * two status views themselves. They then register their content views with setContentViews and
 * call the set...State methods as requests start and finish.
 */
package se.elderel.android.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.view.NetworkStateErrorView;

public class LoadableContentFragment  extends BaseFragment {

    public enum State {
        LOADING, SUCCESS, ERROR
    }

    protected View loadingStateView;
    protected NetworkStateErrorView networkStateErrorView;
    /**
     * Stays null until the first set...State call. hideAllViews leaves it unchanged, so isLoading
     * can still return true after everything is hidden.
     */
    protected State state;
    /**
     * Starts out empty so the state methods work before setContentViews is called. Arrays.asList
     * later replaces it with a fixed-size list backed by the passed array.
     */
    protected List<View> contentViews = new ArrayList<>();

    protected View inflateViewWithDefault(int layoutId, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(layoutId, container, false);
        // The layout is expected to use the default ids R.id.errorView and R.id.progressBar for
        // its error and progress views.
        inflateLoadingAndErrorViews(view, R.id.errorView, R.id.progressBar);
        return view;
    }

    protected void inflateLoadingAndErrorViews(View rootView, int errorViewRes, int progressBarRes) {
        networkStateErrorView = (NetworkStateErrorView) rootView.findViewById(errorViewRes);
        loadingStateView = rootView.findViewById(progressBarRes);
    }

    protected void setContentViews(View ... contentViews) {
        this.contentViews = Arrays.asList(contentViews);
    }

    protected void setLoadingState() {
        setContentViewsVisibility(View.GONE);
        ViewUtil.setVisibility(networkStateErrorView, View.GONE);
        ViewUtil.setVisibility(loadingStateView, View.VISIBLE);
        state = State.LOADING;
    }

    protected void setErrorState() {
        setContentViewsVisibility(View.GONE);
        ViewUtil.setVisibility(networkStateErrorView, View.VISIBLE);
        ViewUtil.setVisibility(loadingStateView, View.GONE);
        state = State.ERROR;
    }

    protected void setSuccessState() {
        setContentViewsVisibility(View.VISIBLE);
        ViewUtil.setVisibility(networkStateErrorView, View.GONE);
        ViewUtil.setVisibility(loadingStateView, View.GONE);
        state = State.SUCCESS;
    }

    protected void hideAllViews() {
        setContentViewsVisibility(View.GONE);
        ViewUtil.setVisibility(networkStateErrorView, View.GONE);
        ViewUtil.setVisibility(loadingStateView, View.GONE);
    }

    public boolean isLoading() {
        return state == State.LOADING;
    }

    private void setContentViewsVisibility(int visibility) {
        for (View contentView : contentViews) {
            contentView.setVisibility(visibility);
        }
    }
}
