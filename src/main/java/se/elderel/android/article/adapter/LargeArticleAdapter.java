/*
 * Shows articles as large cards with a header image, a slug and an HTML title. A tap opens the
 * article's detail fragment directly instead of going through a delegate. The list comes from
 * setArticles. The click path assumes the cards sit in a SlidingContentActivity, since it casts
 * the view's context to that class to switch the visible content.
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
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.article.Article;
import se.elderel.android.fragments.ArticleDetailFragment;
import se.elderel.android.helper.ViewUtil;

public class LargeArticleAdapter extends RecyclerView.Adapter<LargeArticleAdapter.LargeArticleViewHolder> {

    /**
     * Empty until setArticles is called, giving zero items.
     */
    private List<Article> articles = new ArrayList<>();

    /**
     * Stores the reference without notifying observers, so the caller must refresh the list.
     */
    public void setArticles(List<Article> articles) {
        this.articles = articles;
    }

    @Override
    public LargeArticleAdapter.LargeArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LargeArticleAdapter.LargeArticleViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_large));
    }

    @Override
    public void onBindViewHolder(LargeArticleAdapter.LargeArticleViewHolder viewHolder, int i) {
        final Article article = articles.get(i);

        // With no image, any pending load is cancelled and the image is cleared, so a recycled
        // card shows nothing stale.
        if (article.getArticleImage() != null) {
            Picasso.get().load(article.getArticleImage().getImageUrl()).into(viewHolder.headerImageView);
        } else {
            Picasso.get().cancelRequest(viewHolder.headerImageView);
            viewHolder.headerImageView.setImageDrawable(null);
        }

        // The slug becomes plain text through toString, while the title keeps the styled text.
        viewHolder.slugTextView.setText(Html.fromHtml(article.getText()).toString());
        viewHolder.titleTextView.setText(Html.fromHtml(article.getTitle()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the item view's context to be a SlidingContentActivity; any other
                // context makes it throw ClassCastException.
                ArticleDetailFragment fragment = ArticleDetailFragment.newInstance(article.getId());
                ((SlidingContentActivity) viewHolder.itemView.getContext()).switchContent(fragment, true, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    public static class LargeArticleViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView headerImageView;
        protected final TextView titleTextView;
        protected final TextView slugTextView;

        LargeArticleViewHolder(View view) {
            super(view);
            this.headerImageView = (ImageView) view.findViewById(R.id.headerImageView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            this.slugTextView = (TextView) view.findViewById(R.id.slugTextView);
        }

    }
}
