/*
 * Shows a full-width, untitled, non-cancelable progress dialog with the nos_progress_dialog layout
 * over a transparent background. It keeps the dialog so it can be dismissed later.
 */
package pt.nos.net.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import pt.nos.net.R;

public class ProgressBuilder {

    private Dialog dialog;
    private Context context;

    public ProgressBuilder(Context context) {
        this.context = context;
    }

    /**
     * Call this only after showProgressDialog, since before that dialog is null. Only the most
     * recently shown dialog is dismissed.
     */
    public void dismissProgressDialog() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void showProgressDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.nos_progress_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

}
