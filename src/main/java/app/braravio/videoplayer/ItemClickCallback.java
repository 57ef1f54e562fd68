/*
 * Receives the adapter position of a tapped row from ItemClickHandler.
 */
package app.braravio.videoplayer;

public abstract interface ItemClickCallback  {

    public abstract void onItemClick(int position);
}
