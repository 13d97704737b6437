/*
 * Binds a list of ProveedoresResults to ListView rows, one row_proveedores layout per item showing
 * its name, its short description and a photo that Picasso loads. The adapter keeps the caller's
 * list itself, not a copy, and reads it again on every getCount, getItem and getView call.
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

/**
 * ListView adapter that shows one row_proveedores row per place to buy from: name, short
 * description and photo.
 */
public class ProveedoresAdapter extends BaseAdapter {

	private ArrayList<ProveedoresResults> searchArrayList;

	private LayoutInflater mInflater;

	public ProveedoresAdapter(Context context, ArrayList<ProveedoresResults> results) {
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
		// The row position serves as the item id, so an id follows the position and not the item
		// if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Context fContext = parent.getContext();

		ViewHolder holder;
		// A row is inflated only when the ListView has no recycled view to hand back; the
		// ViewHolder stored as the view's tag spares reused rows the three findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_proveedores, null);
			holder = new ViewHolder();
			holder.txtProveedoresNombre = (TextView) convertView.findViewById(R.id.CmpProveedoresNombre);
			holder.txtProveedoresDescripcion = (TextView) convertView.findViewById(R.id.CmpProveedoresDescripcion);
			holder.imgProveedoresFoto = (ImageView) convertView.findViewById(R.id.ImgProveedoresFoto);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtProveedoresNombre.setText(searchArrayList.get(position).getProveedorNombre());
		holder.txtProveedoresDescripcion.setText(searchArrayList.get(position).getProveedorDescripcionCorta());
		// With an empty photo URL the pending Picasso load for this ImageView is cancelled and the
		// image cleared, so a recycled row neither keeps nor later receives the previous item's
		// photo.
		if (!"".equals(searchArrayList.get(position).getProveedorFoto())){
			Picasso.with(fContext).load(searchArrayList.get(position).getProveedorFoto()).into(holder.imgProveedoresFoto);
		} else {
			Picasso.with(fContext).cancelRequest(holder.imgProveedoresFoto);
			holder.imgProveedoresFoto.setImageDrawable(null);
		}

		return convertView;
	}

	static class ViewHolder {
		TextView txtProveedoresNombre, txtProveedoresDescripcion;
		ImageView imgProveedoresFoto;
	}
}
