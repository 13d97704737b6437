package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command, not a test: runs the launcher, MainActivity, under Robolectric against the
 * web-service replacement (AppTest does the host's part) and prints what its first screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity a = open(MainActivity.class, null);
        AlertDialog cargando = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> !cargando.isShowing());
        System.out.println("== " + a.getClass().getSimpleName() + ": " + a.getSupportActionBar().getTitle());
        print(a.getWindow().getDecorView());
        if (next(a) != null) System.out.println("== opens " + next(a).getComponent().getShortClassName());
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) {
            System.out.println("[" + ((EditText) v).getHint() + "]");
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println((v.isClickable() ? "(" + ((TextView) v).getText() + ")" : ((TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
