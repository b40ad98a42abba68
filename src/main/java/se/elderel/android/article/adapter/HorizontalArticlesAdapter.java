/*
 * Adapter for the article rows used by the CATEGORY and LATEST sections of ArticleListAdapter.
 * Each row shows a header image, a title and a slug, and a tap opens the article through
 * ArticleDelegate.showArticle. The parent adapter supplies the articles and the delegate through
 * the setters and then notifies this adapter itself.
 */
package se.elderel.android.article.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.article.ArticleDelegate;
import se.elderel.android.domain.article.Article;
import se.elderel.android.helper.ViewUtil;

public class HorizontalArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Empty by default, so the adapter reports zero items until setArticles runs.
     */
    private List<Article> articles = new ArrayList<>();
    private ArticleDelegate articleDelegate;

    /**
     * Returns the held list, not a copy.
     */
    public List<Article> getArticles() {
        return articles;
    }

    public void setArticleDelegate(ArticleDelegate articleDelegate) {
        this.articleDelegate = articleDelegate;
    }

    /**
     * Only stores the reference, so the caller has to trigger a refresh.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalArticleViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_horizontal));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Article article = articles.get(position);
        HorizontalArticleViewHolder viewHolder = (HorizontalArticleViewHolder) holder;

        // An article without an image clears any old image in a recycled holder.
        if (article.getArticleImage() != null) {
            Picasso.get().load(article.getArticleImage().getImageUrl()).into(viewHolder.headerImageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.headerImageView);
            viewHolder.headerImageView.setImageDrawable(null);
        }

        // Both texts pass through Html.fromHtml and then toString, which drops the formatting
        // spans and keeps plain text; for example, <b>News</b> shows as News without bold.
        viewHolder.slugTextView.setText(Html.fromHtml(article.getText()).toString());
        viewHolder.titleTextView.setText(Html.fromHtml(article.getTitle()).toString());

        // Set anew on each bind and capturing the article at this position, so a recycled row
        // never opens the previous article.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                articleDelegate.showArticle(article.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Holder that caches the image, title and slug views, looked up once at creation.
     */
    public static class HorizontalArticleViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView headerImageView;
        protected final TextView titleTextView;
        protected final TextView slugTextView;

        HorizontalArticleViewHolder(View view) {
            super(view);
            this.headerImageView = (ImageView) view.findViewById(R.id.headerImageView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            this.slugTextView = (TextView) view.findViewById(R.id.slugTextView);
        }
    }
}
