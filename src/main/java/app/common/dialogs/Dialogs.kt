@file:JvmName("Dialogs")

package app.common.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zenvezo.discovermobile.R

/**
 * Shows a dialog with a title, a message and one button; the dialog is returned already shown.
 */
fun showOneButtonDialog(
    context: Context,
    titleRes: Int,
    messageRes: Int,
    buttonTextRes: Int,
    listener: DialogInterface.OnClickListener
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(titleRes)
    .setMessage(messageRes)
    .setPositiveButton(buttonTextRes, listener)
    .show()

/**
 * Shows a dialog with a title, a message, a positive and a negative button; the dialog is returned
 * already shown.
 */
fun showTwoButtonDialog(
    context: Context,
    titleRes: Int,
    messageRes: Int,
    positiveTextRes: Int,
    negativeTextRes: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(titleRes)
    .setMessage(messageRes)
    .setPositiveButton(positiveTextRes, positiveListener)
    .setNegativeButton(negativeTextRes, negativeListener)
    .show()

/**
 * Shows a yes/no question; yes runs positiveListener and no runs negativeListener.
 */
fun showConfirmationDialog(
    context: Context,
    titleRes: Int,
    messageRes: Int,
    positiveListener: DialogInterface.OnClickListener,
    negativeListener: DialogInterface.OnClickListener
): AlertDialog = showTwoButtonDialog(context, titleRes, messageRes, R.string.yes, R.string.no, positiveListener, negativeListener)
