/*
 * Builds a two-button alert dialog from plain strings.
 */
package com.dalbenix.base.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    /**
     * A tip with two buttons; a null listener only closes the dialog.
     */
    public static AlertDialog initTipDialog(Context context, String message,
                                            String negativeText, DialogInterface.OnClickListener negativeListener,
                                            String positiveText, DialogInterface.OnClickListener positiveListener) {
        // The dialog is created, not shown; the caller calls show() and may keep the returned
        // dialog to dismiss it. Each listener receives the dialog and which button was pressed.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }
}
