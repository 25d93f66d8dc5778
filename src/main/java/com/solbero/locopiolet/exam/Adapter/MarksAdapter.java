/*
 * Shows each SessionModel of the given list as one row with its session label and mark. The
 * adapter keeps the caller's list itself, not a copy, and reads it on every size and bind call, so
 * the list must not change without the RecyclerView being told.
 */
package com.solbero.locopiolet.exam.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbero.locopiolet.exam.Model.SessionModel;
import com.solbero.locopiolet.exam.R;

import java.util.ArrayList;

/**
 * Binds stored marks to row_marks items: the session label and its mark.
 */
public class MarksAdapter extends RecyclerView.Adapter<MarksAdapter.MyViewHolder> {
    private ArrayList<SessionModel> arrMarks;

    public MarksAdapter(Context context, ArrayList<SessionModel> arrMarks) {
        this.arrMarks = arrMarks;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_marks, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A label stored as "A", newline, "2" is shown as "A 2".
        SessionModel sessionModel = arrMarks.get(position);
        // Labels hold a newline between the word and the number, as seeded in LocalDatabase.
        holder.tvSession.setText(sessionModel.getSession().replace('\n', ' '));
        holder.tvMark.setText(sessionModel.getMark());
    }

    @Override
    public int getItemCount() {
        return arrMarks.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(itemView) has set itemView, so the lookups find the
         * inflated row's views once per holder rather than on every bind.
         */
        TextView tvSession = (TextView) itemView.findViewById(R.id.tv_session);
        TextView tvMark = (TextView) itemView.findViewById(R.id.tv_mark);

        MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
