// Stand-in for com.ceylonlabs.imageviewpopup.ImagePopup (not served by any reachable repository): shows a picture loaded with Picasso in a dialog.
package com.ceylonlabs.imageviewpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImagePopup {
    private final Context context;
    private int backgroundColor = Color.BLACK;
    private boolean fullScreen;
    private boolean hideCloseIcon;
    private boolean imageOnClickClose;
    private String imageUrl;

    public ImagePopup(Context context) {
        this.context = context;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setImageOnClickClose(boolean imageOnClickClose) {
        this.imageOnClickClose = imageOnClickClose;
    }

    public void initiatePopupWithPicasso(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /** Opens a dialog holding an ImageView that Picasso fills from the URL given to initiatePopupWithPicasso. */
    public void viewPopup() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout layout = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        if (imageOnClickClose) {
            image.setOnClickListener(close);
        }
        if (!hideCloseIcon) {
            ImageView closeIcon = new ImageView(context);
            closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            closeIcon.setOnClickListener(close);
            layout.addView(closeIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        if (fullScreen) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Picasso.with(context).load(imageUrl).into(image);
        dialog.show();
    }
}
