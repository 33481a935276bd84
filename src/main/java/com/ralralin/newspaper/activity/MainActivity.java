package com.ralralin.newspaper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralralin.newspaper.R;
import com.ralralin.newspaper.fragments.HomeNewsUrlFragment;
import com.ralralin.newspaper.fragments.NewsPaperFragment;

/**
 * The launcher. Opens on the news tabs; the bottom navigation switches between news and e-papers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_navigation);
        // Each switch shows a new fragment, so the news screen builds its tabs from an empty list.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            showFragment(item.getItemId() == R.id.nav_news ? new HomeNewsUrlFragment() : new NewsPaperFragment());
            return true;
        });
        // On re-creation the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            showFragment(new HomeNewsUrlFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
