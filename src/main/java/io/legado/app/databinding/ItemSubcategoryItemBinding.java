/*
 * View binding for the item_subcategory_item row layout. bind uses the FrameLayout root as the
 * content container and finds the cover image and the author, latest-entry and name text views by
 * ID. Construction succeeds only when all four children are present.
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

public final class ItemSubcategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLasted;

  @NonNull
  public final TextView tvName;

  private ItemSubcategoryItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RoundedImageView ivCover, @NonNull TextView tvAuthor, @NonNull TextView tvLasted,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvLasted = tvLasted;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching is done by the addView below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_subcategory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubcategoryItemBinding bind(@NonNull View rootView) {
    // The root doubles as flContent, so both fields point at one FrameLayout; a root of another
    // type throws ClassCastException at this cast.
    FrameLayout flContent = (FrameLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still set, so the error path knows which view was
    // missing, checked in the order cover, author, latest, name.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_lasted;
      TextView tvLasted = ViewBindings.findChildViewById(rootView, id);
      if (tvLasted == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ItemSubcategoryItemBinding((FrameLayout) rootView, flContent, ivCover, tvAuthor,
          tvLasted, tvName);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/tv_lasted for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
