/*
 * Binds the activity_fullimage layout, whose single required view is an ImageView under a
 * ConstraintLayout root. inflate creates the tree and bind checks for that view before building
 * the object.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

public final class ActivityFullimageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFullImage;

  /**
   * Private; bind is the only caller.
   */
  private ActivityFullimageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgFullImage) {
    this.rootView = rootView;
    this.imgFullImage = imgFullImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullimageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgFullImage;
      ImageView imgFullImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFullImage == null) {
        break missingId;
      }

      return new ActivityFullimageBinding((ConstraintLayout) rootView, imgFullImage);
    }
    // Reached only when imgFullImage was not found, so id still holds R.id.imgFullImage and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
