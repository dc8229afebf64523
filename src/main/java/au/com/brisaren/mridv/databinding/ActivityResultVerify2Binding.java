/*
 * Binds the verification-result layout's FrameLayout root and seven required views: a button, a
 * GifImageView, an ImageView, two TextViews and two LinearLayouts. inflate builds the tree and
 * calls bind. bind resolves each id in order and either builds the instance or throws naming the
 * first id it could not find.
 */
package au.com.brisaren.mridv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.brisaren.mridv.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityResultVerify2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonSuccess;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library; the same gif id is also bound in
   * the passport-scan layout.
   */
  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTextHeader;

  @NonNull
  public final LinearLayout resultLoading;

  @NonNull
  public final LinearLayout resultSuccess;

  /**
   * Private, and called only from bind once all seven lookups have returned non-null.
   */
  private ActivityResultVerify2Binding(@NonNull FrameLayout rootView,
      @NonNull Button buttonSuccess, @NonNull GifImageView gif, @NonNull ImageView messageStatus,
      @NonNull TextView messageText, @NonNull TextView messageTextHeader,
      @NonNull LinearLayout resultLoading, @NonNull LinearLayout resultSuccess) {
    this.rootView = rootView;
    this.buttonSuccess = buttonSuccess;
    this.gif = gif;
    this.messageStatus = messageStatus;
    this.messageText = messageText;
    this.messageTextHeader = messageTextHeader;
    this.resultLoading = resultLoading;
    this.resultSuccess = resultSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultVerify2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultVerify2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_result_verify2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultVerify2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // button_success is checked first and result_success last; with both message_text and
      // result_loading absent, id holds message_text at the break, so that name is reported.
      id = R.id.button_success;
      Button buttonSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuccess == null) {
        break missingId;
      }

      id = R.id.gif;
      // The lookup result is cast to GifImageView on assignment, so a plain ImageView under this
      // id throws ClassCastException instead of failing the null check.
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.message_status;
      ImageView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_text_header;
      TextView messageTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageTextHeader == null) {
        break missingId;
      }

      id = R.id.result_loading;
      LinearLayout resultLoading = ViewBindings.findChildViewById(rootView, id);
      if (resultLoading == null) {
        break missingId;
      }

      id = R.id.result_success;
      LinearLayout resultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (resultSuccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new ActivityResultVerify2Binding((FrameLayout) rootView, buttonSuccess, gif,
          messageStatus, messageText, messageTextHeader, resultLoading, resultSuccess);
    }
    // id still holds the last value assigned before the break, so getResourceName resolves the id
    // of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
