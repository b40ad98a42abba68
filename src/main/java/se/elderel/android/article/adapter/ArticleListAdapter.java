/*
 * Builds the article start screen as a vertical list of sections, each drawn by a holder picked
 * from the section's type. setArticleSections stores the sections and prepares a child adapter per
 * section id: HorizontalArticlesAdapter for CATEGORY and LATEST, and GridArticlesAdapter for
 * PROMOTED. getItemViewType reports the section type's id, and onCreateViewHolder turns that id
 * back into a type to inflate the matching layout. onBindViewHolder then looks up the child
 * adapter by section id and installs it in the holder's nested RecyclerView. Each click, on a
 * single article or on a show-all link, goes through the shared ArticleDelegate.
 */
package se.elderel.android.article.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.article.ArticleDelegate;
import se.elderel.android.article.ArticleSectionType;
import se.elderel.android.domain.article.Article;
import se.elderel.android.domain.article.ArticleSection;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.view.decorator.HorizontalItemDecorator;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = ArticleListAdapter.class.getSimpleName();

    /**
     * Sections in display order; a position in the outer list indexes this list directly.
     */
    private List<ArticleSection> articleSections;
    /**
     * Child adapters keyed by section id and rebuilt by setArticleSections; TOP_PROMOTED and
     * POPULAR sections get no entry.
     */
    private Map<Integer, RecyclerView.Adapter> adapters = new HashMap<>();
    private final ArticleDelegate articleDelegate;

    public ArticleListAdapter(ArticleDelegate articleDelegate) {
        super();
        this.articleDelegate = articleDelegate;
    }

    public List<ArticleSection> getArticleSections() {
        return articleSections;
    }

    /**
     * Clears and rebuilds the child adapters but does not notify this adapter's observers, so the
     * caller must trigger a refresh. A null list throws NullPointerException in the loop. Two
     * sections with the same id share one map entry, and the later section's adapter replaces the
     * earlier one. Example: sections [TOP_PROMOTED id 1, PROMOTED id 2, CATEGORY id 3] leave the
     * map as {2: grid adapter, 3: horizontal adapter}.
     */
    public void setArticleSections(List<ArticleSection> articleSections) {
        this.articleSections = articleSections;

        this.adapters.clear();
        for (ArticleSection section : articleSections) {
            if (section.getArticleSectionType() == ArticleSectionType.CATEGORY || section.getArticleSectionType() == ArticleSectionType.LATEST) {
                HorizontalArticlesAdapter adapter = new HorizontalArticlesAdapter();
                adapter.setArticles(section.getArticles());
                adapter.setArticleDelegate(articleDelegate);
                this.adapters.put(section.getId(), adapter);
            } else if (section.getArticleSectionType() == ArticleSectionType.PROMOTED) {
                GridArticlesAdapter adapter = new GridArticlesAdapter();
                adapter.setArticles(section.getArticles());
                adapter.setArticleDelegate(articleDelegate);
                this.adapters.put(section.getId(), adapter);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the id produced by getItemViewType, mapped back to the section type here.
        ArticleSectionType sectionType = ArticleSectionType.getById(viewType);

        switch (sectionType) {
            case TOP_PROMOTED:
                return new TopPromotedArticleSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_large));
            case PROMOTED:
                return new PromotedArticlesSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_promoted));
            case LATEST:
                return new LatestArticlesSectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_latest_category));
            // POPULAR and CATEGORY share both the holder class and the layout; LATEST reuses the
            // same layout with its own holder class.
            case POPULAR:
                return new ArticleInCategorySectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_latest_category));
            case CATEGORY:
                return new ArticleInCategorySectionViewHolder(ViewUtil.inflateView(parent, R.layout.layout_article_latest_category));
        }

        // Reached for any section type without a case above.
        throw new IllegalArgumentException("View type could not be found");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ArticleSection articleSection = articleSections.get(position);

        // The switch follows the section's own type, the same value getItemViewType reported, so
        // each cast matches the holder that onCreateViewHolder created.
        switch (articleSection.getArticleSectionType()) {
            case TOP_PROMOTED:
                // Only the first article of the section is shown, and an empty list skips binding
                // entirely.
                if (!articleSection.getArticles().isEmpty()) {
                    final Article article = articleSection.getArticles().get(0);
                    TopPromotedArticleSectionViewHolder viewHolder = (TopPromotedArticleSectionViewHolder) holder;

                    if (article.getArticleImage() != null) {
                        Picasso.get().load(article.getArticleImage().getImageUrl()).into(viewHolder.headerImageView);
                    }

                    // The slug drops HTML formatting because it is converted to a plain String,
                    // while the title keeps the styled text from Html.fromHtml.
                    viewHolder.slugTextView.setText(Html.fromHtml(article.getText()).toString());
                    viewHolder.titleTextView.setText(Html.fromHtml(article.getTitle()));

                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            articleDelegate.showArticle(article.getId());
                        }
                    });
                }

                break;
            case PROMOTED:
                PromotedArticlesSectionViewHolder promotedArticlesSectionViewHolder = (PromotedArticlesSectionViewHolder) holder;
                // swapAdapter with true recycles the nested list's existing views before the
                // section's grid adapter takes over, since a recycled holder may have shown
                // another section.
                promotedArticlesSectionViewHolder.recyclerView.swapAdapter(adapters.get(articleSection.getId()), true);

                // Holders are reused, so the decoration is added only while none is present;
                // adding it on every bind would stack the spacing.
                if (promotedArticlesSectionViewHolder.recyclerView.getItemDecorationCount() == 0) {
                    promotedArticlesSectionViewHolder.recyclerView.addItemDecoration(new HorizontalItemDecorator(2, 6, false));
                }

                // Refreshes the child adapter, whose article list was set in setArticleSections
                // without any notification.
                promotedArticlesSectionViewHolder.recyclerView.getAdapter().notifyDataSetChanged();
                // The grid has two columns, and a new layout manager is created on each bind.
                // Nested scrolling is turned off next so the inner grid does not take part in
                // nested scrolling with the outer list.
                promotedArticlesSectionViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(promotedArticlesSectionViewHolder.itemView.getContext(), 2));
                promotedArticlesSectionViewHolder.recyclerView.setNestedScrollingEnabled(false);
                break;
            case LATEST:
                LatestArticlesSectionViewHolder latestArticlesSectionViewHolder = (LatestArticlesSectionViewHolder) holder;
                // The LATEST title is set as plain text, unlike the CATEGORY title below, which is
                // rendered from HTML.
                latestArticlesSectionViewHolder.titleTextView.setText(articleSection.getTitle());
                latestArticlesSectionViewHolder.recyclerView.swapAdapter(adapters.get(articleSection.getId()), true);

                if (latestArticlesSectionViewHolder.recyclerView.getItemDecorationCount() == 0) {
                    latestArticlesSectionViewHolder.recyclerView.addItemDecoration(new VerticalItemDecorator(6, 6, false));
                }

                latestArticlesSectionViewHolder.recyclerView.getAdapter().notifyDataSetChanged();
                // LinearLayoutManager defaults to vertical orientation, so the section's articles
                // stack as rows.
                latestArticlesSectionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(latestArticlesSectionViewHolder.itemView.getContext()));
                latestArticlesSectionViewHolder.recyclerView.setNestedScrollingEnabled(false);

                // The show-all link opens the latest-articles view through the delegate, and no
                // category is passed.
                latestArticlesSectionViewHolder.showAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        articleDelegate.showLatestArticleCategory();
                    }
                });
                break;
            // POPULAR sections get a holder, but nothing is bound to it.
            case POPULAR:
                break;
            case CATEGORY:
                ArticleInCategorySectionViewHolder categorySectionViewHolder = (ArticleInCategorySectionViewHolder) holder;
                categorySectionViewHolder.titleTextView.setText(Html.fromHtml(articleSection.getTitle()));
                categorySectionViewHolder.recyclerView.swapAdapter(adapters.get(articleSection.getId()), true);

                if (categorySectionViewHolder.recyclerView.getItemDecorationCount() == 0) {
                    categorySectionViewHolder.recyclerView.addItemDecoration(new VerticalItemDecorator(6, 6, false));
                }

                categorySectionViewHolder.recyclerView.getAdapter().notifyDataSetChanged();
                categorySectionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(categorySectionViewHolder.itemView.getContext()));
                categorySectionViewHolder.recyclerView.setNestedScrollingEnabled(false);

                categorySectionViewHolder.showAllTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The section's own category is captured, so the link opens the category
                        // this holder currently shows.
                        articleDelegate.showCategory(articleSection.getArticleCategory());
                    }
                });

                break;
            // Reached for any section type without a case above.
            default:
                throw new IllegalArgumentException("View type could not be found");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each section type's id doubles as the view type, so holders are shared only among
        // sections of the same type, and ids must differ between types.
        return articleSections.get(position).getArticleSectionType().getId();
    }

    @Override
    public int getItemCount() {
        return articleSections.size();
    }

    public static class TopPromotedArticleSectionViewHolder extends RecyclerView.ViewHolder {

        protected final ImageView headerImageView;
        protected final TextView titleTextView;
        protected final TextView slugTextView;

        TopPromotedArticleSectionViewHolder(View view) {
            super(view);
            this.headerImageView = (ImageView) view.findViewById(R.id.headerImageView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            this.slugTextView = (TextView) view.findViewById(R.id.slugTextView);
        }
    }

    /**
     * Holder whose only view is the nested RecyclerView for the PROMOTED grid.
     */
    public static class PromotedArticlesSectionViewHolder extends RecyclerView.ViewHolder {

        protected final RecyclerView recyclerView;

        PromotedArticlesSectionViewHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }

    public static class LatestArticlesSectionViewHolder extends RecyclerView.ViewHolder {

        protected final RecyclerView recyclerView;
        protected final TextView titleTextView;
        protected final TextView showAllTextView;

        LatestArticlesSectionViewHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            this.showAllTextView = (TextView) view.findViewById(R.id.showAllTextView);
        }

    }

    /**
     * Used for both POPULAR and CATEGORY sections; for POPULAR its views stay unbound.
     */
    public static class ArticleInCategorySectionViewHolder extends RecyclerView.ViewHolder {

        protected final RecyclerView recyclerView;
        protected final TextView titleTextView;
        protected final TextView showAllTextView;

        ArticleInCategorySectionViewHolder(View view) {
            super(view);
            this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            this.titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            this.showAllTextView = (TextView) view.findViewById(R.id.showAllTextView);
        }
    }
}
