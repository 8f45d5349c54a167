package c.mylib.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import c.mylib.R;

/**
 * 自定义进度框：转圈加提示文字。dismiss() comes from Dialog and does nothing when not showing.
 */
public class CustomProgress extends Dialog {
    private TextView messageTv;

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Sets the content view and returns this dialog. Call it once, before show.
     */
    public CustomProgress initProgress() {
        setContentView(R.layout.custom_progress);
        messageTv = findViewById(R.id.custom_progress_tv);
        return this;
    }

    /**
     * Sets the message, cancelability and cancel listener, then shows the dialog.
     */
    public void show(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        messageTv.setText(message);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
        show();
    }
}
