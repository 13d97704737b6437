/*
 * Shows five on/off switches for sound, vibration, showing units, saving favourites and hiding the
 * phone number. Each switch is backed by a boolean in the app's SharedPreferences file, named by
 * R.string.app_id. onCreate loads the stored values, attaches a listener to each switch that
 * writes its new state back with apply, and then sets each switch from its stored value. Back and
 * the toolbar Up arrow both open MainSesionActivity with a slide transition and finish this
 * screen. displayUserSettings also caches the stored customer profile strings in fields.
 */
package cysalor.radiotaxi114v7;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class MisPreferenciasActivity extends AppCompatActivity {
    /**
     * One switch per stored preference, each wired in onCreate to its own key.
     */
    private Switch swiSonido,swiVibrar,swiVisualizarUnidades,swiGuardarFavorito,swiOcultarCelular;
    /**
     * Read from preferences in onCreate and used only to set each switch's first state; the
     * listeners write to preferences and do not update these fields.
     */
    private boolean valSonido,valVibrar,valVisualizarUnidades,valGuardarFavoritos,valOcultarCelular;
    private AlarmManager alarmManager;
    private Intent gpsTrackerIntent;
    private PendingIntent pendingIntent;
    /**
     * The preference file opened in mode 0 (MODE_PRIVATE), assigned in onCreate before any
     * listener can run; every listener except the VisualizarUnidades one writes through it.
     */
    SharedPreferences sharedPreferences2;
    /**
     * Profile values copied from preferences by displayUserSettings; each starts as an empty
     * string so saveUserSettings can trim it even if it was never loaded.
     */
    private String Identificador = "",ClienteId = "",ClienteNumeroDocumento = "", ClienteNombre = "",ClienteEmail = "",ClienteCelular = "",ClienteContrasena="";
    private boolean currentlyTracking;
    /**
     * Holds 60000, one minute expressed in milliseconds.
     */
    private int intervalInMinutes = 1*60000;
    /**
     * Copied from the stored SesionIniciada flag by displayUserSettings; false when the key is
     * absent.
     */
    private boolean SesionIniciada = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mis_preferencias);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.title_activity_mis_preferencias));
        // getSharedPreferences returns the same instance for the same name within a process, so
        // this and the per-listener lookup share one in-memory copy.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id),0);
        this.sharedPreferences2 = sharedPreferences;
        displayUserSettings();
        // Defaults apply only when a key has never been written, so a fresh install shows sound,
        // vibration, units and favourites on and hide-phone off.
        valSonido = sharedPreferences2.getBoolean("Sonido",true);
        valVibrar = sharedPreferences2.getBoolean("Vibrar",true);
        valVisualizarUnidades = sharedPreferences2.getBoolean("VisualizarUnidades",true);
        valGuardarFavoritos = sharedPreferences2.getBoolean("GuardarFavoritos",true);
        valOcultarCelular = sharedPreferences2.getBoolean("OcultarCelular",false);
        swiSonido = (Switch) findViewById(R.id.SwiSonido);
        swiVibrar = (Switch) findViewById(R.id.SwiMisPreferenciasVibrar);
        swiVisualizarUnidades = (Switch) findViewById(R.id.SwiVisualizarUnidades);
        swiGuardarFavorito = (Switch) findViewById(R.id.SwiGuardarFavorito);
        swiOcultarCelular = (Switch) findViewById(R.id.SwiOcultarCelular);
        // Each listener opens its own editor per change and commits with apply, which updates
        // memory at once and writes to disk in the background; after quick toggling the last state
        // is the one stored.
        swiSonido.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                if(isChecked)
                {
                    Log.e("MisPreferencias","2verda");
                    editor.putBoolean("Sonido",true);
                }
                else
                {
                    Log.e("MisPreferencias","2falso");
                    editor.putBoolean("Sonido",false);
                }
                editor.apply();
            }

        });
        swiVibrar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                if(isChecked)
                {
                    Log.e("MisPreferencias","2verda");
                    editor.putBoolean("Vibrar",true);
                }
                else
                {
                    Log.e("MisPreferencias","2falso");
                    editor.putBoolean("Vibrar",false);
                }
                editor.apply();
            }

        });
        swiVisualizarUnidades.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Looks the file up again by name instead of using sharedPreferences2; both refer
                // to the same preferences, so the effect matches the other listeners.
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id),0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if(isChecked)
                {
                    Log.e("MisPreferencias","2verda");
                    editor.putBoolean("VisualizarUnidades",true);
                }
                else
                {
                    Log.e("MisPreferencias","2falso");
                    editor.putBoolean("VisualizarUnidades",false);
                }
                editor.apply();
            }

        });
        swiGuardarFavorito.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                if(isChecked)
                {
                    Log.e("MisPreferencias","2verda");
                    editor.putBoolean("GuardarFavoritos",true);
                }
                else
                {
                    Log.e("MisPreferencias","2falso");
                    editor.putBoolean("GuardarFavoritos",false);
                }
                editor.apply();
            }

        });
        swiOcultarCelular.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                if(isChecked)
                {
                    Log.e("MisPreferencias","2verda");
                    editor.putBoolean("OcultarCelular",true);
                }
                else
                {
                    Log.e("MisPreferencias","2falso");
                    editor.putBoolean("OcultarCelular",false);
                }
                editor.apply();
            }
        });
        // The listeners are already attached, so when a switch's layout state differs from the
        // stored value, setChecked fires its listener, which writes that same value back; when
        // they match, no listener runs.
        if(valSonido)
        {
            swiSonido.setChecked(true);
        }
        else
        {
            swiSonido.setChecked(false);
        }
        if(valVibrar)
        {
            swiVibrar.setChecked(true);
        }
        else
        {
            swiVibrar.setChecked(false);
        }
        if(valVisualizarUnidades)
        {
            swiVisualizarUnidades.setChecked(true);
        }
        else
        {
            swiVisualizarUnidades.setChecked(false);
        }
        if(valGuardarFavoritos)
        {
            swiGuardarFavorito.setChecked(true);
        }
        else
        {
            swiGuardarFavorito.setChecked(false);
        }
        if(valOcultarCelular)
        {
            swiOcultarCelular.setChecked(true);
        }
        else
        {
            swiOcultarCelular.setChecked(false);
        }
    }
    /**
     * Back does not just pop this screen: it starts a new MainSesionActivity with a right-slide
     * animation and finishes this one, the same route the toolbar Up arrow takes.
     */
    @Override
    public void onBackPressed() {
        Intent oMainSesion = new Intent(this, MainSesionActivity.class);
        startActivity(oMainSesion);
        overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
        finish();
    }

    /**
     * No menu resource is inflated; returning true still lets an empty options menu be created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the Up arrow (android.R.id.home, enabled in onCreate) is handled here; any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (item.getItemId()) {
            case android.R.id.home:
                Intent oMainSesion = new Intent(this, MainSesionActivity.class);
                startActivity(oMainSesion);
                overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the app title and version strings; the Aceptar button has no action of its own and
     * only closes the dialog.
     */
    private void FncMostrarAcercaDe()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_titulo));
        alertDialog.setMessage(getString(R.string.app_version));
        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    /**
     * The message cannot be dismissed by Back or an outside tap, so Aceptar is the only way out;
     * when oCerrar is true that tap also finishes the activity. oCerrar is unboxed, so it must not
     * be null.
     */
    private void FncMostrarMensaje(final String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getString(R.string.app_titulo));
        alertDialog.setMessage(oMensaje);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (oCerrar) {
                    finish();
                }
            }
        });
        AlertDialog alert11 = alertDialog.create();
        alert11.show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(MisPreferenciasActivity.this, oMensaje, Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the cached profile strings back, trimmed, under the keys displayUserSettings reads;
     * ClienteContrasena and SesionIniciada are not written. apply is asynchronous, so the constant
     * true result does not mean the disk write has finished.
     */
    private boolean saveUserSettings() {
        SharedPreferences settings = this.getSharedPreferences(getString(R.string.app_id), 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("Identificador", this.Identificador.trim());
        editor.putString("ClienteId", this.ClienteId.trim());
        editor.putString("ClienteNumeroDocumento", this.ClienteNumeroDocumento.trim());
        editor.putString("ClienteNombre", this.ClienteNombre.trim());
        editor.putString("ClienteEmail", this.ClienteEmail.trim());
        editor.putString("ClienteCelular", this.ClienteCelular.trim());
        editor.apply();
        return true;
    }
    /**
     * Fills the profile fields from preferences, using an empty string or false for any missing
     * key; MODE_PRIVATE is the same 0 used elsewhere, so it opens the same file.
     */
    private void displayUserSettings() {
        SharedPreferences settings = this.getSharedPreferences(getString(R.string.app_id), MODE_PRIVATE);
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
     * Builds a form-encoded body by encoding each key and value as UTF-8 and joining them with
     * '='. For example, {ClienteId=7, Accion=Editar Clave} gives ClienteId=7&Accion=Editar+Clave.
     * Pairs follow HashMap iteration order, which is not guaranteed, and an empty map yields an
     * empty string.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The flag puts '&' only between pairs, never before the first one.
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
