/*
 * Each show method builds an AlertDialog on the stored context and ties its buttons and its cancel
 * path to the caller's Result. show() then records the dialog in lastDialog for
 * destroyLastDialog().
 */
package com.cynerex.jyrmtwebview.engine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * The page's JavaScript alert, confirm and prompt dialogs. Each answer goes to its Result once:
 * OK gives success (with the typed text for a prompt), Cancel, back or a touch outside gives
 * failure. Only the last dialog is kept, so it can be closed when the page goes away.
 */
public class DialogsHelper {

    public interface Result {
        void gotResult(boolean success, String value);
    }

    private final Context context;
    private AlertDialog lastDialog;

    public DialogsHelper(Context context) {
        this.context = context;
    }

    public void showAlert(String message, final Result result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        // A button click dismisses rather than cancels, so the cancel listener does not also fire
        // and the Result gets one answer; the alert has no Cancel button, so back is its only
        // failure path.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> result.gotResult(true, null));
        builder.setOnCancelListener(dialog -> result.gotResult(false, null));
        show(builder);
    }

    public void showConfirm(String message, final Result result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> result.gotResult(true, null));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.gotResult(false, null));
        builder.setOnCancelListener(dialog -> result.gotResult(false, null));
        show(builder);
    }

    public void showPrompt(String message, String defaultValue, final Result result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        final EditText input = new EditText(context);
        if (defaultValue != null) {
            input.setText(defaultValue);
        }
        builder.setView(input);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Read at click time, so the Result gets the text as edited; an untouched field with
            // no default gives an empty string, not null.
            String value = input.getText().toString();
            result.gotResult(true, value);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.gotResult(false, null));
        builder.setOnCancelListener(dialog -> result.gotResult(false, null));
        show(builder);
    }

    public void destroyLastDialog() {
        if (lastDialog != null && lastDialog.isShowing()) {
            // cancel() rather than dismiss() runs the cancel listener, so a page still waiting on
            // the dialog gets a failure answer.
            lastDialog.cancel();
        }
        // Cleared even when the dialog had already closed, so a second call does nothing.
        lastDialog = null;
    }

    private void show(AlertDialog.Builder builder) {
        // The stored context must be able to show a window, such as an Activity.
        lastDialog = builder.show();
    }
}
