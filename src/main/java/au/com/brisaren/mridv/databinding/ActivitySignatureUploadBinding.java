/*
 * Binds the signature-upload layout's ScrollView root and eight required views into public final
 * fields. The fields are frameLayoutStep1, mainLayout, selfieImageView, selfieLabel,
 * selfieUploadButton, step1Layout, submitButton and titleLabel. inflate creates the tree and calls
 * bind. bind resolves every id in order and throws on the first one missing, so any instance it
 * returns has all eight fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

public final class ActivitySignatureUploadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameLayoutStep1;

  /**
   * Typed ConstraintLayout, which matches the photo-upload binding but not the passport-scan one,
   * where main_layout is a ScrollView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Uses the selfie_* ids that the photo-upload binding also binds; here only this set and step 1
   * are required, and no document_* or step-2 ids.
   */
  @NonNull
  public final ImageView selfieImageView;

  @NonNull
  public final TextView selfieLabel;

  @NonNull
  public final Button selfieUploadButton;

  @NonNull
  public final ConstraintLayout step1Layout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private ActivitySignatureUploadBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout frameLayoutStep1, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView selfieImageView, @NonNull TextView selfieLabel,
      @NonNull Button selfieUploadButton, @NonNull ConstraintLayout step1Layout,
      @NonNull Button submitButton, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.frameLayoutStep1 = frameLayoutStep1;
    this.mainLayout = mainLayout;
    this.selfieImageView = selfieImageView;
    this.selfieLabel = selfieLabel;
    this.selfieUploadButton = selfieUploadButton;
    this.step1Layout = step1Layout;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind instead of parent.
    View root = inflater.inflate(R.layout.activity_signature_upload, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // frame_layout_step1 is checked first, so when it is absent the message names it even if
      // later ids are missing too.
      id = R.id.frame_layout_step1;
      FrameLayout frameLayoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStep1 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.selfie_image_view;
      // The cast to ImageView happens on assignment, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      ImageView selfieImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfieImageView == null) {
        break missingId;
      }

      id = R.id.selfie_label;
      TextView selfieLabel = ViewBindings.findChildViewById(rootView, id);
      if (selfieLabel == null) {
        break missingId;
      }

      id = R.id.selfie_upload_button;
      Button selfieUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieUploadButton == null) {
        break missingId;
      }

      id = R.id.step1_layout;
      ConstraintLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the root must be a ScrollView, or the cast
      // throws ClassCastException.
      return new ActivitySignatureUploadBinding((ScrollView) rootView, frameLayoutStep1, mainLayout,
          selfieImageView, selfieLabel, selfieUploadButton, step1Layout, submitButton, titleLabel);
    }
    // If title_label alone is absent, every earlier check has passed and id holds
    // R.id.title_label, so that name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
