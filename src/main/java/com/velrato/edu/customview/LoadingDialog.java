/*
 * Full-screen-style progress dialog that plays a frame animation while it is visible. The static
 * factory builds it, sets its text and cancel behavior, dims the background lightly, and returns
 * it already showing. The caller is responsible for dismissing it.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.R;

public class LoadingDialog extends Dialog {
	
	public LoadingDialog(Context context,int theme){
		super(context,theme);
	}
	
	@Override  
    public void onWindowFocusChanged(boolean hasFocus) {  
        ImageView imageView = (ImageView) findViewById(R.id.loadingImageView);  
        // The layout's loadingImageView must have an AnimationDrawable background, or this cast
        // fails.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView  
                .getBackground();  
        animationDrawable.start();  
    } 
	
	public static LoadingDialog createLoadingDialog(Context context, CharSequence message,
	        boolean usebackground,boolean cancelable, DialogInterface.OnCancelListener cancelListener){  
        LoadingDialog loadingDialog = new LoadingDialog(context,R.style.LoadingDialog); 
        
        loadingDialog.setTitle("");  
        loadingDialog.setContentView(R.layout.custom_progress_dialog);  
          
        // A null or empty message hides the text view entirely, so no empty gap is left.
        if(message == null || message.length() == 0){  
            loadingDialog.findViewById(R.id.progress_textview).setVisibility(View.GONE);  
        }else{  
            TextView txt = (TextView) loadingDialog.findViewById(R.id.progress_textview);
            txt.setText(message);
        }
        
        loadingDialog.setCancelable(cancelable);  
        // The listener runs only when cancelable is true, because only then can back or an outside
        // tap cancel it.
        loadingDialog.setOnCancelListener(cancelListener);  
        // Gravity is set on the live attributes, then those attributes are written back with the
        // dim amount.
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;  
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();  
        // 0.2 dims the content behind only slightly; 0 would not dim it and 1 would make it fully
        // dark.
        lp.dimAmount = 0.2f;  
        loadingDialog.getWindow().setAttributes(lp);
        // Shown before it is returned, so the caller gets a visible dialog.
        loadingDialog.show();
          
        return loadingDialog;  
    } 
	
	
}
