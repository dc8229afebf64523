/*
 * Binds the snapper layout's ConstraintLayout root to three required views: a CameraSourcePreview,
 * a cancel Button and a GraphicOverlay, the first and last being classes from this program's own
 * packages. inflate builds the tree and calls bind, which returns an instance only when all three
 * are found.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;
import au.com.brisaren.mridv.mlkit.camera.CameraSourcePreview;
import au.com.brisaren.mridv.mlkit.other.GraphicOverlay;

public final class ActivitySnapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraSourcePreview cameraSourcePreviewSnapper;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final GraphicOverlay graphicsOverlay;

  private ActivitySnapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraSourcePreview cameraSourcePreviewSnapper, @NonNull Button cancelButton,
      @NonNull GraphicOverlay graphicsOverlay) {
    this.rootView = rootView;
    this.cameraSourcePreviewSnapper = cameraSourcePreviewSnapper;
    this.cancelButton = cancelButton;
    this.graphicsOverlay = graphicsOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root, not parent; a later
    // attach requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_snapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.camera_source_preview_snapper;
      // Cast to CameraSourcePreview on assignment; a view of another class under this id throws
      // ClassCastException.
      CameraSourcePreview cameraSourcePreviewSnapper = ViewBindings.findChildViewById(rootView, id);
      if (cameraSourcePreviewSnapper == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Checked last, so it is reported as missing only when the preview and the cancel button
      // were both found.
      id = R.id.graphics_overlay;
      GraphicOverlay graphicsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicsOverlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySnapperBinding((ConstraintLayout) rootView, cameraSourcePreviewSnapper,
          cancelButton, graphicsOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first absent id, such as graphics_overlay when
    // only the overlay is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
