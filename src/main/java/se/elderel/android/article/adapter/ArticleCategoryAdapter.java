/*
 * Shows article categories as a list of tappable tiles, each titled with the category name
 * rendered from HTML and optionally backed by an image loaded with Picasso. The caller supplies
 * the list and an ArticleDelegate through the setters. A tap logs an analytics event carrying the
 * category name and then hands the category to the delegate's showCategory. Every bind resets both
 * the image and the text color, so recycled tiles never keep another category's look.
 */
package se.elderel.android.article.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.article.ArticleDelegate;
import se.elderel.android.domain.article.ArticleCategory;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ViewUtil;

public class ArticleCategoryAdapter extends RecyclerView.Adapter<ArticleCategoryAdapter.ArticleCategoryViewHolder> {

    private final static String TAG = ArticleCategoryAdapter.class.getSimpleName();

    private List<ArticleCategory> articleCategories = new ArrayList<>();
    private ArticleDelegate articleDelegate;

    /**
     * Replaces the list reference without notifying observers, so the caller must call
     * notifyDataSetChanged or a similar method for the tiles to redraw.
     */
    public void setArticleCategories(List<ArticleCategory> articleCategories) {
        this.articleCategories = articleCategories;
    }

    public void setArticleDelegate(ArticleDelegate articleDelegate) {
        this.articleDelegate = articleDelegate;
    }

    @Override
    public ArticleCategoryAdapter.ArticleCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleCategoryViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_category));
    }

    @Override
    public void onBindViewHolder(ArticleCategoryViewHolder viewHolder, int position) {
        final ArticleCategory articleCategory = articleCategories.get(position);

        viewHolder.titleTextView.setText(Html.fromHtml(articleCategory.getName()));

        // Use image
        if (!TextUtils.isEmpty(articleCategory.getImageUrl())) {
            Picasso.get().load(articleCategory.getImageUrl()).into(viewHolder.backgroundImageView);
            viewHolder.titleTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
        } else {
            Picasso.get().cancelRequest(viewHolder.backgroundImageView);
            viewHolder.backgroundImageView.setImageDrawable(null);
            viewHolder.titleTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
        }

        // The listener is set again on every bind, so it always refers to the category at the
        // holder's current position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleAnalyticsHelper.trackEvent(viewHolder.itemView.getContext(), "article_category_click", ImmutableMap.of("article_category_name", articleCategory.getName()));
                articleDelegate.showCategory(articleCategory);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articleCategories.size();
    }

    public static class ArticleCategoryViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView backgroundImageView;
        protected final TextView titleTextView;

        ArticleCategoryViewHolder(View view) {
            super(view);
            this.backgroundImageView = (ImageView) view.findViewById(R.id.backgroundImageView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        }

    }
}
