/*
 * Wraps one inflated item_news row. The inflate methods create the view tree, and bind looks up
 * the root LinearLayout's four child views by id. It keeps those views in final fields, so callers
 * reach them without repeated lookups.
 */
package com.ralralin.newspaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralralin.newspaper.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTextName;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TextView titleTv;

  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTextName,
      @NonNull TextView dateTv, @NonNull ImageView imgView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.categoryTextName = categoryTextName;
    this.dateTv = dateTv;
    this.imgView = imgView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly to the parent. When attachToParent is true, the root is
   * added afterwards, so parent must then be non-null.
   */
  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so leaving the block by break keeps the id of the
    // first missing view. Views are checked in the order categoryTextName, dateTv, img_view,
    // title_tv; for example, a layout lacking both dateTv and title_tv reports dateTv.
    missingId: {
      id = R.id.categoryTextName;
      TextView categoryTextName = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextName == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemNewsBinding((LinearLayout) rootView, categoryTextName, dateTv, imgView,
          titleTv);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
