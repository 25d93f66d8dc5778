/*
 * Shows the FAQ layout under a toolbar titled "FAQ" whose back arrow closes the screen.
 */
package com.solbero.locopiolet.exam.BasicActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.solbero.locopiolet.exam.R;

/**
 * Answers to common questions about the sections, pass marks, timing and unlocking. The toolbar's
 * back arrow closes it.
 */
public class FaqActitivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title and arrow are set through getSupportActionBar only after the toolbar has
        // become the action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("FAQ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The arrow calls finish directly, so closing returns to the screen below on the stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
