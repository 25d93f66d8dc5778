/*
 * Contract for handing a clicked view and an int status to a listener.
 */
package com.solbero.locopiolet.exam.Interface;

import android.view.View;

public interface RecyclerViewClickListener {

    void recyclerViewListClicked(View view,int status);
}
