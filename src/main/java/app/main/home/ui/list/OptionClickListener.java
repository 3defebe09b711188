/*
 * Routes a tap on a home option to its screen by comparing the tapped entry's name against a fixed
 * set of string resources. onClick gets the fragment from the adapter the listener was built with,
 * walks a chain of nested negative checks, and runs the branch for the first resource that
 * matches. Most branches navigate through the NavController of the fragment kept in
 * fragment.fragmentHolder, and several then write sharedModel.configName on that same fragment. A
 * name that matches nothing does nothing.
 */
package app.main.home.ui.list;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.background.editor.model.BackgroundKey;
import app.base.ui.selector.picker.BaseFragment;
import app.common.helper.util.AppUtils;
import app.util3.AppUtilKt;

import com.lannelia.lanress.R;
import com.dravorio.app.library.ui.MainFragment;
import com.dravorio.app.library.ui.select.ImageSelectControlFragment;

import java.util.Objects;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * The adapter supplies mainFragment, whose fragmentHolder every branch below uses for
     * navigation.
     */
    public final MainFragment.OptionAdapter imageAdapter;
    /**
     * The entry whose name picks the branch; only its name is read here.
     */
    public final BackgroundKey key;

    @Override
    public void onClick(View view) {
        MainFragment.OptionAdapter imageAdapter = this.imageAdapter;
        BackgroundKey item = this.key;
        // Names are compared with this fragment's getString, so matching follows the string
        // resources of the fragment's current configuration.
        MainFragment fragment = imageAdapter.mainFragment;
        String name = item.name;
        int i = MainFragment.REQUEST_CODE;
        // The checks run in this order, so if two resources resolve to the same text, the earlier
        // branch wins. A match on ge or dc only opens "select" mode and leaves sharedModel.configName
        // unchanged.
        if (!AppUtils.matchesResource(fragment, R.string.ge, name) && !fragment.getString(R.string.dc).equals(name)) {
            // Each handler sits after the closing brace of its negative test, so the code for a
            // match is the block that follows the inner if; the dh handler is the last block
            // inside the outer if.
            if (!AppUtils.matchesResource(fragment, R.string.dh, name)) {
                if (!AppUtils.matchesResource(fragment, R.string.dg, name)) {
                    // Matches on dd, fh, g9 and di each open "select" mode and then store gw, g8,
                    // g9 or gs in sharedModel.configName.
                    if (!AppUtils.matchesResource(fragment, R.string.dd, name)) {
                        if (!AppUtils.matchesResource(fragment, R.string.fh, name)) {
                            if (!AppUtils.matchesResource(fragment, R.string.g9, name)) {
                                if (!fragment.getString(R.string.di).equals(name)) {
                                    if (!fragment.getString(R.string.dj).equals(name)) {
                                        if (!fragment.getString(R.string.df).equals(name)) {
                                            if (!fragment.getString(R.string.ks).equals(name)) {
                                                if (!fragment.getString(R.string.de).equals(name)) {
                                                    // Reached only when the name matches none of the
                                                    // twelve resources checked above, so the click is
                                                    // ignored.
                                                    return;
                                                }
                                                // Matched de: opens select mode through the holder's
                                                // fragment and stores the text of k6, not de, as
                                                // configName.
                                                MainFragment.FragmentHolder fragmentHolder = fragment.fragmentHolder;
                                                MainFragment mainFragment2 = fragmentHolder.fragment;
                                                // requireNonNull throws NullPointerException if the
                                                // holder has no fragment, so the click fails before
                                                // any navigation or configName write.
                                                Objects.requireNonNull(mainFragment2);
                                                NavController findNavController = NavHostFragment.findNavController(mainFragment2);
                                                int i2 = ImageSelectControlFragment.defaultFlag;
                                                // toModeDirections("select") builds the same
                                                // directions for every select-mode branch;
                                                // configName is written only after navigate has been
                                                // called.
                                                NavDirections action = AppUtilKt.toModeDirections("select");
                                                findNavController.navigate(action);
                                                MainFragment fragment2 = fragmentHolder.fragment;
                                                // configName is written on the holder's fragment,
                                                // the one used to navigate, not on the adapter's
                                                // mainFragment read at the top.
                                                fragment2.sharedModel.configName = fragment2.getString(R.string.k6);
                                                return;
                                            }
                                            // Matched ks: asks for the camera. If the permission
                                            // is already granted, the fragment's
                                            // onPermissionGranted runs at once; otherwise the
                                            // fragment shows its permission dialog and starts the
                                            // runtime request through permissionLauncher.
                                            MainFragment.FragmentHolder fragmentHolder2 = fragment.fragmentHolder;
                                            MainFragment mainFragment3 = fragmentHolder2.fragment;
                                            // 0 is PackageManager.PERMISSION_GRANTED.
                                            if (ContextCompat.checkSelfPermission(mainFragment3.requireActivity(), "android.permission.CAMERA") == 0) {
                                                mainFragment3.onPermissionGranted("android.permission.CAMERA");
                                                return;
                                            }
                                            mainFragment3.showPermissionDialog("android.permission.CAMERA");
                                            mainFragment3.permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                                            return;
                                        }
                                        // Matched df: the same select navigation, and configName
                                        // gets df's own text, so the stored value equals the name
                                        // that was matched.
                                        MainFragment.FragmentHolder fragmentHolder3 = fragment.fragmentHolder;
                                        MainFragment mainFragment4 = fragmentHolder3.fragment;
                                        Objects.requireNonNull(mainFragment4);
                                        NavController findNavController2 = NavHostFragment.findNavController(mainFragment4);
                                        int i3 = ImageSelectControlFragment.defaultFlag;
                                        NavDirections action2 = AppUtilKt.toModeDirections("select");
                                        findNavController2.navigate(action2);
                                        MainFragment fragment3 = fragmentHolder3.fragment;
                                        fragment3.sharedModel.configName = fragment3.getString(R.string.df);
                                        return;
                                    }
                                    // Matched dj: navigates to destination q5 with no arguments
                                    // and leaves configName unchanged.
                                    MainFragment.FragmentHolder fragmentHolder4 = fragment.fragmentHolder;
                                    MainFragment mainFragment5 = fragmentHolder4.fragment;
                                    Objects.requireNonNull(mainFragment5);
                                    NavHostFragment.findNavController(mainFragment5).navigate(new ActionOnlyNavDirections(R.id.q5));
                                    return;
                                }
                                MainFragment.FragmentHolder fragmentHolder5 = fragment.fragmentHolder;
                                MainFragment mainFragment6 = fragmentHolder5.fragment;
                                Objects.requireNonNull(mainFragment6);
                                NavController findNavController3 = NavHostFragment.findNavController(mainFragment6);
                                int i4 = ImageSelectControlFragment.defaultFlag;
                                NavDirections action3 = AppUtilKt.toModeDirections("select");
                                findNavController3.navigate(action3);
                                MainFragment fragment4 = fragmentHolder5.fragment;
                                fragment4.sharedModel.configName = fragment4.getString(R.string.gs);
                                return;
                            }
                            MainFragment.FragmentHolder fragmentHolder6 = fragment.fragmentHolder;
                            MainFragment mainFragment7 = fragmentHolder6.fragment;
                            Objects.requireNonNull(mainFragment7);
                            NavController findNavController4 = NavHostFragment.findNavController(mainFragment7);
                            int i5 = ImageSelectControlFragment.defaultFlag;
                            NavDirections action4 = AppUtilKt.toModeDirections("select");
                            findNavController4.navigate(action4);
                            MainFragment fragment5 = fragmentHolder6.fragment;
                            fragment5.sharedModel.configName = fragment5.getString(R.string.g9);
                            return;
                        }
                        MainFragment.FragmentHolder fragmentHolder7 = fragment.fragmentHolder;
                        MainFragment mainFragment8 = fragmentHolder7.fragment;
                        Objects.requireNonNull(mainFragment8);
                        NavController findNavController5 = NavHostFragment.findNavController(mainFragment8);
                        int i6 = ImageSelectControlFragment.defaultFlag;
                        NavDirections action5 = AppUtilKt.toModeDirections("select");
                        findNavController5.navigate(action5);
                        MainFragment fragment6 = fragmentHolder7.fragment;
                        fragment6.sharedModel.configName = fragment6.getString(R.string.g8);
                        return;
                    }
                    MainFragment.FragmentHolder fragmentHolder8 = fragment.fragmentHolder;
                    MainFragment mainFragment9 = fragmentHolder8.fragment;
                    Objects.requireNonNull(mainFragment9);
                    NavController findNavController6 = NavHostFragment.findNavController(mainFragment9);
                    int i7 = ImageSelectControlFragment.defaultFlag;
                    NavDirections action6 = AppUtilKt.toModeDirections("select");
                    findNavController6.navigate(action6);
                    MainFragment fragment7 = fragmentHolder8.fragment;
                    fragment7.sharedModel.configName = fragment7.getString(R.string.gw);
                    return;
                }
                // Matched dg: opens destination q8 in multi-select mode for type puzzleFree.
                MainFragment.FragmentHolder fragmentHolder9 = fragment.fragmentHolder;
                Objects.requireNonNull(fragmentHolder9);
                Bundle bundle = new Bundle();
                String str = BaseFragment.SELECT_TYPE;
                bundle.putString("selectType", "multi");
                int i8 = ImageSelectControlFragment.defaultFlag;
                bundle.putString("type", "puzzleFree");
                // Caps the puzzleFree selection at 15 items; the dh branch below uses 18 for
                // modelFree.
                bundle.putInt("limitCount", 15);
                MainFragment fragment8 = fragmentHolder9.fragment;
                Objects.requireNonNull(fragment8);
                NavHostFragment.findNavController(fragment8).navigate(R.id.q8, bundle);
                return;
            }
            // Matched dh: the same q8 destination and multi mode as the dg branch, but with type
            // modelFree and a limit of 18.
            MainFragment.FragmentHolder fragmentHolder10 = fragment.fragmentHolder;
            Objects.requireNonNull(fragmentHolder10);
            Bundle bundle2 = new Bundle();
            String str2 = BaseFragment.SELECT_TYPE;
            bundle2.putString("selectType", "multi");
            int i9 = ImageSelectControlFragment.defaultFlag;
            bundle2.putString("type", "modelFree");
            bundle2.putInt("limitCount", 18);
            MainFragment fragment9 = fragmentHolder10.fragment;
            Objects.requireNonNull(fragment9);
            NavHostFragment.findNavController(fragment9).navigate(R.id.q8, bundle2);
            return;
        }
        // Matched ge or dc: the plain select navigation that the configName branches above also
        // perform before their write.
        MainFragment.FragmentHolder fragmentHolder11 = fragment.fragmentHolder;
        MainFragment mainFragment12 = fragmentHolder11.fragment;
        Objects.requireNonNull(mainFragment12);
        NavController findNavController7 = NavHostFragment.findNavController(mainFragment12);
        int i10 = ImageSelectControlFragment.defaultFlag;
        NavDirections action7 = AppUtilKt.toModeDirections("select");
        findNavController7.navigate(action7);
    }

    /**
     * Stores the adapter and entry; onClick reads both on each tap, so one instance serves one
     * list item.
     */
    public OptionClickListener(MainFragment.OptionAdapter imageAdapter2, BackgroundKey backgroundKey) {
        this.imageAdapter = imageAdapter2;
        this.key = backgroundKey;
    }
}
