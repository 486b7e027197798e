/*
 * Holds direct references to the image view and text view of the spinner_layout layout, whose root
 * is a TableLayout. Both inflate methods inflate the layout without attaching it, attach it by
 * hand when asked, and pass the root to bind. bind looks up each child by id in turn. It returns a
 * binding only when both children exist, and otherwise turns the first missing id into its
 * resource name and throws a NullPointerException.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevik.purchase.R;

public final class SpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView spinnerImages;

  @NonNull
  public final TextView spinnerTextView;

  private SpinnerLayoutBinding(@NonNull TableLayout rootView, @NonNull ImageView spinnerImages,
      @NonNull TextView spinnerTextView) {
    this.rootView = rootView;
    this.spinnerImages = spinnerImages;
    this.spinnerTextView = spinnerTextView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while bind still gets the inflated
    // root; passing true would make inflate return parent instead.
    View root = inflater.inflate(R.layout.spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the lookup that failed. A root that is not a TableLayout throws ClassCastException
    // at the final cast.
    missingId: {
      id = R.id.spinnerImages;
      ImageView spinnerImages = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImages == null) {
        break missingId;
      }

      id = R.id.spinnerTextView;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      return new SpinnerLayoutBinding((TableLayout) rootView, spinnerImages, spinnerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
