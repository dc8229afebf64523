/*
 * Gathers the photo-upload layout's ScrollView root and thirteen required views into public final
 * fields. inflate builds the tree and hands it to bind, which checks all thirteen ids in a fixed
 * order. It either returns a complete binding or throws naming the first absent id. Nothing here
 * changes the views; it only hands out references to them.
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

public final class ActivityPhotoUploadBinding implements ViewBinding {
  /**
   * The ScrollView root is not looked up like the other fields; bind receives it directly and only
   * casts it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView documentImageView;

  @NonNull
  public final TextView documentLabel;

  @NonNull
  public final Button documentUploadButton;

  @NonNull
  public final FrameLayout frameLayoutStep1;

  @NonNull
  public final FrameLayout frameLayoutStep2;

  /**
   * Typed ConstraintLayout here, whereas the passport-scan binding types the same main_layout id
   * as a ScrollView; the id is shared, but each binding expects the class used by its own layout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView selfieImageView;

  @NonNull
  public final TextView selfieLabel;

  @NonNull
  public final Button selfieUploadButton;

  @NonNull
  public final ConstraintLayout step1Layout;

  @NonNull
  public final ConstraintLayout step2Layout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleLabel;

  /**
   * Stores the references as given; bind calls this only after each of the thirteen has been found
   * non-null.
   */
  private ActivityPhotoUploadBinding(@NonNull ScrollView rootView,
      @NonNull ImageView documentImageView, @NonNull TextView documentLabel,
      @NonNull Button documentUploadButton, @NonNull FrameLayout frameLayoutStep1,
      @NonNull FrameLayout frameLayoutStep2, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView selfieImageView, @NonNull TextView selfieLabel,
      @NonNull Button selfieUploadButton, @NonNull ConstraintLayout step1Layout,
      @NonNull ConstraintLayout step2Layout, @NonNull Button submitButton,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.documentImageView = documentImageView;
    this.documentLabel = documentLabel;
    this.documentUploadButton = documentUploadButton;
    this.frameLayoutStep1 = frameLayoutStep1;
    this.frameLayoutStep2 = frameLayoutStep2;
    this.mainLayout = mainLayout;
    this.selfieImageView = selfieImageView;
    this.selfieLabel = selfieLabel;
    this.selfieUploadButton = selfieUploadButton;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.submitButton = submitButton;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and nothing attached, so the caller must place getRoot()
    // into its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout root that bind expects; with
    // true it would return parent.
    View root = inflater.inflate(R.layout.activity_photo_upload, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup result is assigned to a typed local, so a view with this id but another class
      // throws ClassCastException rather than being treated as missing.
      id = R.id.document_image_view;
      ImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }

      id = R.id.document_label;
      TextView documentLabel = ViewBindings.findChildViewById(rootView, id);
      if (documentLabel == null) {
        break missingId;
      }

      id = R.id.document_upload_button;
      Button documentUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (documentUploadButton == null) {
        break missingId;
      }

      // frame_layout_step1 and frame_layout_step2 are separate required ids, so a layout that has
      // only the first still makes bind throw.
      id = R.id.frame_layout_step1;
      FrameLayout frameLayoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStep1 == null) {
        break missingId;
      }

      id = R.id.frame_layout_step2;
      FrameLayout frameLayoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutStep2 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.selfie_image_view;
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

      // step1_layout and step2_layout are checked after the selfie views, so they are reported
      // only when every earlier id was found.
      id = R.id.step1_layout;
      ConstraintLayout step1Layout = ViewBindings.findChildViewById(rootView, id);
      if (step1Layout == null) {
        break missingId;
      }

      id = R.id.step2_layout;
      ConstraintLayout step2Layout = ViewBindings.findChildViewById(rootView, id);
      if (step2Layout == null) {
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

      // Reached only after all thirteen checks pass; the ScrollView cast means a layout with any
      // other root type throws ClassCastException here.
      return new ActivityPhotoUploadBinding((ScrollView) rootView, documentImageView,
          documentLabel, documentUploadButton, frameLayoutStep1, frameLayoutStep2, mainLayout,
          selfieImageView, selfieLabel, selfieUploadButton, step1Layout, step2Layout, submitButton,
          titleLabel);
    }
    // If selfie_label is absent, id was last set to R.id.selfie_label before the break, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
