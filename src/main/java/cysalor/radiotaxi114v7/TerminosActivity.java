/*
 * Shows a terms page inside a WebView, loading the address held in the app_url_terminos string
 * resource, under a toolbar with an up arrow. Accepting opens CrearCuentaActivity with a left
 * slide, while cancelling, the back key and the up arrow each start MainActivity with a right
 * slide. Every one of these paths calls finish, so this screen does not stay behind the next one.
 * The remaining helpers show dialogs or toasts, copy the client profile to and from the
 * SharedPreferences file named by app_id, and form-encode a parameter map.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class TerminosActivity extends AppCompatActivity {

    /**
     * Client profile fields, filled by displayUserSettings and written back by saveUserSettings;
     * they start empty.
     */
    private String Identificador = "";
    private String ClienteId = "";
    private String ClienteNumeroDocumento  = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private boolean SesionIniciada = false;
    private boolean PrimeraVez = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminos);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar set on the previous line, so it is not null
        // here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_terminos));

        WebView webView = (WebView) findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.app_url_terminos));
        webView.setWebViewClient(new MyWebViewClient());
        // Enables JavaScript for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);

    }

    /**
     * Starts MainActivity explicitly instead of relying on the default back behaviour, then
     * finishes so this screen is removed.
     */
    @Override
    public void onBackPressed() {

        Intent intent = null;
        intent = new Intent(TerminosActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_terminos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the up arrow is handled here; every other item goes to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = null;
        intent = new Intent(TerminosActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
        return true;
    }


    private void FncMostrarAcercaDe(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TerminosActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(getString(R.string.app_version));
        alertDialogBuilder.setPositiveButton("Aceptar",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Aceptar; oCerrar decides whether
     * the activity then finishes, and a null oCerrar would throw when unboxed on click.
     */
    private void FncMostrarMensaje(String oMensaje,final Boolean oCerrar){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TerminosActivity.this);
        alertDialogBuilder.setTitle(getString(R.string.app_titulo));
        alertDialogBuilder.setMessage(oMensaje);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Aceptar",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1)
                    {
                       if( oCerrar ){ finish(); }
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    private void FncMostrarToast(String oMensaje){
        Toast.makeText(TerminosActivity.this, oMensaje, Toast.LENGTH_LONG).show();
    }
    /**
     * Moves forward to account creation with the left-slide pair, the opposite of the right slide
     * used on each path back to MainActivity.
     */
    public void onClick_BtnTerminosAceptar(View view){
        Intent intent = null;
        intent = new Intent(TerminosActivity.this, CrearCuentaActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        finish();
    }
    public void onClick_BtnTerminosCancelar(View view){
        Intent intent = null;
        intent = new Intent(TerminosActivity.this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }


    private boolean saveUserSettings(){
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from app_id, so both preference
        // helpers use the same file.
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), 0);
        SharedPreferences.Editor editor = settings.edit();
        // Values are trimmed before storing, so leading and trailing spaces are lost.
        editor.putString("Identificador", this.Identificador.trim());
        editor.putString("ClienteId", this.ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", this.ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", this.ClienteNombre.trim());
        editor.putString("ClienteEmail", this.ClienteEmail.trim());
        editor.putString("ClienteCelular", this.ClienteCelular.trim());
        // apply writes in the background, so true is returned without knowing whether the write
        // reached storage.
        editor.apply();
        return true;
    }
    private void displayUserSettings(){
        SharedPreferences settings = getSharedPreferences(getString(R.string.app_id), 0);
        // Missing keys fall back to "", and SesionIniciada falls back to false.
        this.Identificador = settings.getString("Identificador", "");
        this.ClienteId = settings.getString("ClienteId", "");
        this.ClienteNumeroDocumento = settings.getString("ClienteNumeroDocumento", "");
        this.ClienteNombre = settings.getString("ClienteNombre", "");
        this.ClienteEmail = settings.getString("ClienteEmail", "");
        this.ClienteCelular = settings.getString("ClienteCelular", "");
        this.ClienteContrasena = settings.getString("ClienteContrasena", "");
        this.SesionIniciada = settings.getBoolean("SesionIniciada", false);
    }
    /**
     * Joins key=value pairs with &, URL-encoding each key and value as UTF-8; for example {"a b":
     * "x&y"} gives "a+b=x%26y". HashMap iteration order is not fixed, so the order of the pairs
     * can vary.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for(Map.Entry<String, String> entry : params.entrySet()){
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return result.toString();
    }

}
