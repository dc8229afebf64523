/*
 * Binds the activity_passport_result layout, a FrameLayout root holding a TextView, two ImageViews
 * and a ScrollView, to final fields. inflate builds the tree and hands it to bind. bind finds each
 * view in turn and either returns a fully filled binding or throws with the first missing view's
 * ID.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

public final class ActivityPassportResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView detailResult;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final ImageView viewPhotoResult;

  /**
   * Only bind calls this constructor, after confirming each of the four views was found.
   */
  private ActivityPassportResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView detailResult, @NonNull ImageView imageView,
      @NonNull ScrollView mainLayout, @NonNull ImageView viewPhotoResult) {
    this.rootView = rootView;
    this.detailResult = detailResult;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.viewPhotoResult = viewPhotoResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied as LayoutParams.
    // The view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passport_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detail_result;
      // Lookups follow field order, so a layout lacking detail_result reports it before any later
      // view is checked.
      TextView detailResult = ViewBindings.findChildViewById(rootView, id);
      if (detailResult == null) {
        break missingId;
      }

      // imageView and viewPhotoResult are both ImageViews but have distinct IDs, so each lookup
      // returns its own view.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.view_photo_result;
      ImageView viewPhotoResult = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoResult == null) {
        break missingId;
      }

      // A root element other than FrameLayout makes this cast throw ClassCastException, even
      // though every child lookup passed.
      return new ActivityPassportResultBinding((FrameLayout) rootView, detailResult, imageView,
          mainLayout, viewPhotoResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
