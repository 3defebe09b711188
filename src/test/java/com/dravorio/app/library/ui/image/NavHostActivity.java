package com.dravorio.app.library.ui.image;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.lannelia.lanress.R;

/** The app's navigation graph hosted on its own, opened at a given screen. */
public class NavHostActivity extends AppCompatActivity {
    public NavHostFragment host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        host = new NavHostFragment();
        getSupportFragmentManager().beginTransaction().add(container.getId(), host).setPrimaryNavigationFragment(host).commitNow();
    }

    /** Shows nav_main starting at the destination, with its arguments. */
    public NavController start(int destination, Bundle args) {
        NavController nav = host.getNavController();
        NavGraph graph = nav.getNavInflater().inflate(R.navigation.nav_main);
        graph.setStartDestination(destination);
        nav.setGraph(graph, args);
        return nav;
    }
}
