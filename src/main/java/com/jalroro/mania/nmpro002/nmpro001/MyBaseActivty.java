package com.jalroro.mania.nmpro002.nmpro001;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalroro.mania.R;

public class MyBaseActivty extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Call only after setContentView so R.id.toolbar can be found. With homeAsUp, the up arrow
     * arrives in onOptionsItemSelected as android.R.id.home.
     */
    public void initToolbar(boolean homeAsUp)
    {
        try
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            if (homeAsUp)
            {
                if(getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        catch (Exception | Error err)
        {
            // the toolbar is optional, failures are ignored
        }
    }

}
