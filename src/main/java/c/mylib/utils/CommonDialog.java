/*
 * A two-button dialog with a title, a content line, a message line and a progress bar that starts
 * hidden. Its views are looked up only in onCreate through init, so callers must show the dialog
 * before any setter that touches a view. The ok and cancel listeners are kept in fields, and
 * setCancel and setUpdateCancel reapply them to the buttons each time. When a listener is absent,
 * the dialog itself is used, and its onClick dismisses.
 */
package c.mylib.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import c.mylib.R;

public class CommonDialog extends Dialog implements OnClickListener{
	Context context;
	private Button dialog_ok,dialog_cancel;
	private TextView dialog_text,dialog_text_content,tv_message;
	private View view_line;
	private View.OnClickListener btnOnClick,cancelBtnOnClick;
	private ProgressBar mProgress;
	/**
	 * Set to true in the constructor and read only in onCreate, so a newly shown dialog has its
	 * cancel button and divider visible.
	 */
	private Boolean cancelable;
	
	/**
	 * Keeping the listener in a field lets later setCancel and setUpdateCancel calls put it back
	 * on ok instead of resetting ok to dismiss.
	 */
	public void setBtnOnClick(View.OnClickListener btnOnClick) {
		this.btnOnClick = btnOnClick;
		dialog_ok.setOnClickListener(btnOnClick);
	}

	/**
	 * Replaces the default dismiss on the cancel button, also for a later setCancel or
	 * setUpdateCancel. Call it only after the dialog is created.
	 */
	public void setCancelBtnOnClick(View.OnClickListener cancelBtnOnClick) {
    	this.cancelBtnOnClick = cancelBtnOnClick;
    	dialog_cancel.setOnClickListener(cancelBtnOnClick);
	}
	
	public CommonDialog(Context context) {
		// Applies the library's own dialog style resource to the window.
		super(context, R.style.SinaDialog);
		this.context = context;
		cancelable = true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		init();
		// Passing "" leaves the title empty until setDialogText or a text-taking setCancel call
		// fills it.
		setCancel(cancelable,"");
	}
	
	void init(){
		view_line = findViewById(R.id.view_line);
		dialog_ok = findViewById(R.id.dialog_ok);
		dialog_text = findViewById(R.id.dialog_text);
		dialog_text_content = findViewById(R.id.dialog_text_content);
		dialog_cancel = findViewById(R.id.dialog_cancel);
		mProgress = findViewById(R.id.progress_down);
		tv_message = findViewById(R.id.tv_message);
		// The bar stays hidden until showProgress. goneProgress hides it again, and getmProgress
		// lets callers set its value.
		mProgress.setVisibility(View.GONE);
	}

    public void setMessageTvColor(int color){
        // color is a color resource id, not an ARGB value; ContextCompat resolves it against the
        // dialog's context.
        tv_message.setTextColor(ContextCompat.getColor(context, color));
    }
	
	/**
	 * A visible cancel button uses cancelBtnOnClick when set and ok uses btnOnClick when set;
	 * otherwise each dismisses.
	 */
	public void setCancel(Boolean showCancel,String text){
		if (showCancel) {
			dialog_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
		}else{
			dialog_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}
		dialog_text.setText(text);
		if (btnOnClick != null) {
			dialog_ok.setOnClickListener(btnOnClick);
		}else {
			dialog_ok.setOnClickListener(this);
		}
	}

	/**
	 * Does the same button and listener work as the two-argument overload but leaves the title
	 * text unchanged.
	 */
	public void setCancel(Boolean showCancel){
		if (showCancel) {
			dialog_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
		}else{
			dialog_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}
		if (btnOnClick != null) {
			dialog_ok.setOnClickListener(btnOnClick);
		}else {
			dialog_ok.setOnClickListener(this);
		}
	}

	public void setOkTextColor(int color){
		// Like setMessageTvColor, this takes a resource id. A raw ARGB int would make the lookup
		// throw a resource-not-found exception.
		int cor = context.getResources().getColor(color);
		dialog_ok.setTextColor(cor);
	}
	/**
	 * When showCancel is true, text goes to the content view under a fixed title. Otherwise text
	 * becomes the title and the content view is hidden.
	 */
	public void setUpdateCancel(Boolean showCancel,String text){
		if (showCancel) {
			dialog_cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
			dialog_cancel.setOnClickListener(cancelBtnOnClick != null ? cancelBtnOnClick : this);
			dialog_text_content.setVisibility(View.VISIBLE);
			dialog_text_content.setText(text);
			// The fixed title replaces whatever title was set before, and the caller's text shows
			// below it.
			dialog_text.setText("有最新的软件包哦，亲快下载吧~");
		}else{
			dialog_cancel.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
			dialog_text_content.setVisibility(View.GONE);
			dialog_text.setText(text);
		}
		if (btnOnClick != null) {
			dialog_ok.setOnClickListener(btnOnClick);
		}else {
			dialog_ok.setOnClickListener(this);
		}
	}

	public void setCancelTextColor(int color){
		int cor = context.getResources().getColor(color);
		dialog_cancel.setTextColor(cor);
	}
	
	public ProgressBar getmProgress() {
		return mProgress;
	}
	
	public void showProgress(){
		mProgress.setVisibility(View.VISIBLE);
	}
	
	public void setDialogText(String text){
		dialog_text.setText(text);
	}

	/**
	 * Has the same effect as setcancelDialog_text(String): both set the cancel button's label.
	 */
	public void setDialog_cancel(String text){
		dialog_cancel.setText(text);
	}
	
	public Button getDialog_cancel() {
		return dialog_cancel;
	}

	/**
	 * Sets the ok button's label, not the title. The int overload first resolves a string resource
	 * id.
	 */
	public void setDialog_text(String text){
		dialog_ok.setText(text);
	}
	
	public void setDialog_text(int text) {
		setDialog_text(context.getString(text));
	}
	
	public void setcancelDialog_text(String text){
		dialog_cancel.setText(text);
	}
	
	public void setcancelDialog_text(int text) {
		setcancelDialog_text(context.getString(text));
	}
	
	public Button getDialog_ok() {
		return dialog_ok;
	}
	
	public TextView getTv_message() {
		return tv_message;
	}
	
	public void setMessageText(String text){
		// tv_message is null before onCreate, so a call made before the dialog is shown is
		// silently dropped.
		if(tv_message != null){
			tv_message.setVisibility(View.VISIBLE);
			tv_message.setText(text);
		}
	}
	
	public void goneProgress(){
		mProgress.setVisibility(View.GONE);
	}
		
	@Override
	public void onClick(View v) {
		// Serves as the default handler for both buttons and dismisses only while the dialog is
		// showing.
		if (isShowing())
			dismiss();
	}

 

}
