/*
 * Click listener that moves back one step in the fragment's navigation by calling navigateUp on
 * the fragment's NavController.
 */
package app.base.ui;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import java.util.Objects;

public final class NavigateUpClickListener implements View.OnClickListener {

    public final NavigableFragment fragment;

    public NavigateUpClickListener(NavigableFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        NavigableFragment fragment = this.fragment;
        // A null fragment fails on click rather than at construction, and findNavController also
        // throws if the fragment is not inside a navigation host.
        Objects.requireNonNull(fragment);

        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
