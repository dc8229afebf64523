/*
 * Binds the activity_passport_detail layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to a ScrollView, a Button, a TextView and an ImageView. inflate produces the
 * tree and bind looks each view up by ID. bind builds the object only when all four are present
 * and otherwise throws with the first missing ID.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

public final class ActivityPassportDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final ImageView viewPhoto;

  private ActivityPassportDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView mainLayout, @NonNull Button nextButton, @NonNull TextView textResult,
      @NonNull ImageView viewPhoto) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.nextButton = nextButton;
    this.textResult = textResult;
    this.viewPhoto = viewPhoto;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent, when given, only supplies the
    // LayoutParams type. Attaching is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main_layout;
      // Checks start with main_layout; if both main_layout and view_photo are absent, the
      // exception names main_layout.
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.view_photo;
      ImageView viewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoto == null) {
        break missingId;
      }

      // The root element of the layout must be a FrameLayout, or this cast throws
      // ClassCastException after all lookups succeed.
      return new ActivityPassportDetailBinding((FrameLayout) rootView, mainLayout, nextButton,
          textResult, viewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
