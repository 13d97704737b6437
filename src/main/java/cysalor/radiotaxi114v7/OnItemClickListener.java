/*
 * Callback that receives the EmpresasResults entry a user tapped.
 */
package cysalor.radiotaxi114v7;

public interface OnItemClickListener {
    void onItemClick(EmpresasResults item);
}
