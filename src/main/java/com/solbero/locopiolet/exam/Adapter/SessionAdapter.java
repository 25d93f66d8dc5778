/*
 * Binds a list of SessionModel rows to row_session views in a RecyclerView, showing each session's
 * name and a lock icon whose visibility depends on the row's stage. A tap on any row is passed on
 * to the RecyclerViewClickListener given at construction, together with the row's layout position.
 */
package com.solbero.locopiolet.exam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbero.locopiolet.exam.Interface.RecyclerViewClickListener;
import com.solbero.locopiolet.exam.Model.SessionModel;
import com.solbero.locopiolet.exam.R;

import java.util.ArrayList;

public class SessionAdapter extends RecyclerView.Adapter<SessionAdapter.MyViewHolder> {
    Context context;
    private ArrayList<SessionModel> arrSession;

    /**
     * Static, so one listener is shared by every SessionAdapter instance, and each constructor
     * call replaces it.
     */
    private static RecyclerViewClickListener itemListener;



    public SessionAdapter(Context context, ArrayList<SessionModel> arrSession,RecyclerViewClickListener itemListener) {
        this.context = context;
        this.arrSession = arrSession;
        this.itemListener = itemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_session, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        SessionModel sessionModel = arrSession.get(position);


        holder.tvSessionName.setText(sessionModel.getSession());

        // Stage "0" shows the lock and any other value hides it; GONE also frees the icon's space.
        // A null stage would throw here.
        if(sessionModel.getStage().equalsIgnoreCase("0")){
            holder.ivLock.setVisibility(View.VISIBLE);
        }else{
            holder.ivLock.setVisibility(View.GONE);
        }




    }

    @Override
    public int getItemCount() {
        return arrSession.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        /**
         * Field initializers run after super(itemView) has set itemView, so these lookups find
         * views in the inflated row.
         */
        TextView tvSessionName=(TextView)itemView.findViewById(R.id.tv_session);
        ImageView ivLock=(ImageView) itemView.findViewById(R.id.iv_lock);

        MyViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            itemListener.recyclerViewListClicked(v, this.getLayoutPosition());
        }
    }

}
