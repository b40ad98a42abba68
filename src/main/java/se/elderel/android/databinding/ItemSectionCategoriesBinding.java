/*
 * Wraps the item_section_categories layout, whose root is a FrameLayout, and exposes typed
 * references to its ViewPager, OverflowPagerIndicator and RecyclerView children. Both inflate
 * overloads build the view tree and pass it to bind, which looks up each child once. Callers then
 * read the public final fields instead of searching by id. bind can also be used on a tree
 * inflated elsewhere, as long as its root is a FrameLayout holding all three ids.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import se.elderel.android.R;
import se.elderel.android.view.OverflowPagerIndicator;

public final class ItemSectionCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager categoryCarousel;

  @NonNull
  public final OverflowPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemSectionCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager categoryCarousel, @NonNull OverflowPagerIndicator pagerIndicator,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.categoryCarousel = categoryCarousel;
    this.pagerIndicator = pagerIndicator;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, so whoever
    // adds it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout parameters and
    // the root is added by hand below. Passing attachToParent true with a null parent therefore
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_section_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionCategoriesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Ids are checked in a fixed order, so when several views are absent the message names the
    // first one, for example categoryCarousel before pagerIndicator.
    missingId: {
      id = R.id.categoryCarousel;
      ViewPager categoryCarousel = ViewBindings.findChildViewById(rootView, id);
      if (categoryCarousel == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      OverflowPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when all three
      // children were found.
      return new ItemSectionCategoriesBinding((FrameLayout) rootView, categoryCarousel,
          pagerIndicator, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
