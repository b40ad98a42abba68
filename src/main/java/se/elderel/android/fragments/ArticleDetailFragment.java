/*
 * Fetches one article by the id in its arguments and shows its title, date, featured image, author
 * and HTML body. A fresh view is inflated on every creation. onViewCreated binds the views and
 * calls getArticle, which sets the loading state and then either stores the article and fills the
 * view, or shows the error view, where a tap fetches again. Links tapped in the body are tracked
 * and opened in an external browser rather than in the WebView. When the fragment stops, the
 * action bar shows the logo again.
 */
package se.elderel.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Picasso;

import se.elderel.android.R;
import se.elderel.android.article.OnArticleFetchFailed;
import se.elderel.android.article.OnArticleFetchSuccess;
import se.elderel.android.article.service.ArticleService;
import se.elderel.android.article.service.impl.ArticleServiceImpl;
import se.elderel.android.domain.article.Article;
import se.elderel.android.helper.DateUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.util.HtmlUtil;
import se.elderel.android.listener.ZoomOnOverscrollListener;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ObservableScrollView;
import se.elderel.android.view.RoundedTransformation;

public class ArticleDetailFragment extends NoActionBarFragment {

    private static final String TAG = "ArticleDetailFragment";

    private ArticleService articleService = new ArticleServiceImpl();

    private TextView titleTextView;
    private TextView dateTextView;
    private WebView contentWebView;

    private ObservableScrollView scrollView;

    private ImageView featuredImageImageView;

    private ImageView authorImageView;

    private TextView authorNameTextView;

    /**
     * Set only by a successful fetch. populateView and the link handler both read it.
     */
    private Article article;

    public static ArticleDetailFragment newInstance(int articleId) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();

        Bundle args = new Bundle();
        args.putInt("article_id", articleId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();

        getActionBarHost().displayLogo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        return view;
    }

    /**
     * Helper method for initializing and getting article
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        networkStateErrorView = (NetworkStateErrorView) view.findViewById(R.id.networkStateErrorView);
        loadingStateView = view.findViewById(R.id.loadingStateView);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        contentWebView = (WebView) view.findViewById(R.id.contentWebView);
        dateTextView = (TextView) view.findViewById(R.id.dateTextView);
        authorNameTextView = (TextView) view.findViewById(R.id.authorNameTextView);
        authorImageView = (ImageView) view.findViewById(R.id.authorImageView);
        featuredImageImageView = (ImageView) view.findViewById(R.id.featuredImageImageView);
        // The scroll view is the content view that the loading, success and error states switch,
        // and it also drives the image zoom.
        scrollView = (ObservableScrollView) view.findViewById(R.id.contentView);
        setContentViews(scrollView);

        final int articleId = getArguments().getInt("article_id");

        networkStateErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getArticle(articleId);
            }
        });

        //Analytics
        GoogleAnalyticsHelper.trackScreenView(getActivity(), "Article screen");

        // The fetch runs on every view creation, since this class keeps no loaded flag.
        getArticle(articleId);
    }

    private void getArticle (int articleId) {
        setLoadingState();

        articleService.getArticle(articleId, new OnArticleFetchSuccess() {
            @Override
            public void onSuccess(Article article) {
                ArticleDetailFragment.this.article = article;
                populateView();
                setSuccessState();
            }
        }, new OnArticleFetchFailed() {
            @Override
            public void onFailure(String error) {
                setErrorState();
            }
        });
    }

    /**
     * Zooms the featured image when the scroll view is overscrolled
     */
    private void addZoomOnOverscroll (Context context, ObservableScrollView scrollView, ImageView featuredImageImageView) {
        // One listener object gets the scroll view's layout changes, touches and scroll changes,
        // so it sees all three kinds of event.
        ZoomOnOverscrollListener zoomOnOverscrollListener = new ZoomOnOverscrollListener(context, scrollView, featuredImageImageView);
        scrollView.addOnLayoutChangeListener(zoomOnOverscrollListener);
        scrollView.setOnTouchListener(zoomOnOverscrollListener);
        scrollView.setOnScrollChangedListener(zoomOnOverscrollListener);
    }

    /**
     * Populate view with values
     */
    private void populateView() {
        GoogleAnalyticsHelper.trackEvent(getActivity(), "article_view", ImmutableMap.of("article_name", article.getTitle()));

        // The title is set only when an action bar host is returned.
        if (getActionBarHost() != null) {
            getActionBarHost().displayTitle(Html.fromHtml(article.getTitle()).toString());
        }

        titleTextView.setText(Html.fromHtml(article.getTitle()));

        // The modified date is converted from a date-time pattern to day/month/year. If formatting
        // returns null, the date view keeps its layout text.
        String date = DateUtil.formatDateString(article.getModifiedDate(), "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
        if (date != null) {
            // Dots are removed and letters upper-cased before display.
            dateTextView.setText(date.toUpperCase().replace(".", ""));
        }

        // Zoom on overscroll is added only when there is an image to zoom and the fragment still
        // has an activity to use as its context.
        if (article.hasImage()) {
            Picasso.get().load(article.getArticleImage().getImageUrl()).into(featuredImageImageView);

            if (getActivity() != null) {
                addZoomOnOverscroll(getActivity(), scrollView, featuredImageImageView);
            }
        }

        if (article.getArticleAuthor() != null) {
            if (!TextUtils.isEmpty(article.getArticleAuthor().getImage())) {
                // The author image is rounded using 32 dp converted to pixels for the current
                // screen.
                Picasso.get().load(article.getArticleAuthor().getImage())
                        .transform(new RoundedTransformation(DeviceUtil.dpToPx(32)))
                        .into(authorImageView);
            }

            if (!TextUtils.isEmpty(article.getArticleAuthor().getName())) {
                authorNameTextView.setText(article.getArticleAuthor().getName());
            }
        }

        // Returning true stops the WebView from loading any link itself. Each link is tracked with
        // the article title and handed to the browser.
        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                GoogleAnalyticsHelper.trackEvent(getActivity(), "article_bounce_out", ImmutableMap.of("article_name", article.getTitle()));
                IntentHelper.startBrowserIntent(getContext(), url);
                return true;
            }
        });

        // The article HTML is rendered with the Poppins regular font at 15px.
        HtmlUtil.setupWebView(article.getContent(), contentWebView,
                "Poppins", "Poppins-Regular.ttf", "15px");
    }
}
