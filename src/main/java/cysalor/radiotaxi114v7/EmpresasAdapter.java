/*
 * Fills a list widget with company rows taken from EmpresasResults items, showing each company's
 * name, description and a photo loaded by Picasso. getView inflates row_empresas only when no
 * recycled view is offered, and caches the three child views in a ViewHolder tag so later calls
 * only rebind. The list is held in a static field, so all instances share it and the latest
 * constructor call decides what every instance shows.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class EmpresasAdapter extends BaseAdapter {
    EscogerTipoServicioEmpresaActivity escogerTipoServicioEmpresaActivity;
    Context context;
    /**
     * Static and shared by all adapters. It refers to the caller's list directly, so later edits
     * to that list show up after the widget refreshes.
     */
    private static ArrayList<EmpresasResults> searchArrayList;

    private LayoutInflater mInflater;

    public EmpresasAdapter(Context ocontext, ArrayList<EmpresasResults> results, EscogerTipoServicioEmpresaActivity oEscogerTipoServicioEmpresaActivity) {
        searchArrayList = results;
        mInflater = LayoutInflater.from(ocontext);
        context = ocontext;
        escogerTipoServicioEmpresaActivity = oEscogerTipoServicioEmpresaActivity;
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
        // The row position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their holder in the tag, so only newly inflated rows pay for
        // findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_empresas, null);
            holder = new ViewHolder();

            holder.txtNombre = (TextView) convertView.findViewById(R.id.CmpEmpresasNombre);
            holder.txtDescripcion = (TextView) convertView.findViewById(R.id.CmpEmpresasDescripcion);
            holder.imgFoto = (ImageView) convertView.findViewById(R.id.ImgEmpresasFoto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtNombre.setText(searchArrayList.get(position).getEmpresaNombre());
        holder.txtDescripcion.setText(searchArrayList.get(position).getEmpresaDescripcion());
        // An empty photo URL skips loading, and the row's image view is cleared.
        if (!"".equals(searchArrayList.get(position).getEmpresaFoto())){
            Log.e("EmpresasFoto", searchArrayList.get(position).getEmpresaFoto());
            Picasso.with(context).load(searchArrayList.get(position).getEmpresaFoto()).into(holder.imgFoto);
        }else{
            Log.e("EmpresasFoto", "No hay");
            // A recycled row may still have a load pending from an earlier company; cancelling it
            // keeps that image from landing after the clear.
            Picasso.with(context).cancelRequest(holder.imgFoto);
            holder.imgFoto.setImageDrawable(null);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView txtNombre, txtDescripcion;
        ImageView imgFoto;
    }
}
