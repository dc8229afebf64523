/*
 * Holds typed references to the passport-scan layout's FrameLayout root and eight required child
 * views, so callers reach them without their own findViewById calls. Either inflate method builds
 * the view tree and passes its root to bind. bind looks up every id in a fixed order and builds an
 * instance only when all are found. A layout lacking any of them makes bind throw rather than
 * return a partly filled binding.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityPassportScanBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than a
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnScanPassport;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageNfc;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final ImageView viewPhoto;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * view has passed its null check.
   */
  private ActivityPassportScanBinding(@NonNull FrameLayout rootView, @NonNull Button btnScanPassport,
      @NonNull GifImageView gif, @NonNull LinearLayout imageLayout, @NonNull ImageView imageNfc,
      @NonNull LinearLayout loadingLayout, @NonNull ScrollView mainLayout,
      @NonNull TextView textResult, @NonNull ImageView viewPhoto) {
    this.rootView = rootView;
    this.btnScanPassport = btnScanPassport;
    this.gif = gif;
    this.imageLayout = imageLayout;
    this.imageNfc = imageNfc;
    this.loadingLayout = loadingLayout;
    this.mainLayout = mainLayout;
    this.textResult = textResult;
    this.viewPhoto = viewPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a root with no parent, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true inflate returns
    // parent instead of the layout root that bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_passport_scan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent the message names the
      // earliest; with gif and text_result both missing, gif is reported.
      id = R.id.btn_scan_passport;
      // The result is cast to the local's declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of failing the null check.
      Button btnScanPassport = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPassport == null) {
        break missingId;
      }

      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_nfc;
      ImageView imageNfc = ViewBindings.findChildViewById(rootView, id);
      if (imageNfc == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPassportScanBinding((FrameLayout) rootView, btnScanPassport, gif,
          imageLayout, imageNfc, loadingLayout, mainLayout, textResult, viewPhoto);
    }
    // Turns the numeric id into a name such as au.com.brisaren.mridv:id/gif so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
