/*
 * View binding for one rank-list book row in item_rank_book_list. bind treats the FrameLayout root
 * itself as the content container. It then finds the cover image plus the author, description,
 * name and rank text views. Any view that is absent stops the lookup and throws with that view's
 * resource name.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import io.legado.app.R;

public final class ItemRankBookListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemRankBookListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvBookAuthor,
      @NonNull TextView tvBookDescribe, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescribe = tvBookDescribe;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params still apply. When attachToParent is
    // true, addView attaches the row afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBookListBinding bind(@NonNull View rootView) {
    // flContent is the root view itself, so flContent and getRoot return the same FrameLayout; a
    // non-FrameLayout root throws ClassCastException here, before any lookup.
    FrameLayout flContent = (FrameLayout) rootView;

    int id;
    // Lookups run in order: cover, author, description, name, rank. id always holds the view being
    // searched, so a break reports the first one not found.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_describe;
      TextView tvBookDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvBookDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The rank view's ID is the camelCase tvRank, unlike the snake_case IDs above, so it is
      // looked up under that exact name.
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new ItemRankBookListBinding((FrameLayout) rootView, flContent, ivCover, tvBookAuthor,
          tvBookDescribe, tvName, tvRank);
    }
    // For example, if tv_book_describe is absent, the NullPointerException message ends in that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
