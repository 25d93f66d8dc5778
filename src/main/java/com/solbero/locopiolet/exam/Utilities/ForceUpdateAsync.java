/*
 * doInBackground runs off the main thread and returns the matched text or null. onPostExecute
 * receives that value on the main thread, where it may show the dialog with the context passed to
 * the constructor.
 */
package com.solbero.locopiolet.exam.Utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the store's details page of this app in the background and takes the version shown there
 * (its schema.org softwareVersion). When that differs from the installed currentVersion, a dialog
 * offers the page. A page that can't be read, or shows no version, shows nothing.
 */
public class ForceUpdateAsync extends AsyncTask<Void, Void, String> {

    /**
     * The details page that the dashboard's update item opens.
     */
    public static String storeUrl = "https://play.google.com/store/apps/details?id=com.solbero.locopiolet.exam";
    /**
     * Finds the softwareVersion attribute, skips to the end of its tag, and captures the text
     * before the next "<" without the whitespace around it; for example, ">  x  <" after the
     * attribute gives "x".
     */
    private static final Pattern VERSION = Pattern.compile("itemprop=\"softwareVersion\"[^>]*>\\s*([^<]+?)\\s*<");

    private final String currentVersion;
    private final Context context;

    public ForceUpdateAsync(String currentVersion, Context context) {
        this.currentVersion = currentVersion;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        // try-with-resources closes the stream on both return paths.
        try (InputStream in = new URL(storeUrl).openStream()) {
            // The \A delimiter makes the whole page one token, so next() returns all of it; an
            // empty page gives "" and so no match.
            Scanner page = new Scanner(in, "UTF-8").useDelimiter("\\A");
            Matcher matcher = VERSION.matcher(page.hasNext() ? page.next() : "");
            return matcher.find() ? matcher.group(1) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String storeVersion) {
        // Any difference counts, including an older store version, because the strings are
        // compared exactly.
        if (storeVersion == null || storeVersion.equals(currentVersion)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Update available")
                .setMessage("Version " + storeVersion + " is in the store. Please update the app.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                    }
                })
                .show();
    }
}
