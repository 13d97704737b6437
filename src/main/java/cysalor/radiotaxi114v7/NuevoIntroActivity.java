/*
 * Runs the intro screen. onCreate inflates the view binding and makes it the content view. It then
 * raises the update dialog built by actualizar_aplicacion, and finally wires two logo animations
 * whose end callbacks start each other. The update dialog owns its own inflated layout. Its
 * clickable text opens the store listing and dismisses the dialog through the dialogoActualizar
 * field, which must already hold the created dialog.
 */
package cysalor.radiotaxi114v7;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cysalor.radiotaxi114v7.databinding.ActivityNuevoIntroBinding;

public class NuevoIntroActivity extends AppCompatActivity {
    CountDownTimer countTimerIntro;
    ImageView imgLogo;
    Animation zoomin, zoomout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist before setContentView and before mContentView is read from it,
        // since both come from its root and generated fields.
        binding = ActivityNuevoIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContentView = binding.fullscreenContent;

        // Setting any listener, even this empty one, marks the view clickable, so taps on the
        // content area are consumed with no effect.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Requested before the animations are loaded, so the update dialog goes up over the intro
        // layout while the rest of onCreate finishes.
        actualizar_aplicacion();

        // The logo alternates between zooming in and zooming out
        zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);
        // Neither animation repeats by itself. The loop comes only from each onAnimationEnd
        // starting the other on imgLogo: zoomin ends and zoomout starts, then zoomout ends and
        // zoomin starts again.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                imgLogo.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                imgLogo.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private static final boolean AUTO_HIDE = true;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final int UI_ANIMATION_DELAY = 300;
    /**
     * Bound to the looper of the thread that constructs the activity, which for an Activity is the
     * main thread.
     */
    private final Handler mHideHandler = new Handler(Looper.myLooper());
    private View mContentView;
    private ActivityNuevoIntroBinding binding;
    /*
     * Informational dialogs
     */
    AlertDialog dialogoActualizar = null;
    TextView tvUpdateNow;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    // Shows a non-cancelable dialog that sends the user to the store listing to update the app
    private void actualizar_aplicacion() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root because the dialog, not a parent view, takes ownership of this
        // layout.
        View dialoglayout = inflater.inflate(R.layout.view_app_update, null);
        tvUpdateNow = dialoglayout.findViewById(R.id.tvUpdateNow);

        tvUpdateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with an https Uri lets the system pick the app that opens it. If no
                // app can handle it, startActivity throws before the dismiss below is reached.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cysalor.pasajero"));
                startActivity(browserIntent);
                // dialogoActualizar is assigned before show(), so it is set by the time this click
                // can happen.
                dialogoActualizar.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialoglayout);
        dialogoActualizar = builder.create();
        dialogoActualizar.show();
        // Applied after show(), yet it still blocks dismissal by back press and outside touch. In
        // this class the only dismiss call is in the tvUpdateNow click.
        dialogoActualizar.setCancelable(false);
    }

}
