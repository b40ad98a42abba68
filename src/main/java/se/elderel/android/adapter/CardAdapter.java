/*
 * Shows cards as images in a RecyclerView and turns gestures into animations by sending string
 * payloads through notifyItemChanged. A tap sends PAYLOAD_FLIP_CARD and a long press sends
 * PAYLOAD_LONG_PRESS_CARD. Outside callers send rotate payloads through cardRotate or
 * onSnapToPosition. The payload form of onBindViewHolder acts on these without reloading the
 * image. Each card is held in a CardWrapper that remembers which side is showing, and both the
 * full bind and the flip read images from a StudentCardImageCache. currentPosition, lastRotation
 * and isRotating are shared state, set by the caller and by the rotate animations.
 */
package se.elderel.android.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.card.CardLoadDelegate;
import se.elderel.android.domain.card.Card;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.Orientation;
import se.elderel.android.helper.StudentCardImageCache;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.view.CardInfoDialog;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

	private static final String TAG = CardAdapter.class.getSimpleName();

	public static final String PAYLOAD_FLIP_CARD = "payload.flip_card";
	public static final String PAYLOAD_ROTATE_CARD = "payload.rotate_card";
	public static final String PAYLOAD_ROTATE_CARD_BACK = "payload.rotate_card_back";
	public static final String PAYLOAD_ROTATE_CARD_INSTANT = "payload.rotate_card_instant";
	public static final String PAYLOAD_ROTATE_CARD_BACK_INSTANT = "payload.rotate_card_back_instant";
	public static final String PAYLOAD_LONG_PRESS_CARD = "payload.long_press_card";

	/**
	 * Filled only through setCards, which wraps each Card with side FRONT.
	 */
	private List<CardWrapper> cards = new ArrayList<>();
	
	/**
	 * Set by the caller and read by getCurrentCard and cardRotate; it is not checked against the
	 * list size when set.
	 */
	private int currentPosition = 0;
	/**
	 * Target angle of the last animated rotate, 0 or 180. onSnapToPosition reuses it to give a
	 * newly snapped card the same orientation instantly.
	 */
	private float lastRotation = 0;
	
	/**
	 * True from the start to the end of a rotate animation; read through isRotating().
	 */
	private boolean isRotating = false;
	private StudentCardImageCache cache;

	private Runnable cardRotateAnimationStartAction = new Runnable() {
		@Override
		public void run() {
			isRotating = true;
		}
	};
	
	private Runnable cardRotateAnimationEndAction = new Runnable() {
		@Override
		public void run() {
			isRotating = false;
		}
	};

	public CardAdapter() {
		cache = new StudentCardImageCache();
	}

	@Override
	public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
		return new ViewHolder(v);
	}

	private void showCardDialog(Context context, final Card card) {
		final CardInfoDialog cardInfoDialog = new CardInfoDialog(context);
		cardInfoDialog.show();
		cardInfoDialog.setupWithCard(card);
	}


	@Override
	public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
		// No payload means a full rebind. Otherwise only the first payload is acted on, so when
		// several are merged for one row the rest are ignored.
		if(payloads.isEmpty())
			onBindViewHolder(holder, position);
		else {
			String action = payloads.get(0).toString();

			if(action.equals(PAYLOAD_LONG_PRESS_CARD)) {
				Card card = cards.get(position).getCard();

				// Cards whose isCardInfoLongPress() is false ignore the long press.
				if(!card.isCardInfoLongPress()) return;

				showCardDialog(holder.itemView.getContext(), card);
			} else if(action.equals(PAYLOAD_FLIP_CARD)) {
				float from = 0;
				float to = 180f;

				// Get CardWrapper and the url that should be in its place
				CardWrapper cardWrapper = cards.get(position);
				// Picks the image of the side being turned to: from BACK the front URL, from FRONT
				// the back URL.
				String urlString = (cardWrapper.getCardSide() == CardSide.BACK) ?
						cardWrapper.getCard().getFrontUrl() : cardWrapper.getCard().getBackUrl();

				// Set CardSide
				if (cardWrapper.getCardSide() == CardSide.BACK) {
					cardWrapper.setCardSide(CardSide.FRONT);

					from = 180f;
					to = 0;
				} else {
					cardWrapper.setCardSide(CardSide.BACK);
				}

				// The cache key is the MD5 of the URL plus .jpg, so the flip shows whatever image
				// the cache holds under that key.
				String fileName = FileUtils.md5StringFromString(urlString) + ".jpg";
				Bitmap bitmap = cache.getBitmapFromMemCache(fileName);

				startAnimation(holder.imageView, from, to, bitmap);
			} else if(action.equals(PAYLOAD_ROTATE_CARD)) {
				holder.imageView.animate()
						.rotation(180f)
						.withStartAction(cardRotateAnimationStartAction)
						.withEndAction(cardRotateAnimationEndAction)
						.start();

				// Recorded when the animation starts, not when it ends.
				lastRotation = 180f;
			} else if(action.equals(PAYLOAD_ROTATE_CARD_BACK)) {
				holder.imageView.animate()
						.rotation(0f)
						.withStartAction(cardRotateAnimationStartAction)
						.withEndAction(cardRotateAnimationEndAction)
						.start();

				lastRotation = 0f;
			} else if(action.equals(PAYLOAD_ROTATE_CARD_INSTANT)) {
				// The instant variants set the angle without animation and leave lastRotation and
				// isRotating unchanged.
				holder.imageView.setRotation(180f);
			} else if(action.equals(PAYLOAD_ROTATE_CARD_BACK_INSTANT)) {
				holder.imageView.setRotation(0f);
			}
		}
	}
	
	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, int position) {
		Card card = cards.get(position).getCard();
		CardSide cardSide = cards.get(position).getCardSide();
		// A full bind resets the stored side to FRONT, so the next tap flips towards the back.
		cards.get(position).setCardSide(CardSide.FRONT);

		// The cast needs an Activity context on the item view; any other context type throws
		// ClassCastException.
		Activity activity = (Activity) viewHolder.itemView.getContext();

		// Both callbacks are empty, so load results are not acted on here.
		cache.loadBitmap(activity, card, viewHolder.imageView, viewHolder.progressBar, viewHolder.emptyStateView, new CardLoadDelegate() {
			@Override
			public void onCardLoadSuccess() {
			}

			@Override
			public void onCardLoadFail() {
			}
		});
	}

	@Override
	public void onViewRecycled(ViewHolder holder) {
		super.onViewRecycled(holder);

		// Clears the flip angle and the image so a reused holder does not show the previous card
		// turned or its picture.
		holder.imageView.setRotationY(0f);
		holder.imageView.setImageBitmap(null);
	}

	@Override
	public int getItemCount() {
		return cards.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		private ShapeableImageView imageView;
		private ProgressBar progressBar;
		private View emptyStateView;

		public ViewHolder(final View itemView) {
			super(itemView);

			imageView = (ShapeableImageView) itemView.findViewById(R.id.imageView);
			progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
			emptyStateView = itemView.findViewById(R.id.emptyStateTextView);

			itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					onTouchEvent(PAYLOAD_LONG_PRESS_CARD);
					return true;
				}
			});

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onTouchEvent(PAYLOAD_FLIP_CARD);
				}
			});

			float cardRadius = imageView.getContext().getResources().getDimension(R.dimen.card_corner_radius);
			imageView.setShapeAppearanceModel(imageView.getShapeAppearanceModel()
					.toBuilder()
					.setAllCornerSizes(cardRadius)
					.build());
		}

		/**
		 * Sends the payload back through notifyItemChanged so the gesture is handled in the
		 * payload form of onBindViewHolder. NO_POSITION is skipped for rows that are being removed
		 * or not yet laid out.
		 */
		private void onTouchEvent(String payload) {
			int adapterPosition = getAdapterPosition();

			if (adapterPosition != RecyclerView.NO_POSITION) {
				notifyItemChanged(adapterPosition, payload);
			}
		}
	}

	public Card getCurrentCard() {
		// Returns null when the index is rejected or the slot holds null.
		if(ArrayUtil.isValidIndex(currentPosition, cards)) {
			CardWrapper cardWrapper = cards.get(currentPosition);
			if(cardWrapper != null)
				return cardWrapper.getCard();
		}

		return null;
	}

	public boolean isRotating(){
		return isRotating;
	}
	
	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Replaces the list without notifying, so callers must notify afterwards.
	 */
	public void setCards(List<Card> cards) {
		this.cards.clear();
		for(Card card : cards) {
			CardWrapper cardWrapper = new CardWrapper(card);
			this.cards.add(cardWrapper);
		}
	}

	/**
	 * Also sends no notice; resetAdapter pairs it with clearCache and notifyDataSetChanged.
	 */
	public void clear() {
		cards.clear();
	}

	public void resetAdapter() {
		clear();
		clearCache();
		notifyDataSetChanged();
	}

	public void onSnapToPosition(int position) {
		if(lastRotation == 0)
			notifyItemChanged(position, PAYLOAD_ROTATE_CARD_BACK_INSTANT);
		else
			notifyItemChanged(position, PAYLOAD_ROTATE_CARD_INSTANT);
	}
	
	public void cardRotate(String payload) {
		// Skipped when currentPosition is NO_POSITION (-1).
		if(currentPosition != RecyclerView.NO_POSITION) {
			notifyItemChanged(currentPosition, payload);
		}
	}

	public void clearCache() {
		cache.clear();
	}

	/**
	 * Animation that rotate card to a horizontal axis
	 *
	 * @param imageView a ShapeableImageView where bitmap is loaded
	 * @param from      start rotation axis of card (0 = front of card, 180 = back of card)
	 * @param to        stop rotation axis of card (0 = front of card, 180 = back of card)
	 * @param bitmap    bitmap shown when the card is halfway turned
	 */
	private void startAnimation(final ShapeableImageView imageView, final float from, final float to, final Bitmap bitmap) {
		final float scale = imageView.getContext().getResources().getDisplayMetrics().density;
		// Camera distance is 8 * 4 * 640 = 20480 scaled by density, which is 40960 at density 2.0.
		// A distant camera keeps the Y rotation from looking stretched.
		imageView.setCameraDistance(8 * 4 * 640 * scale);

		// The first half turns the card edge-on at 90 degrees in 150 ms, accelerating. The image
		// is swapped there, then the second half turns from 90 to the target in 150 ms,
		// decelerating, 300 ms in all.
		ObjectAnimator objAnim1 = ObjectAnimator.ofFloat(imageView, "rotationY", from, 90);
		objAnim1.setDuration(150);
		objAnim1.setInterpolator(new AccelerateInterpolator());

		objAnim1.addListener(new AnimatorListenerAdapter() {
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				animation.removeAllListeners();

				// If bitmap is null the view is left without an image for the second half.
				imageView.setImageBitmap(bitmap);

				ObjectAnimator objAnim2 = ObjectAnimator.ofFloat(imageView, "rotationY", 90, to);
				objAnim2.setDuration(150);
				objAnim2.setInterpolator(new DecelerateInterpolator());
				objAnim2.addListener(new AnimatorListenerAdapter() {
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						animation.removeAllListeners();
					}
				});
				objAnim2.start();
			}
		});

		objAnim1.start();
	}

	public enum CardSide {
		FRONT,
		BACK
	}

	public class CardWrapper {

		private Card card;
		private Orientation orientation = Orientation.LANDSCAPE_LEFT;
		/**
		 * Every wrapper starts on the front side.
		 */
		private CardSide cardSide = CardSide.FRONT;

		public CardWrapper(Card card) {
			this.card = card;
		}

		public Card getCard() {
			return card;
		}

		public void setCard(Card card) {
			this.card = card;
		}

		public Orientation getOrientation() {
			return orientation;
		}

		public void setOrientation(Orientation orientation) {
			this.orientation = orientation;
		}

		public CardSide getCardSide() {
			return cardSide;
		}

		public void setCardSide(CardSide cardSide) {
			this.cardSide = cardSide;
		}
	}
}
