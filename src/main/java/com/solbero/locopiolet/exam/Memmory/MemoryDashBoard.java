/*
 * Lists the memory-test sessions stored in the local database as a three-column grid. Tapping a
 * session needs an internet connection: it shows a reminder popup, then opens the session only if
 * its stage row is marked complete. onCreate sets up the toolbar, banner ad and views before
 * loading rows, and onResume reloads them and either shows or loads an interstitial ad. The list
 * field is passed to the adapter, and getDataFromDB clears and refills that same list instead of
 * replacing it.
 */
package com.solbero.locopiolet.exam.Memmory;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.Adapter.SessionAdapter;
import com.solbero.locopiolet.exam.Interface.RecyclerViewClickListener;
import com.solbero.locopiolet.exam.LocalDb.LocalDatabase;
import com.solbero.locopiolet.exam.Model.SessionModel;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;

import java.util.ArrayList;

public class MemoryDashBoard extends AppCompatActivity implements RecyclerViewClickListener{

    GridLayoutManager gridLayoutManager;
    LocalDatabase localDatabase;
    ArrayList<SessionModel> arrSession;
    SessionAdapter sessionAdapter;
    TextView tvToolbar;
    Toolbar toolbar;
    RecyclerView rvSession;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidden_cube_dashboard);
        setToolbar();
        showAdds();
        init();
        // getDataFromDB relies on init having created the database, list and RecyclerView first.
        // onResume, which follows onCreate, loads the rows a second time.
        getDataFromDB();
    }

    private void showAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    private void init()
    {
        localDatabase = new LocalDatabase(this);
        rvSession = (RecyclerView) findViewById(R.id.rv_session);
        gridLayoutManager = new GridLayoutManager(this,3);
        rvSession.setHasFixedSize(true);
        rvSession.setLayoutManager(gridLayoutManager);
        arrSession = new ArrayList<>();
        // arrSession is handed to the adapter here, so later loads must refill this same list
        // object for the grid to show them.
        sessionAdapter = new SessionAdapter(this,arrSession,this);
    }

    private void setToolbar()
    {
        tvToolbar = (TextView) findViewById(R.id.tv_toolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        tvToolbar.setText("Memory Test");
    }

    private void getDataFromDB(){
        arrSession.clear();
        // Columns are read by position (0 id, 1 module, 2 session, 3 stage, 4 mark), so the
        // query's column order must match these indexes.
        Cursor c = localDatabase.getModule("memory");
        // An empty cursor leaves the list empty and the grid shows no cells, but the cursor is
        // still closed below.
        if(c.moveToFirst()){
            do {
                SessionModel sessionModel = new SessionModel();
                sessionModel.setId(c.getString(0));
                sessionModel.setModule(c.getString(1));
                sessionModel.setSession(c.getString(2));
                sessionModel.setStage(c.getString(3));
                sessionModel.setMark(c.getString(4));
                arrSession.add(sessionModel);
            }while (c.moveToNext());
        }
        c.close();
        // Setting the adapter again after each load makes the RecyclerView bind from the refilled
        // list.
        rvSession.setAdapter(sessionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDataFromDB();
        // If an interstitial is already loaded it is shown on this resume; otherwise a load starts
        // so that a later resume can show it.
        if (AppController.mInterstitialAd.isLoaded()) {
            AppController.mInterstitialAd.show();
        } else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }
    }

    @Override
    public void recyclerViewListClicked(View v, final int position) {
        // Without a connection only the internet alert appears and no session is opened.
        if(CommanClass.isInternet(MemoryDashBoard.this)){
            final Dialog openDialog = new Dialog(this);
            openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            openDialog.setContentView(R.layout.time_out_popup);
            TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
            TextView tvText = (TextView) openDialog.findViewById(R.id.tv_title);
            tvText.setText(getResources().getString(R.string.memmory_remember_alert));
            ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog.dismiss();
                    // The popup's OK button is the only path that reaches openActivity; position
                    // is final so this listener can use it after the click method returns.
                    openActivity(position);
                }
            });
            openDialog.show();
        }else {
            CommanClass.interNetAlertDiloag(MemoryDashBoard.this);
        }
    }

    private void openActivity(int position){
        // Grid positions start at zero and sessions at one: tapping the third cell (position 2)
        // gives session 3 and checks stage id "m3". Positions above 4 match no case and open
        // nothing.
        final int session = position+1;
        switch (position+1){
            case 1:
                if(getStageValue("m1")) CommanClass.nextActivityForMemory(MemoryDashBoard.this, 0,session,true);
                break;
            case 2:
                if(getStageValue("m2")) CommanClass.nextActivityForMemory(MemoryDashBoard.this, 0,session,true);
                break;
            case 3:
                if(getStageValue("m3")) CommanClass.nextActivityForMemory(MemoryDashBoard.this, 0,session,true);
                break;
            case 4:
                if(getStageValue("m4")) CommanClass.nextActivityForMemory(MemoryDashBoard.this, 0,session,true);
                break;
            case 5:
                if(getStageValue("m5")) CommanClass.nextActivityForMemory(MemoryDashBoard.this, 0,session,true);
                break;
        }
    }

    /**
     * Returns true only when the stage row's column 3 equals "1", ignoring case. Any other value
     * shows the "complete the previous section" alert and returns false, and a missing row returns
     * false with no alert.
     */
    private boolean getStageValue(String id){
        boolean isSection = false;
        Cursor c = localDatabase.getStage(id);
        if(c.moveToFirst()){
            if(c.getString(3).equalsIgnoreCase("1")){
                isSection = true;
            }else{
                isSection = false;
                CommanClass.showAlertDialogwitString(MemoryDashBoard.this,"Please complete the previous section.");
            }
        }
        c.close();
        return isSection;
    }
}
