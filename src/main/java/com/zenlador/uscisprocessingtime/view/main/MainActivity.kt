package com.zenlador.uscisprocessingtime.view.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenlador.uscisprocessingtime.R

/**
 * The launcher activity. Its layout holds the fragment container that shows ContentMainFragment.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
