/*
 * Builds the list of stored "memory" marks from the local database once, in onCreate, and shows it
 * through MarksAdapter in a vertical list, with a banner ad and a toolbar whose arrow leaves.
 * getMarkes copies the cursor rows into arrMarks, and setAdapter then picks the empty-text state
 * and attaches the adapter to that same list. Nothing reloads the list later, so marks saved while
 * this screen sits in the back stack show only when it is created again.
 */
package com.solbero.locopiolet.exam.BasicActivity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.Adapter.MarksAdapter;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.Model.SessionModel;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;

import java.util.ArrayList;

/**
 * Lists the stored memory marks. A no-marks text view is shown when the database returns no
 * rows.
 */
public class MemoryMarkesActivity extends AppCompatActivity{

        LocalDatabase localDatabase;
            RecyclerView rvMarkes;
            MarksAdapter marksAdapter;
            ArrayList<SessionModel> arrMarks;
            SessionModel sessionModel;
            Toolbar toolbar;
            TextView tvToolBar;
            TextView tvNoNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_markes);
        // showAdds and init need the views from setContentView. getMarkes must run before
        // setAdapter, which reads arrMarks.
        showAdds();
        init();
        // The database and the RecyclerView must exist before getMarkes and setAdapter use them.
        localDatabase=new LocalDatabase(this);
        rvMarkes=(RecyclerView)findViewById(R.id.rv_markes);
        getMarkes();
        setAdapter();
    }

    private void init(){
        tvNoNumber=(TextView)findViewById(R.id.tv_no_number);
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        tvToolBar=(TextView)findViewById(R.id.tv_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The action bar's own title is hidden, so tvToolBar carries the screen title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        tvToolBar.setText("Memory Marks");
    }

    private void showAdds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner uses the request AppController built at app start.
        mAdView.loadAd(AppController.bannerAdRequest);
    }


    private void setAdapter(){
        // With an empty list, the no-marks text appears and the adapter is still attached with
        // zero items.
        if(arrMarks.size()>0){
            tvNoNumber.setVisibility(View.GONE);
        }else{
            tvNoNumber.setVisibility(View.VISIBLE);
        }

        // The adapter gets arrMarks itself, so it shows exactly the rows getMarkes read.
        marksAdapter=new MarksAdapter(this,arrMarks);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvMarkes.setLayoutManager(mLayoutManager);
        rvMarkes.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached last, after the layout manager and animator, so the first layout
        // already uses the vertical linear layout.
        rvMarkes.setAdapter(marksAdapter);


    }
    private void getMarkes(){
        // A new list on each call, with rows kept in the cursor's order.
        arrMarks=new ArrayList<>();

        // Columns are read by index: 0 id, 1 module, 2 session, 3 stage, 4 mark. getMarks must
        // return them in this order.
        Cursor c = localDatabase.getMarks("memory");

        // moveToFirst is false for an empty result, so arrMarks stays empty rather than null.
        if (c.moveToFirst()){
            do {
            // A fresh model per row. This local hides the sessionModel field.
            SessionModel sessionModel=new SessionModel();

                sessionModel.setId(c.getString(0));
                sessionModel.setModule(c.getString(1));
                sessionModel.setSession(c.getString(2));
                sessionModel.setStage(c.getString(3));
                sessionModel.setMark(c.getString(4));
                arrMarks.add(sessionModel);
            }while(c.moveToNext());
        }
        // The cursor is closed only after every row is copied; the models keep the strings.
        c.close();

    }
}
