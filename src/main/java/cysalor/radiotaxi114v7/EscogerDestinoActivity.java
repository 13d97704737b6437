/*
 * onCreate copies every order field from the Intent into the shared preferences, tags them with
 * PedidoTipoActividad "Destino" and ActividadBuscador "1", and wires a delayed autocomplete backed
 * by GeoAutoCompleteAdapter. Choosing a suggestion overwrites only the destination keys, adds
 * SeEscogio "1", opens MainSesionActivity and finishes. The Up button opens MainSesionActivity
 * without changing the stored destination.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Destination twin of EscogerOrigenActivity: the order passed in the Intent is stored in the
 * preferences, and a chosen suggestion overwrites the destination fields there before control
 * returns to MainSesionActivity.
 */
public class EscogerDestinoActivity extends AppCompatActivity {

    private ImageView geo_autocomplete_clear_destino;
    private DelayAutoCompleteTextView geo_autocomplete_destino;
    /**
     * Suggestions are requested only after at least 2 characters are typed, on top of the 750 ms
     * typing pause.
     */
    private Integer THRESHOLD = 2;
    public String PedidoDireccion = "";
    public String PedidoReferencia = "";
    public String PedidoCoordenadaX = "";
    public String PedidoCoordenadaY = "";
    public String PedidoDestino = "";
    public String PedidoDestinoCoordenadaX = "";
    public String PedidoDestinoCoordenadaY = "";

    /**
     * Latitude and longitude of the chosen suggestion, set only in onItemClick.
     */
    public String DestinoCoordenadaX = "";
    public String DestinoCoordenadaY = "";

    /**
     * The preferences file named by app_id, which other screens also read.
     */
    SharedPreferences sharedPreferences2;
    TextView txtEstado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escoger_destino);
        {
            // Configuramos la Toolbar
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_escoger_destino));
        }
        // Para mostrar pedido
        {
            sharedPreferences2 = getSharedPreferences(getString(R.string.app_id), Context.MODE_PRIVATE);
            Intent i = getIntent();
            // Every extra must be present: getStringExtra returns null for a missing one, and the
            // trim calls below then throw NullPointerException inside onCreate.
            PedidoDireccion = i.getStringExtra("PedidoDireccion");
            PedidoReferencia = i.getStringExtra("PedidoReferencia");
            PedidoCoordenadaX = i.getStringExtra("PedidoCoordenadaX");
            PedidoCoordenadaY = i.getStringExtra("PedidoCoordenadaY");
            PedidoDestino = i.getStringExtra("PedidoDestino");
            PedidoDestinoCoordenadaX = i.getStringExtra("PedidoDestinoCoordenadaX");
            PedidoDestinoCoordenadaY = i.getStringExtra("PedidoDestinoCoordenadaY");

            txtEstado = findViewById(R.id.LblEscogerDestinoEstado);

            // Guardamos el Pedido
            {
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                // Stored trimmed, so " Av. Lima " is saved as "Av. Lima". The origin keys written
                // here stay unchanged by the selection handler.
                editor.putString("PedidoDireccion", PedidoDireccion.trim());
                editor.putString("PedidoReferencia", PedidoReferencia.trim());
                editor.putString("PedidoCoordenadaX", PedidoCoordenadaX.trim());
                editor.putString("PedidoCoordenadaY", PedidoCoordenadaY.trim());
                editor.putString("PedidoDestino", PedidoDestino.trim());
                editor.putString("PedidoDestinoCoordenadaX", PedidoDestinoCoordenadaX.trim());
                editor.putString("PedidoDestinoCoordenadaY", PedidoDestinoCoordenadaY.trim());
                editor.putString("PedidoTipoActividad", "Destino");
                editor.putString("ActividadBuscador", "1");
                editor.apply();
            }
            Log.e("EscogerDestinoCreate", "EscogerDestinoCreate");

            // Autocomplete Cliente Destino
            {
                geo_autocomplete_clear_destino = findViewById(R.id.geo_autocomplete_clear_origen);
                geo_autocomplete_destino = findViewById(R.id.geo_autocomplete_origen);
                geo_autocomplete_destino.setThreshold(THRESHOLD);
                geo_autocomplete_destino.setAdapter(new GeoAutoCompleteAdapter(this));

                // Se ha seleccionado un registro del buscador
                geo_autocomplete_destino.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> lv, View view, int position, long id) {
                        GeoSearchResult result = (GeoSearchResult) lv.getItemAtPosition(position);
                        // X receives the latitude and Y the longitude, matching the
                        // PedidoDestinoCoordenadaX/Y keys written below.
                        DestinoCoordenadaX = result.getLatitudee();
                        DestinoCoordenadaY = result.getLongitudee();
                        // This setText also triggers the TextWatcher, so the status label briefly
                        // reads "Buscando..." before the screen closes.
                        geo_autocomplete_destino.setText(result.getAddress());

                        // Cambiar el destino escogido
                        SharedPreferences.Editor editor = sharedPreferences2.edit();
                        editor.putString("PedidoDestino", result.getAddress());
                        editor.putString("PedidoDestinoCoordenadaX", DestinoCoordenadaX);
                        editor.putString("PedidoDestinoCoordenadaY", DestinoCoordenadaY);
                        // Written only on this path; the Up path never sets it.
                        editor.putString("SeEscogio", "1");
                        editor.apply();
                        // Redirigir a MainSesion
                        startActivity(new Intent(EscogerDestinoActivity.this, MainSesionActivity.class));
                        finish();
                    }
                });

                // Ingreso de texto
                geo_autocomplete_destino.addTextChangedListener(new TextWatcher() {

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Set on every change, including clearing; nothing on this screen resets
                        // the label afterwards.
                        txtEstado.setText("Buscando...");
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        // The clear icon shows only while the field holds text.
                        if (s.length() > 0) {
                            geo_autocomplete_clear_destino.setVisibility(View.VISIBLE);
                        } else {
                            geo_autocomplete_clear_destino.setVisibility(View.GONE);
                        }
                    }

                });

                // Limpiar el texto
                geo_autocomplete_clear_destino.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing triggers afterTextChanged with an empty text, which hides the
                        // icon again.
                        geo_autocomplete_destino.setText("");
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaves the destination that onCreate copied from the Intent, and SeEscogio is not
            // written.
            startActivity(new Intent(EscogerDestinoActivity.this, MainSesionActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
