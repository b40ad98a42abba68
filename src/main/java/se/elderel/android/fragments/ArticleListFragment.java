/*
 * Shows the article start page: a vertical list of article sections and a horizontal strip of
 * categories, both loaded through ArticleFetchHelper whenever the view is created or the error
 * view is tapped. The loading, success and error states are inherited from DetailFragment, and
 * updateData picks one from the fetched sections. navigate lets a payload open an article or a
 * category. If the start page has not finished loading, that request waits in a one-shot listener
 * that updateData runs when the data arrives. Taps from the adapters come back through the
 * ArticleDelegate methods, which swap in a detail or category fragment on the host activity.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.article.ArticleDelegate;
import se.elderel.android.article.ArticleFetchHelper;
import se.elderel.android.article.adapter.ArticleCategoryAdapter;
import se.elderel.android.article.adapter.ArticleListAdapter;
import se.elderel.android.article.service.ArticleService;
import se.elderel.android.article.service.impl.ArticleServiceImpl;
import se.elderel.android.classes.Navigation.Navigatable;
import se.elderel.android.domain.article.ArticleCategory;
import se.elderel.android.domain.article.ArticleSection;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.decorator.BasicItemDecorator;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

public class ArticleListFragment extends DetailFragment implements ArticleDelegate, Navigatable {
    private static final String TAG = ArticleListFragment.class.getSimpleName();

    private RecyclerView articleListRecyclerView;
    private RecyclerView articleCategoriesRecyclerView;
    /**
     * Pending payload action, or null when nothing waits. getData reads it when a fetch completes,
     * not when the fetch starts, so a navigate call made while loading is still honoured.
     */
    private OnTaskCompletedListener onStartPageFetchCompleteListener;
    private ArticleService articleService = new ArticleServiceImpl();
    /**
     * Replaced by each fetch result. showScreen searches it, and getData empties it while a fetch
     * is in flight.
     */
    private List<ArticleCategory> articleCategories = new ArrayList<>();

    public ArticleListFragment() {
    }

    public static ArticleListFragment newInstance() {
        return (new ArticleListFragment());
    }

    @Override
    public void navigate(final String payLoad) {
        if (TextUtils.isEmpty(payLoad)) {
            return;
        }

        // Lowercases the payload and removes every "article/" occurrence. For example,
        // "Article/123" becomes "123", which opens article 123, and "article/news" becomes "news",
        // which is looked up as a category.
        final String parsedPayload = payLoad.toLowerCase().replace("article/", "");
        onStartPageFetchCompleteListener = new OnTaskCompletedListener() {
            @Override
            public void onTaskCompleted() {
                // Clears itself before navigating, so the action runs at most once even if the
                // page reloads.
                onStartPageFetchCompleteListener = null;
                showScreen(parsedPayload);
            }
        };

        // When data is already loaded, the screen is shown at once and the listener is dropped, so
        // a later reload does not repeat the navigation. Otherwise updateData fires it after the
        // next fetch.
        if (state == State.SUCCESS) {
            onStartPageFetchCompleteListener = null;
            showScreen(parsedPayload);
        }
    }

    @Override
    public void showArticle(int articleId) {
        // Does nothing while detached. The cast requires the host to be a SlidingContentActivity.
        if (getActivity() != null) {
            ArticleDetailFragment articleDetailFragment = ArticleDetailFragment.newInstance(articleId);
            ((SlidingContentActivity) getActivity()).switchContent(articleDetailFragment, true, false);
        }
    }

    @Override
    public void showCategory(ArticleCategory articleCategory) {
        if (getActivity() != null) {
            ArticleCategoryFragment articleCategoryFragment = ArticleCategoryFragment.newInstance(articleCategory.getId(), articleCategory.getName());
            ((SlidingContentActivity) getActivity()).switchContent(articleCategoryFragment, true, false);
        }
    }

    @Override
    public void showLatestArticleCategory() {
        if (getActivity() != null) {
            // Opens LatestArticlesCategoryFragment with id -1 and the latest_articles string as
            // its title instead of an ArticleCategory.
            ArticleCategoryFragment articleCategoryFragment = LatestArticlesCategoryFragment.newInstance(-1, getActivity().getString(R.string.latest_articles));
            ((SlidingContentActivity) getActivity()).switchContent(articleCategoryFragment, true, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_article_list, container, false);
        articleListRecyclerView = (RecyclerView) layout.findViewById(R.id.articleListRecyclerView);
        articleCategoriesRecyclerView = (RecyclerView) layout.findViewById(R.id.articleCategoriesRecyclerView);
        networkStateErrorView = (NetworkStateErrorView) layout.findViewById(R.id.networkStateErrorView);
        loadingStateView = layout.findViewById(R.id.loadingStateView);
        setContentViews(articleListRecyclerView, articleCategoriesRecyclerView);

        // Tapping the error view retries the whole start-page fetch.
        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });

        setAppBarLayoutExpanded(true, true);
        googleAnalyticsTrackView("Article list screen");
        // A fetch runs on every view creation, so a recreated view reloads both lists.
        getData();

        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    private void getData() {
        setLoadingState();
        // Emptied before fetching so that a category lookup during loading cannot match stale
        // entries.
        articleCategories.clear();
        new ArticleFetchHelper(articleService, getContext()).fetch(new ArticleFetchHelper.StartPageFetchListener() {
            @Override
            public void onFetchStartPageSuccess(List<ArticleCategory> articleCategories, List<ArticleSection> articleSections) {
                // Passes the listener field as it stands when the result arrives.
                updateData(articleCategories, articleSections, onStartPageFetchCompleteListener);
            }
        });
    }

    private void updateData(List<ArticleCategory> articleCategories, List<ArticleSection> articleSections, OnTaskCompletedListener onTaskCompletedListener) {
        this.articleCategories = articleCategories;
        // An empty section list counts as an error even if categories arrived. The pending
        // listener still runs in both cases.
        if (!articleSections.isEmpty()) {
            setSuccessState();
            addAdapterData(articleSections);
        } else {
            setErrorState();
        }
        if (onTaskCompletedListener != null) {
            onTaskCompletedListener.onTaskCompleted();
        }
    }

    private void addAdapterData(List<ArticleSection> articleSections) {
        // Fresh adapters are built on every load instead of updating the previous ones.
        ArticleListAdapter adapter = new ArticleListAdapter(this);
        adapter.setArticleSections(articleSections);
        articleListRecyclerView.setAdapter(adapter);
        articleListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Decorations survive adapter swaps, so this guard keeps retries from stacking extra
        // spacing. The category strip uses the same guard below.
        if (articleListRecyclerView.getItemDecorationCount() == 0) {
            articleListRecyclerView.addItemDecoration(new BasicItemDecorator(
                    6,
                    0,
                    6,
                    12
            ));
        }
        adapter.notifyDataSetChanged();

        ArticleCategoryAdapter articleCategoryAdapter = new ArticleCategoryAdapter();
        articleCategoryAdapter.setArticleCategories(articleCategories);
        articleCategoryAdapter.setArticleDelegate(this);
        articleCategoriesRecyclerView.setAdapter(articleCategoryAdapter);
        articleCategoriesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        );
        if (articleCategoriesRecyclerView.getItemDecorationCount() == 0) {
            articleCategoriesRecyclerView.addItemDecoration(new HorizontalItemDecorator(
                    12,
                    6,
                    true
            ));
        }

        articleCategoryAdapter.notifyDataSetChanged();
    }

    private void showScreen(String name) {
        // A payload of digits only is an article id; anything else is looked up as a category name
        // or slug. An empty name passes isDigitsOnly and reaches Integer.valueOf, where it is
        // ignored.
        if (!TextUtils.isDigitsOnly(name)) {
            for (ArticleCategory articleCategory : articleCategories) {
                // The category can be matched by either its name or its slug.
                String parsedCategoryName = Html.fromHtml(articleCategory.getName().toLowerCase()).toString();
                // Html.fromHtml decodes entities, so a stored name "A &amp; B" becomes "a & b" and
                // matches the payload "a & b". Only the first match opens, and no match leaves the
                // screen unchanged.
                if (parsedCategoryName.equalsIgnoreCase(name.toLowerCase()) || Html.fromHtml(articleCategory.getSlug().toLowerCase()).toString().equalsIgnoreCase(name.toLowerCase())) {
                    showCategory(articleCategory);
                    break;
                }
            }
        } else {
            // A digit string too long for an int, or an empty one, is ignored.
            try {
                showArticle(Integer.valueOf(name));
            } catch (NumberFormatException e) {
                // Not a valid article id.
            }
        }
    }
}
