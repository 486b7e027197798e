/*
 * Holds direct references to the two text views of the spinner_withid layout, whose root is a
 * LinearLayout. The inflate methods inflate the layout detached, add it to parent only when
 * attachToParent is true, and hand the root to bind. bind looks up spinnerId and then spinnerName.
 * If either is missing it reports the missing resource name in a NullPointerException, and
 * otherwise it builds the binding.
 */
package com.fennevik.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennevik.purchase.R;

public final class SpinnerWithidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerId;

  @NonNull
  public final TextView spinnerName;

  private SpinnerWithidBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerId,
      @NonNull TextView spinnerName) {
    this.rootView = rootView;
    this.spinnerId = spinnerId;
    this.spinnerName = spinnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerWithidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerWithidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new row rather than parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.spinner_withid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerWithidBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was not found, so the message
    // names that view. The cast throws ClassCastException if the root is not a LinearLayout.
    missingId: {
      id = R.id.spinnerId;
      TextView spinnerId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerId == null) {
        break missingId;
      }

      id = R.id.spinnerName;
      TextView spinnerName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerName == null) {
        break missingId;
      }

      return new SpinnerWithidBinding((LinearLayout) rootView, spinnerId, spinnerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
