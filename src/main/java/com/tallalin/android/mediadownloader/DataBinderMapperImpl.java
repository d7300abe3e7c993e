/*
 * Builds the data-binding object for a view inflated from one of this module's ten layouts. The
 * static layoutIds table turns a layout resource id into a local index from 1 to 10. getDataBinder
 * switches on that index, checks that the root view's tag is the exact marker string for that
 * layout, and constructs the matching binding class. Ids missing from the table yield null rather
 * than an error. collectDependencies adds the base-adapters mapper from the data-binding library
 * alongside this one.
 */
package com.tallalin.android.mediadownloader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aromaticnectarineapps.facebooksaver.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.ViewOnboardingPostBinding;
import app.ui.binding.ViewRecyclerBinding;
import app.ui.binding.FragmentHomePostBinding;
import app.ui.binding.FragmentLegalSubEulaBinding;
import app.ui.binding.ElementImageBinding;
import app.ui.binding.SavedElementBinding;
import app.ui.binding.FilterChipsBinding;
import app.ui.binding.SaveAnimBinding;
import app.ui.binding.TranslatorItemBinding;
import app.ui.binding.LicenseItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
     * layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(10);
    static {
        // Each index must match a case in getDataBinder, so adding a layout means adding both an
        // entry here and a case there.
        layoutIds.put(R.layout.fragment_home_post, 1);
        layoutIds.put(R.layout.fragment_legal_sub_eula, 2);
        layoutIds.put(R.layout.view_home_post_grid_item, 3);
        layoutIds.put(R.layout.view_home_post_list_item, 4);
        layoutIds.put(R.layout.view_home_post_recycler_header, 5);
        layoutIds.put(R.layout.view_home_recycler_photo, 6);
        layoutIds.put(R.layout.view_language_recycler_item, 7);
        layoutIds.put(R.layout.view_legal_sub_licenses_item, 8);
        layoutIds.put(R.layout.view_onboarding_post, 9);
        layoutIds.put(R.layout.view_recycler, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds exactly one dependency, so the initial capacity is 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Example: R.layout.view_recycler maps to 10 and reaches case 10, while an unregistered id
        // maps to 0, skips the whole block and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A registered layout must carry a tag, and a missing tag fails before any case is
            // tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                  // equals is called on the literal, so a tag that is not a String never matches
                  // and falls through to the IllegalArgumentException.
                  if ("layout/fragment_home_post_0".equals(tag)) {
                    return new FragmentHomePostBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_home_post is invalid. Received: " + tag);
                }
                case  2: {
                  if ("layout/fragment_legal_sub_eula_0".equals(tag)) {
                    return new FragmentLegalSubEulaBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_legal_sub_eula is invalid. Received: " + tag);
                }
                // Binding class names do not follow the layout names; for example,
                // view_home_post_grid_item is bound by ElementImageBinding, so keep each pairing
                // exactly as written.
                case  3: {
                  if ("layout/view_home_post_grid_item_0".equals(tag)) {
                    return new ElementImageBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_home_post_grid_item is invalid. Received: " + tag);
                }
                case  4: {
                  if ("layout/view_home_post_list_item_0".equals(tag)) {
                    return new SavedElementBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_home_post_list_item is invalid. Received: " + tag);
                }
                case  5: {
                  if ("layout/view_home_post_recycler_header_0".equals(tag)) {
                    return new FilterChipsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_home_post_recycler_header is invalid. Received: " + tag);
                }
                case  6: {
                  if ("layout/view_home_recycler_photo_0".equals(tag)) {
                    return new SaveAnimBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_home_recycler_photo is invalid. Received: " + tag);
                }
                case  7: {
                  if ("layout/view_language_recycler_item_0".equals(tag)) {
                    return new TranslatorItemBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_language_recycler_item is invalid. Received: " + tag);
                }
                case  8: {
                  if ("layout/view_legal_sub_licenses_item_0".equals(tag)) {
                    return new LicenseItemBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_legal_sub_licenses_item is invalid. Received: " + tag);
                }
                case  9: {
                  if ("layout/view_onboarding_post_0".equals(tag)) {
                    return new ViewOnboardingPostBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_onboarding_post is invalid. Received: " + tag);
                }
                case  10: {
                  if ("layout/view_recycler_0".equals(tag)) {
                    return new ViewRecyclerBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
                }
            }
        }
        // Reached for every id absent from layoutIds; with indexes 1 to 10 all covered, a
        // registered id always returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before the table is consulted.
        if(views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked: a registered layout whose first view has no tag
        // throws, and every other path returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Layouts are found by id only (DataBindingUtil.inflate), never by tag name.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding-variable ids are known to this mapper, so every id gives null.
        return null;
    }
}
