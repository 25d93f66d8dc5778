/*
 * Shows the rows stored for the "concentration" module as a three-column grid and, on a tap, may
 * launch that session. init creates the database helper, list and adapter. getDataFromDB fills the
 * list and attaches the adapter, and it runs again on every onResume, so stages unlocked elsewhere
 * show when the user returns. A tap goes through recyclerViewListClicked, which needs a connection
 * and a confirmed reminder, and then to openActivity. openActivity checks the stage with
 * getStageValue before CommanClass starts the session. onResume also shows the shared interstitial
 * from AppController when one is loaded.
 */
package com.solbero.locopiolet.exam.Concentration;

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

/**
 * Lists the sessions of the "concentration" module in a three-column grid. A session opens only
 * when a connection is present, the user confirms the reminder dialog, and its stage flag in the
 * local database is "1".
 */
public class ConcentrationDashBoard extends AppCompatActivity implements RecyclerViewClickListener {

    Toolbar toolbar;
    TextView tvToolbar;
    /**
     * rvSession, arrSession and sessionAdapter are made once in init and reused by every
     * getDataFromDB call.
     */
    RecyclerView rvSession;
    GridLayoutManager gridLayoutManager;
    ArrayList<SessionModel> arrSession;
    SessionAdapter sessionAdapter;
    LocalDatabase localDatabase;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hidden_cube_dashboard);
        // setToolbar and showAdds need only the views from setContentView, so they can run first.
        setToolbar();
        showAdds();
        // init() must run before getDataFromDB(), which uses the database, list, adapter and
        // RecyclerView created there.
        init();
        getDataFromDB();
    }
    private void showAdds() {
        // Loads a banner with the request AppController built at app start.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    private void init() {
        localDatabase = new LocalDatabase(this);
        rvSession = (RecyclerView) findViewById(R.id.rv_session);
        // With three columns, position p sits in row p / 3 and column p % 3, so position 4 is the
        // middle of the second row.
        gridLayoutManager = new GridLayoutManager(this, 3);
        // The grid's own size doesn't depend on its items, so item changes don't make it measure
        // itself again.
        rvSession.setHasFixedSize(true);
        rvSession.setLayoutManager(gridLayoutManager);
        arrSession = new ArrayList<>();
        // This activity implements RecyclerViewClickListener and is handed to the adapter, so taps
        // on items reach recyclerViewListClicked with their position.
        sessionAdapter = new SessionAdapter(this, arrSession, this);
    }

    private void setToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvToolbar = (TextView) findViewById(R.id.tv_toolbar);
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
        // The custom tv_toolbar shows the title because the action bar's own title is turned off
        // above.
        tvToolbar.setText("Concentration Test");
    }
    /**
     * Rebuilds the list from the "concentration" rows. It runs from both onCreate and onResume, so
     * the clear() keeps rows from doubling on every resume. Columns are read by position: 0 id, 1
     * module, 2 session, 3 stage, 4 mark. With no rows the grid stays empty.
     */
    private void getDataFromDB() {
        arrSession.clear();
        // Row order becomes grid order, and openActivity maps position p to session p + 1, so the
        // rows must come in session order.
        Cursor c = localDatabase.getModule("concentration");
        if (c.moveToFirst()) {
            do {
                // A new model per row, so each grid item holds its own values.
                SessionModel sessionModel = new SessionModel();
                sessionModel.setId(c.getString(0));
                sessionModel.setModule(c.getString(1));
                sessionModel.setSession(c.getString(2));
                sessionModel.setStage(c.getString(3));
                sessionModel.setMark(c.getString(4));
                arrSession.add(sessionModel);
            } while (c.moveToNext());
        }
        // The cursor is closed once every row has been copied into models.
        c.close();
        // Setting the same adapter again after the list is filled makes the grid rebind to the
        // refreshed rows.
        rvSession.setAdapter(sessionAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        getDataFromDB();
        // Each time this screen comes to the front, the shared interstitial is shown if one is
        // ready. Otherwise a load starts, for a later resume.
        if (AppController.mInterstitialAd.isLoaded()) {
            AppController.mInterstitialAd.show();
        } else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }
    }
     /**
      * position is final so the OK handler can still use it after the dialog is dismissed. Without
      * a connection no dialog opens and nothing is launched.
      */
     @Override
    public void recyclerViewListClicked(View v, final int position) {

    if (CommanClass.isInternet(this)){
        final Dialog openDialog = new Dialog(this);
        // With no title bar, the layout's own tv_title carries the reminder text.
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.time_out_popup);

        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        TextView tvText = (TextView) openDialog.findViewById(R.id.tv_title);

        tvText.setText(getResources().getString(R.string.concentration_remember_alert));
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first keeps the reminder from staying open; for a locked stage, the
                // alert from getStageValue takes its place.
                openDialog.dismiss();
                openActivity(position);
            }
        });
        // Only the OK view has a listener, so closing the dialog any other way launches nothing.
        openDialog.show();
    }else CommanClass.interNetAlertDiloag(this);
    }

    /**
     * Grid position p is gated on stage key "cn"+(p+1) and opens session p+1. For example, position 0
     * checks "cn1" and passes 1. Positions above 12 match no case and do nothing.
     */
    private void openActivity(int position) {
        // Every case does the same thing with key "cn" + (position + 1), passing 0, the session
        // number and true to nextActivityForConcentration; position 12 reaches case 13.
        switch (position+1){
            case 1:
                if (getStageValue("cn1")) {
                    // Session 1 is gated on "cn1" as well, so it opens only while that row's stage
                    // is "1".
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 2:
                if (getStageValue("cn2")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 3:
                if (getStageValue("cn3")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 4:
                if (getStageValue("cn4")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 5:
                if (getStageValue("cn5")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 6:
                if (getStageValue("cn6")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 7:
                if (getStageValue("cn7")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 8:
                if (getStageValue("cn8")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;

            case 9:
                if (getStageValue("cn9")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 10:
                if (getStageValue("cn10")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 11:
                if (getStageValue("cn11")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 12:
                if (getStageValue("cn12")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;
            case 13:
                if (getStageValue("cn13")) {
                    CommanClass.nextActivityForConcentration(this, 0, position+1, true);
                }
                break;

        }
    }
    /**
     * Returns true only when the row for id holds "1" in column 3, compared ignoring case. Any
     * other value shows the "complete the previous section" alert and returns false. A missing row
     * returns false with no message.
     */
    private boolean getStageValue(String id) {
        // For example, id "cn3" reads session 3's row; column 3 is the stage, matching
        // getDataFromDB's column order.
        Cursor c = localDatabase.getStage(id);
        if (c.moveToFirst()) {
            if (c.getString(3).equalsIgnoreCase("1")) {
                // The cursor is closed here because this return skips the close below.
                c.close();
                return true;
            } else
                CommanClass.showAlertDialogwitString(this, "Please complete the previous section.");
        }
        c.close();
        return false;
    }
}
