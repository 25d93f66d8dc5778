/*
 * Static helpers shared by the exercise screens. They turn whole view trees on or off, check for a
 * network connection, and show the app's dialogs: no-internet, plain message, coming-soon, info
 * and report-an-issue. They also route between the numbered sessions of three exercises (cubes,
 * concentration, memory). Each routing method first checks the connection, then compares the
 * player's count with that exercise's total to start either the next session or the same one
 * again, passing a "time" extra. Past the last built session it shows the coming-soon dialog
 * instead. Unless called from the dashboard, it then finishes the calling screen.
 */
package com.solbero.locopiolet.exam.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionEight;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionEleven;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionFive;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionFour;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionNine;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionOne;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionSeven;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionSix;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTen;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionThree;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTwelv;
import com.solbero.locopiolet.exam.Concentration.ConcentrationSessionTwo;
import com.solbero.locopiolet.exam.Cubes.SessonEight;
import com.solbero.locopiolet.exam.Cubes.SessonElevn;
import com.solbero.locopiolet.exam.Cubes.SessonFive;
import com.solbero.locopiolet.exam.Cubes.SessonFour;
import com.solbero.locopiolet.exam.Cubes.SessonNine;
import com.solbero.locopiolet.exam.Cubes.SessonOne;
import com.solbero.locopiolet.exam.Cubes.SessonSeven;
import com.solbero.locopiolet.exam.Cubes.SessonSix;
import com.solbero.locopiolet.exam.Cubes.SessonTen;
import com.solbero.locopiolet.exam.Cubes.SessonThree;
import com.solbero.locopiolet.exam.Cubes.SessonTwelv;
import com.solbero.locopiolet.exam.Cubes.SessonTwo;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionFour;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionOne;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionThree;
import com.solbero.locopiolet.exam.Memmory.MemmorySessionTwo;
import com.solbero.locopiolet.exam.R;

import java.util.List;

public class CommanClass {

    /**
     * Session time limits, passed to each launched session as the "time" string extra. Read as
     * milliseconds, each value matches its name, for example 180000 = 3 × 60 × 1000 and 90000 =
     * 1.5 × 60 × 1000.
     */
    public static String time40second = "40000";
    public static String time30second = "30000";
    public static String time1minut = "60000";
    public static String time1_30minut = "90000";
    public static String time2minut = "120000";
    public static String time2_30minut = "150000";
    public static String time3minut = "180000";

    /**
     * Pass marks for the routing methods. A count equal to or above an exercise's total moves to
     * the next session; anything lower repeats the current one.
     */
    public static int memoryTotalNumber = 8;
    public static int hiddencubeTotalNumber = 8;
    public static int concentrationTotalNumber = 25;
    /**
     * Walks the tree depth first. Each nested ViewGroup is disabled by the recursive call's first
     * line, and each leaf is disabled directly, so every view under the layout ends up disabled.
     */
    public static void disable(ViewGroup layout) {
        layout.setEnabled(false);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                disable((ViewGroup) child);
            } else {
                child.setEnabled(false);
            }
        }
    }

    /**
     * Mirror of disable: re-enables the layout and every descendant, nested groups included, by
     * the same recursive walk.
     */
    public static void enable(ViewGroup layout) {
        layout.setEnabled(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                enable((ViewGroup) child);
            } else {
                child.setEnabled(true);
            }
        }
    }

    /**
     * True only when there is an active network and it reports itself connected. A network that
     * exists but is still connecting gives false.
     */
    public static boolean isInternet(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected().
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if(ni!=null && ni.isConnected()){
            return true;
        }
        return false;
    }

    /**
     * Shown by the routing methods when isInternet fails. It uses the support-library AlertDialog,
     * unlike showAlertDialogwitString, which uses the framework one.
     */
    public static void interNetAlertDiloag(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back and outside taps are ignored and the OK button is the only way
        // to close it.
        builder.setMessage("No Internet Found." + " "+"Please Turn On the Internet For Start The Session.")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Shows an arbitrary message with a single OK button. Like the no-internet dialog, it can't be
     * cancelled by back or outside taps.
     */
    public static void showAlertDialogwitString(Context context, String string) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(string)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Returns the dialog already shown, so a caller can attach a dismiss listener. The routing
     * methods pass it to finishCaller so the calling screen closes only after the user taps OK.
     */
    public static Dialog commingSoonDilog(final Context context) {
        final Dialog openDialog = new Dialog(context);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.comming_soon_popup);

        // The comming_soon_popup layout must hold a TextView with id iv_ok. Otherwise the cast
        // fails or setOnClickListener hits a null view.
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
        // The dialog is returned after show(). A listener added later still fires, because
        // dismissal can only happen on a later user tap.
        return openDialog;
    }

    /**
     * Fills the info popup's header, body and button from string resources rather than from the
     * layout, then shows it with no title bar.
     */
    public static void infoDilog(final Context context) {
        final Dialog openDialog = new Dialog(context);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.info_popup);
        TextView tvHeader = (TextView) openDialog.findViewById(R.id.tv_header);
        TextView tvText = (TextView) openDialog.findViewById(R.id.tv_text);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_ok);
        tvHeader.setText(R.string.info_popup_header);
        tvText.setText(R.string.info_popup_text);
        ivOk.setText(R.string.info_popup_button);
        // Lets a body text longer than the TextView scroll inside it instead of being cut off.
        tvText.setMovementMethod(new ScrollingMovementMethod());
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }
    /**
     * Collects free text in the popup and, on tap of iv_mail, hands it to a mail app as an
     * ACTION_SEND intent carrying a fixed recipient and subject.
     */
    public static void reportDilog(final Context context) {
        final Dialog openDialog = new Dialog(context);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(R.layout.report_issue);
        // Final because the click listener reads it. Its text is taken at tap time, not when the
        // dialog opens.
        final EditText etMailText = (EditText) openDialog.findViewById(R.id.et_mail_text);
        TextView ivOk = (TextView) openDialog.findViewById(R.id.iv_mail);
        etMailText.setMovementMethod(new ScrollingMovementMethod());
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The MIME type decides which apps queryIntentActivities below will return as able
                // to handle the send.
                emailIntent.setType("text/html");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "HiddenCube Feedback");
                emailIntent.putExtra(Intent.EXTRA_TEXT, etMailText.getText().toString());
                PackageManager pm = context.getPackageManager();

                // Send the feedback through the Gmail app
                List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                // Stays null when no matching activity is installed. In that case the intent stays
                // implicit.
                String className = null;
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                        className = info.activityInfo.name;

                        // Only a non-empty name ends the search; an empty one lets the loop keep
                        // looking at later matches.
                        if (className != null && !className.isEmpty()) {
                            break;
                        }
                    }
                }

                // With a class name the intent targets that one activity directly. Without one,
                // the system resolves the implicit intent, possibly asking the user to choose an
                // app.
                if (className != null) {
                    emailIntent.setClassName("com.google.android.gm", className);
                }
                // If no installed app handles ACTION_SEND with this type, startActivity throws
                // ActivityNotFoundException. The dismiss below is then not reached.
                context.startActivity(emailIntent);
                // The popup closes only after the launch call returns, so the typed text is kept
                // until the mail app has been started.
                openDialog.dismiss();

            }
        });
        openDialog.show();
    }

    /**
     * Closes the calling session screen: at once, or, when the coming-soon dialog shows on it, once
     * that dialog closes, so the dialog is not lost with its screen.
     */
    private static void finishCaller(final Activity context, Dialog comingSoon) {
        if (comingSoon == null) {
            context.finish();
        } else {
            // Replaces any dismiss listener already set on this dialog. The caller finishes on the
            // OK tap or any other dismissal.
            comingSoon.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    context.finish();
                }
            });
        }
    }

    /**
     * Routes the cube exercise. number is compared with hiddencubeTotalNumber and sessionNo is the
     * session just played. Sessions 1 to 11 either advance or repeat, and 12 repeats or shows
     * coming soon. Session 13 always shows coming soon. Any other sessionNo starts nothing, and
     * with dashboard false the caller still finishes.
     */
    public static void nextActivityForCube(final Activity context,final int number, int sessionNo, boolean dashboard){
        // Without a connection nothing is launched and the caller is not finished, so the user
        // stays on the current screen.
        if(isInternet(context)) {
            // Stays null whenever a session screen was started. finishCaller then closes the
            // caller at once instead of waiting for the dialog.
            Dialog comingSoon = null;
            if (sessionNo == 1) {
                // Example: after session 1 with number 8 (8 >= 8), SessonTwo starts. With number 7
                // it falls to the else branch and SessonOne is replayed.
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonTwo.class);
                    i.putExtra("time", time3minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonOne.class);
                    i.putExtra("time", time3minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 2) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonThree.class);
                    i.putExtra("time", time3minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonTwo.class);
                    i.putExtra("time", time3minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 3) {
                // The time goes with the session being started, not the one just played. Passing
                // session 3 opens SessonFour with 2:30, while a retry of SessonThree keeps 3:00.
                // Cube limits run 3:00 for sessions 1–3, 2:30 for 4–6, 2:00 for 7–9 and 1:00 for
                // 10–12.
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonFour.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonThree.class);
                    i.putExtra("time", time3minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 4) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonFive.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonFour.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 5) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonSix.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonFive.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 6) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonSeven.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonSix.class);
                    i.putExtra("time", time2_30minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 7) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonEight.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonSeven.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 8) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonNine.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonEight.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 9) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonTen.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonNine.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 10) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonElevn.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonTen.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 11) {
                if (number >= hiddencubeTotalNumber) {
                    Intent i = new Intent(context, SessonTwelv.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, SessonElevn.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 12) {
                // Twelve is the last cube session with a screen, so passing it leads to the
                // coming-soon dialog rather than a launch.
                if (number >= hiddencubeTotalNumber) {
                    comingSoon = commingSoonDilog(context);
                } else {
                    Intent i = new Intent(context, SessonTwelv.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 13) {
                // Session 13 shows coming soon whatever the count.
                comingSoon = commingSoonDilog(context);
            }
            // With dashboard true the caller stays open even after a launch. Otherwise it is
            // closed now, or on the coming-soon dialog's dismissal.
            if(!dashboard) {
                finishCaller(context, comingSoon);
            }
        }else{
            // The no-internet dialog is the only effect here; session, count and dashboard are
            // ignored.
            interNetAlertDiloag(context);
        }

    }

    /**
     * Same routing as nextActivityForCube, for the concentration screens, with
     * concentrationTotalNumber (25) as the pass mark. The time limits here are 2:00 for sessions
     * 1–3, 1:30 for 4–6 and 1:00 for 7–12.
     */
    public static void nextActivityForConcentration(final Activity context,final int number, int sessionNo, boolean dashboard){
        if(isInternet(context)) {
            Dialog comingSoon = null;
            if (sessionNo == 1) {
                // Example: session 1 with number 25 starts ConcentrationSessionTwo. With 24 it
                // replays ConcentrationSessionOne, both with 2:00.
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionTwo.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionOne.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 2) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionThree.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionTwo.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 3) {
                // Passing session 3 gives session 4 its shorter 1:30 limit, while a retry of
                // session 3 keeps 2:00.
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionFour.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionThree.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 4) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionFive.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionFour.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 5) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionSix.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionFive.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 6) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionSeven.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionSix.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 7) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionEight.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionSeven.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 8) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionNine.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionEight.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 9) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionTen.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionNine.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 10) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionEleven.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionTen.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 11) {
                if (number >= concentrationTotalNumber) {
                    Intent i = new Intent(context, ConcentrationSessionTwelv.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionEleven.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 12) {
                // As with cubes, session 12 is the last with a screen; passing it shows coming
                // soon.
                if (number >= concentrationTotalNumber) {
                    comingSoon = commingSoonDilog(context);
                } else {
                    Intent i = new Intent(context, ConcentrationSessionTwelv.class);
                    i.putExtra("time", time1minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 13) {
                comingSoon = commingSoonDilog(context);
            }
            // Same finishing rule as for cubes: the dashboard keeps the caller, otherwise
            // finishCaller decides when it closes.
            if (!dashboard) {
                finishCaller(context, comingSoon);
            }
        }else{
            interNetAlertDiloag(context);
        }

    }

    /**
     * Memory routing covers only four sessions, with memoryTotalNumber (8) as the pass mark.
     * Passing session 4, or arriving with sessionNo 5, shows coming soon. Any other sessionNo
     * starts nothing.
     */
    public static void nextActivityForMemory(final Activity context,final int number, int sessionNo, boolean dashboard){
        if(isInternet(context)) {
            Dialog comingSoon = null;
            if (sessionNo == 1) {
                // Example: session 1 with number 8 opens MemmorySessionTwo at 2:00. With 5 it
                // replays MemmorySessionOne at 2:00.
                if (number >= memoryTotalNumber) {
                    Intent i = new Intent(context, MemmorySessionTwo.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MemmorySessionOne.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 2) {
                // Passing session 2 opens MemmorySessionThree at 1:30, while a retry of session 2
                // keeps 2:00; the limit follows the target.
                if (number >= memoryTotalNumber) {
                    Intent i = new Intent(context, MemmorySessionThree.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MemmorySessionTwo.class);
                    i.putExtra("time", time2minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 3) {
                if (number >= memoryTotalNumber) {
                    Intent i = new Intent(context, MemmorySessionFour.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MemmorySessionThree.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);

                }
            } else if (sessionNo == 4) {
                // Four is the last memory session with a screen, so a pass here ends on the
                // coming-soon dialog.
                if (number >= memoryTotalNumber) {
                    comingSoon = commingSoonDilog(context);
                } else {
                    Intent i = new Intent(context, MemmorySessionFour.class);
                    i.putExtra("time", time1_30minut);
                    context.startActivity(i);
                }
            } else if (sessionNo == 5) {
                // Here sessionNo 5 plays the role that 13 plays in the other two exercises: it
                // always shows coming soon.
                comingSoon = commingSoonDilog(context);
            }
            // Unless launched from the dashboard, the calling memory screen closes, waiting for
            // the coming-soon dialog if one was shown.
            if (!dashboard) {
                finishCaller(context, comingSoon);
            }
        }else{
            // Offline, the user is only told to turn the internet on; the current screen stays
            // open.
            interNetAlertDiloag(context);
        }
    }
}
