/*
 * Lists the articles of one category, given by id and name in the arguments, and shows the name as
 * the host action bar title. The layout is inflated once and kept in rootView, and isLoaded
 * records whether a fetch succeeded, so a rebuilt view does not fetch again. A fetch switches to
 * the loading state, then to the list on success or to the error view on failure; tapping the
 * error view retries page 1. When the fragment stops, the action bar shows the logo again.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticlesFetchSuccess;
import se.elderel.android.article.adapter.LargeArticleAdapter;
import se.elderel.android.article.service.ArticleService;
import se.elderel.android.article.service.impl.ArticleServiceImpl;
import se.elderel.android.domain.article.Article;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class ArticleCategoryFragment extends NoActionBarFragment {

    private View rootView;
    private RecyclerView articleRecyclerView;
    /**
     * It is protected, so subclasses can reach the service that getArticles uses and replace it.
     */
    protected ArticleService articleService = new ArticleServiceImpl();
    private String title = "";
    private boolean isLoaded = false;

    public ArticleCategoryFragment () {}

    public static ArticleCategoryFragment newInstance (int categoryId, String categoryName) {
        ArticleCategoryFragment fragment = new ArticleCategoryFragment();

        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        args.putString("category_name", categoryName);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Nothing in this class clears rootView, so later calls return the same view and recycler
        // view without inflating.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_article_category, container, false);
            articleRecyclerView = (RecyclerView) rootView.findViewById(R.id.articleRecyclerView);
            setContentViews(articleRecyclerView);
            networkStateErrorView = (NetworkStateErrorView) rootView.findViewById(R.id.networkStateErrorView);
            loadingStateView = rootView.findViewById(R.id.loadingStateView);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() returns null unless newInstance, or another caller, set the arguments,
        // and this line would then fail.
        final int categoryId = getArguments().getInt("category_id");
        title = getArguments().getString("category_name");

        displayTitle();

        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArticles(categoryId, 1);
            }
        });

        if (!isLoaded) {
            getArticles(categoryId, 1);
        }
    }

    private void displayTitle() {
        // The category name may hold HTML entities or tags. Html.fromHtml turns it into plain text
        // before it is displayed.
        getActionBarHost().displayTitle(Html.fromHtml(title).toString());
    }

    @Override
    public void onStop() {
        super.onStop();

        getActionBarHost().displayLogo();
    }

    /**
     * Fetches the given page of articles in the category
     */
    protected void getArticles (int categoryId, int page) {
        // Both callers in this class ask for page 1.
        setLoadingState();

        articleService.getArticlesByCategory(page, categoryId, new OnArticlesFetchSuccess() {
            @Override
            public void onSuccess(List<Article> articles) {
                // isLoaded is set before the list is built, and a later failure sets it back to
                // false.
                isLoaded = true;
                setupRecyclerView(articles);
                setSuccessState();
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(String error) {
                setErrorState();
                isLoaded = false;
            }
        });
    }

    protected void setupRecyclerView (List<Article> articles) {
        // Each call builds a new adapter holding the given articles, attached with a vertical
        // linear layout manager and item spacing.
        LargeArticleAdapter largeArticleAdapter = new LargeArticleAdapter();
        largeArticleAdapter.setArticles(articles);
        articleRecyclerView.setAdapter(largeArticleAdapter);
        articleRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        articleRecyclerView.addItemDecoration(new VerticalItemDecorator(6,6,true));

        largeArticleAdapter.notifyDataSetChanged();
    }
}
