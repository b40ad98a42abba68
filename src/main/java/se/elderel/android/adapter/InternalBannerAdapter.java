/*
 * Shows InternalBanner rows, each with a main image, an optional logo and optional bottom text,
 * and forwards a tap on a row to an OnClickInternalBannerInterface listener. Subclasses reuse the
 * binding and change behavior through the protected setOnClickListener and onClickBanner hooks.
 * The banners are kept in an adapter-owned RealmList that setSectionBanners appends to.
 */
package se.elderel.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.realm.RealmList;

import se.elderel.android.R;
import se.elderel.android.domain.InternalBanner;
import se.elderel.android.interfaces.OnClickInternalBannerInterface;

public class InternalBannerAdapter extends RecyclerView.Adapter<InternalBannerAdapter.ViewHolder> {

    /**
     * Adapter-owned list; setSectionBanners copies entries into it rather than replacing it, so
     * getSectionBanners keeps returning the same list object.
     */
    protected RealmList<InternalBanner> sectionBanners = new RealmList<>();
    protected OnClickInternalBannerInterface onClickInternalBannerInterface;

    public InternalBannerAdapter() {

    }

    @Override
    public InternalBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InternalBannerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(InternalBannerAdapter.ViewHolder viewHolder, int position) {
        InternalBanner banner = sectionBanners.get(position);
        String bottomText = banner.getBottomText();
        Picasso.get().load(banner.getImageUrl()).into(viewHolder.imageView);

        // Both branches set visibility, so a recycled holder never keeps a logo or text visible
        // from a banner that lacked one.
        if (!TextUtils.isEmpty(banner.getLogoImageUrl())) {
            Picasso.get().load(banner.getLogoImageUrl()).into(viewHolder.logoImageView);
            viewHolder.logoImageView.setVisibility(ImageView.VISIBLE);
        } else {
            viewHolder.logoImageView.setVisibility(ImageView.GONE);
        }

        if (!TextUtils.isEmpty(bottomText)) {
            viewHolder.bottomTextView.setText(bottomText);
            viewHolder.bottomTextView.setVisibility(TextView.VISIBLE);
        } else {
            viewHolder.bottomTextView.setVisibility(TextView.GONE);
        }

        // Called on every bind through an overridable hook, which InternalBannerLargeAdapter
        // replaces to move the click onto its button.
        setOnClickListener(viewHolder);
    }

    protected void setOnClickListener(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBanner(viewHolder);
            }
        });
    }

    /**
     * Reads the position from the holder at click time, so the banner passed on matches the row's
     * current place; NO_POSITION drops the click.
     */
    protected void onClickBanner(final ViewHolder viewHolder) {
        if (onClickInternalBannerInterface != null) {
            int position = viewHolder.getAdapterPosition();

            if (position != RecyclerView.NO_POSITION && onClickInternalBannerInterface != null) {
                onClickInternalBannerInterface.onClickBanner(sectionBanners.get(position));
            }
        }
    }

    public void setOnClickInternalBannerInterface(OnClickInternalBannerInterface onClickInternalBannerInterface) {
        this.onClickInternalBannerInterface = onClickInternalBannerInterface;
    }

    @Override
    public int getItemCount() {
        return sectionBanners.size();
    }

    /**
     * A null list is ignored. Otherwise the entries are appended to those already held, so calling
     * this twice with the same list lists each banner twice, and the adapter is not notified here.
     */
    public void setSectionBanners(RealmList<InternalBanner> sectionBanners) {
        if (sectionBanners == null) {
            return;
        }

        this.sectionBanners.addAll(sectionBanners);
    }

    public RealmList<InternalBanner> getSectionBanners() {
        return sectionBanners;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageView;
        protected ImageView logoImageView;
        protected TextView bottomTextView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
            logoImageView = (ImageView) view.findViewById(R.id.logoImageView);
            bottomTextView = (TextView) view.findViewById(R.id.bottomTextView);
        }
    }
}
