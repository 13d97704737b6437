/*
 * Binds each ClientePremioResults item to a row showing its premio name, date and state
 * description. Row views are recycled through a ViewHolder kept in each view's tag.
 */
package cysalor.radiotaxi114v7;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ClientePremioAdapter extends BaseAdapter {

	private static ArrayList<ClientePremioResults> searchArrayList;
	private LayoutInflater mInflater;

	public ClientePremioAdapter(Context context, ArrayList<ClientePremioResults> results) {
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
		// The position doubles as the row id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation and findViewById run only for new rows. A recycled convertView already carries
		// its holder in the tag, which saves lookups while scrolling.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_cliente_premio, null);
			holder = new ViewHolder();
			holder.txtNombre = (TextView) convertView.findViewById(R.id.RowClientePremioNombre);
			holder.txtFecha = (TextView) convertView.findViewById(R.id.RowClientePremioFecha);
			holder.txtEstado = (TextView) convertView.findViewById(R.id.RowClientePremioEstado);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// All three texts are set every time, because a recycled row still shows the previous
		// item's values.
		holder.txtNombre.setText(searchArrayList.get(position).getPremioNombre());
		holder.txtFecha.setText(searchArrayList.get(position).getClientePremioFecha());
		holder.txtEstado.setText(searchArrayList.get(position).getClientePremioEstadoDescripcion());

		return convertView;
	}

	static class ViewHolder {
		TextView txtNombre, txtFecha, txtEstado;
	}
}
