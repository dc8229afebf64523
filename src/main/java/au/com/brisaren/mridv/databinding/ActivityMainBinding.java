/*
 * Binds the activity_main layout to five typed fields: a Button, two ImageViews, a LinearLayout
 * and a TextView, all under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind finds each view by ID in a fixed order and throws, naming the first one it could not
 * find, instead of returning a partial binding.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button faceDetection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView savedPassport;

  /**
   * Private; bind passes views it has already checked, so every public field is non-null for the
   * object's lifetime.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button faceDetection,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView linkText, @NonNull ImageView savedPassport) {
    this.rootView = rootView;
    this.faceDetection = faceDetection;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linkText = linkText;
    this.savedPassport = savedPassport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done here by hand rather than by the inflater, so the same addView path
    // is used whether or not the parent is given. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.face_detection;
      // findChildViewById is generic, so the found view is cast to Button at this assignment. A
      // view with this ID of another type throws ClassCastException instead of taking the
      // missing-view path.
      Button faceDetection = ViewBindings.findChildViewById(rootView, id);
      if (faceDetection == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.saved_passport;
      ImageView savedPassport = ViewBindings.findChildViewById(rootView, id);
      if (savedPassport == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, faceDetection, imageView,
          linearLayout, linkText, savedPassport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
