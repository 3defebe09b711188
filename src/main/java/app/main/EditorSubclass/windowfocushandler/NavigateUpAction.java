/*
 * Kotlin function object that ignores its argument, navigates the fragment's nav controller up one
 * step and returns null.
 */
package app.main.editorsubclass.windowfocushandler;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;

import com.dravorio.app.library.ui.edit.EditFragment;

public final class NavigateUpAction implements Function1 {

    public final EditFragment fragment;

    public NavigateUpAction(EditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The controller is looked up from the fragment on each call.
        NavHostFragment.findNavController(fragment).navigateUp();
        return null;
    }

}
