/*
 * Binds the activity_face_matrix_third layout: a GifImageView, a Button and two TextViews are
 * found under a ConstraintLayout root and stored in final fields. inflate creates the tree and
 * hands it to bind. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityFaceMatrixThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoaderThird;

  @NonNull
  public final Button nextButtonThird;

  @NonNull
  public final TextView stepDetailThird;

  @NonNull
  public final TextView stepTextThird;

  /**
   * Only bind calls this, so each argument has already been checked for null.
   */
  private ActivityFaceMatrixThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoaderThird, @NonNull Button nextButtonThird,
      @NonNull TextView stepDetailThird, @NonNull TextView stepTextThird) {
    this.rootView = rootView;
    this.gifLoaderThird = gifLoaderThird;
    this.nextButtonThird = nextButtonThird;
    this.stepDetailThird = stepDetailThird;
    this.stepTextThird = stepTextThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceMatrixThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are not turned into
    // LayoutParams. The view is not attached anywhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceMatrixThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_matrix_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceMatrixThirdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // For example, a layout lacking both step_detail_third and step_text_third reports
      // step_detail_third, since the checks stop at the first miss.
      id = R.id.gif_loader_third;
      GifImageView gifLoaderThird = ViewBindings.findChildViewById(rootView, id);
      if (gifLoaderThird == null) {
        break missingId;
      }

      id = R.id.next_button_third;
      Button nextButtonThird = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonThird == null) {
        break missingId;
      }

      id = R.id.step_detail_third;
      TextView stepDetailThird = ViewBindings.findChildViewById(rootView, id);
      if (stepDetailThird == null) {
        break missingId;
      }

      id = R.id.step_text_third;
      TextView stepTextThird = ViewBindings.findChildViewById(rootView, id);
      if (stepTextThird == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all four lookups have passed.
      return new ActivityFaceMatrixThirdBinding((ConstraintLayout) rootView, gifLoaderThird,
          nextButtonThird, stepDetailThird, stepTextThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
