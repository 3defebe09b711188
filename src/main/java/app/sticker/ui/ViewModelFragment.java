/*
 * A base fragment that, in onCreate, obtains a LaunchViewModel whose ViewModelStoreOwner is the
 * application object. Every subclass therefore gets the same instance, and it outlives any single
 * fragment or activity. The factory is the inherited viewModelFactory, created from the
 * Application on first use and reused afterwards. onResume and onPause report page start and end
 * to TalkingData under the subclass's simple name, so each visit is logged as one page.
 */
package app.sticker.ui;

import app.base.ui.BaseApplication;
import app.base.ui.NavigableFragment;
import app.main.LaunchViewModel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tendcloud.tenddata.TCAgent;

public abstract class ViewModelFragment extends NavigableFragment {
    public LaunchViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context requireContext = activity.getApplicationContext();
        // The application context must be a BaseApplication, or this cast throws
        // ClassCastException.
        BaseApplication app = (BaseApplication) requireContext;
        if (getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        // Filled only when empty, so a factory already set in this field is kept.
        if (this.viewModelFactory == null) {
            this.viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        }
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // Passing the application as the store owner is what scopes the model to the app rather
        // than to this fragment.
        viewModel = new ViewModelProvider(app,factory).get(LaunchViewModel.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same name as onPageStart so TalkingData can pair the start and end of each
        // visit.
        TCAgent.onPageEnd(activity,this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(activity,this.getClass().getSimpleName());
    }

    @Override
    public boolean isPageTracked() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
