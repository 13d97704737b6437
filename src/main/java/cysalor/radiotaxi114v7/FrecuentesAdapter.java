/*
 * Binds a list of frequent destinations to rows that show the address and reference, each row with
 * a delete button and a choose button. Delete asks for confirmation and then posts a delete
 * request on a worker thread through MtdEliminarClienteDestinoFrecuente, which builds its form
 * body with getPostDataString. The JSON reply is read back on the UI thread, where a success code
 * makes the owning activity reload its list. Choose copies the row's address, coordinates, action
 * type, region and sector into a Bundle and opens PedirTaxiActivity. The list, the context and the
 * owning activity are set by the constructor and shared by every row.
 */
package cysalor.radiotaxi114v7;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FrecuentesAdapter extends BaseAdapter {
    Context context;
    FrecuentesActivity frecuentesActivity;
    /**
     * Static, so it is shared by all instances of this adapter; each constructor call replaces it
     * with its own list, and getCount, getItem and getView all read it.
     */
    private static ArrayList<FrecuentesResults> searchArrayList;
    private LayoutInflater mInflater;

    /**
     * The inflater is created from ocontext, which is also used for strings, dialogs and toasts,
     * while ofrecuentesActivity is used for the confirmation dialog, for posting back to the UI
     * thread and for reloading the list.
     */
    public FrecuentesAdapter(Context ocontext, ArrayList<FrecuentesResults> results, FrecuentesActivity ofrecuentesActivity) {
        searchArrayList = results;
        mInflater = LayoutInflater.from(ocontext);
        context = ocontext;
        frecuentesActivity = ofrecuentesActivity;
    }

    @Override
    public int getCount() {
        return searchArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes when items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views are looked up once; recycled rows reuse the
        // ViewHolder stored in their tag instead of calling findViewById again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_frecuentes, null);
            holder = new ViewHolder();
            holder.txtDireccion = (TextView) convertView.findViewById(R.id.CmpFrecuentesDireccion);
            holder.txtReferenca = (TextView) convertView.findViewById(R.id.CmpFrecuentesReferencia);
            holder.btnEliminar = (ImageButton) convertView.findViewById(R.id.BtnFrecuentesEliminar);
            holder.btnEscoger = (ImageButton) convertView.findViewById(R.id.BtnFrecuentesEscoger);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtDireccion.setText(searchArrayList.get(position).getClienteDestinoFrecuenteDireccion());
        holder.txtReferenca.setText(searchArrayList.get(position).getClienteDestinoFrecuenteReferencia());
        // The row's values are copied into finals at bind time because the anonymous listeners
        // below can only capture final locals; the listeners are replaced on every bind, so a
        // recycled row never acts on the item it showed before.
        final String Id = searchArrayList.get(position).getClienteDestinoFrecuenteId();

        final String Direccion = searchArrayList.get(position).getClienteDestinoFrecuenteDireccion();
        final String Referencia = searchArrayList.get(position).getClienteDestinoFrecuenteReferencia();
        final String CoordenadaX = searchArrayList.get(position).getClienteDestinoFrecuenteCoordenadaX();
        final String CoordenadaY = searchArrayList.get(position).getClienteDestinoFrecuenteCoordenadaY();
        final String TipoAccion = searchArrayList.get(position).getClienteDestinoFrecuenteTipoAccion();
        final String RegionId = searchArrayList.get(position).getRegionId();
        final String RegionNombre = searchArrayList.get(position).getRegionNombre();
        final String SectorId = searchArrayList.get(position).getSectorId();
        final String SectorNombre = searchArrayList.get(position).getSectorNombre();

        holder.btnEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder oDialog = new AlertDialog.Builder(frecuentesActivity);
                oDialog.setTitle(context.getString(R.string.alert_title));
                oDialog.setMessage("¿Realmente deseas eliminar tu destino frecuente?");
                oDialog.setCancelable(true);
                oDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The request runs on a separate thread because Android forbids network
                        // access on the main thread; its result is handed back with runOnUiThread
                        // because dialogs and list reloads must run on the UI thread.
                        Thread thr = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    final String resFrecuentes = MtdEliminarClienteDestinoFrecuente(Id);

                                    frecuentesActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Stays empty if the reply is not JSON or lacks
                                            // "Respuesta", for example when the request failed and
                                            // returned an empty string, which sends control to the
                                            // default branch and its internal-error toast.
                                            String ValRespuesta = "";

                                            try {
                                                JSONObject jObj = new JSONObject(resFrecuentes);
                                                ValRespuesta = jObj.getString("Respuesta");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            switch (ValRespuesta) {
                                                case "D004":
                                                    // On success the activity reloads its list so the
                                                    // deleted row disappears, and then the confirmation
                                                    // message is shown.
                                                    frecuentesActivity.MtdListarFrecuentes();
                                                    String oRespuesta = "Se ha eliminado correctamente tu destino frecuente";
                                                    FncMostrarMensaje(oRespuesta, true);
                                                    break;
                                                case "D005":
                                                    FncMostrarMensaje("No se ha podido eliminar tu destino frecuente, intente nuevamente", false);
                                                    break;
                                                case "D006":
                                                    FncMostrarMensaje("No se ha podido eliminar tu destino frecuente, intente nuevamente (2)", false);
                                                    break;
                                                default:
                                                    FncMostrarToast(context.getString(R.string.message_error_interno));
                                                    break;
                                            }
                                        }
                                    });
                                } catch (Exception ex) {
                                    // Exceptions from the request or from posting to the UI thread
                                    // end here and are only logged, so the user sees no message.
                                    Log.e("MsgFrecuentes6", ex.toString());
                                }
                            }
                        };
                        thr.start();
                    }
                });
                // The cancel handler does nothing beyond letting the dialog close.
                oDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = oDialog.create();
                alertDialog.show();
            }
        });

        holder.btnEscoger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, PedirTaxiActivity.class);

                Bundle oData = new Bundle();
                oData.putString("PedidoDireccion", Direccion);
                oData.putString("PedidoReferencia", Referencia);
                oData.putString("PedidoCoordenadaX", CoordenadaX);
                oData.putString("PedidoCoordenadaY", CoordenadaY);
                oData.putString("PedidoTipoAccion", TipoAccion);
                oData.putString("RegionId", RegionId);
                oData.putString("RegionNombre", RegionNombre);
                oData.putString("SectorId", SectorId);
                oData.putString("SectorNombre", SectorNombre);
                // The destination and tariff keys are added as empty strings, so the opened screen
                // receives each of these keys with no destination or fare filled in.
                for (String k : new String[]{"PedidoDestino", "PedidoDestinoCoordenadaX", "PedidoDestinoCoordenadaY", "TarifaFija", "EmpMonedaSimbolo", "EmpTarifaMinima",
                        "EmpTarifaKilometro", "EmpTarifaAdicionalNoche", "EmpTarifaAdicionalFestivo", "EmpTarifaKilometroTope", "EmpTarifaKilometroTopeTarifa"}) oData.putString(k, "");
                i.putExtras(oData);
                context.startActivity(i);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView txtDireccion;
        TextView txtReferenca;
        ImageButton btnEliminar;
        ImageButton btnEscoger;
    }

    /**
     * Posts the id, the app version and the delete action as a form to the web service and returns
     * the reply body with its lines joined and the line breaks removed. Any exception is logged,
     * and the method then returns whatever was read so far, usually the empty string. Such
     * exceptions include a timeout (15 s to connect, 30 s to read) or an error status that makes
     * getInputStream throw. Must be called off the UI thread.
     */
    public String MtdEliminarClienteDestinoFrecuente(String oClienteDestinoFrecuenteId) {
        URL url;
        String response = "";
        HttpURLConnection conn = null;

        try {
            url = new URL(context.getString(R.string.app_url) + "/webservice/" + context.getString(R.string.webservice_jnclientedestinofrecuente));

            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(30000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);

            HashMap<String, String> postDataParams = new HashMap<>();
            postDataParams.put("ClienteDestinoFrecuenteId", oClienteDestinoFrecuenteId);
            postDataParams.put("ClienteAppVersion", context.getString(R.string.app_version));
            postDataParams.put("Accion", "EliminarClienteDestinoFrecuente");

            // The writer is closed in finally so the stream is released even when writing fails.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            try {
                writer.write(getPostDataString(postDataParams));

                writer.flush();
            } finally {
                writer.close();
                os.close();
            }

            // Sends the request and waits for the status; the returned code is ignored and the
            // body is read whatever it is.
            conn.getResponseCode();

            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            try {
                while ((line = br.readLine()) != null) {
                    response += line;
                }
            } finally {
                br.close();
            }

            // Logs the raw reply at error level after every successful read.
            Log.e("Frecuentes3", response);
        } catch (Exception e) {
            Log.e("Frecuentes4", e.toString());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return response;
    }

    /**
     * Builds a form-urlencoded body: each key and value is UTF-8 URL-encoded and the pairs are
     * joined with '&' in HashMap iteration order, with the first flag keeping a '&' from preceding
     * the first pair. For example, {Accion=Eliminar Destino} gives "Accion=Eliminar+Destino",
     * because the encoder turns spaces into '+'.
     */
    private String getPostDataString(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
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

    /**
     * Shows a modal message with a single Aceptar button that only closes it; setCancelable(false)
     * means the back key or a tap outside will not dismiss it.
     */
    private void FncMostrarMensaje(String oMensaje, final Boolean oCerrar) {
        AlertDialog.Builder oDialog = new AlertDialog.Builder(context);
        oDialog.setTitle(context.getString(R.string.app_titulo));
        oDialog.setMessage(oMensaje);
        oDialog.setCancelable(false);
        oDialog.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alertDialog = oDialog.create();
        alertDialog.show();
    }

    private void FncMostrarToast(String oMensaje) {
        Toast.makeText(context, oMensaje, Toast.LENGTH_LONG).show();
    }
}
