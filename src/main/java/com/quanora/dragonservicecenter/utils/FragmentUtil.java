/*
 * Static helpers that swap fragments into a container view, find the fragment on screen, and pop
 * or clear the back stack of a given FragmentManager. A replace done with a tag is also pushed
 * onto the back stack under that same tag, so passing that tag to popBackStack later removes the
 * entry.
 */
package com.quanora.dragonservicecenter.utils;

import android.text.TextUtils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentUtil {

    public static void replaceFragmentToActivity(@IdRes int containerViewId, Fragment fragment, FragmentManager fragmentManager){
        replaceFragmentToActivity(containerViewId,fragment,fragmentManager,null);
    }

    /**
     * An empty or null tag replaces without a back stack entry, so Back cannot undo it;
     * commitAllowingStateLoss lets the commit run even after the activity saved its state, and the
     * change is then lost if that state is restored.
     */
    public static void replaceFragmentToActivity(@IdRes int containerViewId,Fragment fragment,FragmentManager fragmentManager,String tag){
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (TextUtils.isEmpty(tag)){
            transaction.replace(containerViewId, fragment);
        }else {
            transaction.replace(containerViewId, fragment,tag);
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Returns the first non-null visible fragment in the manager's list, or null if there is none;
     * when several are visible, list order picks the one returned.
     */
    public static Fragment getVisibleFragment(FragmentManager fragmentManager){
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible()){
                return fragment;
            }
        }
        return null;
    }

    public static boolean popBackStack(FragmentManager fragmentManager){
        return popBackStack(fragmentManager,null);
    }

    /**
     * Returns false and pops nothing when the back stack is empty; a named pop is inclusive, so it
     * removes the named entry and every entry above it.
     */
    public static boolean popBackStack(FragmentManager fragmentManager,String name){
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (TextUtils.isEmpty(name)) {
                fragmentManager.popBackStack();
            } else {
                fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            return true;
        }
        return false;
    }

    public static void clearBackStack(FragmentManager fragmentManager){
        // A null name with the inclusive flag pops every entry on the back stack.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
