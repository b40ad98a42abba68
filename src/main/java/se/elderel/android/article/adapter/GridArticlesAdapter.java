/*
 * Adapter for the cells of the promoted grid. Each cell shows an article's header image and an
 * HTML-rendered title, and a tap opens the article through ArticleDelegate.showArticle. The
 * articles and the delegate arrive through setters, which ArticleListAdapter calls when it builds
 * its section adapters and then lays out in two columns.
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

public class GridArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setArticles is called.
     */
    private List<Article> articles = new ArrayList<>();
    private ArticleDelegate articleDelegate;

    /**
     * Returns the held list itself, not a copy, so changes made to it show up after the next
     * notification.
     */
    public List<Article> getArticles() {
        return articles;
    }

    public void setArticleDelegate(ArticleDelegate articleDelegate) {
        this.articleDelegate = articleDelegate;
    }

    /**
     * Swaps the reference only and notifies no observers, which is why ArticleListAdapter calls
     * notifyDataSetChanged after installing this adapter.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridArticleViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_small));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Article article = articles.get(position);
        GridArticleViewHolder viewHolder = (GridArticleViewHolder) holder;

        // With no article image any pending load is cancelled and the previous image is cleared, so a
        // recycled cell does not keep the last picture.
        if (article.getArticleImage() != null) {
            Picasso.get().load(article.getArticleImage().getImageUrl()).into(viewHolder.headerImageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.headerImageView);
            viewHolder.headerImageView.setImageDrawable(null);
        }

        // The title keeps the styled text from Html.fromHtml rather than plain text.
        viewHolder.titleTextView.setText(Html.fromHtml(article.getTitle()));

        // Set again on each bind, so the click always opens the article currently bound to the
        // holder.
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

    public static class GridArticleViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView headerImageView;
        protected final TextView titleTextView;

        GridArticleViewHolder(View view) {
            super(view);
            this.headerImageView = (ImageView) view.findViewById(R.id.headerImageView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        }
    }
}
