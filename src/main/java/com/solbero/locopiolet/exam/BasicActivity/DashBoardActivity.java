/*
 * Serves as the app's main menu, with a banner ad, a toolbar with a navigation drawer, and
 * tappable section entries. A section tap starts the hidden cube, concentration or memory
 * dashboard only when CommanClass reports internet, and otherwise shows its alert. Drawer items
 * open the marks screens, the FAQ, a plain-text share intent, store pages or the report dialog.
 * Back closes the drawer first and otherwise opens ExitScreen. The interstitial ad in
 * AppController is shared with other screens, and each onResume either shows it when loaded or
 * requests a new one.
 */
package com.solbero.locopiolet.exam.BasicActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.solbero.locopiolet.exam.Concentration.ConcentrationDashBoard;
import com.solbero.locopiolet.exam.Cubes.HiddenCubeDashBoard;
import com.solbero.locopiolet.exam.Memmory.MemoryDashBoard;
import com.solbero.locopiolet.exam.R;
import com.solbero.locopiolet.exam.Utilities.AppController;
import com.solbero.locopiolet.exam.Utilities.CommanClass;
import com.solbero.locopiolet.exam.Utilities.ForceUpdateAsync;

public class DashBoardActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    /**
     * Section entries; init connects clicks on numbers 1, 2, 3 and 6 to onClick, which tells the
     * views apart by reference.
     */
    TextView tv_session_1;
    TextView tv_session_2;
    TextView tv_session_3;
    TextView tv_session_4;
    TextView tv_session_5;
    TextView tv_session_6;
    TextView tvReportIssue;
    ImageView ivInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_activity);
        showAdds();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // init only looks up views and sets listeners and does not touch the action bar, so it can
        // run before setSupportActionBar.
        init();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Loco Pilot Exam Sections");
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

        // Drawer menu taps go to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

    }
     private void init(){
         ivInfo=(ImageView)findViewById(R.id.iv_info);

         tv_session_1=(TextView)findViewById(R.id.tv_session_1);
         tv_session_2=(TextView)findViewById(R.id.tv_session_2);
         tv_session_3=(TextView)findViewById(R.id.tv_session_3);
         tv_session_4=(TextView)findViewById(R.id.tv_session_4);
         tv_session_5=(TextView)findViewById(R.id.tv_session_5);
         tv_session_6=(TextView)findViewById(R.id.tv_session_6);
         tvReportIssue=(TextView)findViewById(R.id.tv_report_issue);


         String mystring = "Report an issue !";
         SpannableString content = new SpannableString(mystring);
         // The span covers indexes 0 to the text length (17 for this label), underlining all of
         // it.
         content.setSpan(new UnderlineSpan(), 0, mystring.length(), 0);
         tvReportIssue.setText(content);



         tv_session_1.setOnClickListener(this);
         tv_session_2.setOnClickListener(this);
         tv_session_3.setOnClickListener(this);
         tv_session_6.setOnClickListener(this);
         ivInfo.setOnClickListener(this);
         tvReportIssue.setOnClickListener(this);
     }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes it. Otherwise back opens ExitScreen instead of
        // finishing this activity, so this screen stays in the back stack beneath it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            Intent e=new Intent(this,ExitScreen.class);
            startActivity(e);

        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dash_board, menu);
        // Returning false tells the framework not to display the options menu, even though it was
        // inflated.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed with no action; other items fall through to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

         // Each branch only starts an activity or dialog; the drawer is then closed for every
         // item.
         if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            // ACTION_SEND with type text/plain lets the user pick any app that can receive the
            // share text.
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Hidden Cube App To Test And Enhance Your Intelligence. Try it - \nhttps://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam");
            sendIntent.setType("text/plain");
            startActivity(sendIntent);

        }else if(id==R.id.nav_hidden_cube){
             Intent i=new Intent(this, HiddenCubeMarkesActivity.class);
             startActivity(i);

         }else if(id==R.id.nav_concentration){
             Intent i=new Intent(this,ConcenTrationMarkesActivity.class);
             startActivity(i);

         }else if(id==R.id.nav_memory){
             Intent i=new Intent(this,MemoryMarkesActivity.class);
             startActivity(i);

         } else if(id==R.id.nav_rateus){
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);

        }  else if(id==R.id.nav_faq){
            Intent i=new Intent(this,FaqActitivty.class);
            startActivity(i);

        }else if(id==R.id.nav_update){
             // Update opens the same store page as rate us.
             Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam");
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
             startActivity(intent);

         }else if(id==R.id.nav_more_app){
             Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
             Intent intent=new Intent(Intent.ACTION_VIEW,uri);
             startActivity(intent);

         }else if(id==R.id.nav_report_issue){
             CommanClass.reportDilog(this);
         }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    @Override
    public void onClick(View v) {
    if(v==tv_session_1){
        // Sections 1 to 3 need a connection; without one, CommanClass shows its alert and nothing
        // is started.
        if(CommanClass.isInternet(this)){
            Intent i=new Intent(this, HiddenCubeDashBoard.class);
            startActivity(i);
        }else{
            CommanClass.interNetAlertDiloag(this);
        }

    } else  if(v==tv_session_2){
        if(CommanClass.isInternet(this)){
            Intent i=new Intent(this, ConcentrationDashBoard.class);
            startActivity(i);
        }else{
            CommanClass.interNetAlertDiloag(this);
        }


    } else  if(v==tv_session_3){
            if(CommanClass.isInternet(this)){
                Intent i=new Intent(this, MemoryDashBoard.class);
                startActivity(i);
            }else{
                CommanClass.interNetAlertDiloag(this);
            }

    }  else  if(v==tv_session_6){
        commingSoonDilog();

    }else  if(v==ivInfo){
        // The info icon and the report label open CommanClass dialogs directly, with no connection
        // check.
        CommanClass.infoDilog(this);

    }else if(v==tvReportIssue){
        CommanClass.reportDilog(this);

    }

    }

    private void showAdds(){
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(AppController.bannerAdRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The interstitial is shared through AppController, so one loaded by an earlier resume or
        // by another screen is shown now. If none is ready, a load starts so that a later resume
        // can show it.
        if (AppController.mInterstitialAd.isLoaded()) {
            AppController.mInterstitialAd.show();
        } else {
            AppController.mInterstitialAd.loadAd(AppController.interestitialAdRequest);
        }

    }

    private void commingSoonDilog(){
        // A plain Dialog with the coming soon layout; the OK text dismisses it, and the dialog
        // reference is final so the listener can capture it.
        final Dialog openDialog = new Dialog(this);
        openDialog.setContentView(R.layout.comming_soon_popup);

        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);

        ivOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openDialog.dismiss();

            }
        });

        openDialog.show();
    }

    private void interNetAlertDiloag() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("No Internet Found. Please Turn On the Internet For Start The Session.")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                dialog.cancel();


                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Reads this package's installed versionName, logs it, and starts ForceUpdateAsync with it and
     * this activity.
     */
    public void forceUpdate(){
        PackageManager packageManager = this.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = packageInfo.versionName;
        Log.e("Currentversion",currentVersion);
        new ForceUpdateAsync(currentVersion,this).execute();
    }

}
