/*
 * Binds a list of PremioResults to row_catalogo rows, showing each prize's name, short description
 * and points and loading its photo URL with Picasso. Rows are recycled through a ViewHolder stored
 * as the view's tag, so findViewById runs only when a row is first inflated.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CatalogoAdapter extends BaseAdapter {
	
	/**
	 * Static, so every instance shares this field, and each constructor call replaces the list
	 * used by all adapter instances.
	 */
	private static ArrayList<PremioResults> searchArrayList;
	
	private LayoutInflater mInflater;

	public CatalogoAdapter(Context context, ArrayList<PremioResults> results) {
		searchArrayList = results;
		mInflater = LayoutInflater.from(context);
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
		// The position doubles as the row id, so ids follow list order rather than any prize
		// identifier.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    Context fContext = parent.getContext();

		ViewHolder holder;
		// convertView is null only for a row that has not been created yet; a recycled view
		// already carries its holder as its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_catalogo, null);
			holder = new ViewHolder();
			holder.txtCatalogoNombre = (TextView) convertView.findViewById(R.id.CmpCatalogoNombre);
			holder.txtCatalogoDescripcion = (TextView) convertView.findViewById(R.id.CmpCatalogoDescripcion);
			holder.txtCatalogoPuntos = (TextView) convertView.findViewById(R.id.CmpCatalogoPuntos);
			holder.imgCatalogoFoto = (ImageView) convertView.findViewById(R.id.ImgCatalogoFoto);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtCatalogoNombre.setText(searchArrayList.get(position).getPremioNombre());
		holder.txtCatalogoDescripcion.setText(searchArrayList.get(position).getPremioDescripcionCorta());
		// Points are set as the raw string from the reply, so they show exactly as the server
		// formatted them.
		holder.txtCatalogoPuntos.setText(searchArrayList.get(position).getPremioPuntos());
        // Recycled rows need both branches: with a URL Picasso loads into the reused ImageView,
        // and with an empty URL any pending load for that view is cancelled and the image cleared,
        // so the previous item's photo does not stay or arrive late.
        if (!"".equals(searchArrayList.get(position).getPremioFoto())){
            Picasso.with(fContext).load(searchArrayList.get(position).getPremioFoto()).into(holder.imgCatalogoFoto);
        } else {
            Picasso.with(fContext).cancelRequest(holder.imgCatalogoFoto);
            holder.imgCatalogoFoto.setImageDrawable(null);
        }

		return convertView;
	}

	/**
	 * Caches the row's child views so getView can rebind a recycled row without searching the
	 * layout again.
	 */
	static class ViewHolder {
		TextView txtCatalogoNombre, txtCatalogoDescripcion, txtCatalogoPuntos;
		ImageView imgCatalogoFoto;
	}
}
