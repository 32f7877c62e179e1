/*
 * Typed access to the fragment_zhui_shu_book_library_child layout: a LinearLayout root holding the
 * rv_category_male list and the text_view_source text. Both inflate methods build the tree and
 * pass it to bind. bind looks up both children by id and fails with the resource name of the first
 * one missing, so a returned binding has both views.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.legado.app.R;

public final class FragmentZhuiShuBookLibraryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategoryMale;

  @NonNull
  public final TextView textViewSource;

  private FragmentZhuiShuBookLibraryChildBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategoryMale, @NonNull TextView textViewSource) {
    this.rootView = rootView;
    this.rvCategoryMale = rvCategoryMale;
    this.textViewSource = textViewSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhuiShuBookLibraryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhuiShuBookLibraryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout parameters; it is added to
    // parent by hand afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_zhui_shu_book_library_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhuiShuBookLibraryChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the message below names that view.
    missingId: {
      id = R.id.rv_category_male;
      RecyclerView rvCategoryMale = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryMale == null) {
        break missingId;
      }

      id = R.id.text_view_source;
      TextView textViewSource = ViewBindings.findChildViewById(rootView, id);
      if (textViewSource == null) {
        break missingId;
      }

      // The root is cast unchecked: a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentZhuiShuBookLibraryChildBinding((LinearLayout) rootView, rvCategoryMale,
          textViewSource);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
