/*
 * Activity that only writes one log line when created; it sets no layout and holds no state.
 */
package com.selvelio.dance.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class TempFirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("TempFirstActivity","TempFirstActivity");
    }

}
