/*
 * Binds the activity_face_matrix_second layout to typed fields: a GifImageView, a Button and two
 * TextViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks every
 * view up once and builds the object only when all four exist, so no field is null after
 * construction. A missing view ends in an exception instead.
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

public final class ActivityFaceMatrixSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifLoaderSecond;

  @NonNull
  public final Button nextButtonSecond;

  @NonNull
  public final TextView stepDetailSecond;

  @NonNull
  public final TextView stepTextSecond;

  private ActivityFaceMatrixSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifLoaderSecond, @NonNull Button nextButtonSecond,
      @NonNull TextView stepDetailSecond, @NonNull TextView stepTextSecond) {
    this.rootView = rootView;
    this.gifLoaderSecond = gifLoaderSecond;
    this.nextButtonSecond = nextButtonSecond;
    this.stepDetailSecond = stepDetailSecond;
    this.stepTextSecond = stepTextSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceMatrixSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceMatrixSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below instead. A non-null
    // parent still lets the inflater build LayoutParams for the root from its layout attributes.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_face_matrix_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceMatrixSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gif_loader_second;
      // The result type is inferred from the variable, so a view with this ID that is not a
      // GifImageView fails with a ClassCastException rather than being reported as missing.
      GifImageView gifLoaderSecond = ViewBindings.findChildViewById(rootView, id);
      if (gifLoaderSecond == null) {
        break missingId;
      }

      id = R.id.next_button_second;
      Button nextButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonSecond == null) {
        break missingId;
      }

      id = R.id.step_detail_second;
      TextView stepDetailSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepDetailSecond == null) {
        break missingId;
      }

      id = R.id.step_text_second;
      TextView stepTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepTextSecond == null) {
        break missingId;
      }

      return new ActivityFaceMatrixSecondBinding((ConstraintLayout) rootView, gifLoaderSecond,
          nextButtonSecond, stepDetailSecond, stepTextSecond);
    }
    // getResourceName turns the numeric ID back into its full name, for example one ending in
    // id/step_detail_second, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
