package com.zendavik.papernatureadventures;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: starts PlayScreen with the level of its "level" extra (0 from the launcher)
 * and finishes.
 */
public class LoadingScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = new Intent(this, PlayScreen.class);
        // Forwards the level extra unchanged; without one, as from the launcher, the level is 0.
        i.putExtra("level", getIntent().getIntExtra("level", 0));
        startActivity(i);
        // Finishing here leaves only PlayScreen running.
        finish();
    }
}
