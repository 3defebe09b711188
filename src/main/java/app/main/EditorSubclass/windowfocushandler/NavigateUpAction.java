package app.main.editorsubclass.windowfocushandler;

import androidx.navigation.fragment.NavHostFragment;

import app.base.ui.Callback;

import com.dravorio.app.library.ui.edit.EditFragment;

public final class NavigateUpAction implements Callback {

    public final EditFragment fragment;

    public NavigateUpAction(EditFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The argument is ignored and the result is always null. The only effect is navigating up from
     * this fragment.
     */
    @Override
    public final Object invoke(Object object) {
        NavHostFragment.findNavController(fragment).navigateUp();
        return null;
    }

}
