/*
 * Lets the user pick a pickup address from an autocomplete field and hands the choice back to
 * MainSesionActivity through shared preferences. onCreate first loads session values, then copies
 * the order's origin, reference, destination and coordinates from the launching Intent into the
 * same preferences file, tagged as an origin search. Picking a suggestion (a GeoSearchResult from
 * GeoAutoCompleteAdapter) overwrites only the stored origin address and coordinates, sets
 * "SeEscogio" to "1", and restarts MainSesionActivity while finishing this screen. The text
 * watcher and the clear button only touch the status label, the field text and the clear icon.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class EscogerOrigenActivity extends AppCompatActivity {

    // Datos iniciales
    private String Identificador = "";
    /**
     * Session values filled by displayUserSettings from preferences; each is "" (or false for
     * SesionIniciada) when its key is absent.
     */
    private String ClienteId = "";
    private String ClienteNumeroDocumento = "";
    private String ClienteNombre = "";
    private String ClienteEmail = "";
    private String ClienteCelular = "";
    private String ClienteContrasena = "";
    private boolean SesionIniciada = false;

    private ImageView geo_autocomplete_clear_origen;
    private ImageView geo_autocomplete_clear_destino;
    private DelayAutoCompleteTextView geo_autocomplete_origen;
    private DelayAutoCompleteTextView geo_autocomplete_destino;
    /**
     * The autocomplete field shows suggestions only once at least 2 characters have been typed.
     */
    private Integer THRESHOLD = 2;
    /**
     * Order values as received from the launching Intent; onCreate stores them trimmed in
     * preferences.
     */
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String PedidoDestino = "";
    public String PedidoDestinoCoordenadaX = "";
    public String PedidoDestinoCoordenadaY = "";

    /**
     * Set from the chosen suggestion: X holds the latitude and Y the longitude, matching how they
     * are stored as PedidoCoordenadaX/Y.
     */
    public String ClienteCoordenadaX= "";
    public String ClienteCoordenadaY= "";

    /**
     * Opened on the same file that displayUserSettings reads, so the order keys sit beside the
     * session keys.
     */
    SharedPreferences sharedPreferences2;
    TextView txtEstado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escoger_origen);
        {
            // Configuramos la Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_escoger_origen));
            // Mostramos los datos de sesion
            displayUserSettings();
        }
        // Para mostrar pedido
        {
            // Must be assigned before the editor below and before the item-click listener, which
            // both write through it.
            sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
            Intent i=getIntent();
            i.getExtras();
            PedidoDireccion = i.getStringExtra("PedidoDireccion");
            PedidoReferencia = i.getStringExtra("PedidoReferencia");
            PedidoCoordenadaX = i.getStringExtra("PedidoCoordenadaX");
            PedidoCoordenadaY = i.getStringExtra("PedidoCoordenadaY");
            PedidoDestino = i.getStringExtra("PedidoDestino");
            PedidoDestinoCoordenadaX = i.getStringExtra("PedidoDestinoCoordenadaX");
            PedidoDestinoCoordenadaY = i.getStringExtra("PedidoDestinoCoordenadaY");

            txtEstado = findViewById(R.id.LblEscogerOrigenEstado);

            // Guardamos el Pedido
            {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                // Edicion Pedido
                {
                    // Values are trimmed before saving, so surrounding spaces sent by the caller
                    // never reach the stored order.
                    editor.putString("PedidoDireccion", PedidoDireccion.trim());
                    editor.putString("PedidoReferencia", PedidoReferencia.trim());
                    editor.putString("PedidoCoordenadaX", PedidoCoordenadaX.trim());
                    editor.putString("PedidoCoordenadaY", PedidoCoordenadaY.trim());
                    editor.putString("PedidoDestino", PedidoDestino.trim());
                    editor.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX.trim());
                    editor.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY.trim());
                    // Tags the stored order as coming from the origin search screen.
                    editor.putString("PedidoTipoActividad", "Origen");
                    editor.putString("ActividadBuscador", "1");
                    // apply() writes to disk in the background, but later reads of this
                    // preferences file in the same process see the new values at once.
                    editor.apply();
                }
            }
            Log.e("EscogerOrigenCreate", "EscogerOrigenCreate");

            // Autocomplete Cliente Origen
            {
                geo_autocomplete_clear_origen = findViewById(R.id.geo_autocomplete_clear_origen);
                geo_autocomplete_origen = findViewById(R.id.geo_autocomplete_origen);
                geo_autocomplete_origen.setThreshold(THRESHOLD);
                geo_autocomplete_origen.setAdapter(new GeoAutoCompleteAdapter(this)); // 'this' is Activity instance

                // Se ah seleccionado un registro del buscador
                geo_autocomplete_origen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> lv, View view, int position, long id) {
                        // The cast relies on the field's adapter supplying GeoSearchResult items.
                        GeoSearchResult result = (GeoSearchResult) lv.getItemAtPosition(position);
                        ClienteCoordenadaX = result.getLatitudee();
                        ClienteCoordenadaY = result.getLongitudee();
                        // Setting the text fires the TextWatcher below, so the label shows
                        // "Buscando..." and the clear icon stays visible.
                        geo_autocomplete_origen.setText(result.getAddress());
                        Log.e("ClienteCoordenadaX", "Escogido: " +ClienteCoordenadaX);
                        Log.e("ClienteCoordenadaY", "Escogido: " +ClienteCoordenadaY);

                        // Cambiar la direccion escogida
                        {
                            SharedPreferences.Editor editor = sharedPreferences2.edit();
                            // Edicion Pedido
                            {
                                // Only the origin keys change here; the destination keys keep the
                                // values saved in onCreate.
                                editor.putString("PedidoDireccion", result.getAddress());
                                editor.putString("PedidoCoordenadaX", ClienteCoordenadaX);
                                editor.putString("PedidoCoordenadaY", ClienteCoordenadaY);
                                // Written only on a pick, never in onCreate, so it distinguishes a
                                // chosen origin from merely opening and leaving this screen.
                                editor.putString("SeEscogio", "1");
                                editor.apply();
                                // Redirigir a MainSesion
                                Intent intent = new Intent(EscogerOrigenActivity.this, MainSesionActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });

                // Ingreso de texto
                geo_autocomplete_origen.addTextChangedListener(new TextWatcher() {

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every edit; nothing in this class sets the label back.
                        txtEstado.setText("Buscando...");
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        // Example: typing "a" shows the clear icon; deleting back to "" hides it.
                        if (s.length() > 0) {
                            geo_autocomplete_clear_origen.setVisibility(View.VISIBLE);
                        } else {
                            geo_autocomplete_clear_origen.setVisibility(View.GONE);
                        }
                    }

                });

                // Limpiar el texto
                geo_autocomplete_clear_origen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the text triggers afterTextChanged with length 0, which hides
                        // the clear icon.
                        geo_autocomplete_origen.setText("");
                    }
                });
            }
        }
    }

    // *** Modulo
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Boton ATRAS de los Settings
        //noinspection SimplifiableIfStatement
        boolean retorno;
        // Up returns to MainSesionActivity without writing "SeEscogio", so the stored order keeps
        // the values from onCreate.
        if (id == android.R.id.home) {
            startActivity(new Intent(EscogerOrigenActivity.this, MainSesionActivity.class));
            finish();
            return true;
        }
        retorno =  super.onOptionsItemSelected(item);
        return retorno;
    }

    // *** Funciones
    // Mostrar: Acerca de
    private void FncMostrarAcercaDe() {
        // Shows the app title and version strings; the "Aceptar" button only dismisses the dialog.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(getString(R.string.app_version));
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // Mostrar: Mensaje
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {  // Mostrar mensajes
        // Non-cancelable, so back or an outside tap cannot dismiss it; "Aceptar" also closes the
        // activity when oCerrar is true.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_titulo));
        builder.setMessage(oMensaje);
        builder.setCancelable(false);
        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (oCerrar){
                    finish();
                }
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    // Mostrar: Mensaje flotante
    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(this, oMensaje, Toast.LENGTH_LONG).show();
    }

    //***** Datos sesion
    private void displayUserSettings() {
        // Reads the same preferences file as sharedPreferences2, using "" or false when a key is
        // missing.
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
        Identificador             = sharedPreferences.getString ("Identificador", "");
        ClienteId               = sharedPreferences.getString ("ClienteId", "");
        ClienteNumeroDocumento  = sharedPreferences.getString ("ClienteNumeroDocumento", "");
        ClienteNombre           = sharedPreferences.getString ("ClienteNombre", "");
        ClienteEmail            = sharedPreferences.getString ("ClienteEmail", "");
        ClienteCelular          = sharedPreferences.getString ("ClienteCelular", "");
        ClienteContrasena       = sharedPreferences.getString ("ClienteContrasena", "");
        SesionIniciada          = sharedPreferences.getBoolean ("SesionIniciada", false);
    }
}
