/*
 * Holds one navigation argument, the pager page index, and rebuilds it from a Bundle. fromBundle
 * reads the "viewpager_location" int and falls back to 0 when the key is absent. equals, hashCode
 * and toString depend only on that int, so two instances with the same index are interchangeable.
 */
package app.legal;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentLegalMainArgs implements NavArgs {
    public final int viewpagerLocation;

    public FragmentLegalMainArgs(int viewpagerLocation) {
        super();
        this.viewpagerLocation = viewpagerLocation;
    }

    public static final FragmentLegalMainArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // the class loader is set before any key is read, so values in the bundle are unpacked
        // with this app's loader.
        bundle.setClassLoader(FragmentLegalMainArgs.class.getClassLoader());
        int viewpagerLocation;
        if (bundle.containsKey("viewpager_location")) {
            viewpagerLocation = bundle.getInt("viewpager_location");
        } else {
            viewpagerLocation = 0;
        }

        return new FragmentLegalMainArgs(viewpagerLocation);
    }

    @Override
    public String toString() {
        return "FragmentLegalMainArgs(viewpagerLocation=" + this.viewpagerLocation + ")";
    }

    @Override
    public int hashCode() {
        // the index itself is the hash, e.g. location 2 hashes to 2, which keeps hashCode
        // consistent with equals.
        return this.viewpagerLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FragmentLegalMainArgs) {
                FragmentLegalMainArgs otherArgs = (FragmentLegalMainArgs)other;
                if (this.viewpagerLocation == otherArgs.viewpagerLocation) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
