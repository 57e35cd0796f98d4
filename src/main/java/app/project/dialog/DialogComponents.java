/*
 * Holds what an OK dialog needs: a context, title and message resource ids, and an optional click
 * listener for the positive button. equals compares all four fields, and hashCode combines them
 * with the multiplier 31. toString prints them under the name OkDialogComponents.
 */
package app.project.dialog;

import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogComponents {

  public final Context context;
  public final int title;
  public final int message;
  public final DialogInterface.OnClickListener positiveButtonClickListener;

  /** Constructor taking a defaults mask; the click listener is left unset */
  public DialogComponents(Context context, int title, int message,
      DialogInterface.OnClickListener positiveButtonClickListener, int defaultsMask) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    this.title = title;
    this.message = message;
    // Whatever listener is passed, this constructor stores null, so DialogHelper.showDialog gives
    // the OK button its empty handler.
    this.positiveButtonClickListener = null;
  }

  public DialogComponents(Context context, int title, int message,
      DialogInterface.OnClickListener positiveButtonClickListener) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
    this.title = title;
    this.message = message;
    this.positiveButtonClickListener = positiveButtonClickListener;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof DialogComponents) {
      DialogComponents that = (DialogComponents) other;
      return Intrinsics.areEqual(context, that.context)
          && title == that.title
          && message == that.message
          && Intrinsics.areEqual(positiveButtonClickListener, that.positiveButtonClickListener);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // E.g. context hash h, title 2, message 5 and no listener give ((h*31+2)*31+5)*31 = 29791h +
    // 2077.
    int result = context != null ? context.hashCode() : 0;
    result = 31 * result + title;
    result = 31 * result + message;
    result = 31 * result
        + (positiveButtonClickListener != null ? positiveButtonClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OkDialogComponents(context=" + context + ", title=" + title + ", message=" + message
        + ", positiveButtonClickListener=" + positiveButtonClickListener + ")";
  }
}
